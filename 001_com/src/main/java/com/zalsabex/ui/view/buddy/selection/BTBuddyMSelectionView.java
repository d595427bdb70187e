package com.zalsabex.ui.view.buddy.selection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.contact.item.ContactItem;
import com.zalsabex.ui.view.recent.selection.item.ChatSelectionItem;
import com.zalsabex.ui.view.selection.BTBaseMultipleSelectionView;
import com.zalsabex.ui.view.selection.item.SelectionItemBase;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.ui.base.BaseDataAdapter;
import com.veltenex.ui.control.BBAvatarControl2;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The buddies, by name, each with a check box; OK hands the checked ones' user ids back to the
 * screen that opened the selection.
 */
public class BTBuddyMSelectionView extends BTBaseMultipleSelectionView {

    public BTBuddyMSelectionView(Context context, List<Integer> excluded, List<Integer> included) {
        super(context);
        ArrayList<BBBuddyIdInfo> buddies = new ArrayList<BBBuddyIdInfo>();
        BuddyManager.getInstance().getBuddies(buddies);
        BuddyManager.sortAlphabetically(buddies);
        BaseDataAdapter<SelectionItemBase> section = getSectionShown();
        for (BBBuddyIdInfo buddy : buddies) {
            if ((excluded != null && excluded.contains(buddy.getUserId()))
                    || (included != null && !included.contains(buddy.getUserId()))) {
                continue;
            }
            ChatSelectionItem item = new ChatSelectionItem();
            item.setData(new BuddyItem(buddy));
            section.insert(item, section.getCount());
        }
    }

    private BaseDataAdapter<SelectionItemBase> shown;

    /** The list's items, made on first use (the base class asks for them while it is built). */
    private BaseDataAdapter<SelectionItemBase> getSectionShown() {
        if (shown == null) {
            shown = new BaseDataAdapter<SelectionItemBase>();
        }
        return shown;
    }

    @Override
    protected BaseDataAdapter<SelectionItemBase> getSection() {
        return getSectionShown();
    }

    @Override
    protected void onConfirmClick(List<ContactItem> items) {
        ArrayList<Integer> userIds = new ArrayList<Integer>();
        for (ContactItem item : items) {
            userIds.add(((BuddyItem) item).getBuddy().getUserId());
        }
        Intent result = new Intent();
        result.putIntegerArrayListExtra("member_list", userIds);
        // the name the post screens read the tagged buddies under (BTBuzzTagInfoActivity)
        result.putIntegerArrayListExtra("buddies", userIds);
        getActivity().setResult(Activity.RESULT_OK, result);
        finishActivity();
    }

    @Override
    protected View createItemView(ContactItem item) {
        BBAvatarControl2 avatar = new BBAvatarControl2(getContext());
        avatar.setAvatarId(((BuddyItem) item).getBuddy().getUserInfo().getAvatar());
        return avatar;
    }

    @Override
    protected long getItemId(ContactItem item) {
        return ((BuddyItem) item).getBuddy().getUserId();
    }

    @Override
    protected void buildItemLayout(RelativeLayout mainLayout) {
        BTextView caption = new BTextView(getContext());
        caption.setText(R.string.label_select_contacts);
        mainLayout.addView(caption);
    }
}
