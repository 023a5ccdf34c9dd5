/*
 * Receives device identifiers from the MdidSdkHelper identifier SDK and forwards them to an
 * IdsCallback. The constructor loads the SDK's native library and stores the callback, warning if
 * the SDK version code is not the expected one. onSupport is the listener method the SDK calls
 * with an IdSupplier. It logs the supported, limited, OAID, VAID and AAID values, then hands AAID
 * and OAID to the callback. readAssetText is a separate helper that reads an asset file as text.
 */
package cn.nt.lib.analytics;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class OaidHelper2 implements IIdentifierListener {
    boolean initialized;
    public boolean enabled;

    private final IdsCallback callback;

    public OaidHelper2(IdsCallback callback) {

        this.initialized = false;
        this.enabled = true;

        try {
            // The SDK needs this native library loaded before use. A RuntimeException is only
            // printed; a missing library throws an Error, which OaidHelper catches as "not
            // supported".
            System.loadLibrary("msaoaidsec");
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        // A version mismatch only logs a warning; construction continues either way.
        if (MdidSdkHelper.SDK_VERSION_CODE != 20230202) {
            Log.w("OaidHelper", "SDK version not match.");
        }

        this.callback = callback;
    }

    /**
     * Each line read gets a '\n' appended, so a file with lines "a" and "b" returns "a\nb\n". Any
     * IOException returns "" and discards what was already read.
     */
    public static String readAssetText(Context context, String filepath) {
        StringBuilder buf = new StringBuilder();

        try {
            InputStream inputStream = context.getAssets().open(filepath);
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = bufReader.readLine()) != null) {
                buf.append(line);
                buf.append('\n');
            }
        } catch (IOException e) {
            Log.e("OaidHelper", "loadPemFromAssetFile failed");
            return "";
        }

        return buf.toString();
    }


    @Override
    public final void onSupport(IdSupplier idSupplier) {
        try {
            // A null supplier or a null callback ends the call after a warning, so the callback
            // receives nothing.
            if (idSupplier == null) {
                Log.w("OaidHelper", "onSupport: supplier is null");
                return;
            }

            if (callback == null) {
                Log.w("OaidHelper", "onSupport: callbackListener is null");
                return;
            }

            StringBuilder builder = new StringBuilder();
            builder.append("support: ").append(idSupplier.isSupported() ? "true" : "false").append("\n");
            builder.append("limit: ").append(idSupplier.isLimited() ? "true" : "false").append("\n");
            builder.append("OAID: ").append(idSupplier.getOAID()).append("\n");
            builder.append("VAID: ").append(idSupplier.getVAID()).append("\n");
            builder.append("AAID: ").append(idSupplier.getAAID()).append("\n");
            Logger.log("onSupport: ids: \n" + builder);

            // AAID is delivered before OAID. If onAaid throws, the exception is logged and onOaid
            // is never called.
            callback.onAaid(idSupplier.getAAID());
            callback.onOaid(idSupplier.getOAID());
        } catch (Exception e) {
            Logger.log("NTAnalytics", e);
        }
    }

    public interface IdsCallback {

        void onOaid(String oaid);

        void onAaid(String aaid);
    }
}
