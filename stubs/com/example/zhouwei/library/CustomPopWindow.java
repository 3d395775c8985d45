// Stand-in for CustomPopWindow (com.example.zhouwei.library): wraps a PopupWindow; the app only calls dissmiss().
package com.example.zhouwei.library;

import android.widget.PopupWindow;

public class CustomPopWindow {
    private final PopupWindow mPopupWindow;

    public CustomPopWindow(PopupWindow popupWindow) {
        mPopupWindow = popupWindow;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }
}
