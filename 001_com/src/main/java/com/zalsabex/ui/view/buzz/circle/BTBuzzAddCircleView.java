/*
 * Buddy multi-selection screen that starts a new circle. On init it registers the result listener
 * under request code 1057 and shows the group-import button only when groups or recent chats
 * exist. Submit turns the inherited selectedBuddies into user ids, hands them to
 * BTBuzzCircleInfoActivity and closes this screen.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.mselection.BTBuddyMSelectionBaseActionView;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.manager.RecentChatManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.log.ViewUtils;

import java.util.ArrayList;

public class BTBuzzAddCircleView extends BTBuddyMSelectionBaseActionView {

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_add_circle;
    }
    
    private ActivityResultCallback resultListener = new AddCircleResultListener(this);
    
    public BTBuzzAddCircleView(Context context) {
        super(context);
    }
    
    @Override
    public void onViewInit() {
        super.onViewInit();
        
        // Results for request code 1057 reach AddCircleResultListener, which may open an imported
        // group's info screen.
        registerActivityForResultCallback(1057, resultListener);
        
        DiscussionManager.init();
        // With neither groups nor recent chats there is nothing to import, so the button is hidden
        // instead of wired.
        if (UserDatabase.getInstance().hasGroups() || RecentChatManager.getInstance().hasRecent()) {
            ViewUtils.setClickListenerById(this, R.id.import_group, new ImportGroupClickListener(this));
        } else {
            ViewUtils.setVisibilityById(this, R.id.import_group, View.GONE);
        }
    }
    
    @Override
    protected final void submit() {
        ArrayList<Integer> uids = new ArrayList<Integer>();
        // Ids keep the order of selectedBuddies. An empty selection still opens the info screen,
        // with an empty list.
        for (BuddyItem bi : selectedBuddies) {
            uids.add(bi.getBuddyInfo().getUserId());
        }
        BTBuzzCircleInfoActivity.startWithMembers(getActivity(), uids);
        finishActivity();
    }
}
