/*
 * Runs on LoopScheduler after a contact update: it shows the no-contacts hint, refreshes the
 * adapter, adds the search box if it is missing, then calls _hideOp.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

final class RefreshContactsRunnable implements Runnable {
    final ContactUpdateEventListener listener;
    RefreshContactsRunnable(ContactUpdateEventListener h1) {
        this.listener = h1;
    }

    @Override
    public final void run() {
        listener.view.showNoContactsHint();
        listener.view.refreshContacts();
        // This check stops the search box and its adapter listeners from being attached twice when
        // updates repeat.
        if (!listener.view.m_actionBar.hasSearchView()) {
            listener.view.m_actionBar.showSearchView();
            listener.view.m_actionBar.setQueryChangedListener(listener.view.contactAdapter);
            listener.view.m_actionBar.setSearchListener(listener.view.contactAdapter);
            listener.view.m_actionBar.requestLayout();
        }
        listener.view._hideOp();
    }
}
