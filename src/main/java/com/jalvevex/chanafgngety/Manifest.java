/*
 * Declares the app's custom permission name as a string constant.
 */
package com.jalvevex.chanafgngety;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.jalvevex.chanafgngety.permission.JPUSH_MESSAGE";
  }
}
