/*
 * Shows a group's info page with a member grid, a send-message button, and a popup menu whose only
 * handled item deletes the group from contacts. Group info comes from DiscussionManager's cache;
 * if it is not loaded yet, GroupInfoLoadTask replaces it later and calls setupMemberGrid again.
 * Deletion goes through DeleteGroupConfirmCallback, which stores a RequestId in pendingRequest.
 * GroupRemovedListener finishes the page when a contact change carrying that same id arrives.
 */
package com.zalsabex.ui.view.profile;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.discussion.members.BTDiscussionMemberGridView;
import com.veltenex.data.RequestId;
import com.veltenex.discussion.GroupChatInfo;
import com.veltenex.discussion.DiscussionManager;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.notify.Listener;
import com.veltenex.ui.base.BBBaseCloseActionViewWithPopupMenu;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.PopupMenu;

public class BTGroupInfoView extends BBBaseCloseActionViewWithPopupMenu {

	protected long groupId;
	protected GroupChatInfo groupInfo;
	/**
	 * Id of the delete request in flight; GroupRemovedListener acts only on a notification with an
	 * equal id.
	 */
	RequestId pendingRequest;
	private BTDiscussionMemberGridView memberGridView;
	private Listener groupRemovedListener = new GroupRemovedListener(this);


	public BTGroupInfoView(Context context, long groupId) {
		super(context);
		this.groupId = groupId;
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_group_info_view;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		setCaption(ResourceUtil.getString(R.string.bt_group_info));

		groupInfo = DiscussionManager.getInstance().getInfo(groupId);
		// The cached info is used right away even when it is not loaded; the load task later swaps
		// groupInfo and rebuilds.
		if (!groupInfo.isLoaded()) {
			DiscussionManager.getInstance().requestInfo(groupId, new GroupInfoLoadTask(this));
		}

		setupMemberGrid();
	}

	/**
	 * Inserts a new grid at index 0 of the container, above its other children, and wires the
	 * send-message button to open the group chat.
	 */
	protected final void setupMemberGrid() {
		memberGridView = new BTDiscussionMemberGridView(getContext());
		memberGridView.setDiscussionInfo(groupInfo);
		LinearLayout l = (LinearLayout) findViewById(R.id.container);
		l.setGravity(Gravity.CENTER_HORIZONTAL);
		l.addView(memberGridView, 0);
		ViewUtils.setClickListenerById(this, R.id.send_message, new OpenChatClickListener(this));
	}

	@Override
	public void onInstallBBNotification() {
		ChatManagerHolder.getInstance().contactChangeNotifier().addListener(groupRemovedListener);
	}
	
	@Override
	public void onFreeBBNotification() {
		ChatManagerHolder.getInstance().contactChangeNotifier().removeListener(groupRemovedListener);
	}

	@Override
	protected void initPopupMenuUI(PopupMenu menu) {
		// Menu item id 1 is the case that onPopupMenuItemClicked handles as delete.
		menu.addItemWithTitle(R.string.label_delete, -999, Integer.valueOf(1));
	}

	@Override
	protected void onPopupMenuItemClicked(int id) {
		switch (id) {
			/* delete group */
			case 1:
				BaseConfirmBox box = new BaseConfirmBox(getContext(),
						ResourceUtil.getString(R.string.text_confirm_delete_group_from_contact));
				// The callback is created once and reused by later confirm boxes.
				if (deleteConfirmCallback == null) {
					deleteConfirmCallback = new DeleteGroupConfirmCallback(this);
				}
				box.setCallback(deleteConfirmCallback);
				box.showAtCenter(m_contentView);
				break;
			default:
				Logger.error("Invalid option - BTGroupInfoView");
				break;
		}
	}

	private ConfirmBoxCallback deleteConfirmCallback = null;

};
