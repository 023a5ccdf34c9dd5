// Stand-in for hss01248 DialogUtil's StyledDialog (com.hss01248.dialog, JitPack only): progress dialogs.
package com.hss01248.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.hss01248.dialog.config.ConfigBean;

public class StyledDialog {

    private StyledDialog() {
    }

    public static ConfigBean buildProgress(Context context, CharSequence msg, boolean isHorizontal) {
        return new ConfigBean(context, msg, isHorizontal);
    }

    /** Moves a dialog from buildProgress(...).show() to progress of max; a spinner shows it as a percentage. */
    public static void updateProgress(Dialog dialog, int progress, int max, CharSequence msg, boolean isHorizontal) {
        if (!(dialog instanceof ProgressDialog) || !dialog.isShowing()) {
            return;
        }
        ProgressDialog progressDialog = (ProgressDialog) dialog;
        if (isHorizontal) {
            progressDialog.setMax(max);
            progressDialog.setProgress(progress);
        } else {
            progressDialog.setMessage(msg + " " + (max > 0 ? progress * 100 / max : 0) + "%");
        }
    }
}
