/*
 * Runs the shared compose screen for a bar post. It wires the title, content, URL, image grid,
 * video, mention and location inputs to fields, then turns that state into either a Gson draft or
 * protocol attachments for sending. Subclasses supply the length limits and the draft and post
 * operations through abstract methods. A typed or pasted URL is fetched by an inner JSON handler,
 * which reports back through onUpdateUrlWrapper on LoopScheduler, or straight to
 * onUrlParseFinished when sending. The send action uploads any local video on a Bolts background
 * task, builds PostExtraInfo, and calls postItem on the UI thread.
 */
package com.zalsabex.bars.ui.newpost;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.manager.BTBarImageProcessor;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.zalsabex.bars.orm.bean.DBBarDraft$ThreadDraftObj;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.Attachment$Builder;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.protocol.cmd.AttachmentRawUrl;
import com.zalsabex.bars.protocol.cmd.AttachmentShortVideo;
import com.zalsabex.bars.protocol.cmd.AttachmentShortVideo$Builder;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridItemHost;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridRemoteGridItemHost;
import com.zalsabex.bars.ui.widgets.BTBarImageGridView;
import com.zalsabex.bars.ui.widgets.BTBarPostImageUrlThumbView;
import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.locationservice.location.GeocodeCallback;
import com.zalsabex.locationservice.location.GeocodeHelper;
import com.zalsabex.locationservice.location.LocationRequestListener;
import com.zalsabex.locationservice.location.LocationService;
import com.zalsabex.locationservice.ui.BTLocationItemView;
import com.zalsabex.video.StatusResult;
import com.zalsabex.video.upload.UploadProgressListener;
import com.zalsabex.video.upload.UploadResult;
import com.zalsabex.video.upload.VideoFileUploader;
import com.zalsabex.video.upload.VideoInfoUploader;
import com.veltenex.app.AppConfig;
import com.veltenex.geo.GeoPoint;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.UrlUtils;
import com.veltenex.loop.LoopDispatcher;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.ClipboardHelper;
import com.veltenex.manager.PrivacySettings;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.file.DownloadManager;
import com.veltenex.manager.file.JsonDownloadHandler;
import com.veltenex.manager.core.ActivityRouter;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.ResultCallback;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.BBProgressView;
import com.veltenex.ui.control.BBUserAvatarMiniControl;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.DeleteDelegate;
import com.veltenex.ui.control.ImageGridItem;
import com.veltenex.ui.control.KeyboardUtils;
import com.veltenex.ui.control.SimpleTextWatcher;
import com.veltenex.ui.control.ViewSource;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import okhttp3.HttpUrl;
import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the grid watcher so the image grid can call beforeAddFirstItem and
 * afterRemoveLastItem. That lock on the URL input keeps images and a link preview from being set
 * together.
 */
public abstract class BTBarComposeBaseView extends BBBaseCloseActionView implements BTBarImageGridView.ImageGridViewWatcher
{
	/**
	 * Video part of a saved draft, serialized by Gson. Width and height stay strings because
	 * setVideoFile receives them as strings; they are parsed to ints only when the send task
	 * builds the short-video attachment.
	 */
	public static class VideoContent
	{
		@SerializedName(value="videoPath")
		public String videoPath;
		@SerializedName(value="thumbPath")
		public String thumbPath;
		@SerializedName(value="description")
		public String description;
		@SerializedName(value = "duration")
		public int duration;
		@SerializedName(value = "videoHeight")
		public String videoHeight;
		@SerializedName(value = "videoWidth")
		public String videoWidth;

		@Override
		public String toString()
		{
			return "VideoContent{" +
					"videoPath='" + videoPath + '\'' +
					", thumbPath='" + thumbPath + '\'' +
					", description='" + description + '\'' +
					", duration=" + duration +
					", videoHeight='" + videoHeight + '\'' +
					", videoWidth='" + videoWidth + '\'' +
					'}';
		}
	}


	/**
	 * Link preview stored in a draft. Its fields are package-private and are read directly by
	 * putDraft, and through the handler by getDraftJson.
	 */
	public static class UrlContent
	{
		@SerializedName (value = "origin_url")
		String mOriginUrl;
		@SerializedName (value = "url_title")
		String mTitle;
		@SerializedName (value = "url_caption")
		String mCaption;
		@SerializedName (value = "url_thumb_url")
		String mThumbUrl;
		@SerializedName (value = "url_type")
		String mType;

		public UrlContent(String originUrl, String title, String caption, String thumbUrl, String type)
		{
			mOriginUrl = originUrl;
			mTitle = title;
			mCaption = caption;
			mThumbUrl = thumbUrl;
			mType = type;
		}

		@Override
		public String toString()
		{
			return "UrlContent{" +
					"mOriginUrl='" + mOriginUrl + '\'' +
					", mTitle='" + mTitle + '\'' +
					", mCaption='" + mCaption + '\'' +
					", mThumbUrl='" + mThumbUrl + '\'' +
					", mType='" + mType + '\'' +
					'}';
		}
	}

	/**
	 * Non-static so its callbacks reach the enclosing view. With sendItem true it hands itself to
	 * onUrlParseFinished on the calling thread. Otherwise it schedules onUpdateUrlWrapper on
	 * LoopScheduler. The second constructor wraps content restored from a draft and marks it as
	 * not in error.
	 */
	public class UrlContentDownLoadEvent extends JsonDownloadHandler
	{
		UrlContent mUrlContent;
		/**
		 * Starts true, so a handler whose response never parsed still reads as failed. Only a
		 * parsed response or the content constructor clears it.
		 */
		private boolean mHasError = true;
		/**
		 * Set by the URL text watcher. Once it is set, both callbacks return at once, so a late
		 * result is never reported.
		 */
		private boolean mCancelled;
		private final boolean mSendItem;

		public UrlContentDownLoadEvent(boolean sendItem)
		{
			super();
			mHasError = true;
			mSendItem = sendItem;
		}

		public UrlContentDownLoadEvent(UrlContent urlcontent)
		{
			super();
			mUrlContent = urlcontent;
			mHasError =false;
			mCancelled = false;
			mSendItem = false;
		}

		@Override
		protected void onJSonObject(JSONObject obj) throws JSONException
		{
			if(mCancelled) return;

			// getString throws JSONException on any missing key. That happens before mHasError is
			// cleared and before any callback here fires; what follows then is up to the base
			// handler.
			String title = obj.getString("title");
			String caption = obj.getString("desc");
			String thumbnail = obj.getString("pic");
			String originUrl = obj.getString("url");
			String urlType = obj.getString("type");

			mUrlContent = new UrlContent(originUrl,title,caption,thumbnail, urlType);
			mHasError = false;
			// The send path reports synchronously, so the subclass can finish posting with this
			// result.
			if(mSendItem)
			{
				onUrlParseFinished(this);
			}
			else
			{
				// The preview path goes through LoopScheduler because onUpdateUrlWrapper touches
				// views.
				LoopScheduler.getInstance().schedule(new Runnable()
				{
					@Override
					public void run()
					{
						onUpdateUrlWrapper(UrlContentDownLoadEvent.this);
					}
				});
			}
		}

		@Override
		public void onError(int code)
		{
			if(mCancelled) return;

			// mHasError is still true here, so whichever receiver gets this handler sees a
			// failure.
			super.onError(code);
			if(mSendItem)
			{
				onUrlParseFinished(this);
			}
			else
			{
				LoopScheduler.getInstance().schedule(new Runnable()
				{
					@Override
					public void run()
					{
						BTBarComposeBaseView.this.onUpdateUrlWrapper(UrlContentDownLoadEvent.this);
					}
				});
			}
		}

