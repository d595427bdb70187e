/*
 * Builds the post screen for sharing a game link into the buzz feed. onViewInit parses a
 * GameSharingInfo from the launching intent, copies its title, thumbnail URL, caption, URL and
 * user id into fields, and schedules updateUI on the loop scheduler to fill the preview card.
 * postItem builds a type-6 item whose single "game.url" media entry carries a transfer string
 * rebuilt from info, passes a separate type-5 item to fbControl, and sends the main item.
 * onDestroy cancels the pending UI update and clears the view fields, which is why updateUI checks
 * each view for null.
 */
package com.zalsabex.buzz.post;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.ui.BBFBBuzzUIControl;
import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.app.AppContext;
import com.veltenex.data.share.GameSharingInfo;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.UrlUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.permission.PermissionCheckException;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.ui.control.KeyboardUtils;

public class BTBuzzPostGameUrlSharingView extends BBBuzzPostView
{

    /**
     * Intent extra whose value is the GameSharingInfo transfer string parsed in onViewInit.
     */
    public static final String BUNDLE_KEY_CHAT_CONTENT_SHARING = "chat_content_sharing";
    /**
     * Bundle keys that onSaveState and onRestore use for the four string fields below.
     */
    public static final String BUNDLE_KEY_URL = "url";
    public static final String BUNDLE_KEY_THUMB = "thumb";
    public static final String BUNDLE_KEY_CAPTION = "caption";
    public static final String BUNDLE_KEY_TITLE = "title";
    public static final String BUNDLE_KEY_SEND_STATUS = "status";
    /**
     * These start as empty strings so updateUI has non-null values when no extra was supplied.
     */
    private String mTitle = "";
    private String mThumbUrl = "";
    private String mCaption = "";
    private String mUrl = "";
    /**
     * -1 means no user id came with the sharing info; updateUI then falls back to showing the URL
     * as the description.
     */
    private int mUserId = -1;
    private BBFBBuzzUIControl fbControl;
    private LinearLayout contentSharing;
    private RelativeLayout smallLayout;
    private ImageView networkImageView;
    private TextView caption;
    private TextView description;
    private EditText editText;
    private String contentSharingMsg;
    /**
     * Parsed sharing data. postItem builds the media memo from this object, not from the
     * m-prefixed fields that onRestore overwrites.
     */
    private GameSharingInfo info;

    public BTBuzzPostGameUrlSharingView(Context context)
    {
        super(context);
    }

    public BTBuzzPostGameUrlSharingView(Context context, int postType)
    {
        super(context, 8, postType);
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_buzz_post_content_sharing;
    }

    public void switchToSendMode()
    {
        // Posts the shared updateUITask instance instead of updating directly, so onDestroy can
        // remove it if it has not run yet.
        LoopScheduler.getInstance().post(updateUITask);

    }

    /**
     * Kept in a field so that the same instance is both posted and removed.
     */
    private Runnable updateUITask = new Runnable()
    {

        @Override
        public void run()
        {
            updateUI();
        }

    };

    final void updateUI()
    {
        // Each view is null-checked because onDestroy clears these fields.
        if (networkImageView != null)
        {
            // Only a URL that UrlUtils accepts as a web URL is loaded, with the placeholder shown
            // while loading; any other value shows the placeholder drawable directly.
            if (UrlUtils.isWebUrl(mThumbUrl))
            {
                AppContext.getPicasso().load(mThumbUrl)
                    .placeholder(R.drawable.web_thumbnail).into(networkImageView);
            }
            else
            {
                networkImageView.setImageResource(R.drawable.web_thumbnail);
            }
        }
        if (caption != null)
        {
            // When UrlUtils rejects the title, the caption shows the raw URL instead.
            if (UrlUtils.isValidTitle(mTitle))
            {
                caption.setText(mTitle);
            }
            else
            {
                caption.setText(mUrl);
            }
        }
        if (description != null)
        {
            if (UrlUtils.isNotEmpty(mCaption))
            {
                description.setText(mCaption);
            }
            else
            {
                // With no caption, the URL is shown only when no user id was given (-1); with a
                // user id, the description is left blank.
                if (mUserId == -1)
                {
                    description.setText(mUrl);
                }
                else
                {
                    description.setText("");
                }
            }
        }
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();

        contentSharingMsg = getActivity().getIntent().getStringExtra(BUNDLE_KEY_CHAT_CONTENT_SHARING);
        editText = (EditText)findViewById(R.id.label_web_address);
        contentSharing = (LinearLayout)findViewById(R.id.content_sharing);
        smallLayout = (RelativeLayout)findViewById(R.id.small_layout);
        caption = (TextView)findViewById(R.id.item_title);
        description = (TextView)findViewById(R.id.item_description);
        networkImageView = (ImageView)findViewById(R.id.img_preview);

        info = new GameSharingInfo();
        // Hides the full content-sharing layout and shows the compact one.
        contentSharing.setVisibility(View.GONE);
        smallLayout.setVisibility(View.VISIBLE);
        // Without the extra, the fields keep their empty defaults and info stays as constructed,
        // but the UI update is still scheduled below.
        if (TextUtils.isEmpty(contentSharingMsg) == false)
        {
            info.fromTransferString(contentSharingMsg);
            mTitle = info.getTitle();
            mThumbUrl = info.getThumbUrl();
            mCaption = info.getCaption();
            mUrl = info.getUrl();
            mUserId = info.getUserId();

            editText.setText(mUrl);
        }
        // Runs on both paths, so one preview refresh is always scheduled after init.
        switchToSendMode();
        // Created after the views are bound; postItem relies on it being set, because it calls
        // checkForPost on it.
        fbControl = new BBFBBuzzUIControl(getActivity(), R.id.facebook_share, this, R.id.facebook_control);
    }

