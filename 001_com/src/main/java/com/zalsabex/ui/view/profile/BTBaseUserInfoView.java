/*
 * Shows one user's profile page. On init it fills the page from the cached info for userId, then
 * starts a refresh whose UserInfoRefreshTask calls bindUserInfo again with the newer cache entry.
 * onShowView and onHideView add and remove the same listeners and bus registrations, so the two
 * must stay paired. The control panel background fades between alpha 68 and 0 through
 * alphaAnimator. LayoutHeightListener drives that fade after a layout and ProfileScrollListener
 * drives it during scrolling, and both read and write isPanelShown on this view.
 */
package com.zalsabex.ui.view.profile;

import LocalApp.AuthCache.LocalUserExtraInfo;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.ViewCloseListener;
import com.veltenex.app.RelationshipLabels;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.device.DeviceUtil;
import com.veltenex.log.ProfileUtils;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.chat.ChatManagerHolder;
import com.veltenex.notify.Listener;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBGenderAgeLabel;
import com.veltenex.ui.control.BBProfileScroller;
import com.veltenex.ui.image.BBProfileImagesControl;

public class BTBaseUserInfoView extends BBBaseCloseActionView implements ViewCloseListener {

	/**
	 * User whose profile is shown; UserInfoRefreshTask reads it to reload the cached info, and the
	 * image control uses it to load avatars.
	 */
	protected int userId;
	/**
	 * Launch source; onViewInit shows the distance line only when this is 2 or 6.
	 */
	protected int source;
	/**
	 * Distance text taken from the launching intent's "distance_time" extra in onViewInit, or
	 * stored through setDistance.
	 */
	private String distance;
	/**
	 * Root LinearLayout cached in onViewInit; ProfileScrollListener compares its height with the
	 * scroller's to decide the panel state.
	 */
	View rootLayout;
	/**
	 * Panel whose background is faded; on pre-Honeycomb devices the listeners set its background
	 * colour directly instead of animating.
	 */
	View controlPanel;
	private BBProfileImagesControl profileImagesControl;
	private ImageView likeIcon;
	private Listener userInfoListener;
	private Listener userRelationListener;
	private MainThreadListener buzzItemRequestListener;
	private MainThreadListener buzzItemArrivalListener;
	private Listener postImageListener;
	/**
	 * Animates the panel background alpha from 68 to 0 over one second; start() plays it forward
	 * and reverse() plays it back. It stays null when the panel has no background.
	 */
	ValueAnimator alphaAnimator;
	private ProfileScrollListener scrollListener;
	/**
	 * Panel state shared with both listeners; ProfileScrollListener animates only when this flips,
	 * so repeated scroll events in the same state do nothing.
	 */
	boolean isPanelShown;

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_profile;
	}

	protected BTBaseUserInfoView() {
		super(null);
	}

	@Override
	public void onShowView() {
		profileImagesControl.onShowView();

		View root = findViewById(R.id.root_layout);
		ViewTreeObserver vto = root.getViewTreeObserver();
		if (vto != null) {
			// A new layout listener is added on every show, but it removes itself after its first
			// callback, so each show triggers one height check.
			vto.addOnGlobalLayoutListener(new LayoutHeightListener(this, root));
		}
		// The scroll listener is built lazily; onHideView clears the field, so the next show
		// creates a new one.
		if (scrollListener == null) {
			scrollListener = new ProfileScrollListener(this, (byte)0);
		}
		((BBProfileScroller) findViewById(R.id.scrollView)).setScrollListener(scrollListener);

		// Each listener added here must have a matching removal in onHideView.
		ChatManagerHolder.getInstance().contactChangeNotifier().addListener(userInfoListener);
		ChatManagerHolder.getInstance().relationChangeNotifier().addListener(userRelationListener);
		BBUIDLNotificationManager.getInstance().onDisplayPostImage().addListener(postImageListener);
		register("on_buzz_item_list_request", buzzItemRequestListener, BusType.NETWORK_BUS);
		register("on_buzz_item_list_arrival", buzzItemArrivalListener, BusType.NETWORK_BUS);
	}

	@Override
	public void onHideView() {
		scrollListener = null;
		ChatManagerHolder.getInstance().contactChangeNotifier().removeListener(userInfoListener);
		ChatManagerHolder.getInstance().relationChangeNotifier().removeListener(userRelationListener);
		BBUIDLNotificationManager.getInstance().onDisplayPostImage().removeListener(postImageListener);
		unregister("on_buzz_item_list_request", buzzItemRequestListener, BusType.NETWORK_BUS);
		unregister("on_buzz_item_list_arrival", buzzItemArrivalListener, BusType.NETWORK_BUS);
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		// Reads the cached info first so the page fills at once; the request is then given
		// UserInfoRefreshTask, which rebinds from the cache when it runs.
		BBUserInfo info = UserInfoManager.getInstance().getUserInfo(userId);
		UserInfoManager.getInstance().requestUserInfo(userId, new UserInfoRefreshTask(this));

		rootLayout = findViewById(R.id.root_layout);
		controlPanel = findViewById(R.id.control_panel);
		//API level checking for LayoutTransition
		if (DeviceUtil.hasHoneycomb()) {
			((LinearLayout) rootLayout).setLayoutTransition(new LayoutTransition());
		}

		// The background alpha is set to 68 up front, which is the animator's start value, so the
		// first start() does not jump.
		Drawable background = controlPanel.getBackground();
		if (background != null) {
			background.setAlpha(68);
			alphaAnimator = ObjectAnimator.ofInt(background, "alpha", 68, 0);
			alphaAnimator.setDuration(1000);
		}
		// bindUserInfo is also where profileImagesControl is assigned, and onShowView calls into
		// that control.
		bindUserInfo(info);
		// The message and account controls are always hidden on this page; the location line
		// starts hidden and is shown only if a distance is found below.
		findViewById(R.id.msg_control_panel).setVisibility(View.GONE);
		findViewById(R.id.account_control).setVisibility(View.GONE);
		TextView location = (TextView)findViewById(R.id.profile_location);
		location.setVisibility(View.GONE);
		// Example: with source 6 and a non-empty "distance_time" extra, the text is shown; with
		// source 2 and no extras, or with an empty string, the line stays hidden.
		if (2 == source || 6 == source) {
			Bundle bundle = getActivity().getIntent().getExtras();
			if (bundle != null) {
				distance = bundle.getString("distance_time");
				if (!TextUtils.isEmpty(distance)) {
					location.setText(distance);
					location.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	
    /**
     * Fills the title, avatars, gender, id, signature, extended rows, relationship, age and like
     * icon from info. The refresh task can call it again, so most rows set visibility both ways
     * instead of only showing.
     */
    protected final void bindUserInfo(BBUserInfo info) {
		m_actionBar.setTitle(info.getDisplayName());
		profileImagesControl = (BBProfileImagesControl) findViewById(R.id.profile_image_control);
		profileImagesControl.pickAvatar();
		profileImagesControl.loadAvatars(userId);
		
		BBGenderAgeLabel profileGenderAge = (BBGenderAgeLabel) findViewById(R.id.profile_gender_age);
		profileGenderAge.setGender(info.getGender());
		ViewUtils.setTextById(this, R.id.profile_id_content, info.getCustomizedId());
		String signature = info.getSignature();
		// An empty or null signature hides the whole signature row; the null check on the else
		// path lets a layout without that row pass.
		if(!TextUtils.isEmpty(signature))
		{
			ViewUtils.setTextById(this, R.id.profile_signature_content, signature);
			findViewById(R.id.profile_signature).setVisibility(View.VISIBLE);
		}
		else
		{
			View signatureView = findViewById(R.id.profile_signature);
			if (signatureView != null)
			{
				signatureView.setVisibility(View.GONE);
			}
		}

		// bExt records whether any optional row is shown (company, school, hobbies, region or
		// relationship); it decides whether the spacer row below is visible.
		boolean bExt = false;
		// Extended info comes from the local database, not from info. If there is no row, or
		// parsing returns null, the four extended rows are hidden further down.
		BBUserExtendedInfo einfo = UserDatabase.getInstance().userExtendedInfoDao.findByUserId(info.getUserId());
		LocalUserExtraInfo ei = null;
		if (einfo != null) {
			ei = einfo.parseProtoInfo();
			if (ei != null) {
				do {
					if (! TextUtils.isEmpty(ei.company)) {
						bExt = true;
						ViewUtils.setTextById(this, R.id.profile_company_content, ei.company);
						findViewById(R.id.profile_company).setVisibility(View.VISIBLE);
					} else {
						findViewById(R.id.profile_company).setVisibility(View.GONE);
					}
					if (! TextUtils.isEmpty(ei.school)) {
						bExt = true;
						ViewUtils.setTextById(this, R.id.profile_school_content, ei.school);
						findViewById(R.id.profile_school).setVisibility(View.VISIBLE);
					} else {
						findViewById(R.id.profile_school).setVisibility(View.GONE);
					}
					if (! TextUtils.isEmpty(ei.hobby)) {
						bExt = true;
						ViewUtils.setTextById(this, R.id.profile_hobby_content, ei.hobby);
						findViewById(R.id.profile_hobbies).setVisibility(View.VISIBLE);
					} else {
						findViewById(R.id.profile_hobbies).setVisibility(View.GONE);
					}
					if (! TextUtils.isEmpty(ei.places)) {
						bExt = true;
						ViewUtils.setTextById(this, R.id.profile_region_content, ei.places);
						findViewById(R.id.profile_region).setVisibility(View.VISIBLE);
					} else {
						findViewById(R.id.profile_region).setVisibility(View.GONE);
					}
				} while(false);
			}
		}

		// Looks up the label for the relationship code. The row is hidden when that label equals
		// the undefined-relationship text; otherwise the row is shown and counts toward bExt.
		String relationshipStatus = RelationshipLabels.relationshipLabels.get(info.getRelationship());
		if (relationshipStatus.equals(ResourceUtil.getString(R.string.label_relationship_undefine))) {
			findViewById(R.id.profile_relation).setVisibility(View.GONE);
		} else {
			bExt = true;
			findViewById(R.id.profile_relation).setVisibility(View.VISIBLE);
			ViewUtils.setTextById(this, R.id.profile_relation_content, relationshipStatus);
		}

		if (! bExt) {
			// hide space between extension info
			findViewById(R.id.profile_optional_view_margin).setVisibility(View.GONE);
		} else {
			findViewById(R.id.profile_optional_view_margin).setVisibility(View.VISIBLE);
		}
					
		// hide extended info if not set
		if (null == einfo || null == ei) {
			findViewById(R.id.profile_company).setVisibility(View.GONE);
			findViewById(R.id.profile_school).setVisibility(View.GONE);
			findViewById(R.id.profile_hobbies).setVisibility(View.GONE);
			findViewById(R.id.profile_region).setVisibility(View.GONE);
		}
		
		// Age is derived from the birthday; a result of zero or less leaves the label's age
		// untouched.
		int age = ProfileUtils.getAgeFromBirthday(info.getBirthday());
		if (age > 0) {
			profileGenderAge.setAge(age);
		}
		// The like icon is visible only when info reports isLike.
		likeIcon = (ImageView) findViewById(R.id.profile_like_icon);
		if (info.isLike()) {
			likeIcon.setVisibility(View.VISIBLE);
		} else {
			likeIcon.setVisibility(View.GONE);
		}	
	}

	@Override
	public void onDestroy() {
		// Clears the references the listeners reach through this view before the base class
		// teardown runs.
		scrollListener = null;
		rootLayout = null;
		controlPanel = null;
		super.onDestroy();
	}

	@Override
	public final void onViewClosed(String viewName) {
		getActivity().finish();
	}
	
	/**
	 * Only stores the value. The location line is filled during onViewInit, which also overwrites
	 * this field from the intent extras.
	 */
	public void setDistance(String distance) {
		this.distance = distance;
	}
}
