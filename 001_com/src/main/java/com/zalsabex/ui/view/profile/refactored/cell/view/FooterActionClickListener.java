/*
 * Click handler that calls the footer's static showGreetingEditor, passing the footer it was
 * created for.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

final class FooterActionClickListener implements View.OnClickListener {
    final BBProfileFooterItemView owner;

    FooterActionClickListener(BBProfileFooterItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        BBProfileFooterItemView.showGreetingEditor(owner);
    }
}
