/*
 * Lists the user's Facebook contacts through a ContactListAdapter attached to the list, with an
 * import panel shown as the list's empty view. When a Facebook binding with status 1 is found, the
 * adapter is refreshed and the action bar search is wired to the adapter. Network-bus topics and
 * friend events are registered in onInstallBBNotification and unregistered in
 * onFreeBBNotification, using the same listener instances. startImport shows a wait overlay, posts
 * a 25-second timeout and asks FacebookManager to fetch friends.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookManager;
import com.zalsabex.features.AccountBindingManager;
import com.zalsabex.ui.view.buddy.add.contacts.ContactListAdapter;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.log.RunnableController;
import com.veltenex.util.ResourceHelper;
import com.veltenex.loop.LoopHandler;
import com.veltenex.p.e.AppComponents;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.r.ChangeListener;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTBuddyFacebookContactView extends BBBaseCloseActionView
{
	ContactListAdapter contactAdapter;
	/**
	 * The listeners are kept in fields so unregister receives the exact instances that register
	 * added.
	 */
	private MainThreadListener bindResultListener = new AccountBindListener(this);
	private MainThreadListener contractUpdateListener = new ContractUpdateListener(this);
	private ChangeListener friendListener = new FriendGetListener(this);
	/**
	 * Each startImport call replaces this reference with a fresh controller.
	 */
	RunnableController importTimeoutTask;
	String source = "facebook";
	
	public BTBuddyFacebookContactView(Context context)
	{
		super(context);
	}

	@Override
	protected int _getContentViewId()
	{
		return R.layout.bt_buddy_look_around;
	}

	@Override
	public void onViewInit()
	{
		super.onViewInit();
		
		setCaption(ResourceHelper.getString(R.string.label_source_facebook_contacts));
		
		ListView list = (ListView) findViewById(R.id.user_list);

		//create import layout
		View importLayout = LayoutInflater.from(getActivity()).inflate(R.layout.bb_fb_contacts_import, null);
		// The panel starts hidden; once it becomes the list's empty view, ListView shows it only
		// while the adapter has no items.
		importLayout.setVisibility(View.GONE);
		
		Button importBtn = (Button) importLayout.findViewById(R.id.bb_fb_contact_button);
		TextView importText = (TextView) importLayout.findViewById(R.id.bb_fb_contact_text);
		importBtn.setOnClickListener(new ImportButtonClickListener(this));
		
		list.setFastScrollEnabled(true);
		contactAdapter = new ContactListAdapter();
		contactAdapter.setListType(1);
		contactAdapter.attach(list, this);
		

        BBMyAccountBindingInfo info = AccountBindingManager.getInstance().loadBinding("facebook");
        // Only an existing binding with status 1 triggers the refresh, the import texts and the
        // search wiring; otherwise the button and hint keep the text from the layout.
        if(info != null && info.getBindStatus() == 1)
		{
			stopImport();
			importBtn.setText(ResourceHelper.getString(R.string.fb_import));
			importText.setText(ResourceHelper.getString(R.string.fb_import_hint));
			m_actionBar.showSearchView();
			// The adapter handles both query changes and search actions, so typing filters the
			// contact list directly.
			m_actionBar.setQueryChangedListener(contactAdapter);
			m_actionBar.setSearchListener(contactAdapter);
		}
		
		//add import layout
		ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The list's parent must be a LinearLayout, since the import panel is added to it as a
		// sibling of the list.
		LinearLayout layout = (LinearLayout) list.getParent();
		layout.addView(importLayout, params);
		list.setEmptyView(importLayout);
		
		list.setOnItemClickListener(new ContactItemClickListener(this));
	}

	public final void stopImport()
	{
		// onDestroy nulls the adapter, so a late call after destruction does nothing.
		if(contactAdapter != null)
		{
		contactAdapter.refresh();
		}
	}
	
	@Override
	public void onInstallBBNotification()
	{
		super.onInstallBBNotification();
		register("account_bind_result", bindResultListener, BusType.NETWORK_BUS);
		// Topic strings must match their unregister calls exactly, spelling included, or the
		// listener stays registered.
		register("contract_upadte", contractUpdateListener, BusType.NETWORK_BUS);
		// Friend-fetch results go to the same listener as contact updates, so both topics are
		// handled in one place.
		register("facebook_friend_get", contractUpdateListener, BusType.NETWORK_BUS);
		// Friend-change events come from the shared AppComponents event hub rather than the
		// network bus, so they are registered separately.
		AppComponents.getInstance().events.getFriendEvents().register(friendListener);
	}

	@Override
	public void onFreeBBNotification()
	{
		super.onFreeBBNotification();
		unregister("account_bind_result", bindResultListener, BusType.NETWORK_BUS);
		unregister("contract_upadte", contractUpdateListener, BusType.NETWORK_BUS);
		unregister("facebook_friend_get", contractUpdateListener, BusType.NETWORK_BUS);
		AppComponents.getInstance().events.getFriendEvents().unregister(friendListener);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		contactAdapter = null;
	}
	
	public final void startImport()
	{
		_displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
		importTimeoutTask = new RunnableController(this);
    	// 25 * 1000 ms gives the friend fetch 25 seconds before the timeout runs.
    	LoopHandler.getInstance().postDelayed(importTimeoutTask, 25 * 1000);
		source = "facebook";
    	// The fetch starts only after the overlay and timeout are in place, so a fast reply still
    	// finds them set up.
    	FacebookManager.fetchFriends();
	}
}
