/*
 * Handles a digit chosen in the number picker: it closes the gift popup if it exists and the
 * number popup, then applies the digit as the gift quantity.
 */
package com.ixtefen.android.talktalk.widget;

final class GiftPickerDismissListener implements OnDigitSelectedListener {

    final TTSelectGiftView view;

    GiftPickerDismissListener(TTSelectGiftView view) {
        this.view = view;
    }

    @Override
    public final void onDigitSelected(int digit) {
        if (view.popupWindow != null) {
            view.popupWindow.dismiss();
        }
        view.numberPopup.dismiss();
        view.selectQuantity(digit);
    }

}
