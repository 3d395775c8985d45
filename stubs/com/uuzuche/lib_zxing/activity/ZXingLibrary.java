// Stand-in for lib_zxing (com.uuzuche.lib_zxing): the library keeps the display size for its camera preview; this stand-in has no camera view, so there is nothing to keep.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
