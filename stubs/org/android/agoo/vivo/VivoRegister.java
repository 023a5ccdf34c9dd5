// Stand-in for Umeng's vivo push channel registrar (org.android.agoo.vivo, handed out by Umeng, not on
// Maven Central). There is no vivo push service here: registration is accepted and remembered.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {

    private static boolean registered;

    private VivoRegister() {
    }

    public static void register(Context context) {
        // Only sets a flag; the context is ignored and nothing reads the flag.
        registered = true;
    }
}
