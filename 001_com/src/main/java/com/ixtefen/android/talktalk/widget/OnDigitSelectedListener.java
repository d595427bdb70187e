/*
 * Callback that receives the value of a selected digit.
 */
package com.ixtefen.android.talktalk.widget;

public interface OnDigitSelectedListener {
  void onDigitSelected(int digit);
}
