/*
 * Regex helpers for whole-string matching, checking 11-digit mobile numbers and masking them.
 */
package com.evvemex.yoga.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    /**使用正则表达式检测是否匹配*/
    public static boolean matches(String src, String regex){
        if(src == null) return false;
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(src);
        // A null src returns false, and the pattern must match the entire string, not just part of
        // it.
        return matcher.matches();
    }

    /**检测是否是手机号码*/
    public static boolean isPhoneNumber(String src){
        // Accepts exactly 11 digits: 1, then a digit from 3 to 9, then nine more, as in
        // 13812345678.
        String rule = "^(1[3456789][0-9])\\d{8}";
        return matches(src, rule);
    }

    /**使手机号中间4位变成*，保护用户隐私*/
    public static String maskPhoneNumber(String number){
        // Every run of 11 digits has its middle four hidden, so 13812345678 becomes 138****5678.
        return number.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

}
