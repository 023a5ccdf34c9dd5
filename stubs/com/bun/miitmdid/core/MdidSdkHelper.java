// Stand-in for the MSA OAID SDK (miit_mdid, native libmsaoaidsec): no vendor identifier service
// exists on this host, so the ids are derived from the device's Android id. The device counts as
// supported only after a certificate in PEM form was given and an Android id exists; otherwise the
// listener hears "not supported" with empty ids.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MdidSdkHelper {

    public static final int SDK_VERSION_CODE = 20230202;

    private static final int INIT_OK = 0;
    private static final int INIT_ERROR_CERT = 1;

    private static String cert;

    /** Accepts only a PEM certificate; returns whether it was taken. */
    public static boolean InitCert(Context context, String pem) {
        boolean ok = pem != null && pem.contains("-----BEGIN CERTIFICATE-----")
                && pem.contains("-----END CERTIFICATE-----");
        cert = ok ? pem : null;
        return ok;
    }

    /** Answers the listener at once; returns INIT_OK, or INIT_ERROR_CERT when no certificate was taken. */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        boolean supported = cert != null && !TextUtils.isEmpty(androidId);
        String pkg = context.getPackageName();
        IdSupplier supplier = new IdSupplier() {
            @Override
            public boolean isSupported() {
                return supported;
            }

            @Override
            public boolean isLimited() {
                return false;
            }

            @Override
            public String getOAID() {
                return supported ? id("oaid:" + androidId) : "";
            }

            @Override
            public String getVAID() {
                return supported ? id("vaid:" + androidId + ":" + pkg) : "";
            }

            @Override
            public String getAAID() {
                return supported ? id("aaid:" + androidId + ":" + pkg) : "";
            }
        };
        listener.onSupport(supplier);
        return cert != null ? INIT_OK : INIT_ERROR_CERT;
    }

    private static String id(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
