/*
 * Holds the status code and message that HttpUtil parses from each JSON response.
 */
package com.nordavel.lijiang.android.Web;

public class Code {
    public int code;
    public String message;
}
