// Stand-in for Android_CN_OAID (gzu-liyujiang, not on Maven Central): with no vendor OAID service on
// this host, the id is derived from the device's Android id; without one the device is unsupported.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class DeviceID {

    public static void getOAID(Context context, IGetter getter) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
            return;
        }
        getter.onOAIDGetComplete(UUID.nameUUIDFromBytes(("cn-oaid:" + androidId).getBytes(StandardCharsets.UTF_8)).toString());
    }
}
