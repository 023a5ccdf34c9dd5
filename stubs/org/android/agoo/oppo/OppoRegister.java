// Stand-in for Umeng's OPPO push channel registrar (org.android.agoo.oppo, handed out by Umeng, not on
// Maven Central). There is no OPPO push service here: registration is accepted and remembered.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {

    private static boolean registered;

    private OppoRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
        // Only sets a flag; the arguments are ignored and nothing reads the flag.
        registered = true;
    }
}
