/*
 * Page that lists Facebook contacts. onViewInit builds the list with its footer and adapter. When
 * FacebookManager.bindCurrentAccount returns true, it shows the list with search; otherwise it
 * hides the list and shows the login button. Listeners registered in onInstallBBNotification drive
 * later changes: contact and friend-list events show the list, bind results fetch friends, and
 * login status codes reset the login state. onFreeBBNotification removes the same listeners, and
 * the listener classes read the package-private fields that onViewInit fills.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.R;
import com.zalsabex.facebook.FacebookManager;
import com.zalsabex.ui.view.buddy.add.contacts.ContactListAdapter;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;

final class FacebookInviteView extends BBBaseCloseActionView 
{
	final BTBuddyFacebookContactActivity activity;
	/**
	 * Package-private so that the event and click listeners can reach it; created in onViewInit.
	 */
	ContactListAdapter contactAdapter;
	/**
	 * LoginErrorListener reads this to make the button visible again after a login failure.
	 */
	LoginButton loginButton;
	private ListView contactList;

	/**
	 * Created together with the view, so the same instances are passed to both register and
	 * unregister.
	 */
	private MainThreadListener accountBindListener = new AccountBindEventListener(this);
	private MainThreadListener contractListener = new ContactUpdateListener(this);
	private Listener loginStatusListener = new LoginErrorListener(this);
	
	FacebookInviteView(BTBuddyFacebookContactActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected final int _getContentViewId() {
		return R.layout.bt_facebook_invite_page_view;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();

		// Stored on the activity so login results can be routed through it; the login button
		// registers against this same manager below.
		activity.callbackManager = CallbackManager.Factory.create();
		setCaption(activity.getString(R.string.label_source_facebook_contacts)); 
		
		contactList = (ListView)findViewById(R.id.bt_facebook_user_list);
		// The footer takes a list position of its own, which the click listener compares against
		// getInviteFooterPosition.
		View footer = getInflater().inflate(R.layout.bt_facebook_invite_footer, null);
		contactList.addFooterView(footer);
		contactAdapter = new ContactListAdapter();
        contactAdapter.setListType(1);
        contactAdapter.attach(contactList, this);
        contactList.setOnItemClickListener(new FacebookItemClickListener(this));

		loginButton = (LoginButton)findViewById(R.id.bt_facebook_user_list_empty_view);
		// Requests only the friends permission, which reading the friend list needs.
		loginButton.setReadPermissions("user_friends");
		
		// On true, the list and search appear at once. Otherwise, the login button's result goes
		// to LoginCallback.
		if(FacebookManager.bindCurrentAccount())
		{
			loginButton.setVisibility(View.GONE);
			
			showContactList();
			
			m_actionBar.showSearchView();
			m_actionBar.setQueryChangedListener(contactAdapter);
            m_actionBar.setSearchListener(contactAdapter);
		}
		else
		{
			contactList.setVisibility(View.GONE);
			loginButton.setVisibility(View.VISIBLE);
		    loginButton.registerCallback(activity.callbackManager, new LoginCallback(this));
		}	
	}
	
	final void showContactList(){
		// The view with this id is the same one held in loginButton.
		ViewUtils.setVisibilityById(this,R.id.bt_facebook_user_list_empty_view,View.GONE);
		contactList.setVisibility(View.VISIBLE);
		// The null check covers calls made before onViewInit has created the adapter.
		if (contactAdapter != null)
            contactAdapter.refresh();	
	}

	@Override
	public void onInstallBBNotification()
	{
		super.onInstallBBNotification();
		
		// One listener handles both the contact-update and friend-fetch topics. These topic
		// strings must match the ones posted on the network bus exactly.
		register("contract_upadte", contractListener, BusType.NETWORK_BUS);
		register("facebook_friend_get", contractListener, BusType.NETWORK_BUS);
		
		register("account_bind_result", accountBindListener,BusType.NETWORK_BUS);
		
		// Login status codes go to LoginErrorListener; onFreeBBNotification removes this listener
		// again.
		ChatManagerHolder.getInstance().getLoginStatusNotifier().addListener(loginStatusListener);
	}
	
	@Override
    public void onFreeBBNotification() 
	{
		super.onFreeBBNotification();
		
        unregister("account_bind_result", accountBindListener,BusType.NETWORK_BUS);
        
        unregister("contract_upadte", contractListener, BusType.NETWORK_BUS);
        unregister("facebook_friend_get", contractListener, BusType.NETWORK_BUS);
        
        ChatManagerHolder.getInstance().getLoginStatusNotifier().removeListener(loginStatusListener);
    }
}
