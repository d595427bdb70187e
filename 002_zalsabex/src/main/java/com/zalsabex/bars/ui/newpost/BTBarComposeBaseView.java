/*
 * Abstract base for the bar-post compose screen. It wires the title, content and URL inputs, an
 * image grid, a mention list and a location label, and turns their state into draft JSON or
 * protocol builder objects. Subclasses supply the length limits, postItem, deleteDraft and the
 * URL-parse callback, while the action bar calls postItem and confirmExit. Images and a URL
 * exclude each other in the UI: URL text disables the grid, and a first grid item disables the URL
 * field. Location comes through a LocationProvider callback registered in onViewInit and removed
 * in onDestroy, and its address is resolved on the worker loop.
 */
package com.zalsabex.bars.ui.newpost;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.manager.BTBarImageProcessor;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.zalsabex.bars.orm.bean.DBBarDraft$ImageDetail;
import com.zalsabex.bars.orm.bean.DBBarDraft$ThreadDraftObj;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridItemHost;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridRemoteGridItemHost;
import com.zalsabex.bars.ui.widgets.BTAfterChangedTextWatcher;
import com.zalsabex.bars.ui.widgets.BTBarImageGridView;
import com.zalsabex.bars.ui.widgets.BTBarImageGridView.ImageGridViewWatcher;
import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.locationservice.location.LocationCallback;
import com.zalsabex.locationservice.location.LocationProvider;
import com.veltenex.entity.BTEntity;
import com.veltenex.location.LocationData;
import com.veltenex.loop.WorkerLoop;
import com.veltenex.manager.AppSettings;
import com.veltenex.manager.ClipboardHelper;
import com.veltenex.manager.buddy.BuddyManager;
import com.veltenex.manager.common.ActivityRouter;
import com.veltenex.manager.alert.AlertManager;
import com.veltenex.manager.common.ImageProcessCallback;
import com.veltenex.manager.common.ProcessingError;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ActionBarAction;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.BBUserAvatarMiniControl;
import com.veltenex.ui.control.ConfirmBox;
import com.veltenex.ui.control.ConfirmBoxListener;
import com.veltenex.ui.control.ItemAdapter;
import com.veltenex.ui.control.KeyboardUtils;
import com.veltenex.ui.control.LocalImageItem;
import com.veltenex.log.Dimens;
import com.veltenex.util.Log2;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import okio.ByteString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BTBarComposeBaseView extends BBBaseCloseActionView implements ImageGridViewWatcher{

	// compose post activity element	
	protected EditText mTitleText;
	protected EditText mContentText;
	protected TextView mIncludePhotoWebsiteText;
	protected BTBarImageGridView mImageGridView;
	protected EditText mUrlText;
	protected Button mPasteButton;
	/**
	 * User ids chosen for mention. takeTag replaces this list, and it feeds the draft, the mention
	 * adapter and PostExtraInfo.mentionedUserId.
	 */
	protected ArrayList<Integer> mMentionFriends;
	/**
	 * A non-null value means a location is attached. The location option click treats it as a
	 * toggle: it clears the value when set and opens the map picker when null.
	 */
	protected LocationData mLocationInfo;
	
	protected int mBarId;
	
	/**
	 * Set only by isContentValid when a minimum-length check fails. A counter turns red while its
	 * flag is true, and reaching the minimum clears the flag again.
	 */
	protected boolean mShowTitleWarnColor = false;
	protected boolean mShowContentWarnColor = false;
	protected TextView mTitleCount;
	protected TextView mContentCount;

	/**
	 * Request code passed with startActivityForResult when the mention picker opens, so the host
	 * activity can match the result.
	 */
	public final static int REQUEST_CODE = 119;
	
	/**
	 * Modes for setPasteButtonAction; any value other than PASTE takes the clear branch.
	 */
	private final static int PASTE = 0;
	private final static int CLEAR = 1;
	
	// location
	protected TextView mLocationTextView;

	// tag
	ImageView mMentionIcon;
	TextView mMentionTextView;
	BBNoScrollListView mMentionListView;

	public BTBarComposeBaseView(Context context) {
		super(context);
	}

	@Override
	protected View _createContentView(Context context) {
		View view = super._createContentView(context);

		// init the callling id
		Intent intent = this.getActivity().getIntent();
		// Without an intent the bar id stays at its default, an alert is shown and the activity is
		// asked to finish. The rest of the setup below still runs.
		if(intent != null){
			// Falls back to 0 when the extra is absent.
			this.mBarId = intent.getIntExtra("bar_id", 0);
		} else {
			AlertManager.getInstance().showAlertById(R.string.alert_error);
			this.finishActivity();
		}
		
		this.mImageGridView = (BTBarImageGridView) view.findViewById(R.id.bars_images_grid_view);
		// Passes this view, which implements ImageGridViewWatcher, so the grid can call
		// beforeAddFirstItem and afterRemoveLastItem here.
		mImageGridView.initUI(this);
		
		mTitleText = (EditText) view.findViewById(R.id.bar_title_post);
		mTitleCount = (TextView) view.findViewById(R.id.title_character_count);
		mContentText = (EditText) view.findViewById(R.id.bars_content_post);
		mContentCount = (TextView) view.findViewById(R.id.content_count);
		mIncludePhotoWebsiteText = (TextView)view.findViewById(R.id.bars_include_photo_website);
		
		// title length filter
		int titleMaxLength = getTitleMax();
		// A max of 0 or less leaves the field unfiltered; the hint still shows the raw min and max
		// values.
		if (titleMaxLength > 0) {
			InputFilter[] fArray = new InputFilter[1];
			fArray[0] = new InputFilter.LengthFilter(titleMaxLength);
			mTitleText.setFilters(fArray);
		}
		mTitleText.setHint(ResourceHelper.getFormattedString(R.string.bt_bar_title_constrain, 
				getTitleMin(),
				getTitleMax()));
		
		mTitleText.addTextChangedListener(new BTAfterChangedTextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				updateTitleCount();
			}
		});
		// Called once directly so the counter shows the initial length against the minimum before
		// any typing.
		updateTitleCount();	
		
		int contentMaxLength = getContentMax();
		if (contentMaxLength > 0) {
			InputFilter[] fArray = new InputFilter[1];
			fArray[0] = new InputFilter.LengthFilter(contentMaxLength);
			mContentText.setFilters(fArray);
		}
		mContentText.setHint(ResourceHelper.getFormattedString(R.string.bt_bar_content_constrain,
				getContentMin(), 
				getContentMax()));
		mContentText.addTextChangedListener(new BTAfterChangedTextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				updateContentCount();
			}
		});
		updateContentCount();
		// Lets the multi-line content field scroll its own text inside the screen's ScrollView.
		contentScroll(mContentText);
		
		mUrlText = (EditText) view.findViewById(R.id.bt_bar_post_url);
		mPasteButton = (Button) view.findViewById(R.id.bt_bar_paste_button);
		
		this.mMentionFriends = new ArrayList<Integer>();
		
		// The button starts in paste mode. The URL watcher below switches it to clear mode as soon
		// as any text is present.
		setPasteButtonAction(PASTE);
		
		mUrlText.addTextChangedListener(new BTAfterChangedTextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				// An empty URL re-enables the image grid and restores paste. Any text disables the
				// grid, so a post cannot carry both a URL and new images from here.
				if (TextUtils.isEmpty(s)) {
					mImageGridView.setEnabled(true);
					setPasteButtonAction(PASTE);
				} else {
					mImageGridView.setEnabled(false);
					setPasteButtonAction(CLEAR);
				}
			}
		});
		
		ViewHelper.setClickListener(view, R.id.bt_bar_mention_option, new OnClickListener() {
			@Override
			public void onClick(View v) {
				onTagOptionClick();
			}
		});
		
		ViewHelper.setClickListener(view, R.id.bt_bar_location_option, new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggle behaviour. With no location, the map picker opens only if the provider
				// reports location enabled and the "location" app setting (default true) is on;
				// otherwise the click does nothing. With a location attached, it is cleared and
				// the label emptied.
				if (mLocationInfo == null) {
					LocationProvider sProvider = LocationProvider.getInstance();
					if (sProvider.isLocationEnabled() && AppSettings.getInstance()._getBoolean("location", true)) {
						BBMapLocationActivity.launch(getActivity(), 0, 1);
					}
				} else {
					mLocationInfo = null;
					takeLocation(null);
				}
			}
		});
		this.mLocationTextView = (TextView) view.findViewById(R.id.label_location);
		
		return view;
	}

	protected int _getContentViewId() {
		return R.layout.bt_bar_create_post_layout;
	}
	
	protected abstract int getTitleMax();
	
	protected abstract int getTitleMin();
	
	protected abstract int getContentMax();
	
	protected abstract int getContentMin();

	protected abstract void onUrlParseFinished(BTBarComposeBaseView$UrlContentDownLoadEvent event);
	protected abstract void postItem();
	protected abstract void deleteDraft();
	
	final void updateTitleCount(){
		// The counter shows the current length against the minimum. For example, 3 characters with
		// a minimum of 5 are formatted as 3 and 5, and the text turns red only if the warn flag is
		// set, since 3 < 5.
		int length = this.mTitleText.getText().length();
		
		this.mTitleCount.setText(ResourceHelper.getFormattedString(R.string.bt_bar_character_count, 
				length,
				getTitleMin()));
		
		// Once the minimum is reached the flag stays cleared until isContentValid sets it again.
		// Deleting text back below the minimum therefore leaves the counter grey.
		if(length >= getTitleMin()){
			this.mShowTitleWarnColor = false;
		}
		
		boolean isTooShort = mShowTitleWarnColor 
				&& length < getTitleMin();
		
		int color = isTooShort
				?R.color.zalsabex_common_red
				:R.color.opacity_26_black;
		
		this.mTitleCount.setTextColor(ResourceHelper.getColor(color));
	} 
	
	final void updateContentCount(){
		int length = this.mContentText.getText().length();
		
		// Same rules as updateTitleCount, applied to the content field and its own warn flag.
		int minLength = getContentMin();
		this.mContentCount.setText(ResourceHelper.getFormattedString(R.string.bt_bar_character_count, 
				length,
				minLength));
		
		if(length >= minLength){
			mShowContentWarnColor = false;
		}
		
		boolean isTooShort = mShowContentWarnColor 
				&& length < minLength;
		
		int color = isTooShort
				?R.color.zalsabex_common_red
				:R.color.opacity_26_black;
		
		this.mContentCount.setTextColor(ResourceHelper.getColor(color));
	} 
	
	/**
	 * While a finger is down on the field, every enclosing ScrollView is told not to intercept the
	 * touch, so the EditText can scroll its text. On up or cancel, interception is allowed again.
	 * Returning false lets the EditText still handle the event itself.
	 */
	private void contentScroll(EditText et) {
		et.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					requestDisallowParentInterceptTouchEvent(v, true);

				} else if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {

					requestDisallowParentInterceptTouchEvent(v, false);

				}
				return false;
			}
		});
	}
	
	final void requestDisallowParentInterceptTouchEvent(View v, Boolean b) {
		
		View parent = v;

		// Walks the whole parent chain rather than stopping at the first ScrollView. It stops at
		// the first parent that is not a View, such as the view root.
		while (parent.getParent() != null && parent.getParent() instanceof View) {
			if (parent.getParent() instanceof ScrollView) {
				parent.getParent().requestDisallowInterceptTouchEvent(b);
			}
			parent = (View) parent.getParent();
		}
	}
	
	final void onTagOptionClick(){
		// The mention picker activity is looked up by name through ActivityRouter. It receives the
		// current picks under "buddies" (only when non-empty), the owner id as the exclude list
		// and the buddy ids as the include list.
		Class<?> activityClass = ActivityRouter.getInstance().getActivityClass("BUZZ_TAG_INFO_ACTIVITY");
		Intent intent = new Intent(getContext(), activityClass);

		Bundle bundle = new Bundle();
		
		if (mMentionFriends != null && mMentionFriends.size() > 0) {
			bundle.putIntegerArrayList("buddies", this.mMentionFriends);
		}

		List<Integer> friends = BuddyManager.getInstance().getBuddyIds();
		// putIntegerArrayList accepts only an ArrayList, so the buddy id list is cast to one.
		ArrayList<Integer> innerList = (ArrayList<Integer>) friends;
		ArrayList<Integer> exclude = new ArrayList<Integer>();
		exclude.add(BTEntity.DATAPROVIDER_OWNER);
		bundle.putIntegerArrayList("member_exclude_list", exclude);
		bundle.putIntegerArrayList("member_include_list", innerList);	

		intent.putExtras(bundle);
		getActivity().startActivityForResult(intent, REQUEST_CODE);
	}

	/**
	 * True if the title, content or URL has text, or if any mention or local image exists.
	 * Location and remote images are not considered.
	 */
	private boolean hasContent(){
		List<BTBarImageGridItemHost> localImageList = this.mImageGridView.getLocalImages();
		return !TextUtils.isEmpty(mTitleText.getText()) || !TextUtils.isEmpty(mContentText.getText()) || !TextUtils.isEmpty(mUrlText.getText()) 
				|| (mMentionFriends != null && mMentionFriends.size() > 0)
				|| (localImageList != null && localImageList.size() > 0) ;
	}
	
	/**
	 * With content, a draft save is tried first, and a true result finishes the activity at once.
	 * This class's saveDraft returns false, so the confirm box appears instead. A false answer
	 * (isConfirmed false) finishes the activity, and a true answer does nothing here.
	 */
	public void confirmExit(){
		if(this.hasContent()) {
			KeyboardUtils.hideKeyboard(getContext());
			if (saveDraft()) {
				this.finishActivity();
			} else {
				ConfirmBox box = new ConfirmBox(this.getContext(), ResourceHelper.getString(R.string.label_post_cancel_check));
				box.setCallback(new ConfirmBoxListener(){
					public void onBBPopupConfirmBoxButtonClicked(boolean isConfirmed) {
						if (!isConfirmed) {
							finishActivity();
						}
					}
				});
				box.showAtCenter(this);
			}
		} else {
			KeyboardUtils.hideKeyboard(getContext());
			this.finishActivity();
		}
	}
	

	// serialize content into JSON string
	protected String getDraftJson() {
		// collect the attached images
		List<BTBarImageGridItemHost> localImageGridItemList = this.mImageGridView.getLocalImages();
		// Remote images keep their id and stored size. Local images are recorded by full path,
		// with sizes read from BTBarImageManager, or 0 x 0 when no dimension array comes back.
		List<BTBarImageGridRemoteGridItemHost> remoteImageGridItemList = this.mImageGridView.getRemoteImages();

		ArrayList<DBBarDraft$ImageDetail> localImageList = new ArrayList<DBBarDraft$ImageDetail>();
		ArrayList<DBBarDraft$ImageDetail> remoteImageList = new ArrayList<DBBarDraft$ImageDetail>();

		if(remoteImageGridItemList.size() > 0){
			java.util.ArrayList<com.zalsabex.bars.protocol.cmd.Attachment> attachmentList = new ArrayList<com.zalsabex.bars.protocol.cmd.Attachment>();
			for(BTBarImageGridRemoteGridItemHost host : remoteImageGridItemList){
				com.zalsabex.bars.protocol.cmd.Attachment$Builder attachmentBuilder = new com.zalsabex.bars.protocol.cmd.Attachment$Builder();
				com.zalsabex.bars.protocol.cmd.AttachmentRawImage.Builder imageBuilder = new com.zalsabex.bars.protocol.cmd.AttachmentRawImage.Builder();

				remoteImageList.add(new DBBarDraft$ImageDetail(host.getImageId(), host.getWidth(), host.getHeight()));
			}
		}

		if(localImageGridItemList.size() > 0){
			for(BTBarImageGridItemHost item : localImageGridItemList){
				String path = item.getFullPath();
				int width, height;
				int i[] = BTBarImageManager.getInstance().getDimension(item.getFullPath());
				if (i != null) {
					// Element 0 of the dimension array is taken as height and element 1 as width,
					// the same order getImageAttachmentList uses.
					height = i[0];
					width = i[1];
				} else {
					width = height =0;
				}
				localImageList.add(new DBBarDraft$ImageDetail(path, width, height));
			}
		}

		DBBarDraft$ThreadDraftObj obj = new DBBarDraft$ThreadDraftObj(
				mTitleText.getText().toString(),
				mContentText.getText().toString(),
				localImageList,
				remoteImageList, 
				mUrlText.getText().toString(),
				this.mMentionFriends,
				this.mLocationInfo);

		return obj.toString();
	}

	/**
	 * Returns false here, which makes confirmExit show the discard prompt. A subclass that returns
	 * true lets confirmExit finish straight away.
	 */
	protected boolean saveDraft() {
		return false;
	}
	
	// restore the compose fields from a draft
	protected void putDraft(DBBarDraft$ThreadDraftObj obj) {
		mTitleText.setText(obj.getTitle());
		mContentText.setText(obj.getContent());
		// takeTag updates views found in onViewInit, so putDraft must run after onViewInit.
		this.takeTag(obj.getMentionList());

		List<DBBarDraft$ImageDetail> remoteIndexList = obj.getRemoteImageId();
		if(remoteIndexList != null){
			for(DBBarDraft$ImageDetail attachment : remoteIndexList){
				// Each restored remote image gets a delete callback that removes that exact host
				// from the grid.
				final BTBarImageGridRemoteGridItemHost host = new BTBarImageGridRemoteGridItemHost(attachment.getImageId(), attachment.getWidth(), attachment.getHeight());
				host.setDeleteMemberCallback(new OnClickListener(){
					@Override
					public void onClick(View v) {
						mImageGridView.deleteHost(host);
					}
				});
				this.mImageGridView.addItem(host);
			}
		}
		List<DBBarDraft$ImageDetail> localId = obj.getLocalImageId();
		if(localId != null){
			for(DBBarDraft$ImageDetail path : localId){
				// Local images are rebuilt through checkAndGetHost, and a null host is skipped, so
				// draft images it cannot resolve drop out of the grid.
				final BTBarImageGridItemHost host = BTBarImageGridItemHost.checkAndGetHost(path.getImageId());
				if(host != null){
					host.setDeleteMemberCallback(new OnClickListener(){
						@Override
						public void onClick(View v) {
							mImageGridView.deleteHost(host);
						}
					});
					this.mImageGridView.addItem(host);
				}
			}
		}

		// Setting the URL fires the URL watcher, so a draft with a URL disables the grid and
		// switches the button to clear.
		mUrlText.setText(obj.getUrl());
		takeLocation(obj.getLocationInfo());
	}
	
	protected void hideKeyboard() {
		KeyboardUtils.hideKeyboard(getContext());
	}
	
	@Override
	public void onViewInit(){
		super.onViewInit();
		
		// The home action goes through confirmExit, so leaving with unsaved content is checked the
		// same way as any other exit.
		m_actionBar.setHomeAction(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmExit();
			}
		});
		
		m_actionBar.addAction(new ActionBarAction(){
			public int getDrawable() {
				return R.drawable.post_btn;
			}

			public void doAction(View button) {
				// The post button runs the subclass's postItem.
				postItem();
			}
		});	
		
		// Registering the location callback here pairs with its removal in onDestroy.
		bindLocation();
		
		this.mMentionTextView  = (TextView) this.findViewById(R.id.label_mention_tip);
		this.mMentionListView = (BBNoScrollListView) this.findViewById(R.id.dlp_mention_friends_list);	
		this.mMentionIcon = (ImageView) this.findViewById(R.id.mention_icon);	
		// The adapter reads mMentionFriends on every refresh, so replacing the list through
		// takeTag is enough to change what the list shows.
		this.mMentionListView.setAdapter(mTagAdapter);
	}

	/**
	 * Null clears both the field and the label. Otherwise the label shows the stored address
	 * string, which may be empty.
	 */
	public void takeLocation(LocationData location) {
		this.mLocationInfo = location;
		if (this.mLocationInfo != null) {
			this.mLocationTextView.setText(location.address);
		} else {
			this.mLocationTextView.setText("");
		}
	}

	public void takeTag(List<Integer> list) {
		// An ArrayList is kept as the same instance, null becomes a new empty list, and any other
		// List is copied. In every case the field ends up as a non-null ArrayList.
		this.mMentionFriends = list instanceof ArrayList ? (ArrayList<Integer>) list : list == null ? new ArrayList<Integer>() : new ArrayList<Integer>(list);
		this.updateTagUI();
		this.mMentionListView.refreshList();
	}

	protected void updateTagUI() {
		// Empty mentions show the tip text and the plain icon; otherwise the avatar list and the
		// highlighted icon are shown.
		if (this.mMentionFriends == null || this.mMentionFriends.size() <= 0) {
			this.mMentionTextView.setVisibility(View.VISIBLE);
			this.mMentionListView.setVisibility(View.GONE);
			this.mMentionIcon.setImageResource(R.drawable.compose_mention_icon);
		} else {
			this.mMentionTextView.setVisibility(View.GONE);
			this.mMentionListView.setVisibility(View.VISIBLE);
			this.mMentionListView.refreshList();
			this.mMentionIcon.setImageResource(R.drawable.compose_mention_icon_highlighted);
		}
	}
	
    final void onUserClick(int userId) {
    }
	
	/**
	 * Checks the title before the content and stops at the first failure, so only that counter
	 * turns red; a minimum of 0 or less skips the check. For example, a minimum of 5 with 3 title
	 * characters sets the title flag, repaints the counter and returns false without checking the
	 * content.
	 */
	protected boolean isContentValid() {
		int minLength = getTitleMin();
		if(minLength > 0 && this.mTitleText.getText().length() < minLength){
			this.mShowTitleWarnColor = true;
			this.updateTitleCount();
			return false;
		}

		minLength = getContentMin();
		if(minLength > 0 && this.mContentText.getText().length() < minLength){
			this.mShowContentWarnColor = true;
			this.updateContentCount();
			return false;
		}
		
		return true;
	}
	/**
	 * Follows the same order and rules as isContentValid but returns the matching message,
	 * formatted with the minimum, or null when both checks pass. It does not touch the warn flags.
	 */
	protected String getConstrainErrorMessage() {	
		String errorMsg = null;
		int minLength = getTitleMin();
		if(minLength > 0 && this.mTitleText.getText().length() < minLength){
			return ResourceHelper.getFormattedString(R.string.bt_bar_title_too_short, 
					minLength);
		}

		minLength = getContentMin();
		if(minLength > 0 && this.mContentText.getText().length() < minLength){
			return ResourceHelper.getFormattedString(R.string.bt_bar_content_too_short, 
					minLength);
		}
		return errorMsg;
	}
	 

	/**
	 * Returns null when the grid has no images. Otherwise it builds one "image" Attachment per
	 * image, remote ones first and then local ones, each wrapping serialized AttachmentRawImage
	 * bytes. Remote entries use their image id as the filename and local ones their full path;
	 * local width and height stay unset when no dimension array is available.
	 */
	protected ArrayList<Attachment> getImageAttachmentList() {
		List<BTBarImageGridItemHost> localImageGridItemList = this.mImageGridView.getLocalImages();
		List<BTBarImageGridRemoteGridItemHost> remoteImageGridItemList = this.mImageGridView.getRemoteImages();
		java.util.ArrayList<com.zalsabex.bars.protocol.cmd.Attachment> attachmentList = null;

		if(localImageGridItemList.size() > 0 || remoteImageGridItemList.size() > 0){
			attachmentList = new ArrayList<com.zalsabex.bars.protocol.cmd.Attachment>();
			for(BTBarImageGridRemoteGridItemHost host : remoteImageGridItemList){
				com.zalsabex.bars.protocol.cmd.Attachment$Builder attachmentBuilder = new com.zalsabex.bars.protocol.cmd.Attachment$Builder();
				com.zalsabex.bars.protocol.cmd.AttachmentRawImage.Builder imageBuilder = new com.zalsabex.bars.protocol.cmd.AttachmentRawImage.Builder();
				imageBuilder.filename(host.getImageId());
				imageBuilder.height(host.getHeight());
				imageBuilder.width(host.getWidth());
				attachmentBuilder.info(ByteString.of(imageBuilder.build().toByteArray()));
				attachmentBuilder.tag("image");
				attachmentList.add(attachmentBuilder.build());
			}
			for(BTBarImageGridItemHost item : localImageGridItemList){
				com.zalsabex.bars.protocol.cmd.Attachment$Builder attachmentBuilder = new com.zalsabex.bars.protocol.cmd.Attachment$Builder();
				com.zalsabex.bars.protocol.cmd.AttachmentRawImage.Builder imageBuilder = new com.zalsabex.bars.protocol.cmd.AttachmentRawImage.Builder();
				imageBuilder.filename(item.getFullPath());
				int[] i = BTBarImageManager.getInstance().getDimension(item.getFullPath());
				if (i != null ) {
					imageBuilder.height(i[0]);
					imageBuilder.width(i[1]);
				}
				attachmentBuilder.info(ByteString.of(imageBuilder.build().toByteArray()));
				attachmentBuilder.tag("image");
				attachmentList.add(attachmentBuilder.build());
			}
		}
		return attachmentList;
	}
	
	/**
	 * Builds the thread's extra info from the title plus the given attachments; a null list leaves
	 * attachments unset.
	 */
	protected ThreadExtraInfo getThreadExtraInfo(List<Attachment> imageList) {
		List<BTBarImageGridItemHost> localImageGridItemList = this.mImageGridView.getLocalImages();
		List<BTBarImageGridRemoteGridItemHost> remoteImageGridItemList = this.mImageGridView.getRemoteImages();

		ThreadExtraInfo.Builder extraBuilder = new ThreadExtraInfo.Builder();
		extraBuilder.title(mTitleText.getText().toString());

		if(imageList != null){
			extraBuilder.attachments(imageList);
		}

		return extraBuilder.build();
	}
	
	/**
	 * Returns null for a missing event or one with its error flag set. Otherwise it builds a
	 * single "url" Attachment from the event, using the parsed "desc" value as the description.
	 */
	protected List<Attachment> getUrlAttachmentList(BTBarComposeBaseView$UrlContentDownLoadEvent event) {
		List<Attachment> attachmentList = null;

		if(event != null && !event.getHasError()){
			attachmentList = new ArrayList<com.zalsabex.bars.protocol.cmd.Attachment>();
			com.zalsabex.bars.protocol.cmd.Attachment$Builder attachmentBuilder = new com.zalsabex.bars.protocol.cmd.Attachment$Builder();
			com.zalsabex.bars.protocol.cmd.AttachmentRawUrl.Builder urlBuilder = new com.zalsabex.bars.protocol.cmd.AttachmentRawUrl.Builder();
			
			urlBuilder.description(event.getCaption());
			urlBuilder.thumbUrl(event.getThumbUrl());
			urlBuilder.title(event.getTitle());
			urlBuilder.type(event.getType());
			urlBuilder.url(event.getOriginUrl());

			com.zalsabex.bars.protocol.cmd.AttachmentRawUrl urlEntity = urlBuilder.build();
			
			attachmentBuilder.info(ByteString.of(urlEntity.toByteArray()));
			attachmentBuilder.tag("url");
			attachmentList.add(attachmentBuilder.build());
		}
		return attachmentList;
	}

	/**
	 * Returns null when there are no local images. Otherwise full and thumbnail paths alternate:
	 * images a and b give [a, thumb(a), b, thumb(b)], with thumbnail names from BTBarImageManager.
	 */
	protected String[] getUploadFileList() {
		String[] fileList = null;

		List<BTBarImageGridItemHost> localImages = this.mImageGridView.getLocalImages();

		if(localImages.size() > 0){
			List<String> tmp = new ArrayList<String>();
			for(LocalImageItem item : localImages){
				tmp.add(item.getFullPath());
			}

			// use twice of the count since it contains also the thumbnail list
			fileList = new String[tmp.size() * 2];
			for(int i = 0; i < tmp.size(); i++){
				String localUrl = tmp.get(i); 
				String thumbUrl = BTBarImageManager.getInstance().getThumbFileName(localUrl); 
				fileList[i * 2] = localUrl;
				fileList[i * 2 + 1] = thumbUrl;
			}
		}

		return fileList;
	}	
	

	/**
	 * The content comes through getContent so subclasses can change it. Location and address are
	 * set only when a location is attached, and mentions are set whenever the list is non-null,
	 * even if it is empty.
	 */
	protected PostExtraInfo getPostExtraInfo(List<Attachment> attachmentList) {
	
		String content = getContent();

		PostExtraInfo.Builder extraBuilder = new PostExtraInfo.Builder();

		if(attachmentList != null){
			extraBuilder.attachments(attachmentList);
		}

		// content
		extraBuilder.content(content);
		
		if(this.mLocationInfo != null){
			extraBuilder.location(getLocationInfo());
			extraBuilder.address(this.mLocationInfo.address);
		}
		
		if(this.mMentionFriends != null){
			extraBuilder.mentionedUserId(this.mMentionFriends);
		}

		return extraBuilder.build();
	}

	protected String getContent() {
		return mContentText.getText().toString();
	}
	
	/**
	 * Returns null when no location is attached. The coordinates are widened to double, but they
	 * keep only the precision of the floats stored by the callback.
	 */
	protected LocationInfo getLocationInfo() {
		LocationInfo locationInfo = null;
	
		if(this.mLocationInfo != null){
			LocationInfo.Builder builder = new LocationInfo.Builder();
			builder.latitude((double)this.mLocationInfo.latitude);
			builder.longitude((double)this.mLocationInfo.longitude);
			locationInfo = builder.build();
		}
		
		return locationInfo;
	}
	
	// Location management

	LocationCallback m_callback = new LocationCallback()
	{
		@Override
		public void onGetNiceLocation(Location location) {
			// The coordinates are narrowed to float when copied into LocationData. The address
			// lookup then runs on the worker loop through BBLocationQueryRunnable.
			LocationData locationInfo = new LocationData();
			locationInfo.longitude = (float)location.getLongitude();
			locationInfo.latitude  = (float)location.getLatitude();					
			WorkerLoop.getInstance().post(new BTBarComposeBaseView$BBLocationQueryRunnable(BTBarComposeBaseView.this, locationInfo));
		}

		@Override
		public void onError(int errorCode) {
			Log2.log("error code %d", errorCode);
			int msgId = R.string.label_unable_get_location;
			// Codes 4096 through 4099 pick one of two specific messages; any other code keeps the
			// generic unable-to-get-location message.
			switch (errorCode) {
			case 4096:
				msgId = R.string.hud_location_internal_error;
				break;
			case 4097:
			case 4098:
			case 4099:
				msgId = R.string.hud_location_other_error;
				break;
			}

			AlertManager.getInstance().showAlert(ResourceHelper.getString(msgId));
			// The operation overlay is hidden after every location error.
			_hideOp();
		}
	};
	
	private void bindLocation() 
	{
		// These one-shot, low-accuracy settings and the callback are applied to the shared
		// provider instance.
		LocationProvider.getInstance().setHighAccuracy(false);
		LocationProvider.getInstance().setKeepUpdating(false);
		LocationProvider.getInstance().addCallback(this.m_callback);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocationProvider.getInstance().removeCallback(this.m_callback);
	}
	
	/**
	 * Returns an empty string when no geocoder is present, when the lookup throws IOException or
	 * when it finds nothing. Otherwise it joins admin area, separator and country: area A with
	 * country C gives A, the separator, then C, and a missing area gives just C.
	 * Geocoder.getFromLocation blocks, which is why the worker-loop runnable calls this method.
	 */
	final String getLocationFromGeocoder(double latitude, double longitude)
	{
		String address = "";
		if( Geocoder.isPresent())
		{					
			Geocoder gc = new Geocoder(getContext(), Locale.getDefault());
			try
			{
				List<Address> addresses = gc.getFromLocation(latitude, longitude, 1);
				StringBuffer sb = new StringBuffer();
				if (addresses != null && addresses.size() > 0)
				{
					Address addr = addresses.get(0);
					String adName =  addr.getAdminArea();
					if (!TextUtils.isEmpty(adName))
					{	
						sb.append(adName);
						sb.append(ResourceHelper.getString(R.string.location_separator));
					}					 
					String adCountry = addr.getCountryName();
					if (!TextUtils.isEmpty(adCountry))
					{
						sb.append(adCountry);
					}
				}
				address = sb.toString();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		return address;

	}

	/**
	 * A null path is ignored. Otherwise the image is processed asynchronously. On success a grid
	 * item with full and thumbnail paths is added with a delete callback, and the overlay is
	 * hidden only when hideOp is set. On failure an alert is shown and the overlay is hidden
	 * regardless.
	 */
	public void __onGetPicture(Uri filePath, final boolean hideOp){
		if(filePath != null){						
			BTBarImageProcessor.processPostingImage(filePath, new ImageProcessCallback() {
				@Override
				public void onProcessingComplete(String fullUrl, String thumbUrl) {
					if(mImageGridView != null){	
						final BTBarImageGridItemHost itemHost = new BTBarImageGridItemHost(fullUrl, thumbUrl, "");
						mImageGridView.addItem(itemHost);		
						itemHost.setDeleteMemberCallback(new OnClickListener(){
							@Override
							public void onClick(View v) {
								mImageGridView.deleteHost(itemHost);
							}
						});
						if(hideOp){
							_hideOp();
						}
					}
				}	

				@Override
				public void onProcessingFailed(ProcessingError error) {
					AlertManager.getInstance().showAlert(ResourceHelper.getString(R.string.image_load_fail));
					_hideOp();
				}				
			});
		}
	}
		
	// url
	final void setPasteButtonAction(int flag){
		// Each call replaces both the button label and its click listener.
		switch(flag){
		case PASTE:
			mPasteButton.setText(ResourceHelper.getString(R.string.label_paste));
			mPasteButton.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					// Pastes only when the clipboard helper is available and holds text. The text
					// goes into the URL field, which in turn fires the URL watcher.
					if (!ClipboardHelper.getInstance().isUnavailable()) {
						if(ClipboardHelper.getInstance().getText() != null){
							mUrlText.setText(ClipboardHelper.getInstance().getText().toString());
						}
					}
				}
			});

			break;
		default:
			mPasteButton.setText(ResourceHelper.getString(R.string.bt_clear));
			mPasteButton.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					mUrlText.setText("");
				}
			});
			break;
		}
	}

	// disable the url input while images are attached
	@Override
	public void beforeAddFirstItem() {
		mUrlText.setEnabled(false);
		mPasteButton.setEnabled(false);
		
		// View.setAlpha exists only from API 11, so older versions use a zero-length
		// AlphaAnimation with fillAfter to hold the 0.26 opacity.
		if(Build.VERSION.SDK_INT < 11){
			 AlphaAnimation alpha = new AlphaAnimation(0.26f,0.26f);
		  	 alpha.setDuration(0); 
		  	 alpha.setFillAfter(true); 
	    	 mUrlText.startAnimation(alpha);
	    	 mPasteButton.startAnimation(alpha);
		} else {
			mUrlText.setAlpha(0.26f);
			mPasteButton.setAlpha(0.26f);
		}
	}

	@Override
	public void afterRemoveLastItem() {
		// Reverses beforeAddFirstItem by re-enabling the URL input and restoring full opacity,
		// using the same API-level split.
		mUrlText.setEnabled(true);
		mPasteButton.setEnabled(true);	
		
		if(Build.VERSION.SDK_INT < 11){
			 AlphaAnimation alpha = new AlphaAnimation(1.0f,1.0f);
		  	 alpha.setDuration(0); 
		  	 alpha.setFillAfter(true); 
	    	 mUrlText.startAnimation(alpha);
	    	 mPasteButton.startAnimation(alpha);
		} else {
			mUrlText.setAlpha(1.0f);
			mPasteButton.setAlpha(1.0f);
		}
	}

	/**
	 * Backs the mention list with one avatar per id in mMentionFriends, each three medium spacings
	 * square with a small right margin. The count is 0 when the list is null.
	 */
	protected ItemAdapter mTagAdapter = new ItemAdapter(){

        @Override
        public int getCount() {
            return mMentionFriends == null?0:mMentionFriends.size();
        }

        @Override
        public View getView(int position) {
            BBUserAvatarMiniControl avatar = new BBUserAvatarMiniControl(BTBarComposeBaseView.this.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Dimens.mediumSpacing * 3, Dimens.mediumSpacing * 3);
            params.setMargins(0, 0, Dimens.smallSpacing, 0);
            avatar.setLayoutParams(params);
            // The id is read by index when the view is created, so the list must still hold that
            // position when getView runs.
            int userId = mMentionFriends.get(position);
            avatar.setUserId(userId);
            avatar.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					onUserClick(userId);
				}
            });
            return avatar;
        }

    };

}
