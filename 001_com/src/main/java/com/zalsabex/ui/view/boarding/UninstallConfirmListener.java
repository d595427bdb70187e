/*
 * Confirm-box callback that opens the system uninstall screen for the package named in
 * AppConfig.packageName. It does this by sending ACTION_DELETE with a package: URI.
 */
package com.zalsabex.ui.view.boarding;

import android.content.Intent;
import android.net.Uri;

import com.veltenex.app.AppConfig;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class UninstallConfirmListener
        implements ConfirmBoxCallback {

    final BTBoardingActivity owner;

    UninstallConfirmListener(final BTBoardingActivity view) {
        owner = view;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(final boolean isYesButton) {
        Uri packageUri = Uri.parse("package:" + AppConfig.packageName);
        Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
        owner.startActivity(intent);
    }

}
