package com.zalsabex.ui.view.contact;

import android.app.Activity;
import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.selection.BuddySelectionListController;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.BBBaseCloseActionListView;

/**
 * The buddies to pick from, under their letter labels (the public-accounts row first when the
 * user follows any): tapping a buddy ends the activity with the buddy's user id as its result,
 * as the buddy picker does (BuddySelectionListController).
 */
public class ContactListView extends BBBaseCloseActionListView {

    /** The activity is the one hosting the list, the same as the context: the result is set on it. */
    public ContactListView(Context context, Activity activity) {
        super(context);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(ResourceUtil.getString(R.string.label_select_contacts));
        m_host = new BuddySelectionListController();
        m_host.attach(m_view, this);
    }
}
