// Stand-in for Umeng's Xiaomi push channel registrar (org.android.agoo.xiaomi, handed out by Umeng, not on
// Maven Central). There is no Xiaomi push service here: registration is accepted and remembered.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    private static boolean registered;

    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
        // Only sets a flag; the arguments are ignored and nothing reads the flag.
        registered = true;
    }
}