		public void setCancelled(boolean b)
		{
			mCancelled = b;
		}

		/**
		 * Each getter returns an empty string while no content has been parsed, so callers never
		 * receive null from these.
		 */
		public String getTitle()
		{
			return mUrlContent != null ? mUrlContent.mTitle :"";
		}

		public String getCaption()
		{
			return mUrlContent != null ? mUrlContent.mCaption :"";
		}

		public String getThumbUrl()
		{
			return mUrlContent != null ? mUrlContent.mThumbUrl :"";
		}

		public String getOriginUrl()
		{
			return mUrlContent != null ? mUrlContent.mOriginUrl :"";
		}

		public String getType()
		{
			return mUrlContent != null ? mUrlContent.mType :"";
		}

		public boolean getHasError()
		{
			return mHasError;
		}
	}


	/**
	 * Request code for the mention picker started by onTagOptionClick; the activity result must be
	 * matched against it.
	 */
	public static final int REQUEST_CODE = 119;
	protected BTBarImageGridView mImageGridView;
	protected EditText mUrlText;
	protected View mUrlAttachmentView;
	protected BTBarPostImageUrlThumbView mUrlThumbView;
	protected TextView mUrlTitleTextView, mUrlContentTextView;
	protected View mUrlTextLinearlayout;
	protected Button mPasteButton;
	protected EditText mTitleText;
	protected TextView mTitleCount;
	protected EditText mContentText;
	protected BBProgressView mProgressLoading;
protected TextView mContentCount;
	protected TextView mIncludePhotoWebsiteText;
	/**
	 * The three states setPasteButtonAction understands. Any value other than PASTE or LOADING is
	 * handled as CLEAR.
	 */
	private static final int PASTE = 0;
	private static final int CLEAR = 1;
	private static final int LOADING = 2;
	/**
	 * The last completed URL handler, stored by onUpdateUrlWrapper or recreated by putDraft. It is
	 * dropped on any URL edit. Its content goes into the draft only when getHasError is false.
	 */
	protected UrlContentDownLoadEvent mUrlContentDownloadEvent;
	protected Gson mGson = new Gson();
	/**
	 * The user-chosen location; null means none. It feeds getPostExtraInfo, getDraftJson and the
	 * location item's label.
	 */
	protected GeoPoint mLocationInfo;
	protected BTLocationItemView mLocationItem;
	/**
	 * Set only by a failed isContentValid. The counter turns red while the flag is set and the
	 * text is still too short; reaching the minimum clears it.
	 */
	protected boolean mShowTitleWarnColor = false;
	protected boolean mShowContentWarnColor = false;
	protected ArrayList<Integer> mMentionFriends;
	protected View mMentionOption;
	private TextView mMentionTextView;
	private BBNoScrollListView mMentionListView;
	private ImageView mMentionIcon;

	protected BTVideoUploadView mBTVideoUploadView;
	/**
	 * True only when a restored draft's video and thumb paths are both network URLs. It lets
	 * getDraftJson keep the video even though no local file exists.
	 */
	private boolean mIsVideoOnline = false;
	String mVideoPath = "";
	String mThumbPath = "";
	String mVideoWidth = "";
	String mVideoHeight = "";
	protected File mVideoFile;
	protected File mThumbFile;
	/**
	 * Built after a successful upload, or left null. When it is non-null, the send task attaches
	 * it as the only attachment and ignores the images.
	 */
	protected AttachmentShortVideo mAttachmentShortVideo;
	protected int mBarId;
	/**
	 * Passed to the video info uploader as the cover choice. Deleting the video resets it to 0.
	 */
	protected int mCoverIndex;
	protected String mVideoDescription;
	protected int mVideoDuration;
	protected CheckBox mShareBuzzCheckBox;
	protected LinearLayout mShareBuzzControl;
	/** The shown confirm box's callback; the box holds it only weakly. */
	private ConfirmBoxCallback mConfirmCallback;

	protected abstract void onUrlParseFinished(UrlContentDownLoadEvent downloadHandler);

	/**
	 * A maximum of 0 or less leaves the title unfiltered. A minimum of 0 or less turns off title
	 * validation in isContentValid and getConstrainErrorMessage.
	 */
	protected abstract int getTitleMax();

	protected abstract int getTitleMin();

	/**
	 * The same rules as the title limits apply to the content field.
	 */
	protected abstract int getContentMax();

	protected abstract int getContentMin();

	/**
	 * Posted to LoopDispatcher by mLocationCallback. It runs the blocking geocoder lookups, stores
	 * the point, then schedules takeLocation on LoopScheduler to update the location item.
	 */
	class BBLocationQueryRunnable implements Runnable {
		private GeoPoint locationInfo;

		BBLocationQueryRunnable(GeoPoint locationInfo) {
			this.locationInfo = locationInfo;
		}

		@Override
		public void run() {
			if (locationInfo != null) {
				// Tries the platform Geocoder first. An empty result, from no geocoder, an I/O
				// error or no address, falls through to GeocodeHelper.
				locationInfo.address = getLocationFromGeocoder(locationInfo.latitude, locationInfo.longitude);
				if (TextUtils.isEmpty(locationInfo.address)) {
					// Only the first returned string is used, in city-and-country form.
					List<String> addresses = GeocodeHelper.getAddressStrings(locationInfo, GeocodeCallback.CITY_COUNTRY);
					if (addresses != null) {
						locationInfo.address = addresses.get(0);
					}
				}
				mLocationInfo = locationInfo;
				LoopScheduler.getInstance().schedule(new Runnable() {
					public void run() {
						BTBarComposeBaseView.this.takeLocation(locationInfo);
					}
				});
			}
		}
	}

	/**
	 * Returning true means the draft was kept, so confirmExit closes without asking. False leads
	 * to the discard confirmation.
	 */
	protected abstract boolean saveDraft();

	protected abstract void deleteDraft();

	protected abstract void postItem(PostExtraInfo postExtraInfo);

	/**
	 * Registered by bindLocation and removed in onDestroy. A fix is narrowed from double to float
	 * into a GeoPoint, then geocoded by BBLocationQueryRunnable.
	 */
	LocationRequestListener mLocationCallback = new LocationRequestListener() {
		@Override
		public void onGetNiceLocation(Location location) {
			GeoPoint point = new GeoPoint();
			point.longitude = (float) location.getLongitude();
			point.latitude = (float) location.getLatitude();
			LoopDispatcher.getInstance().post(new BBLocationQueryRunnable(point));
		}

		@Override
		public void onError(int error) {
			int stringRes;
			Logger.log("error code %d", Integer.valueOf(error));
			// Only these codes pick a specific message. Every other code falls to the generic
			// unable-to-get-location text.
			switch (error) {
				case 4096:
					stringRes = R.string.hud_location_internal_error;
					break;
				case 4097:
				case 4098:
				case 4099:
				case 4103:
					stringRes = R.string.hud_location_other_error;
					break;
				default:
					stringRes = R.string.label_unable_get_location;
					break;
			}
			ToastManager.showToast(ResourceUtil.getString(stringRes));
		}
	};

