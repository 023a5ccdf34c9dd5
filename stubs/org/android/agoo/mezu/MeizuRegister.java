// Stand-in for Umeng's Meizu push channel registrar (org.android.agoo.mezu, handed out by Umeng, not on
// Maven Central). There is no Meizu push service here: registration is accepted and remembered.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {

    private static boolean registered;

    private MeizuRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
        // Only sets a flag; the arguments are ignored and nothing reads the flag.
        registered = true;
    }
}
