/*
 * Converts values for display: Unix-second timestamps into date strings, small integers into
 * Chinese numerals, and decimal strings into strings without trailing zeros.
 */
package com.evvemex.yoga.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtils {
    public static String DATE_PATTERN ="yyyy-MM-dd HH:mm:ss";
    /** 时间戳转日期格式*/
    public static String formatTimestamp(String timestamp) {
        // SimpleDateFormat uses the device's default locale and time zone, so the same timestamp
        // can print differently on different devices.
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        // The input is in seconds, so "1" becomes 1000 ms past the epoch; non-numeric text throws
        // NumberFormatException.
        long lt = Long.valueOf(timestamp);
        Date date = new Date(lt*1000);
        return format.format(date);
    }

    public static String toChineseNumber(int number) {
        if (number < 10)//0~10以内的数字转化
        {
            return digitsToChinese(number);
        }
        else if (number == 10)//10转化
        {
            return "十";
        }
        else//大于10的数字转化
        {
            // Numbers above ten are built as 十 followed by the digits of number-10, so 13 becomes
            // 十三.
            return "十" + digitsToChinese(number - 10);
        }
    }

    public static String digitsToChinese(int digits) {
        String[] num = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String result = "";
        // Each decimal character maps on its own, so 105 becomes 一零五; a minus sign makes parseInt
        // throw.
        char[] cDigits = String.valueOf(digits).toCharArray();
        for (int i = 0; i < cDigits.length; i++) {
            String numStr = "" + cDigits[i];
            result += num[Integer.parseInt(numStr)];
        }
        return result;
    }

    /**
     * 去掉小树后面的0
     */
    public static String trimTrailingZeros(String number) {

        // Only strings with a dot after position 0 are changed, so "100" keeps its zeros; "1.500"
        // becomes "1.5", and "2.00" becomes "2." and then "2".
        if (number.indexOf(".") > 0) {

            //去掉多余的0
            number = number.replaceAll("0+?$", "");
            //如最后一位是.则去掉
            number = number.replaceAll("[.]$", "");
        }
        return number;
    }
}
