/*
 * Builds a recent-chats multi-selection screen on top of BTBaseMultipleSelectionView.
 * RecentSelectionSection supplies the rows, and createItemView and getItemId turn each chosen
 * contact into an avatar and an id. buildItemLayout adds a row whose checkbox reports to
 * onSelectAllChanged. Confirming shows a loading indicator and hands the chosen items to
 * ExportHistoryTask on the background executor. That task later posts ShareHistoryTask through
 * LoopScheduler, which hides the indicator and opens the share chooser.
 */
package com.zalsabex.ui.view.recent.selection;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.contact.item.ClubContactItem;
import com.zalsabex.ui.view.contact.item.ContactItem;
import com.zalsabex.ui.view.contact.item.GroupContactItem;
import com.zalsabex.ui.view.selection.BTBaseMultipleSelectionView;
import com.zalsabex.ui.view.selection.item.SelectionItemBase;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.ui.base.BaseDataAdapter;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBGroupAvatarControl;
import com.ixtefen.android.widget.BCheckBox;
import com.ixtefen.android.widget.BTextView;

import java.util.List;

public class BBRecentMultiSelectView extends BTBaseMultipleSelectionView
{
    /**
     * Side length in pixels of every avatar built by createItemView, computed once from 52dp when
     * the class loads.
     */
    private static final int avatarSize;

    static {
        DensityUtil.getInstance();
        avatarSize = DensityUtil.dpToPx(52);
    }

    public BBRecentMultiSelectView(Context context) {
        super(context);
    }

    @Override
    protected BaseDataAdapter<SelectionItemBase> getSection()
    {
        // A new section is created on each call, and it keeps a reference back to this view.
        return new RecentSelectionSection(this);
    }

    @Override
    protected void onConfirmClick(List<ContactItem> items)
    {
        // The indicator is hidden by ShareHistoryTask, which ExportHistoryTask posts only after
        // the zip has been written.
        _displayOp(ResourceUtil.getString(R.string.loading), false);
        // Export and zipping run off the calling thread, and the items list is handed over by
        // reference.
        BackgroundExecutor.getInstance().post(new ExportHistoryTask(this, items));
    }

    @Override
    protected final View createItemView(ContactItem item) {
		// Each supported contact kind gets a square avatar padded on the left by cellPadding plus
		// extraPadding. Any other ContactItem type leaves avatarView null, so the method returns
		// null.
		ImageView avatarView = null;
		if (item instanceof BuddyItem) {
			avatarView = new BBAvatarControl2(getContext());
			avatarView.setLayoutParams(new ViewGroup.LayoutParams(avatarSize, avatarSize));
			avatarView.setPadding(Dimens.cellPadding + Dimens.extraPadding, 0, 0, 0);
			// Buddies and clubs share BBAvatarControl2: a buddy supplies its user avatar id, and a
			// club supplies its icon id.
			long avatar = ((BuddyItem)item).getBuddy().getUserInfo().getAvatar();
			((BBAvatarControl2)avatarView).setAvatarId(avatar);
		} else if (item instanceof GroupContactItem) {
			avatarView = new BBGroupAvatarControl(getContext());
			avatarView.setLayoutParams(new ViewGroup.LayoutParams(avatarSize, avatarSize));
			avatarView.setPadding(Dimens.cellPadding + Dimens.extraPadding, 0, 0, 0);

			// Group avatars use BBGroupAvatarControl, keyed by the chat info's group id.
			long j = ((GroupContactItem)item).getChatInfo().getGroupId();
			((BBGroupAvatarControl)avatarView).setGroupId(j, false);
		} else if (item instanceof ClubContactItem) {
			avatarView = new BBAvatarControl2(getContext());
			avatarView.setLayoutParams(new ViewGroup.LayoutParams(avatarSize, avatarSize));
			avatarView.setPadding(Dimens.cellPadding + Dimens.extraPadding, 0, 0, 0);

			long icon = ((ClubContactItem)item).getClubInfo().getIcon();
			((BBAvatarControl2)avatarView).setAvatarId(icon);
		}

		return avatarView;
	}

	@Override
	protected final long getItemId(ContactItem item)
	{
		// The id is the buddy's user id, the chat info's getId (not the group id used for the
		// avatar) or the club id, and -1 is returned for any other item type.
		if ((item instanceof BuddyItem))
			return ((BuddyItem)item).getBuddy().getUserId();
		if ((item instanceof GroupContactItem))
			return ((GroupContactItem)item).getChatInfo().getId();
		if ((item instanceof ClubContactItem)) {
			return ((ClubContactItem)item).getClubInfo().getClubId();
		}
		return -1L;
	}

	@Override
	protected final void buildItemLayout(RelativeLayout mainLayout) {
		Context context = getContext();
		// The row is a RelativeLayout with the checkbox first, a 40dp icon to its right and a
		// label to the right of the icon, all vertically centered. They are placed through the ids
		// set on each child.
		RelativeLayout relativeLayout = new RelativeLayout(context);
		relativeLayout.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.zalsabex_list_cell_bg));
		relativeLayout.setPadding(Dimens.cellPadding, Dimens.cellPadding, Dimens.cellPadding, Dimens.cellPadding);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the width and wraps its
		// content height.
		LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(-1, -2);
		relativeLayout.setLayoutParams(rlp);

		BCheckBox checkBox = new BCheckBox(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
		layoutParams.rightMargin = Dimens.itemMargin;
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		checkBox.setId(R.id.checkboxID);
		checkBox.setButtonDrawable(R.drawable.zalsabex_checkbox_bg_style);
		// The checkbox is kept unfocusable so the row itself takes the clicks. ToggleClickListener
		// flips the box, and that change reaches SelectionCheckListener just like a direct tap.
		checkBox.setFocusable(false);
		checkBox.setFocusableInTouchMode(false);
		relativeLayout.addView(checkBox, layoutParams);
		checkBox.setOnCheckedChangeListener(new SelectionCheckListener(this));

		relativeLayout.setOnClickListener(new ToggleClickListener(this, checkBox));

		ImageView imageView = new ImageView(context);
		imageView.setId(R.id.avatarID);
		DensityUtil.getInstance();
		int mIconAvatarSize = DensityUtil.dpToPx(40);
		RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(mIconAvatarSize, mIconAvatarSize);
		avatarParams.addRule(RelativeLayout.RIGHT_OF, R.id.checkboxID);
		avatarParams.addRule(RelativeLayout.CENTER_VERTICAL);
		avatarParams.rightMargin = Dimens.itemMargin;
		// The icon is a fixed drawable rather than a contact avatar, and the label shows the
		// bt_select_all text, capped at two lines with an end ellipsis.
		imageView.setImageDrawable(ResourceUtil.getDrawable(R.drawable.icon_choose_group));
		relativeLayout.addView(imageView, avatarParams);

		BTextView tv = new BTextView(context);
		tv.setId(R.id.nameID);
		RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(-2, -2);
		nameParams.addRule(RelativeLayout.RIGHT_OF, R.id.avatarID);
		nameParams.addRule(RelativeLayout.LEFT_OF,R.id.timeLabelID);
		tv.setTextAppearance(context, R.style.buddyitem_title);
		tv.setMaxLines(2);
		tv.setEllipsize(TextUtils.TruncateAt.END);
		nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
		tv.setText(R.string.bt_select_all);
		relativeLayout.addView(tv, nameParams);

		// The finished row fills mainLayout in both directions.
		mainLayout.addView(relativeLayout, new RelativeLayout.LayoutParams(-1, -1));
	}
}
