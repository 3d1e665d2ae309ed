package com.garsalio.enilive;

/**
 * Binding variable ids (normally generated), as the app's mapper names them in convertBrIdToString.
 */
public class BR {
  public static final int _all = 0;

  public static final int ViewVisible = 1;

  public static final int deleteViewVisible = 2;

  public static final int dropdownVisible = 3;

  public static final int isGrouped = 4;

  public static final int showCartView = 5;

  public static final int showDescription = 6;

  public static final int slotHoursVisible = 7;
}
