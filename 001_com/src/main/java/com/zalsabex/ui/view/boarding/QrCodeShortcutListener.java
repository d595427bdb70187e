/*
 * Gesture listener for the boarding activity. A SINGLE_FINGER_TAPS gesture opens the QR code scan
 * screen from the activity passed at construction; every other gesture type is ignored.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.ui.view.buddy.add.qrcode.BTBuddyQRCodeScanActivity;
import com.zalsabex.ui.view.settings.about.GestureListener;
import com.zalsabex.ui.view.settings.about.GestureType;

final class QrCodeShortcutListener
        implements GestureListener {

    final BTBoardingActivity owner;

    QrCodeShortcutListener(final BTBoardingActivity view) {
        owner = view;
    }

    @Override
    public final void onGesture(final GestureType event) {
        if (event == GestureType.SINGLE_FINGER_TAPS) {
            BTBuddyQRCodeScanActivity.startScan(owner);
        }
    }

}
