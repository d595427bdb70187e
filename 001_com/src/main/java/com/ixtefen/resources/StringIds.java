/*
 * Integer identifiers for string resources; some are constants set at declaration, others are
 * assigned once in the static block.
 */
package com.ixtefen.resources;

/** String resource ids. */
public final class StringIds {

  /**
   * Fields without an initializer here are blank finals, so they are not compile-time constants:
   * they cannot be case labels and reading one initializes this class.
   */
  public static final int airpay;

  public static final int app_name = 2131361851;

  public static final int zalsabex_sdk_label_garena_login;

  public static final int gcm_defaultSenderId = 2131364498;

  public static final int google_app_id = 2131364499;

  public static final int hud_billing_not_supported;

  public static final int hud_network_error;

  public static final int payment;

  public static final int payment_item_promotion_text = 2131364283;

  public static final int payment_result_amount;

  public static final int payment_result_err;

  public static final int picker_other_amount = 2131364285;

  public static final int s_picker_header_text;

  public static final int text_google_in_app_purchases;

  public static final int text_pay;

  public static final int toppay;

  public static final int txt_choose_provider;

  public static final int txt_okay = 2131364448;

  public static final int txt_payment_purchase_success = 2131364449;

  public static final int unable_to_launch_airpay;

  static {
    // Each blank final must be assigned exactly once here, or the class fails to compile; order
    // within the block does not matter since no field reads another.
    zalsabex_sdk_label_garena_login = 2131364279;
    hud_billing_not_supported = 2131364280;
    hud_network_error = 2131364281;
    payment = 2131364282;
    payment_result_err = 2131364284;
    s_picker_header_text = 2131364292;
    text_google_in_app_purchases = 2131364293;
    text_pay = 2131364294;
    toppay = 2131364295;
    payment_result_amount = 2131364516;
    airpay = 2131364278;
    unable_to_launch_airpay = 2131364450;
    txt_choose_provider = 2131364447;
  }
}
