/*
 * Computes the MD5 of a string's UTF-8 bytes and returns it as 32 lowercase hex characters.
 */
package cn.nt.lib.analytics;

import java.security.MessageDigest;

public final class Md5Util {

    private final static String[] hexChars = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c",
            "d", "e", "f"};


    /**
     * Each signed byte is shifted into 0..255, then split into its high and low nibble. Byte -1
     * becomes 255, giving 15 and 15, so "ff"; byte 10 gives "0a".
     */
    private static String bytesToHex(byte[] b) {

        StringBuffer result = new StringBuffer();
        int n;
        for (int i = 0; i < b.length; i++) {
            n = b[i];
            if (n < 0) {
                n += 256;
            }
            int d1 = n / 16;
            int d2 = n % 16;
            result.append(hexChars[d1] + hexChars[d2]);
        }
        return result.toString();
    }

    /**
     * md5加密
     */
    public static String md5(String s) {

        // A null input makes new String(s) throw; the exception is caught and logged, and null is
        // returned.
        String result = null;
        try {
            result = new String(s);

            result = bytesToHex(MessageDigest.getInstance("MD5").digest(
                    result.getBytes("UTF-8")));

        } catch (Exception ex) {
            Logger.log("MD5加密失败:" + ex.getMessage(), null);
        }
        return result;
    }
}
