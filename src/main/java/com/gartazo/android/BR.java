/*
 * Integer ids naming bindable variables; _all, value 0, means every property changed, and
 * ActivityCalendarBindingImpl tests title-bar changes against it.
 */
package com.gartazo.android;

public class BR {
  public static final int _all = 0;

  public static final int chineseChar = 1;

  public static final int draw = 2;

  public static final int name = 3;

  public static final int task = 4;

  public static final int twopartWord = 5;

  public static final int withdrawLog = 6;

  public static final int word = 7;

  public static final int amount = 8;

  public static final int money = 9;

  public static final int taskItem = 13;
}
