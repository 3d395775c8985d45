/*
 * Holds the app's custom permission name for use from code.
 */
package com.nordavel.lijiang.android;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.yl888.top.permission.JPUSH_MESSAGE";
  }
}
