/*
 * Builds the mobile-contacts screen: a list backed by ContactListAdapter, a search box wired to
 * that adapter, and an import panel that serves as the list's empty view. The panel's text and
 * button depend on three cases: sharing is disabled, the contact manager is in the silence state,
 * or a sync is pending. Listeners added in onInstallBBNotification refresh the list on contact
 * updates and permission grants, and onFreeBBNotification removes them. Helper classes in this
 * package read importView and contactAdapter directly, so onViewInit must set both before any of
 * those helpers run.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.features.ContactState;
import com.zalsabex.ui.view.buddy.add.contacts.ContactListAdapter;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTBuddyMobileContactView extends BBBaseCloseActionView {

    /**
     * Import panel, created in onViewInit and shown by the ListView only while the adapter is
     * empty.
     */
    View importView;
    /**
     * Set in onViewInit and cleared in onDestroy; refreshContacts checks for null, but the
     * item-click path does not.
     */
    ContactListAdapter contactAdapter;

    /**
     * Receives "contract_upadte" events on the network bus and schedules a list refresh.
     */
    private MainThreadListener contractUpdateListener = new ContactUpdateEventListener(this);

    public BTBuddyMobileContactView(Context context) {
        super(context);
    }

    /**
     * Receives PERMISSION_CONTACT_GRANTED and enables contact sharing.
     */
    MainThreadListener permissionListener = new PermissionGrantedListener(this);

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buddy_look_around;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        setCaption(ResourceUtil.getString(R.string.label_source_mobile_contacts));

        ListView userList = (ListView) findViewById(R.id.user_list);
        contactAdapter = new ContactListAdapter();
        contactAdapter.attach(userList, this);
        contactAdapter.setListType(0);

        // Without sharing enabled, nothing is loaded and no search box appears;
        // RefreshContactsRunnable adds the search box after a later contact update.
        if (PrivacySettings.getInstance().canShareContact()) {
            refreshContacts();
            m_actionBar.showSearchView();
            m_actionBar.setQueryChangedListener(contactAdapter);
            m_actionBar.setSearchListener(contactAdapter);
        }

        userList.setFastScrollEnabled(true);

        // Inflated without a parent, so its layout parameters come from the addView call below.
        importView = LayoutInflater.from(getActivity()).inflate(R.layout.bt_mobile_contacts_import, null);
        importView.setVisibility(View.GONE);
        TextView text = (TextView) importView.findViewById(R.id.bb_mobile_contact_text);
        Button button = (Button) importView.findViewById(R.id.bb_mobile_contact_button);
        button.setText(ResourceUtil.getString(R.string.bt_allow));

        // Sharing off shows the access prompt with the allow button. Silence shows the no-contacts
        // hint. Otherwise the panel shows the updating text with the button hidden and disabled.
        if (!PrivacySettings.getInstance().canShareContact()) {
            text.setText(ResourceUtil.getString(R.string.label_access_contacts));
        } else if (com.zalsabex.features.ContactManager.getInstance().getState() == ContactState.silence) {
            showNoContactsHint();
        } else {
            text.setText(ResourceUtil.getString(R.string.text_update_contact));
            button.setEnabled(false);
            button.setVisibility(View.INVISIBLE);
        }
        button.setOnClickListener(new ImportClickListener(this));

        RelativeLayout.LayoutParams rlpImport = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ((LinearLayout) userList.getParent()).addView(importView, rlpImport);
        // The ListView now controls the panel's visibility, which is why it started as GONE.
        userList.setEmptyView(importView);
        userList.setOnItemClickListener(new ContactItemClickListener(this));
    }

    /**
     * Checks importView for null because a posted runnable can call this outside onViewInit.
     */
    final void showNoContactsHint() {
        if (importView != null) {
            TextView text = (TextView) importView.findViewById(R.id.bb_mobile_contact_text);
            Button button = (Button) importView.findViewById(R.id.bb_mobile_contact_button);
            if (text != null && button != null) {
                text.setText(ResourceUtil.getString(R.string.label_contact_no_title));
                button.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Does nothing after onDestroy has cleared the adapter.
     */
    final void refreshContacts() {
        if (contactAdapter != null) {
            contactAdapter.refresh();
        }
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();

        // Each register call here has a matching unregister call in onFreeBBNotification, with the
        // same key and listener.
        register("contract_upadte", contractUpdateListener, BusType.NETWORK_BUS);
        EventBus2.getNetworkBus().registerListener("PERMISSION_CONTACT_GRANTED", permissionListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();

        unregister("contract_upadte", contractUpdateListener, BusType.NETWORK_BUS);
        EventBus2.getNetworkBus().unregisterListener("PERMISSION_CONTACT_GRANTED", permissionListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets refreshContacts become a no-op after the view is destroyed.
        contactAdapter = null;
    }
}
