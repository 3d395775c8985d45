/*
 * Holds a push payload after Gson parsing. type is matched against PushConstant codes, and id is
 * passed on to the chosen screen.
 */
package com.nordavel.lijiang.android.push;

public class PushData {

    public int id;
    public int type;
}
