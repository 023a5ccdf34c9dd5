// Stand-in for Umeng's Huawei push channel registrar (org.android.agoo.huawei, handed out by Umeng, not on
// Maven Central). There is no Huawei push service here: registration is accepted and remembered.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    private static boolean registered;

    private HuaWeiRegister() {
    }

    public static void register(Application application) {
        // Only sets a flag; the application is ignored and nothing reads the flag.
        registered = true;
    }
}
