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
    private boolean cancelable;
    private boolean outsideTouchable;

    public ConfigBean(Context context, CharSequence msg, boolean isHorizontal) {
        this.context = context;
        this.msg = msg;
        this.isHorizontal = isHorizontal;
    }

    /** Whether back and a touch outside may close the dialog. */
    public ConfigBean setCancelable(boolean cancelable, boolean outsideTouchable) {
        this.cancelable = cancelable;
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /** Shows a progress dialog: a bar from 0 to 100 when horizontal, else a spinner. */
    public Dialog show() {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(isHorizontal ? ProgressDialog.STYLE_HORIZONTAL : ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(msg);
        dialog.setMax(100);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        dialog.show();
        return dialog;
    }
}
