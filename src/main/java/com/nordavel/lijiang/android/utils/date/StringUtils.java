/*
 * Left-pads by repeating padStr in front until the length reaches size. A string that is already
 * long enough comes back unchanged.
 */
package com.nordavel.lijiang.android.utils.date;

public class StringUtils {

    /**
     * 左边补齐到 size 位，例如 leftPad("3", 2, "0") 得到 "03"
     */
    public static String leftPad(String str, int size, String padStr) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() + str.length() < size) {
            sb.append(padStr);
        }
        return sb.append(str).toString();
    }
}
