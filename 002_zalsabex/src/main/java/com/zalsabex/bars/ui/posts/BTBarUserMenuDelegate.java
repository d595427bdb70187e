/*
 * Builds and handles the action menu for one bar member. setMenuView adds options based on the
 * member's role and on whether the viewer owns the bar. enableOption turns each option id into a
 * label on the weakly held menu. onMenuItemClick then acts on the stored bar, user and name: it
 * opens the profile, launches the kick or ban screen, or sends an UpdateAdminRequest. setMenuView
 * must run before enableOption, because it sets the menu reference.
 */
package com.zalsabex.bars.ui.posts;

import android.content.Context;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.UpdateAdminRequest;
import com.zalsabex.bars.ui.kick.BTBarKickBanActivity;
import com.zalsabex.bars.util.ActivityLauncher;
import com.veltenex.app.AppConfig;
import com.veltenex.util.Log2;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.OnMenuItemClickListener;

import java.lang.ref.WeakReference;

public class BTBarUserMenuDelegate implements OnMenuItemClickListener {
	final public static int		OPTION_VIEW_PROFILE				= 1;
	final public static int		OPTION_KICK						= 2;
	final public static int		OPTION_BAN						= 3;
	final public static int	    OPTION_PROMOTE_ADMIN			= 4; 
	final public static int		OPTION_REMOVE_ADMIN				= 5;
	private WeakReference <PopupMenu> mPopFullScreenMenu;
	private Context context;
	private int			barId;
	private int			userId;
	/**
	 * Passed to the kick and ban screen and to the admin request.
	 */
	String				userName;
	
	/**
	 * A delegate for a list of members; setInfo names the member before each menu.
	 */
	public BTBarUserMenuDelegate(Context context) {
		this.context = context;
	}

	/**
	 * Fixes the member at creation, as CommentSpan does for each name it draws.
	 */
	public BTBarUserMenuDelegate(Context context, int barId, int userId, String userName) {
		this.context = context;
		this.barId = barId;
		this.userId = userId;
		this.userName = userName;
	}

	/**
	 * Points the delegate at another member, so one delegate can serve a reused cell.
	 */
	public void setInfo(int barId, int userId, String userName) {
		this.barId = barId;
		this.userId = userId;
		this.userName = userName;
	}
	
	public void setMenuView(PopupMenu menu) {
		mPopFullScreenMenu = new WeakReference<PopupMenu>(menu);
		
		// View profile is always offered. A banned member gets neither ban nor kick; otherwise ban
		// requires that the member is neither owner nor admin, and kick requires isNormal.
		enableOption(OPTION_VIEW_PROFILE);
		if (!BTBarManager.isBanned(barId, userId)) {
			if (!BTBarManager.isOwnerOrAdmin(barId, userId)) {
				enableOption(OPTION_BAN);
			}
			if (BTBarManager.isNormal(barId, userId)) {
				enableOption(OPTION_KICK);
			}
		}

		// Only the owner sees admin changes: an admin can be removed and a normal member promoted.
		// These checks ignore bans, so for a banned member the owner's menu can still hold an
		// admin option next to the profile.
		boolean curIsOwner = BTBarManager.isOwner(barId, AppConfig.counter);
		if (curIsOwner && BTBarManager.isAdmin(barId, userId)) {
			enableOption(OPTION_REMOVE_ADMIN);
		}

		if (curIsOwner && BTBarManager.isNormal(barId, userId)) {
			enableOption(OPTION_PROMOTE_ADMIN);
		}
	}
	
	
	public void enableOption(int option) {
		// Throws if setMenuView has not run yet, since the reference is still null.
		PopupMenu menu = mPopFullScreenMenu.get();
		if (menu != null) {
			int resResId = -1;
			switch (option) {
			case OPTION_VIEW_PROFILE:
				resResId = R.string.label_web_view_profile;
				break;
			case OPTION_KICK:
				resResId = R.string.bt_bar_kick;
				break;
			case OPTION_BAN:
				resResId = R.string.bt_bar_ban;
				break;
			case OPTION_PROMOTE_ADMIN:
				resResId = R.string.bt_bar_promote_to_admin;
				break;
			case OPTION_REMOVE_ADMIN:
				resResId = R.string.bt_bar_remove_admin;
				break;
			default:
				Log2.error("Unknown option=" + option);
				break;
			}
			menu.addItemWithoutIcon(resResId, option);
		}
	}
	

	@Override
	public void onMenuItemClick(Object data) {
		int option = (Integer)data; 
		switch (option) {
		case OPTION_VIEW_PROFILE:
			ActivityLauncher.userProfile(context, userId);
			break;
		case OPTION_KICK:
			// The boolean picks the screen's mode: true for kick, false for ban.
			BTBarKickBanActivity.navigate(context, true, barId, userId, userName);
			break;
		case OPTION_BAN:
			BTBarKickBanActivity.navigate(context, false, barId, userId, userName);
			break;
		case OPTION_PROMOTE_ADMIN:
			// The third argument picks the change: 0 promotes here and 1 removes below. The
			// request keeps the change with its id, which the answer's processor needs to store the
			// new role and tell its success message.
			new UpdateAdminRequest(barId, userId, 0, userName).start();
			break;
		case OPTION_REMOVE_ADMIN:
			new UpdateAdminRequest(barId, userId, 1, userName).start();
			break;
		default:
			Log2.error("Catch unhandled option=" + option);
			break;
		}
	}
	
}
