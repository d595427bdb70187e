/*
 * Builds the add-friends option menu. initMenu appends OptionMenuItems to the inherited menuItems
 * list, each pairing a label, an icon and the activity class it leads to, and the order of the add
 * calls sets the order of the list. Two AppConfig flags gate items: vibrateEnabled adds look
 * around and radar, and soundEnabled adds Facebook contacts, so the menu holds 4 to 7 items.
 * setCaptionTitle sets the screen caption to the add-friends title.
 */
package com.zalsabex.ui.view.buddy.add.overview;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.add.beetalkid.BTFindByIdActivity;
import com.zalsabex.ui.view.buddy.add.contacts.facebook.BTBuddyFacebookContactActivity;
import com.zalsabex.ui.view.buddy.add.contacts.mobile.BTBuddyMobileContactActivity;
import com.zalsabex.ui.view.buddy.add.lookaround.BTBuddyLookAroundActivity;
import com.zalsabex.ui.view.buddy.add.publicaccount.BTBuddyAddPublicAccountActivity;
import com.zalsabex.ui.view.buddy.add.qrcode.BTBuddyQRCodeScanActivity;
import com.zalsabex.ui.view.buddy.add.radar.BTBuddyRadarActivity;
import com.veltenex.app.AppConfig;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.BBBaseOptionMenuView;
import com.veltenex.ui.base.OptionMenuItem;

public class BTAddBuddyActivity$BTAddBuddyView extends BBBaseOptionMenuView
{
	
	public BTAddBuddyActivity$BTAddBuddyView(Context context)
	{
		super(context);
	}
	
	@Override
	protected void initMenu() 
	{
		// Zalsabex ID as first item
		this.menuItems.add(new OptionMenuItem(this, 
				ResourceUtil.getString(R.string.label_source_zalsabex_id),
				R.drawable.add_id_icon,
				BTFindByIdActivity.class));
		
		// Both the look-around and radar entries depend on vibrateEnabled; when it is false, the
		// QR item directly follows the ID item.
		if(AppConfig.vibrateEnabled) 
		{
			// Add Zalsabex look around
			this.menuItems.add(new OptionMenuItem(this, 
					ResourceUtil.getString(R.string.option_look_around),
					R.drawable.addfriends_location_icon,
					BTBuddyLookAroundActivity.class));
			
			// Add Zalsabex radar
			this.menuItems.add(new OptionMenuItem(this, 
					ResourceUtil.getString(R.string.title_radar),
					R.drawable.radar_menu_icon_s,
					BTBuddyRadarActivity.class));
		}
		
		// QR code scanning
		this.menuItems.add(new OptionMenuItem(this, 
				ResourceUtil.getString(R.string.option_qr_code),
				R.drawable.addfriends_qr_icon,
				BTBuddyQRCodeScanActivity.class));
		
		// Mobile contacts
		this.menuItems.add(new OptionMenuItem(this, 
				ResourceUtil.getString(R.string.label_mobile_contacts),
				R.drawable.addfriends_contacts_icon,
				BTBuddyMobileContactActivity.class));
		
		// Facebook contacts
		if (AppConfig.soundEnabled)
		{
			// Added only when AppConfig.soundEnabled is set; public accounts stays last either
			// way.
			this.menuItems.add(new OptionMenuItem(this, 
					ResourceUtil.getString(R.string.title_facebook_contacts),
					R.drawable.addfriends_facebook_icon,
					BTBuddyFacebookContactActivity.class));
		}
		
		// Public accounts
		this.menuItems.add(new OptionMenuItem(this, 
				ResourceUtil.getString(R.string.label_public_account),
				R.drawable.addfriends_pa_icon,
				BTBuddyAddPublicAccountActivity.class));
	
	}
	
	@Override
	protected void setCaptionTitle() 
	{
		// The caption comes from the add-friends title string.
		setCaption(ResourceUtil.getString(R.string.title_add_friends));
	}
}
