/*
 * Builds and handles the action menu for one post. setMenuView picks the options from the viewer's
 * role and the post's state. It adds each one through enableOption, which maps the option id to a
 * label and appends it to the menu held by a weak reference. onMenuItemClick then sends the chosen
 * id to the matching action on the post. setMenuView has to run before enableOption, because it is
 * the only place that sets the menu reference.
 */
package com.zalsabex.bars.ui.posts;

import android.content.Context;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.manager.BTBarManager;
import com.veltenex.app.AppConfig;
import com.veltenex.util.Log2;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.OnMenuItemClickListener;

import java.lang.ref.WeakReference;

public class BTBarPostsMenuDelegate implements OnMenuItemClickListener {
	/**
	 * Weak, so the delegate does not keep a closed menu alive; enableOption adds nothing once the
	 * reference has been cleared.
	 */
	private WeakReference <PopupMenu> mPopFullScreenMenu;
	private Context context;
	private BTBarPostInfo mBTBarPostInfo;
	/**
	 * Option ids; each one has a label in enableOption and an action in onMenuItemClick.
	 */
	final public static int		OPTION_DELETE					= 1;
	final public static int		OPTION_MARK_AS_STICKY			= 2;
	final public static int 	OPTION_MARK_AS_EDITOR_CHOICE	= 3;
	final public static int		OPTION_EDIT						= 4; 
	final public static int		OPTION_REPORT					= 5;
	final public static int		OPTION_UNMARK_STICKY			= 6;
	final public static int		OPTION_UNMARK_EDITOR_CHOICE		= 7;
	final public static int		OPTION_REPLY					= 8;
	public BTBarPostsMenuDelegate(Context context, BTBarPostInfo barPostInfo) {
		this.context = context;
		this.mBTBarPostInfo = barPostInfo;
	}
	
	
	public void setMenuView(PopupMenu menu) {
		mPopFullScreenMenu = new WeakReference<PopupMenu>(menu);
		
		
		// Both role checks compare against AppConfig.counter; an owner or admin who also wrote the
		// post takes the first branch.
		boolean isCreatorOrAdmin = BTBarManager.isOwnerOrAdmin (mBTBarPostInfo.getBarId(), AppConfig.counter.intValue());
		boolean isAuthor = mBTBarPostInfo.getAuthorId() == AppConfig.counter.intValue();
		boolean isFirstFloor = mBTBarPostInfo.isFirstFloor();
		// Reply is offered to every viewer. Example: an admin on a post that is not the first
		// floor gets reply, delete and edit; on the first floor the admin also gets either mark or
		// unmark for editor choice and for sticky, chosen by the post's current state.
		enableOption(OPTION_REPLY);
		if (isCreatorOrAdmin) {
			enableOption(OPTION_DELETE);
			enableOption(OPTION_EDIT);
			if (isFirstFloor) {
				if (mBTBarPostInfo.isEditorChoice()) {
					enableOption (OPTION_UNMARK_EDITOR_CHOICE);
				} else {
					enableOption (OPTION_MARK_AS_EDITOR_CHOICE);
				}
				
				if (mBTBarPostInfo.isSticky()) {
					enableOption (OPTION_UNMARK_STICKY);
				} else {
					enableOption (OPTION_MARK_AS_STICKY);
				}
			}
		} else if (isAuthor){
			enableOption(OPTION_DELETE);
			enableOption(OPTION_EDIT);
		} else {
			enableOption(OPTION_REPORT);
		}
	}
	
	
	public void enableOption(int option) {
		PopupMenu menu = mPopFullScreenMenu.get();
		if (menu != null) {
			int resResId = -1;
			switch (option) {
			case OPTION_DELETE:
				resResId = R.string.label_delete;
				break;
			case OPTION_MARK_AS_STICKY:
				resResId = R.string.bt_bar_mark_as_sticky;
				break;
			case OPTION_MARK_AS_EDITOR_CHOICE:
				resResId = R.string.bt_bar_mark_as_editor_choice;
				break;
			case OPTION_EDIT:
				resResId = R.string.bt_edit;
				break;
			case OPTION_REPORT:
				resResId = R.string.bt_report;
				break;
			case OPTION_UNMARK_STICKY:
				resResId = R.string.bt_bar_un_mark_sticky;
				break;
			case OPTION_UNMARK_EDITOR_CHOICE:
				resResId = R.string.bt_bar_un_mark_editor_choice;
				break;
			case OPTION_REPLY:
				resResId = R.string.label_reply;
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
		// The cast expects an Integer; null data would throw on unboxing.
		int option = (Integer)data; 
		switch (option) {
		case OPTION_DELETE:
			mBTBarPostInfo.delete(context);
			break;
		case OPTION_MARK_AS_STICKY:
			mBTBarPostInfo.markAsSticky();
			break;
		case OPTION_MARK_AS_EDITOR_CHOICE:
			mBTBarPostInfo.markAsEditorChoice();
			break;
		case OPTION_EDIT:
			mBTBarPostInfo.edit();
			break;
		case OPTION_REPORT:
			mBTBarPostInfo.report();
			break;
		case OPTION_UNMARK_STICKY:
			mBTBarPostInfo.unMarkSticky();
			break;
		case OPTION_UNMARK_EDITOR_CHOICE:
			mBTBarPostInfo.unMarkEditorChoice();
			break;
		case OPTION_REPLY:
			mBTBarPostInfo.reply();
			break;
		default:
			Log2.error("Catch unhandled option=" + option);
			break;
		}
	}
	
}
