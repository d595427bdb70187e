/*
 * Click handler that publishes the footer's user id to the selected user events in
 * ManagerRegistry. Whatever subscribes there decides what happens next.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

import com.veltenex.manager.registry.ManagerRegistry;

final class FooterPostClickListener implements View.OnClickListener {
    final BBProfileFooterItemView owner;

    FooterPostClickListener(BBProfileFooterItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ManagerRegistry.getInstance().getSelectedUserEvents()
                .publish(owner.userId);
    }
}