    @Override
    protected void postItem()
    {
        super.postItem();
        KeyboardUtils.hideSoftInput(messageInput);
        String memo = messageInput.getText().toString().trim();
        //Memo Trim
        if (memo.length() > 1000)
        {
            // Keeps the first 1000 characters; for example, a 1,250-character memo is cut to
            // characters 0 through 999.
            memo = memo.substring(0, 1000);
        }
        // The request id doubles as the item id, is logged, and is passed to sendItem along with
        // the item.
        RequestId addBuzzRequestId = new RequestId();
        long itemId = addBuzzRequestId.getId();
        Logger.d("Post Item Content Sharing:%s", addBuzzRequestId);
        BBBuzzItemInfo itemInfo = new BBBuzzItemInfo(itemId);
        itemInfo.setItemId(itemId);
        itemInfo.setMemo(memo);
        itemInfo.setTimeStamp(TimeUtils.currentUnixSeconds());
        itemInfo.setItemState(1);
        itemInfo.setUserId(MyInfoManager.getInstance().getUserId2());
        itemInfo.setShareMode(buzzShareMode);
        if (mentionFriends != null && mentionFriends.size() > 0)
        {
            itemInfo.setMentionUserIds(mentionFriends);
        }
        // Share mode 2 attaches circles. With a selection, one circle row is stored per id and the
        // list is saved for the next post; without one, the previously saved list is reused.
        if (buzzShareMode == 2)
        {
            if (mCircles != null)
            {
                for (Integer cid : mCircles)
                {
                    BBBuzzItemCircleInfo circleInfo = new BBBuzzItemCircleInfo();
                    circleInfo.setItem(itemInfo);
                    circleInfo.setCircle(BBBuzzCircleManager.getInstance().getCircleInfo(cid));
                    DatabaseManager.getInstance().dailyItemCircleDao.justCreate(circleInfo);
                }
                itemInfo.setCircleIds(mCircles);
                //save for the next post
                DailyLifeManager.getInstance()._setString("circle", itemInfo.getStringCircleIds());
            }
            else
            {
                itemInfo.setStringCircleIds(DailyLifeManager.getInstance().getCircle());
            }
        }
        itemInfo.setItemType(6);


        BBBuzzMediaInfo mediaInfo = new BBBuzzMediaInfo();
        // Builds a fresh GameSharingInfo from info's fields, including extra, and stores its
        // transfer string as the media memo.
        mediaInfo.setMemo(new GameSharingInfo(this.info.getTitle(), this.info.getThumbUrl(), this.info.getCaption(), this.info.getUrl(), this.info.getUserId(), this.info.getExtra()).toTransferString());
        // Only the main meta tag is set here; no sub meta tag is given.
        mediaInfo.setMetaTag("game.url");
        mediaInfo.setItemInfo(itemInfo);
        itemInfo.addMediaInfo(mediaInfo);

        BBBuzzItemManager.getInstance().refresh(itemInfo);
        if (mCurrentLocation != null && !isLocationOff)
        {
            itemInfo.setLocationInfo(mCurrentLocation);
        }

        // A separate item that never goes through sendItem. It reuses itemId, carries the URL as
        // its memo and the user's memo as its option, and is passed only to
        // fbControl.checkForPost.
        BBBuzzItemInfo mediaItemInfo = new BBBuzzItemInfo();
        mediaItemInfo.setItemType(5);
        mediaItemInfo.setMemo(mUrl);
        mediaItemInfo.setItemId(itemId);
        mediaItemInfo.setOption(memo);
        fbControl.checkForPost(mediaItemInfo);
        // A PermissionCheckException leaves the item without coordinates; it is still sent.
        Location location = null;
        try {
            location = LocationService.getInstance().getLocation();
        } catch (PermissionCheckException e) {
            Logger.exception(e);
        }
        if (location != null) {
            itemInfo.setLongitude(location.getLongitude());
            itemInfo.setLatitude(location.getLatitude());
        }
        sendItem(addBuzzRequestId, itemInfo);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // fbControl stays null if onViewInit never ran.
        if (fbControl != null)
        {
            fbControl.onDestroy();
        }
        // Removes a pending updateUITask so it cannot run after teardown.
        LoopScheduler.getInstance().remove(updateUITask);

        editText = null;
        contentSharing = null;
        smallLayout = null;
        networkImageView = null;
        caption = null;
        description = null;
    }

    @Override
    protected boolean hasContent()
    {
        // A non-empty URL counts as content even when the message is empty.
        return !TextUtils.isEmpty(mUrl) || super.hasContent();
    }

    @Override
    protected void onSaveState(Bundle outState)
    {
        super.onSaveState(outState);

        // Only these four strings are saved; mUserId and info are not written to the bundle.
        outState.putString(BUNDLE_KEY_URL, mUrl);
        outState.putString(BUNDLE_KEY_CAPTION, mCaption);
        outState.putString(BUNDLE_KEY_THUMB, mThumbUrl);
        outState.putString(BUNDLE_KEY_TITLE, mTitle);
    }

    @Override
    protected void onRestore(Bundle savedInstanceState)
    {
        super.onRestore(savedInstanceState);

        // Bundle.getString returns null for a missing key, which would replace the empty-string
        // defaults with null.
        mUrl = savedInstanceState.getString(BUNDLE_KEY_URL);
        mCaption = savedInstanceState.getString(BUNDLE_KEY_CAPTION);
        mThumbUrl = savedInstanceState.getString(BUNDLE_KEY_THUMB);
        mTitle = savedInstanceState.getString(BUNDLE_KEY_TITLE);
    }
}
