// Stand-in for Android_CN_OAID (gzu-liyujiang, not on Maven Central): no vendor OAID service exists
// on this host; register() asks DeviceID once and keeps what it answers for the synchronous getter.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;

public final class DeviceIdentifier {

    private static volatile String oaid = "";

    public static void register(Application application) {
        DeviceID.getOAID(application, new IGetter() {
            @Override
            public void onOAIDGetComplete(String result) {
                oaid = result;
            }

            @Override
            public void onOAIDGetError(Exception error) {
                oaid = "";
            }
        });
    }

    /** The OAID found by register(), or "" before it or when the device has none. */
    public static String getOAID(Context context) {
        return oaid;
    }
}
