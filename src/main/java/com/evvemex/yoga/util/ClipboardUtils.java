/*
 * Puts plain text on the system clipboard, replacing the current primary clip.
 */
package com.evvemex.yoga.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {


    //复制内容到剪切板
    public static void copyText(Context context, CharSequence text){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label, not its content.
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
    }
}
