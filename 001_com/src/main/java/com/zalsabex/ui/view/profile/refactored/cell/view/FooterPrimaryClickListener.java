/*
 * Click handler that asks the owning profile view to show its blacklist menu.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

final class FooterPrimaryClickListener implements View.OnClickListener {
    final BBProfileFooterItemView owner;

    FooterPrimaryClickListener(BBProfileFooterItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.profileView.showBlacklistMenu();
    }
}
