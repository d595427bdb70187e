/*
 * Shows the blacklist as an editable user grid. Members are removed with minus buttons, added
 * through a buddy picker whose result arrives in BlackListResultListener, and the final list goes
 * back to the caller through the save button. On init the view asks the buddy manager to reload
 * the account and shows a progress overlay while that request is pending. BlackListEventListener
 * then refreshes the grid and hides the overlay when a reply comes over the network bus. That
 * listener is registered and unregistered together with the view's notification lifecycle.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.content.Context;

import com.zalsabex.R;
import com.veltenex.data.RequestId;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBUserGridView;

import java.util.ArrayList;
import java.util.List;

public class BTBlackListUserView extends BBBaseCloseActionView {
	
	BBUserGridView userGrid;
	private MainThreadListener blackListListener = new BlackListEventListener(this);
    /**
     * Id of the account reload request. It is null when loadAccount started nothing; then no
     * overlay is shown and no reply can match it.
     */
    RequestId pendingRequest;
	
	public BTBlackListUserView(Context context) {
		super(context);
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		setCaption(ResourceUtil.getString(R.string.label_black_list));
		userGrid = (BBUserGridView)findViewById(R.id.blacklist_members);
		userGrid.setShowMinusButton(true);
		// Picker results returned under request code 1041 are sent to BlackListResultListener.
		registerActivityForResultCallback(1041, new BlackListResultListener(this));
		userGrid.setPlusBtnOnClick(new MemberPickClickListener(this));
		ViewUtils.setClickListenerById(this, R.id.btn_save, new BlackListSaveClickListener(this));

		pendingRequest = BuddyManager.getInstance().loadAccount();
		if (pendingRequest != null) {
			_displayOp("", true);
		}
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_privacy_blacklist;
	}

    /**
     * Hands the grid a new ArrayList instead of the caller's list. Calls made before onViewInit
     * are dropped because userGrid is still null.
     */
    public void setMembers(List<Integer> idList) {
		if (userGrid != null) {
			userGrid.setUserList(new ArrayList<>(idList));
		}
    }
    
    @Override
    public void onInstallBBNotification() {
    	super.onInstallBBNotification();
    	register("account_bind_blacklist_arrival", blackListListener, BusType.NETWORK_BUS);
    }
    
    @Override
    public void onFreeBBNotification() {
    	super.onFreeBBNotification();
    	unregister("account_bind_blacklist_arrival", blackListListener, BusType.NETWORK_BUS);
    }
}
