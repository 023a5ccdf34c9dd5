/*
 * Runs runtime permission requests through one shared instance. requestPermissions stores the
 * callback and then either answers at once or asks the system. The activity must forward its
 * onRequestPermissionsResult here for request code 100 to be handled. A denial goes straight to
 * onDenied, or, when showSettingsOnDenied is set, opens a dialog: cancelling it reports onDenied,
 * and the settings button opens the app's details page and finishes the activity.
 */
package com.evvemex.yoga.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    /**
     * Global switch read on each denial, so changing it affects every later request.
     */
    public static boolean showSettingsOnDenied = true;
    private static PermissionHelper instance;

    /**
     * Only the latest callback is kept, so a second request made before the first result arrives
     * replaces it.
     */
    private PermissionCallback callback;


    private PermissionHelper(){

    }

    public static PermissionHelper getInstance(){
        if(instance == null){
            instance = new PermissionHelper();
        }
        return instance;
    }

    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback){
        this.callback = callback;
        //6.0以下
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            callback.onGranted();
            return;
        }
        //判断需要请求的权限是否已经被授予
        List<String> permissionsNeeded = new ArrayList<>();
        for(int i=0;i<permissions.length;i++){
            if(ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED){
                permissionsNeeded.add(permissions[i]);
            }
        }
        if(permissionsNeeded.size() > 0){
            int requestCode = 100;
            // The full permissions array is requested, not only permissionsNeeded, so the result
            // covers every permission; code 100 must match the check in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }else{
            callback.onGranted();
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        if(100 == requestCode){
            // An empty result array, as happens when the request is interrupted, counts as
            // failure, and so does any single denial.
            boolean hasFailed = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; i++) {
                if(grantResults[i] == PackageManager.PERMISSION_DENIED){
                    hasFailed = true;
                }
            }
            if(hasFailed){
                if (showSettingsOnDenied)
                    showSettingsDialog(activity);
                else
                    callback.onDenied();
            }else{
                callback.onGranted();
            }
        }
    }

    AlertDialog dialog;

    private void dismissDialog(){
        if(dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    private void showSettingsDialog(final Activity activity){
        final String pack = activity.getPackageName();
        // An existing dialog is reused and shown again rather than rebuilt.
        if(dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("已禁用权限，请手动授予");
            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissDialog();
                    Uri packageURI = Uri.parse("package:" + pack);
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageURI);
                    activity.startActivity(intent);
                    // Choosing settings finishes the activity and calls neither callback method.
                    activity.finish();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissDialog();
                    callback.onDenied();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Only a cancel while this dialog is still the stored one clears the field and
                    // reports denial; a dialog already cleared by dismissDialog is ignored.
                    if (PermissionHelper.this.dialog == dialog) {
                        PermissionHelper.this.dialog = null;
                        callback.onDenied();
                    }
                }
            });
            dialog =builder.create();
        }
        dialog.show();
        // -1 and -2 are the positive and negative button ids, and these buttons exist only after
        // show().
        dialog.getButton(-1).setTextColor(Color.BLUE);//更改按钮文字颜色
        dialog.getButton(-2).setTextColor(Color.BLACK);
    }

    public static interface PermissionCallback{
        void onGranted();
        void onDenied();
    }

}
