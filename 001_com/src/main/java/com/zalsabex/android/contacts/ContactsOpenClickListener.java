/*
 * Click handler that opens the add-buddy flow through ActivityNavigator. It uses the context of
 * the view given at construction, not the clicked view.
 */
package com.zalsabex.android.contacts;

import android.view.View;

import com.veltenex.manager.core.ActivityNavigator;

final class ContactsOpenClickListener implements View.OnClickListener {

    final View view;

    ContactsOpenClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        ActivityNavigator.openAddBuddy(this.view.getContext());
    }
}
