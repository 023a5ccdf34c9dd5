// Stand-in for hss01248 DialogUtil's ConfigBean (com.hss01248.dialog.config, JitPack only): a dialog
// described by StyledDialog, made and shown by show().
package com.hss01248.dialog.config;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class ConfigBean {

    private final Context context;
    private final CharSequence msg;
    private final boolean isHorizontal;

    public ConfigBean(Context context, CharSequence msg, boolean isHorizontal) {
        this.context = context;
        this.msg = msg;
        this.isHorizontal = isHorizontal;
    }

    /** Shows a progress dialog: a bar from 0 to 100 when horizontal, else a spinner. */
    public Dialog show() {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(isHorizontal ? ProgressDialog.STYLE_HORIZONTAL : ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(msg);
        dialog.setMax(100);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
