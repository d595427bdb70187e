package com.veltenex.ui.image;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zalsabex.resource.ColorRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.data.BBAvatarImageInfo;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.manager.core.ItemSelectionListener;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;
import com.veltenex.ui.control.profile.image.BBDraggableGridViewWithAdd;
import com.veltenex.ui.control.profile.image.ItemRearrangeListener;

import java.util.ArrayList;

/**
 * A profile row that shows a user's avatars in a draggable grid and lets them be edited.
 * loadAvatars fills avatarImages, and AvatarIconAdapter renders that list. Tapping an avatar
 * records its position in selectedIndex, and in edit mode opens the picker with
 * AvatarActionListener. Tapping add sets selectedIndex to -2 and opens the picker. A picked image
 * reaches the AvatarLoadListener registered by pickAvatar, which reads selectedIndex to choose
 * append or replace. Dragging reorders the list through onRearrange.
 */
public class BBProfileImagesControl extends BBProfileBaseItemView
implements View.OnClickListener, AdapterView.OnItemClickListener, ItemRearrangeListener {

	// -1: nothing selected, -2: a new image is being added
	int selectedIndex = -1;
	/**
	 * Set by AvatarLoadListener after it stores an image. Nothing in this class resets it.
	 */
	boolean changed = false;
	BBDraggableGridViewWithAdd gridView;
	/**
	 * The list is shared with the adapter and both listeners, and changed by them and by
	 * onRearrange. getAvatarImages returns this same list.
	 */
	ArrayList<BBAvatarImageInfo> avatarImages = new ArrayList<BBAvatarImageInfo>();
	private long userId = 0;
	private ItemSelectionListener avatarActionCallback =
		new AvatarActionListener(this);
	private ImageChangeListener mChangeListener;

	public BBProfileImagesControl(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setupView(context);
	}

	public BBProfileImagesControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView(context);
	}

	public BBProfileImagesControl(Context context) {
		super(context);
		setupView(context);
	}

	private void setupView(Context context) {
		setBackgroundColor(ResourceUtil.getColor(
				ColorRes.zalsabex_profile_image_control_bg));
		setMinimumHeight(Dimens.baseSpacing * 8);
		gridView = new BBDraggableGridViewWithAdd(context);
		// The grid starts read-only. setEditable turns editing on or off.
		gridView.setEditable(false);
		AvatarIconAdapter adapter = new AvatarIconAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		gridView.setOnAddClickListener(this);
		gridView.setItemOnRearrageListener(this);
		addView(gridView, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onCreate(Context context) {
	}

	public void setEditable(boolean b) {
		gridView.setEditable(b);
	}

	public final void pickAvatar() {
		Context context = getContext();
		// Picking works only when the host context is a BBBaseActivity, which the picker is
		// initialised with.
		if (context == null || !(context instanceof BBBaseActivity)) {
			return;
		}
		BBBaseActivity activity = (BBBaseActivity) context;
		ImagePicker.getInstance().init(activity,
				new AvatarLoadListener(this));
	}

	@Override
	public void onShowView() {
		// Asks the picker to deliver any pending result when this view is shown.
		ImagePicker.getInstance().deliverPendingResult();
	}

	////////////////////////////////////////////////////////////////////////
	/// OnItemClickListener
	///////////////////////////////////////////////////////////////////////

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Context context = getContext();
		if (isActivityAlive(context)) {
			// selectedIndex changes even when the grid is not editable, so a later picked image
			// targets this position.
			selectedIndex = position;
			if (gridView.isEditable()) {
				ImagePicker.getInstance().pickFilteredImageWithCallback((Activity)context,
					ResourceUtil.getString(StringRes.title_edit_photo),
					avatarActionCallback);
			}
		}
	}
	
	//////////////////////////////////////////////////////////////////
	/// On add click
	/////////////////////////////////////////////////////////////////
	@Override
	public void onClick(View v) {
		Context context = getContext();
		if (isActivityAlive(context)) {
			// -2 tells AvatarLoadListener to append the new image instead of replacing one.
			selectedIndex = -2;
			ImagePicker.getInstance().pickImageWithoutOptions((Activity)context,
					ResourceUtil.getString(StringRes.title_edit_photo));
		}
	}
	
	////////////////////////////////////////////////////////////////////
	/// Helpers
	////////////////////////////////////////////////////////////////////	
	private static boolean isActivityAlive(Context context) {
		return context != null && context instanceof Activity &&
				!((Activity)context).isFinishing();
	}
	
	////////////////////////////////////////////////////////////////
	/// Avatars
	///////////////////////////////////////////////////////////////
	public final void loadAvatars(long userId) {
		boolean flag = false;
		this.userId = userId;
		UserInfoManager.getInstance();
		// Uses the parsed icon list from the extended info when present. Otherwise it falls back
		// to the single avatar from the basic user info, with userId narrowed to int.
		BBUserExtendedInfo extendedUserInfo = UserInfoManager.getExtendedInfo(userId);
		ArrayList<Long> list;
		if (extendedUserInfo != null) {
			list = extendedUserInfo.getParsedIconList();
		}
		else {
			list = new ArrayList<Long>();
			list.add(Long.valueOf(UserInfoManager.getInstance().getUserInfoOrLoad((int)userId)
					.getAvatar()));
		}

		// no need to update
		if (list.size() == avatarImages.size()) {
			// The loop stops at the first mismatch, so i reaches the size only when every id
			// matches in order. Example: new ids [5, 7] against stored ids [5, 7] gives i = 2, so
			// the grid is only redrawn and not reloaded.
			int i;
			for (i = 0; i < list.size() &&
				list.get(i).intValue() == avatarImages.get(i).avatarId; i++);
			if (i == avatarImages.size())
				flag = true;
		}
		if (flag) {
			gridView.invalidate();
			return;
		}

		// update avatars
		avatarImages.clear();
		for (Long l : list) {
			avatarImages.add(new BBAvatarImageInfo(l.longValue()));
		}
		gridView.reloadData();
	}

	public ArrayList<BBAvatarImageInfo> getAvatarImages() {
		return avatarImages;
	}

	@Override
	public void onRearrange(int originalPos, int finalPos) {
		// Removes the avatar and then inserts it at finalPos in the shortened list. Example: [a,
		// b, c] moving 0 to 2 gives [b, c, a].
		BBAvatarImageInfo img = avatarImages.remove(originalPos);
		avatarImages.add(finalPos, img);
	}

	public void setImageChangeListener(ImageChangeListener l) {
		mChangeListener = l;
	}
}
