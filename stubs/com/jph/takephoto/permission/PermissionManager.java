// Stand-in for the TakePhoto library (com.jph.takephoto): permissions are always granted, so none is ever requested.
package com.jph.takephoto.permission;

import android.app.Activity;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;

import java.lang.reflect.Method;

public class PermissionManager {
    public enum TPermissionType {
        GRANTED, WAIT
    }

    /**
     * Always answers GRANTED without checking, while the library checks the camera or storage
     * permission, requests what is missing and answers WAIT.
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        return TPermissionType.GRANTED;
    }

    // checkPermission never asks, so no permission result belongs to TakePhoto
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return TPermissionType.WAIT;
    }

    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam, TakePhoto.TakeResultListener listener) {
    }
}