	/**
	 * Supplies the mention list. Each getView call builds a new avatar control three avatar units
	 * square, with a right margin; the count is 0 while mMentionFriends is null.
	 */
	protected ViewSource mTagAdapter = new ViewSource() {
		@Override
		public int getCount() {
			return mMentionFriends == null ? 0 : mMentionFriends.size();
		}

		@Override
		public View getView(int position) {
			BBUserAvatarMiniControl v = new BBUserAvatarMiniControl(BTBarComposeBaseView.this.getContext());
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(Dimens.avatarSize * 3, Dimens.avatarSize * 3);
			param.setMargins(0, 0, Dimens.avatarMargin, 0);
			v.setLayoutParams(param);
			v.setUserId(mMentionFriends.get(position).intValue());
			return v;
		}
	};

	public BTBarComposeBaseView(Context context)
	{
		super(context);
	}

	@Override
	protected View _createContentView(final Context context)
	{
		View ret = super._createContentView(context);

		// The bar id defaults to 0 when the extra is missing. With no intent at all, the screen
		// toasts an error and finishes.
		Intent intent = getActivity().getIntent();
		if (null != intent)
		{
			mBarId = intent.getIntExtra("bar_id", 0);
		}
		else
		{
			ToastManager.showToastRes(R.string.alert_error);
			finishActivity();
		}

		mBTVideoUploadView = (BTVideoUploadView)ret.findViewById(R.id.bars_video_upload_view);
		mBTVideoUploadView.setWatcher(this);
		// Deleting the video clears every video field and the uploaded attachment, then swaps the
		// grid back in. mImageGridView is assigned below but is only read when this listener
		// fires.
		mBTVideoUploadView.setOnDeleteListener(new BTVideoUploadView$OnDeleteListener()
		{
			@Override
			public void onDelete()
			{
				mVideoFile = null;
				mThumbFile = null;
				mVideoPath = "";
				mThumbPath = "";
				mVideoDescription = null;
				mVideoDuration = 0;
				mAttachmentShortVideo = null;
				mBTVideoUploadView.setVisibility(View.GONE);
				mImageGridView.setVisibility(View.VISIBLE);
				mCoverIndex = 0;
			}
		});
		mImageGridView = (BTBarImageGridView) ret.findViewById(R.id.bars_images_grid_view);
		mImageGridView.initUI(this);
		mTitleText = (EditText) ret.findViewById(R.id.bar_title_post);
		mTitleCount = (TextView) ret.findViewById(R.id.title_character_count);
		mContentText = (EditText) ret.findViewById(R.id.bars_content_post);
		mContentCount = (TextView) ret.findViewById(R.id.content_count);
		mIncludePhotoWebsiteText = (TextView) ret.findViewById(R.id.bars_include_photo_website);
		mUrlAttachmentView = ret.findViewById(R.id.bar_url_attachment_item_view);
		mUrlThumbView = (BTBarPostImageUrlThumbView) ret.findViewById(R.id.bar_url_image);
		mUrlTitleTextView = (TextView) ret.findViewById(R.id.bar_url_title);
		mUrlContentTextView = (TextView) ret.findViewById(R.id.bar_url_content);
		mShareBuzzCheckBox = (CheckBox)ret.findViewById(R.id.bt_bar_share_to_buzz_check_box);
		mShareBuzzControl = (LinearLayout)ret.findViewById(R.id.bt_share_to_buzz_control);

		mUrlAttachmentView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BaseConfirmBox dialog = new BaseConfirmBox(getActivity(), ResourceUtil.getString(R.string.label_confirm_delete));
				// The box's left button, where isRightButton is false, confirms deletion of the
				// link preview.
				dialog.setCallback(mConfirmCallback = new ConfirmBoxCallback() {
					@Override
					public void onBBPopupConfirmBoxButtonClicked(boolean isRightButton) {
						if (!isRightButton) {
							clearUrlDetail();
						}
					}
				});
				hideKeyboard();
				dialog.showAtCenter(BTBarComposeBaseView.this);
			}
		});

		// A length filter is installed only for a positive maximum; otherwise the field accepts
		// any length.
		int maxLength = this.getTitleMax();
		if(maxLength > 0)
		{
			InputFilter[] FilterArray =
			{
				new InputFilter.LengthFilter(maxLength)
			};
			mTitleText.setFilters(FilterArray);
		}
		mTitleText.setHint(ResourceUtil.formatString(R.string.bt_bar_title_constrain, getTitleMin(), getTitleMax()));
		mTitleText.addTextChangedListener(new SimpleTextWatcher()
		{
			@Override
			public void afterTextChanged(Editable s)
			{
				updateTitleCount();
			}
		});
		// Called once so the counter shows "0 of min" before the user types.
		updateTitleCount();

		maxLength = this.getContentMax();
		if(maxLength > 0)
		{
			InputFilter[] FilterArray =
			{
				new InputFilter.LengthFilter(maxLength)
			};
			mContentText.setFilters(FilterArray);
		}
		mContentText.setHint(ResourceUtil.formatString(R.string.bt_bar_content_constrain, getContentMin(), getContentMax()));
		mContentText.addTextChangedListener(new SimpleTextWatcher()
		{
			@Override
			public void afterTextChanged(Editable s)
			{
				updateContentCount();
			}
		});
		updateContentCount();

		mUrlTextLinearlayout = ret.findViewById(R.id.bt_bar_url_linear_layout);
		mUrlText = (EditText) ret.findViewById(R.id.bt_bar_post_url);
		mPasteButton = (Button) ret.findViewById(R.id.bt_bar_paste_button);
		mProgressLoading = (BBProgressView) ret.findViewById(R.id.loading);
		// Starts as an empty list, so the mention adapter and noContent see zero items rather than
		// null.
		mMentionFriends = new ArrayList();
		setPasteButtonAction(PASTE);
		// Any URL edit drops the stored preview result, so drafts and sending no longer use a
		// preview of the old address. Non-empty text disables the image grid and turns the button
		// into Clear; empty text restores the grid and Paste.
		mUrlText.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s)
			{
				if (mUrlContentDownloadEvent != null)
				{
					mUrlContentDownloadEvent.setCancelled(true);
					mUrlContentDownloadEvent = null;
				}
				if (TextUtils.isEmpty(s))
				{
					mImageGridView.setEnabled(true);
					setPasteButtonAction(PASTE);
				}
				else
				{
					mImageGridView.setEnabled(false);
					setPasteButtonAction(CLEAR);
				}
			}
		});
		// Losing focus starts a preview fetch. The Paste button also calls this listener by hand
		// after filling the field.
		mUrlText.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if (!hasFocus)
				{
					startDownloadUrlContent(false);
				}
			}
		});
		// Returns false, so every key event continues to the field's default handling.
		mUrlText.setOnKeyListener(new View.OnKeyListener()
		{
			@Override
			public boolean onKey(View v, int keyCode, android.view.KeyEvent event)
			{
				return false;
			}
		});
		mMentionOption = ret.findViewById(R.id.bt_bar_mention_option);
		mMentionOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onTagOptionClick();
			}
		});
		mLocationItem = (BTLocationItemView) ret.findViewById(R.id.location_option);
		// Lets the location item push an updated GeoPoint into the field without going through
		// takeLocation.
		mLocationItem.setOnLocationUpdate(new ResultCallback() {
			@Override
			public void run(int resultCode, Object value) {
				mLocationInfo = (GeoPoint) value;
			}
		});
		mLocationItem.setBackgroundColor(ResourceUtil.getColor(R.color.bt_white));
		mLocationItem.setAddressType(GeocodeCallback.CITY_COUNTRY);
		// Acts as a toggle. With no location, it opens the map picker, but only if location
		// services are on and privacy settings allow sharing. With a location set, it clears it.
		mLocationItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mLocationInfo == null) {
					LocationService.getInstance();
					if (LocationService.isLocationEnabled() && PrivacySettings.getInstance().canShareLocation())
					{
						BBMapLocationActivity.startMapWithGeocode(getActivity(), GeocodeCallback.CITY_COUNTRY);
					}
				}
				else
				{
					takeLocation(null);
				}
			}
		});
		return ret;
	}

	@Override
	protected int _getContentViewId()
	{
		return R.layout.bt_bar_create_post_layout;
	}

	/**
	 * Adds a scheme, checks the address, and rewrites it into the extract-service URL before
	 * downloading. The download key is made unique by the current time. An invalid URL only shows
	 * a toast and creates no handler, so neither callback runs. In send mode the button state is
	 * left alone.
	 */
	protected void startDownloadUrlContent(boolean sendItem)
	{
		String url = UrlUtils.ensureHttpScheme(mUrlText.getText().toString());
		if (UrlUtils.isWebUrl(url))
		{
			if (!sendItem)
			{
				setPasteButtonAction(LOADING);
			}
			url = UrlUtils.buildExtractUrl(url);

			UrlContentDownLoadEvent handler = new UrlContentDownLoadEvent( sendItem);
			String pinRequest = "urlRequest" + TimeUtils.nowMillis();
			DownloadManager.getInstance().downloadWithKey(url, pinRequest, handler);
		}
		else
		{
			ToastManager.showToastRes(R.string.hud_error_web_invalid_url);
		}
	}

	/**
	 * Shows the current length against the minimum. For example, with a minimum of 5 and 3
	 * characters after a failed send, the counter is red. Typing to 5 clears the flag, so it stays
	 * grey even if text is deleted again, until the next validation.
	 */
	final void updateTitleCount()
	{
		int currentLength = mTitleText.getText().length();
		mTitleCount.setText(ResourceUtil.formatString(R.string.bt_bar_character_count, currentLength, this.getTitleMin()));
		if (currentLength >= this.getTitleMin())
		{
			mShowTitleWarnColor = false;
		}
		mTitleCount.setTextColor(ResourceUtil.getColor((mShowTitleWarnColor && (currentLength < this.getTitleMin()))
				? R.color.zalsabex_common_red : R.color.opacity_26_black));

	}

	/**
	 * Same counter and warning rules as updateTitleCount, applied to the content field.
	 */
	final void updateContentCount()
	{
		int currentLength = mContentText.getText().length();
		int minContentCharCount = this.getContentMin();
		mContentCount.setText(ResourceUtil.formatString(R.string.bt_bar_character_count, currentLength, minContentCharCount));
		if (currentLength >= minContentCharCount)
		{
			mShowContentWarnColor = false;
		}
		mContentCount.setTextColor(ResourceUtil.getColor((mShowContentWarnColor && (currentLength < minContentCharCount))
				? R.color.zalsabex_common_red : R.color.opacity_26_black));

	}

	/**
	 * Opens the mention picker with the current mentions preselected, the AppConfig.counter id
	 * excluded, and the buddy list as the allowed members. The cast requires getBuddyIdList to
	 * return an ArrayList.
	 */
	final void onTagOptionClick()
	{
		Intent intent = new Intent(getContext(),  ActivityRouter.getActivityClass("BUZZ_TAG_INFO_ACTIVITY"));
		Bundle bundle = new Bundle();
		if ((mMentionFriends != null) && (mMentionFriends.size() > 0))
		{
			bundle.putIntegerArrayList("buddies", mMentionFriends);
		}
		List<Integer> buddiesList = BuddyManager.getInstance().getBuddyIdList();
		ArrayList<Integer> idList = new ArrayList();
		ArrayList<Integer> buddies = (ArrayList) buddiesList;
		ArrayList<Integer> excludelist = new ArrayList();
		excludelist.add(AppConfig.counter);
		bundle.putIntegerArrayList("member_exclude_list", excludelist);
		bundle.putIntegerArrayList("member_include_list", buddies);
		intent.putExtras(bundle);
		getActivity().startActivityForResult(intent, REQUEST_CODE);
	}

	/**
	 * True only when every input is empty. A video counts only if its local file exists, and a
	 * chosen location does not count as content.
	 */
	private boolean noContent()
	{
		List<ImageGridItem> items = mImageGridView.getLocalImages();
		return TextUtils.isEmpty(mTitleText.getText()) && TextUtils.isEmpty(mContentText.getText())
				&& TextUtils.isEmpty(mUrlText.getText())
				&& ((mMentionFriends == null) || (mMentionFriends.size() <= 0))
				&& ((items == null) || (items.size() <= 0))
				&& (mVideoFile == null || !mVideoFile.exists());
	}

	/**
	 * Exit order: close at once when nothing was entered, close after a successful saveDraft,
	 * otherwise ask. Only the box's left button discards and closes.
	 */
	public void confirmExit() {
		KeyboardUtils.hideKeyboard(getContext());
		if (noContent())
		{
			finishActivity();
		}
		else if (saveDraft())
		{
			finishActivity();
		}
		else
		{
			BaseConfirmBox dialog = new BaseConfirmBox(getContext(), ResourceUtil.getString(R.string.label_post_cancel_check));
			dialog.setCallback(mConfirmCallback = new ConfirmBoxCallback() {
				@Override
				public void onBBPopupConfirmBoxButtonClicked(boolean isRightButton) {
					if (!isRightButton) {
						finishActivity();
					}
				}
			});
			dialog.showAtCenter(BTBarComposeBaseView.this);
		}
	}

	/**
	 * Snapshot of all inputs as JSON for the draft store. Local image sizes come from the image
	 * manager and stay 0 when unknown. The link preview is included only from a handler without an
	 * error.
	 */
	protected String getDraftJson()
	{
		List<ImageGridItem> localItems = mImageGridView.getLocalImages();
		List<BTBarImageGridRemoteGridItemHost> remoteItems = mImageGridView.getRemoteImages();
		ArrayList<ImageDetail> remoteImageDetails = new ArrayList();
		ArrayList<ImageDetail> localImageDetails = new ArrayList();
		if (remoteItems.size() > 0) {
			for (BTBarImageGridRemoteGridItemHost cell : remoteItems) {
				remoteImageDetails.add(new ImageDetail(cell.getImageId(), cell.getWidth(), cell.getHeight(), cell.getMetaInfo()));
			}
		}
		if (localItems.size() > 0) {
			for (ImageGridItem cell : localItems) {
				int startWidth = 0;
				int startHeight = 0;
				String filePath = cell.getFullPath();
				int[] dimen = BTBarImageManager.getInstance().getDimension(cell.getFullPath());
				if (dimen != null) {
					startWidth = dimen[0];
					startHeight = dimen[1];
				}
				String metaInfo = (cell.getSubTag());
				localImageDetails.add(new ImageDetail(filePath, startHeight, startWidth, metaInfo));
			}
		}
		UrlContent content = null;
		if (mUrlContentDownloadEvent != null && !mUrlContentDownloadEvent.getHasError())
		{
			content = mUrlContentDownloadEvent.mUrlContent;
		}
		VideoContent video = null;
		// A local or online video is saved from its paths. Otherwise an already uploaded
		// attachment is saved from its URLs; in that case duration stays 0 and sizes become
		// strings.
		if(null != mVideoFile && null != mThumbFile && ((mIsVideoOnline) || (mVideoFile.exists() && mThumbFile.exists())))
		{
			video = new VideoContent();
			video.duration = mVideoDuration;
			video.description = mVideoDescription;
			video.thumbPath = mThumbPath;
			video.videoPath = mVideoPath;
			video.videoHeight = mVideoHeight;
			video.videoWidth = mVideoWidth;
		}
		else if (null != mAttachmentShortVideo)
		{
			video = new VideoContent();
			video.description = mAttachmentShortVideo.description;
			video.thumbPath = mAttachmentShortVideo.thumbUrl;
			video.videoPath = mAttachmentShortVideo.videoUrl;
			video.videoHeight = String.valueOf(mAttachmentShortVideo.height);
			video.videoWidth = String.valueOf(mAttachmentShortVideo.width);
		}
		DBBarDraft$ThreadDraftObj obj = new DBBarDraft$ThreadDraftObj( mTitleText.getText().toString(), mContentText.getText().toString(), localImageDetails, remoteImageDetails, mUrlText.getText().toString(), mMentionFriends, mLocationInfo,content, video );
		return mGson.toJson(obj);
	}

	/**
	 * Restores a draft. The URL text is set before the preview handler is recreated, because
	 * setText fires the URL watcher, which clears mUrlContentDownloadEvent and disables the grid.
	 * Local images whose files checkAndGetHost rejects are skipped.
	 */
	protected void putDraft(DBBarDraft$ThreadDraftObj obj)
	{
		mTitleText.setText(obj.getTitle());
		mContentText.setText(obj.getContent());
		takeTag(obj.getMentionList());
		takeLocation(obj.getLocationInfo());
		List<ImageDetail> remoteImageIds = obj.getRemoteImageId();
		if (remoteImageIds != null)
		{
			for (ImageDetail filename : remoteImageIds)
			{
				BTBarImageGridRemoteGridItemHost item = new BTBarImageGridRemoteGridItemHost(filename.getImageId(), filename.getWidth(), filename.getHeight(), filename.getMetaInfo());
				item.setDeleteMemberCallback(new DeleteDelegate()
				{
					public void onDeleteItem()
					{
						// Remote images are removed with deleteHost, local ones below with
						// removeItem.
						mImageGridView.deleteHost(item);
					}
				});
				mImageGridView.addItem(item);
			}
		}
		List<ImageDetail> localImageIds = obj.getLocalImageId();
		if (localImageIds != null)
		{
			for (ImageDetail filename : localImageIds)
			{
				BTBarImageGridItemHost item = BTBarImageGridItemHost.checkAndGetHost(filename.getImageId(), filename.getMetaInfo());
				if (item != null)
				{
					item.setDeleteMemberCallback(new DeleteDelegate()
					{
						public void onDeleteItem()
						{
							mImageGridView.removeItem(item);
						}
					});
					mImageGridView.addItem(item);
				}
			}
		}
		mUrlText.setText(obj.getUrl());
		UrlContent content = obj.getUrlContent();
		if (content != null)
		{
			mUrlContentDownloadEvent = new UrlContentDownLoadEvent( content);
			showUrlDetail(content.mTitle, content.mOriginUrl, content.mThumbUrl);
		}
		VideoContent videoContent = obj.getVideoContent();
		// The video is restored only when both paths are non-empty and are either both network
		// URLs or both existing files. Then the video view replaces the grid and the URL input is
		// locked.
		if (videoContent != null && !TextUtils.isEmpty(videoContent.videoPath) && !TextUtils.isEmpty(videoContent.thumbPath)) {
			mVideoFile = new File(videoContent.videoPath);
			mThumbFile =new  File(videoContent.thumbPath);
			if (mVideoFile != null && mThumbFile != null) {
				mIsVideoOnline = URLUtil.isNetworkUrl(videoContent.videoPath) && URLUtil.isNetworkUrl(videoContent.thumbPath);
				if (mIsVideoOnline || (mVideoFile.exists() && mThumbFile.exists())) {
					mVideoPath = videoContent.videoPath;
					mThumbPath = videoContent.thumbPath;
					mVideoHeight = videoContent.videoHeight;
					mVideoWidth = videoContent.videoWidth;
					mVideoDescription = videoContent.description;
					mBTVideoUploadView.setCoverImage(mIsVideoOnline ? Uri.parse(videoContent.thumbPath) : Uri.fromFile(mThumbFile));
					mVideoDuration = videoContent.duration;
					mBTVideoUploadView.setVisibility(View.VISIBLE);
					mImageGridView.setVisibility(View.GONE);
					beforeAddFirstItem();
				}
			}
		}
		takeLocation(obj.getLocationInfo());
	}

	/**
	 * Hooks the home button to confirmExit and adds the send action. The mention views are bound
	 * at the end of this method.
	 */
	@Override
	public void onViewInit() {
		super.onViewInit();
		m_actionBar.setHomeAction(new View.OnClickListener() {
			public void onClick(View v) {
				confirmExit();
			}
		});
		m_actionBar.addActionItem(new BadgeItem() {

			@Override
			public int getDrawable() {
				return R.drawable.titlebar_ic_send_a;
			}

			@Override
			public void doAction(View view) {
				// Ignores taps while the activity's operation overlay is showing, so a post in
				// progress is not sent twice.
				if (((BTBarComposeActivity) getActivity()).isOpDisplayed()) {
					Logger.log("is sending");
					return;
				}
				// On failed validation, shows a one-button box with the first unmet constraint,
				// matching the counter that isContentValid just turned red.
				if (!isContentValid()) {
					BaseConfirmBox dialog = new BaseConfirmBox(getContext(), BTBarComposeBaseView.this.getConstrainErrorMessage());
					dialog.setCancelButtonVisibility(View.GONE);
					dialog.showAtCenter(BTBarComposeBaseView.this);
					return;
				}

				((BTBarComposeActivity) getActivity()).displayOp("", false);
				// The upload and attachment building run on the background executor; the result is
				// handled on the UI thread below.
				Task.call(new Callable<PostExtraInfo>() {
					@Override
					public PostExtraInfo call() throws IOException, PermissionCheckException {
						ArrayList<Attachment> al = new ArrayList<Attachment>();
						String token = UserInfoManager.getInstance().getRequestTag();
						// An upload happens only when both local files exist. Online or already
						// uploaded videos go straight to the attachment step with the existing
						// mAttachmentShortVideo.
						if(mVideoFile != null && mVideoFile.exists() &&mThumbFile != null&& mThumbFile.exists()) {
							// The upload token must be present, or the task fails as a network
							// error.
							if (TextUtils.isEmpty(token)) {
								throw new IOException("cannot find file upload token");
							}
							StatusResult statusResult = null;
							LocationInfo info = null;

							// The video's location comes from the location service's current fix,
							// separate from the location the user chose for the post.
							Location location = LocationService.getInstance().getLocation();
							VideoInfoUploader uploader = new VideoInfoUploader().setToken(token)
									.setZalsabexId(AppConfig.counter)
									.setDescription(mVideoDescription)
									.setSize(mVideoFile.length())
									.setThumbNail(mThumbFile)
									.setDuration(mVideoDuration)
									.setSource(1)
									.setVideoHeight(mVideoHeight)
									.setVideoWidth(mVideoWidth)
									.setCover(mCoverIndex);
							if(location != null) {
								info = new LocationInfo.Builder().latitude(location.getLatitude())
										.longitude(location.getLongitude()).build();
								uploader.setLatitude(location.getLatitude());
								uploader.setLongitude(location.getLongitude());
							}
							// Success needs status 0 and a non-empty message. The message is the
							// upload URL, and the id is the text after its last "upload_id="; for
							// example, "…?upload_id=abc" gives "abc".
							statusResult = uploader.build();
							if (statusResult != null && statusResult.getStatus() == 0 && !TextUtils.isEmpty(statusResult.getMessage())) {
								String message = statusResult.getMessage();
								String id = message.substring(message.lastIndexOf("upload_id=") + "upload_id=".length());
								UploadResult result = VideoFileUploader.create().withFile(mVideoFile).withUploadId(id).withUploadUrl(message).withListener(new UploadProgressListener() {
									@Override
									public boolean isAbort() {
										return false;
									}

									@Override
									public void onProgress(long current, long total) {
										// Percentage by double division, so 512 of 2048 bytes
										// gives 25.
										int progress = (int)(((double)current / (double)total) * 100);
										mBTVideoUploadView.updateProgress(progress);
									}
								}).post();
								if (result != null && result.status == 0) {
									String videoUrl = result.message.video;
									String thumbnailUrl = result.message.cover;
									// The video id is the last path segment of the returned video
									// URL; for example, "…/v/abc123" gives "abc123".
									List<String> lst = HttpUrl.parse(videoUrl).pathSegments();
									String videoId = lst.get(lst.size() - 1);
									AttachmentShortVideo$Builder build = new AttachmentShortVideo$Builder()
											.authorId(AppConfig.counter)
											.description(mVideoDescription)
											.location(info)
											.thumbUrl(thumbnailUrl)
											.videoId(videoId)
											.orientation(0)
											.videoUrl(videoUrl);
									// Sizes are set only when both strings are non-empty. A parse
									// failure is logged and leaves them unset rather than failing
									// the post.
									if(!TextUtils.isEmpty(mVideoWidth) && !TextUtils.isEmpty(mVideoHeight)) {
										try {
											build.width(Integer.parseInt(mVideoWidth));
											build.height(Integer.parseInt(mVideoHeight));
										}
										catch(NumberFormatException e) {
											Logger.log(e);
										}
									}
									mAttachmentShortVideo = build.build();
								}
							}
							// Throws an IOException, so the continuation reports a network error
							// instead of posting without the video.
							if (mAttachmentShortVideo == null) {
								throw new IOException("unable to retrieve video info");
							}
						}
						// A video becomes the single "s_video" attachment. Otherwise the images
						// are used, and that list is null when the grid is empty, so no
						// attachments are set.
						if (mAttachmentShortVideo != null) {
							al.add(new Attachment$Builder().tag("s_video").info(ByteString.of(mAttachmentShortVideo.toByteArray())).build());
						} else {
							al = getImageAttachmentList();
						}
						return getPostExtraInfo(al);
					}
				}, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<PostExtraInfo, Object>() {

					// Runs on the UI thread for both outcomes. The overlay is always hidden first.
					// An IOException shows the network toast, any other fault shows an
					// unknown-status toast, and success passes the result to postItem.
					@Override
					public Object then(Task<PostExtraInfo> task) {
						((BTBarComposeActivity) getActivity()).hideOp();
						try {
							if (task.isFaulted()) {
								if (task.getError() instanceof IOException) {
									ToastManager.showToastRes(R.string.hud_error_network);
								} else {
									ToastManager.showToastRes(R.string.label_unknown_status);

								}
								Logger.log(task.getError());
							} else {
								PostExtraInfo extraInfo = task.getResult();
								postItem(extraInfo);
							}
						} catch (Exception e) {
							Logger.log(e);
						}

						return null;
					}
				}, Task.UI_THREAD_EXECUTOR, null);
			}
		});
		mMentionTextView = ((TextView) findViewById(R.id.label_mention_tip));
		mMentionListView = ((BBNoScrollListView) findViewById(R.id.dlp_mention_friends_list));
		mMentionIcon = ((ImageView) findViewById(R.id.mention_icon));
		mMentionListView.setAdapter(mTagAdapter);
	}

	/**
	 * A null value clears the location and shows an empty address.
	 */
	public void takeLocation(GeoPoint location) {
		mLocationInfo = location;
		mLocationItem.setAddress(mLocationInfo == null ? "" : mLocationInfo.address);
	}

	public void takeTag(List<Integer> list) {
		// Keeps an ArrayList argument as the same instance, copies any other list, and turns null
		// into an empty list.
		mMentionFriends = ((list instanceof ArrayList) ? (ArrayList) list : list == null ? new ArrayList<Integer>() : new ArrayList<Integer>(list));
		updateTagUI();
		mMentionListView.refresh();
	}

	/**
	 * videoFile must not be null, since its path is read at once. Width and height are kept as
	 * given until send time.
	 */
	public void setVideoFile(File videoFile,String width,String height)
	{
		mVideoFile = videoFile;
		mVideoPath = mVideoFile.getPath();
		mVideoWidth = width;
		mVideoHeight = height;
	}

	public void setThumbFile(File thumbFile)
	{
		mThumbFile = thumbFile;
		mThumbPath = mThumbFile.getPath();
	}

	public void setVideoDuration(int duration)
	{
		mVideoDuration = duration;
	}

	public void setCoverIndex(int index)
	{
		mCoverIndex = index;
	}

	public void setVideoDescription(String description)
	{
		mVideoDescription = description;
	}

	/**
	 * Swaps the hint text for the avatar list and highlights the icon while at least one mention
	 * is present.
	 */
	protected void updateTagUI()
	{
		if ((this.mMentionFriends != null) && (this.mMentionFriends.size() > 0)) {
			mMentionTextView.setVisibility(View.GONE);
			mMentionListView.setVisibility(View.VISIBLE);
			mMentionListView.refresh();
			mMentionIcon.setImageResource(R.drawable.compose_mention_icon_highlighted);
		} else {
			mMentionTextView.setVisibility(View.VISIBLE);
			mMentionListView.setVisibility(View.GONE);
			mMentionIcon.setImageResource(R.drawable.compose_mention_icon);
		}
	}

	/**
	 * Checks the title first and the content only if the title passes. At most one counter turns
	 * red per call, and getConstrainErrorMessage follows the same order.
	 */
	protected boolean isContentValid()
	{
		boolean retVal = true;
		int minTitleCharCount = this.getTitleMin();
		if (minTitleCharCount > 0 && mTitleText.getText().length() < minTitleCharCount)
		{
			retVal = false;
			mShowTitleWarnColor = true;
			updateTitleCount();
		}
		else
		{
			int minContentCharCount = this.getContentMin();
			if (minContentCharCount > 0 && mContentText.getText().length() < minContentCharCount)
			{
				retVal = false;
				mShowContentWarnColor = true;
				updateContentCount();
			}
		}
		return retVal;
	}

	/**
	 * Returns null when both checks pass; otherwise returns the message for the first failing
	 * field, with its minimum filled in.
	 */
	protected String getConstrainErrorMessage()
	{
		String errorMsg = null;
		int minTitleCharCount = this.getTitleMin();
		if (minTitleCharCount > 0 && mTitleText.getText().length() < minTitleCharCount)
		{
			errorMsg = ResourceUtil.formatString(R.string.bt_bar_title_too_short, minTitleCharCount);
		}
		else
		{
			int minContentCharCount = this.getContentMin();
			if (minContentCharCount > 0 && mContentText.getText().length() < minContentCharCount)
			{
				errorMsg = ResourceUtil.formatString(R.string.bt_bar_content_too_short, minContentCharCount);
			}
		}
		return errorMsg;
	}

	/**
	 * Remote images come first, then local ones, each as an "image" attachment carrying its meta
	 * info. Local images use the full path as the filename, and their size is set only when the
	 * image manager knows it. Returns null when the grid is empty.
	 */
	@Nullable
	protected ArrayList<Attachment> getImageAttachmentList()
	{
		List<ImageGridItem> localItems = mImageGridView.getLocalImages();
		List<BTBarImageGridRemoteGridItemHost> remoteItems = mImageGridView.getRemoteImages();
		ArrayList<Attachment> attachList = null;
		if (localItems.size() > 0 || remoteItems.size() > 0)
		{
			attachList = new ArrayList<Attachment>();
			for (BTBarImageGridRemoteGridItemHost image : remoteItems)
			{
				Attachment$Builder attachBldr = new Attachment$Builder();
				AttachmentRawImage.Builder attachImgBldr = new AttachmentRawImage.Builder();
				attachImgBldr.filename(image.getImageId());
				attachImgBldr.height(image.getHeight());
				attachImgBldr.width(image.getWidth());
				attachBldr.info(ByteString.of(attachImgBldr.build().toByteArray()));
				attachBldr.tag("image");
				attachBldr.metaInfo(image.getMetaInfo());
				attachList.add(attachBldr.build());
			}
			for (ImageGridItem image : localItems)
			{

				Attachment$Builder attachBldr = new Attachment$Builder();
				AttachmentRawImage.Builder attachImgBldr = new AttachmentRawImage.Builder();
				attachImgBldr.filename(image.getFullPath());
				int[] dimen = BTBarImageManager.getInstance().getDimension(image.getFullPath());
				if (null != dimen)
				{
					attachImgBldr.height(dimen[0]);
					attachImgBldr.width(dimen[1]);
				}
				attachBldr.info(ByteString.of(attachImgBldr.build().toByteArray()));
				attachBldr.tag("image");
				attachBldr.metaInfo(image.getSubTag());
				attachList.add(attachBldr.build());
			}
		}
		return attachList;
	}

	/**
	 * Always sets the title. Attachments are added only when the list is not null.
	 */
	@Nullable
	protected ThreadExtraInfo getThreadExtraInfo(List<Attachment> attachmentList)
	{
		ThreadExtraInfo.Builder threadExtraInfoBldr = new ThreadExtraInfo.Builder();
		threadExtraInfoBldr.title(mTitleText.getText().toString());
		if (null != attachmentList)
		{
			threadExtraInfoBldr.attachments(attachmentList);
		}
		return threadExtraInfoBldr.build();
	}

	/**
	 * Returns null without a handler or after a failed fetch. Otherwise it returns one "url"
	 * attachment built from the handler's getters.
	 */
	@Nullable
	protected List<Attachment> getUrlAttachmentList(UrlContentDownLoadEvent downloadEvent)
	{
		List<Attachment> urlAttachList = null;
		if(null != downloadEvent && !downloadEvent.getHasError())
		{
			urlAttachList = new ArrayList<Attachment>();
			Attachment$Builder attachBldr = new Attachment$Builder();
			AttachmentRawUrl.Builder attachUrl = new AttachmentRawUrl.Builder();
			attachUrl.description(downloadEvent.getCaption());
			attachUrl.thumbUrl(downloadEvent.getThumbUrl());
			attachUrl.title(downloadEvent.getTitle());
			attachUrl.type(downloadEvent.getType());
			attachUrl.url(downloadEvent.getOriginUrl());
			attachBldr.info(ByteString.of(attachUrl.build().toByteArray()));
			attachBldr.tag("url");
			urlAttachList.add(attachBldr.build());
		}
		return urlAttachList;
	}

	/**
	 * Pairs each local image with its thumbnail name. Two images a and b give [a, thumb(a), b,
	 * thumb(b)]. Returns null when there are no local images.
	 */
	@Nullable
	protected String[] getUploadFileList()
	{
		List<ImageGridItem> localItems = mImageGridView.getLocalImages();
		String[] uploadFiles = null;
		if (localItems.size() > 0)
		{
			List<String> filePaths = new ArrayList<String>();
			for (ImageGridItem image : localItems)
			{
				filePaths.add(image.getFullPath());
			}
			uploadFiles = new String[filePaths.size() * 2];
			for (int i = 0; i < filePaths.size(); ++i)
			{
				String fullPath = filePaths.get(i);
				uploadFiles[ i * 2] = fullPath;
				String regularCompressPath = BTBarImageManager.getInstance().getThumbFileName(fullPath);
				uploadFiles[ i * 2 + 1] = regularCompressPath;
			}
		}
		return uploadFiles;
	}

	/**
	 * Always sets the content. Location and address are added only when a location is chosen, and
	 * mentions only when the list is not null, even if it is empty.
	 */
	protected PostExtraInfo getPostExtraInfo(List<Attachment> attachmentList )
	{
		String content = this.getContent();
		PostExtraInfo.Builder postExtraInfoBldr =new PostExtraInfo.Builder();
		if (attachmentList != null)
		{
			postExtraInfoBldr.attachments(attachmentList);
		}
		postExtraInfoBldr.content(content);
		if(null != mLocationInfo)
		{
			LocationInfo locationInfo = getLocationInfo();
			postExtraInfoBldr.location(locationInfo);
			postExtraInfoBldr.address(mLocationInfo.address);
		}
		if(null != mMentionFriends)
		{
			postExtraInfoBldr.mentionedUserId(mMentionFriends);
		}
		return postExtraInfoBldr.build();
	}

	protected String getContent()
	{
		return mContentText.getText().toString();
	}

	/**
	 * Widens the GeoPoint's float coordinates into the protocol builder; returns null when no
	 * location is chosen.
	 */
	@Nullable
	protected LocationInfo getLocationInfo()
	{
		LocationInfo info = null;
		if(null != mLocationInfo)
		{
			final LocationInfo.Builder builder = new LocationInfo.Builder();
			builder.latitude(mLocationInfo.latitude);
			builder.longitude(mLocationInfo.longitude);
			info = builder.build();
		}
		return info;
	}

	/**
	 * A single picture switches the view back from video to the grid before it is added.
	 */
	public void __onGetPicture(Uri uri) {
		mBTVideoUploadView.setVisibility(View.GONE);
		mImageGridView.setVisibility(View.VISIBLE);
		__onGetPictureCollection(Collections.singletonList(uri));
	}

	/**
	 * Shows the video view with its cover and locks the URL input as if a first item had been
	 * added.
	 */
	public void __onGetVideoCover(Uri coverUri)
	{
		mBTVideoUploadView.setVisibility(View.VISIBLE);
		mImageGridView.setVisibility(View.GONE);
		mBTVideoUploadView.setCoverImage(coverUri);
		beforeAddFirstItem();
	}

	/**
	 * Each URI is processed on the background executor, and a path ending in ".gif" in any case
	 * goes through the GIF processor. Hosts are added on the UI thread as each task finishes, so
	 * grid order follows completion, not input order. A failed image only toasts. The overlay is
	 * hidden once every task has ended, failed or not.
	 */
	public void __onGetPictureCollection(List<Uri> photos)
	{
		if (photos != null) {
			Collection<Task<Void>> tasks = new ArrayList<Task<Void>>(photos.size());
			for (final Uri uri : photos) {
				final Task<BTBarImageGridItemHost> task = Task.call(new Callable<BTBarImageGridItemHost>() {
					@Override
					public BTBarImageGridItemHost call() throws Exception {
						BTBarImageGridItemHost host;
						if (uri.getPath() != null && uri.getPath().toLowerCase().endsWith(".gif")) {
							BTBarImageProcessor.ImageResults results = BTBarImageProcessor.processGif(uri);
							host = new BTBarImageGridItemHost(results.thumbId, results.imageId, "gif");
						} else {
							BTBarImageProcessor.ImageResults results = BTBarImageProcessor.processImage(uri);
							host = new BTBarImageGridItemHost(results.thumbId, results.imageId, "image");
						}
						return host;
					}
				}, Task.BACKGROUND_EXECUTOR);
				tasks.add(task.continueWithTask(new Continuation<BTBarImageGridItemHost, Task<Void>>() {
					@Override
					public Task<Void> then(Task<BTBarImageGridItemHost> task) {
						if (task.isFaulted()) {
							ToastManager.showToast(ResourceUtil.getString(R.string.image_load_fail));
							Logger.log(task.getError());
						} else {
							final BTBarImageGridItemHost host = task.getResult();
							if (mImageGridView != null && host != null) {
								mImageGridView.addItem(host);
								host.setDeleteMemberCallback(new DeleteDelegate() {
									@Override
									public void onDeleteItem() {
										mImageGridView.removeItem(host);
									}
								});
							}
						}

						return null;
					}
				}, Task.UI_THREAD_EXECUTOR, null));
			}
			Task.whenAll(tasks).continueWithTask(new Continuation<Void, Task<Object>>() {
				@Override
				public Task<Object> then(Task<Void> task) {
					_hideOp();
					return null;
				}
			}, Task.UI_THREAD_EXECUTOR, null);
		}
	}

	/**
	 * Called by the grid before its first item and directly for a video. It disables and dims the
	 * URL field and button to 26% opacity.
	 */
	@Override
	public void beforeAddFirstItem()
	{
		mUrlText.setEnabled(false);
		mPasteButton.setEnabled(false);
		mUrlText.setAlpha(0.26f);
		mPasteButton.setAlpha(0.26f);
	}

	@Override
	public void afterRemoveLastItem()
	{
		mUrlText.setEnabled(true);
		mPasteButton.setEnabled(true);
		mUrlText.setAlpha(1.0f);
		mPasteButton.setAlpha(1.0f);
	}

	/**
	 * Paste fills the field from a non-empty clipboard, then calls the focus listener by hand, so
	 * a fetch starts even when the field had no focus to lose. Clear empties the URL. Loading
	 * hides the button behind the spinner.
	 */
	final void setPasteButtonAction(int type)
	{
		switch (type)
		{
			case PASTE:
				mPasteButton.setVisibility(View.VISIBLE);
				mPasteButton.setText(ResourceUtil.getString(R.string.label_paste));
				mPasteButton.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if (!ClipboardHelper.getInstance().isClipboardEmpty() && ClipboardHelper.getInstance().getText() != null)
						{
							mUrlText.setText(ClipboardHelper.getInstance().getText().toString());
							mUrlText.clearFocus();
							OnFocusChangeListener listener = mUrlText.getOnFocusChangeListener();
							if (listener != null)
							{
								listener.onFocusChange(mUrlText, false);
							}
						}
					}
				});
				mProgressLoading.setVisibility(View.GONE);
				break;
			default:
				mPasteButton.setVisibility(View.VISIBLE);
				mPasteButton.setText(ResourceUtil.getString(R.string.bt_clear));
				mPasteButton.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						clearUrlDetail();
					}
				});
				mProgressLoading.setVisibility(View.GONE);
				break;
			case LOADING:
				mPasteButton.setVisibility(View.GONE);
				mProgressLoading.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Detaches the focus listener so focus changes during teardown start no fetch, and unregisters
	 * the location callback.
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		mUrlText.setOnFocusChangeListener(null);
		LocationService.getInstance().removeListener(mLocationCallback);
	}

	/**
	 * Keeps the handler even when it failed, so getHasError gates later use. A preview is shown
	 * only when the returned origin URL equals the field text after the same scheme handling.
	 * Otherwise the button returns to Paste or Clear based on the current text.
	 */
	protected void onUpdateUrlWrapper(UrlContentDownLoadEvent handler)
	{
		mUrlContentDownloadEvent = handler;
		if (mUrlContentDownloadEvent.getHasError())
		{
			setPasteButtonAction(CLEAR);
			ToastManager.showToastRes(R.string.bt_bar_error_msg_url_fetch_error);
		}
		else
		{
			String url = UrlUtils.ensureHttpScheme(mUrlText.getText().toString());
			if (mUrlContentDownloadEvent.getOriginUrl().equals(url))
			{
				showUrlDetail(mUrlContentDownloadEvent.getTitle(), mUrlContentDownloadEvent.getOriginUrl(), mUrlContentDownloadEvent.getThumbUrl());
			}
			else
			{
				if (TextUtils.isEmpty(mUrlText.getText().toString()))
				{
					setPasteButtonAction(PASTE);
				}
				else
				{
					setPasteButtonAction(CLEAR);
				}
			}
		}
	}

	/**
	 * Hides the keyboard and replaces the URL input row with the preview card.
	 */
	private void showUrlDetail(String title, String originUrl, String thumbUrl)
	{
		KeyboardUtils.hideSoftInput(mTitleText);
		mTitleText.clearFocus();
		mUrlAttachmentView.setVisibility(View.VISIBLE);
		mUrlTextLinearlayout.setVisibility(View.GONE);
		mUrlThumbView.setImageUrl(thumbUrl);
		mUrlTitleTextView.setText(title);
		mUrlContentTextView.setText(originUrl);
	}

	/**
	 * The grid is disabled first, but the following setText fires the URL watcher. That watcher
	 * sees empty text, re-enables the grid and drops the stored handler.
	 */
	final void clearUrlDetail()
	{
		mUrlAttachmentView.setVisibility(View.GONE);
		mUrlTextLinearlayout.setVisibility(View.VISIBLE);
		mImageGridView.setEnabled(false);
		mUrlText.setText("");
		setPasteButtonAction(PASTE);
	}

	/**
	 * May throw PermissionCheckException before any request is made. A fix is delivered to
	 * mLocationCallback.
	 */
	protected void bindLocation() throws PermissionCheckException {
		LocationService.getInstance().setHighAccuracy(false);
		LocationService.getInstance().setLowPower(false);
		LocationService.getInstance().requestLocation(mLocationCallback);
	}

	/**
	 * Blocking lookup of a single address. It returns the admin area, the separator and the
	 * country; for example, "Bavaria" and "Germany" are joined with the separator. With only an
	 * admin area, the result ends in the separator. No geocoder, no address or an IOException
	 * gives an empty string.
	 */
	final String getLocationFromGeocoder(double latitude, double longitude) {
		String result = "";
		if (Geocoder.isPresent()) {
			Geocoder g = new Geocoder(getContext(), ResourceUtil.getLocale());
			try {
				List<Address> addressList = g.getFromLocation(latitude, longitude, 1);
				StringBuilder builder = new StringBuilder();
				if (addressList != null && addressList.size() > 0) {
					Address address = addressList.get(0);
					String administrativeArea = address.getAdminArea();
					if (!TextUtils.isEmpty(administrativeArea)) {
						builder.append(administrativeArea);
						builder.append(ResourceUtil.getString(R.string.location_separator));
					}
					String country = address.getCountryName();
					if (!TextUtils.isEmpty(country))
						builder.append(country);
				}
				return builder.toString();
			} catch (IOException e) {
				Logger.log(e);
			}
		}
		return result;
	}

	protected void hideKeyboard()
	{
		KeyboardUtils.hideKeyboard(getContext());
	}
}
