/*
 * Implements press-back-twice-to-exit with one shared timestamp: only a back key-down that comes
 * more than 2000 ms after the last counted press is held back with a toast.
 */
package com.evvemex.yoga.util;

import android.view.KeyEvent;

import com.evvemex.yoga.R;

public class BackPressHelper {
    private static long lastBackPressTime;
    public static boolean shouldExitOnBack(int keyCode, KeyEvent event){
        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK){
            long cur = System.currentTimeMillis();
            // lastBackPressTime starts at 0, so the first press always shows the toast; presses at
            // t and t+1500 ms return false, then true.
            if(cur - lastBackPressTime > 2000){
                lastBackPressTime = cur;
                ToastUtils.show(ResourceUtils.getString(R.string.press_again_to_exit));
                return false;
            }
        }
        // Any other key or action also returns true.
        return true;
    }
}
