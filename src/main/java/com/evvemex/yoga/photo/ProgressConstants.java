/*
 * Holds the shared speed scale and fill color used by ProgressView, and runs PhotoModule.init when
 * the class loads.
 */
package com.evvemex.yoga.photo;

import com.evvemex.yoga.R;

public class ProgressConstants {

    public static int scale = 10;

    public static int progressColor = R.color.av_white;

    static {
        PhotoModule.init();
        PhotoModule.init();
    }
}
