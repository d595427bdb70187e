package com.zalsabex.ui.view.buddy.mselection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BadgeItem;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that picks several buddies: below the subclass's layout, one row per buddy by name; a
 * tap checks or unchecks it. The done button hands the checked buddies (selectedBuddies, in the
 * order checked) to submit.
 */
public abstract class BTBuddyMSelectionBaseActionView extends BBBaseCloseActionView {

    protected final List<BuddyItem> selectedBuddies = new ArrayList<BuddyItem>();

    public BTBuddyMSelectionBaseActionView(Context context) {
        super(context);
    }

    protected abstract void submit();

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.addActionItem(new BadgeItem() {
            @Override
            public int getDrawable() {
                return R.drawable.titlebar_ic_done_a;
            }

            @Override
            public void doAction(View view) {
                submit();
            }
        });
        ArrayList<BBBuddyIdInfo> buddies = new ArrayList<BBBuddyIdInfo>();
        BuddyManager.getInstance().getBuddies(buddies);
        BuddyManager.sortAlphabetically(buddies);
        for (BBBuddyIdInfo buddy : buddies) {
            final BuddyItem item = new BuddyItem(buddy);
            final BTextView row = new BTextView(getContext());
            row.setText(buddy.getDisplayName());
            row.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_uncheck, 0, 0, 0);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean checked = !selectedBuddies.remove(item);
                    if (checked) {
                        selectedBuddies.add(item);
                    }
                    row.setCompoundDrawablesWithIntrinsicBounds(checked ? R.drawable.circle_checked : R.drawable.circle_uncheck, 0, 0, 0);
                }
            });
            ((ViewGroup) m_contentView).addView(row);
        }
    }
}
