/*
 * Fixed integer identifiers for layouts, declared as compile-time constants so they can serve as
 * switch case labels.
 */
package com.ixtefen.resources;

/** Layout identifiers. */
public final class LayoutIds {

  public static final int confirmation_popup = 2131034582;

  public static final int picker_denomination_item_view = 2131034686;

  public static final int picker_item_view = 2131034687;

  public static final int picker_separator = 2131034688;

  public static final int picker_view = 2131034689;
}
