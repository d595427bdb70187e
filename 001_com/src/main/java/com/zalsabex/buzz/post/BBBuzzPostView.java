package com.zalsabex.buzz.post;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.buzz.bean.BBBuzzItemCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzSendingQueue;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.veltenex.app.AppConfig;
import com.veltenex.data.RequestId;
import com.veltenex.geo.GeoPoint;
import com.veltenex.location.LocationInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.manager.core.ActivityRouter;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.control.BaseConfirmBox;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the buzz compose screens hosted by BTBuzzPostActivity: the message box, who sees the
 * post (buzzShareMode; 2 is the chosen circles), the tagged buddies and the place. The send
 * button of the action bar calls postItem, where each subclass checks, builds and queues its
 * item. The
 * pickers answer through the activity: takeCircles (785), takeMentions (1297), takeLocation
 * (1041).
 */
public abstract class BBBuzzPostView extends BBBaseActionView
{
    static final int REQUEST_CIRCLES = 785;
    static final int REQUEST_MENTIONS = 1297;

    private static final String BUNDLE_KEY_MESSAGE = "post_message";
    private static final String BUNDLE_KEY_SHARE_MODE = "post_share_mode";
    private static final String BUNDLE_KEY_MENTIONS = "post_mentions";
    private static final String BUNDLE_KEY_CIRCLES = "post_circles";
    private static final String BUNDLE_KEY_LOCATION = "post_location";

    /** Who sees the post; 2 means the circles in mCircles. Kept for the next post as "share_mode". */
    protected int buzzShareMode;
    protected int postType;
    /** Which list the screen was opened from (DailyLifeManager.getSourceIndex). */
    protected int sourceIndex;
    protected EditText messageInput;
    protected List<Integer> mentionFriends;
    protected List<Integer> mCircles;
    protected LocationInfo mCurrentLocation;
    /** The user removed the place: the post goes without one. */
    protected boolean isLocationOff;
    /** The Back prompt's callback; the confirm box holds it only weakly. */
    private ConfirmBoxCallback finishCallback;

    public BBBuzzPostView(Context context)
    {
        super(context);
    }

    public BBBuzzPostView(Context context, int postType, int sourceIndex)
    {
        super(context);
        this.postType = postType;
        this.sourceIndex = sourceIndex;
        this.buzzShareMode = DailyLifeManager.getInstance()._getInt("share_mode", 3);
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        messageInput = (EditText) findViewById(R.id.dlp_item_message);
        _addActionButton(new BadgeItem() {
            @Override
            public int getDrawable() {
                return R.drawable.titlebar_ic_send_a;
            }

            @Override
            public void doAction(View view) {
                postItem();
            }
        });
        findViewById(R.id.dlp_mention_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickMentions();
            }
        });
        findViewById(R.id.dlp_circle_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityRouter.getInstance().startActivityForResultByName("BTBuzzChooseCircleActivity", new Intent(), REQUEST_CIRCLES, getActivity());
            }
        });
        findViewById(R.id.dlp_location_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BBMapLocationActivity.startMap(getActivity());
            }
        });
    }

    /**
     * Opens the buddy picker with the buddies tagged so far; myself is left out.
     */
    final void pickMentions()
    {
        Bundle bundle = new Bundle();
        if (mentionFriends != null && mentionFriends.size() > 0)
        {
            bundle.putIntegerArrayList("buddies", new ArrayList<Integer>(mentionFriends));
        }
        ArrayList<Integer> excludeList = new ArrayList<Integer>();
        excludeList.add(AppConfig.counter);
        bundle.putIntegerArrayList("member_exclude_list", excludeList);
        bundle.putIntegerArrayList("member_include_list", new ArrayList<Integer>(BuddyManager.getInstance().getBuddyIdList()));
        Intent intent = new Intent(getContext(), ActivityRouter.getActivityClass("BUZZ_TAG_INFO_ACTIVITY"));
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, REQUEST_MENTIONS);
    }

    /**
     * Called by the send button. Subclasses build the item,
     * queue it and finish the screen after calling this.
     */
    protected void postItem()
    {
        KeyboardUtils.hideSoftInput(messageInput);
    }

    /**
     * A new item of mine, still sending, with the typed text (at most 1000 characters), the
     * audience, the tagged buddies and the place. Its id is the request id.
     */
    protected final BBBuzzItemInfo newItem(RequestId requestId, int itemType)
    {
        String memo = messageInput.getText().toString().trim();
        if (memo.length() > 1000)
        {
            memo = memo.substring(0, 1000);
        }
        BBBuzzItemInfo itemInfo = new BBBuzzItemInfo(requestId.getId());
        itemInfo.setMemo(memo);
        itemInfo.setTimeStamp(TimeUtils.currentUnixSeconds());
        itemInfo.setItemState(1);
        itemInfo.setUserId(MyInfoManager.getInstance().getUserId2());
        itemInfo.setShareMode(buzzShareMode);
        itemInfo.setItemType(itemType);
        if (mentionFriends != null && mentionFriends.size() > 0)
        {
            itemInfo.setMentionUserIds(mentionFriends);
        }
        if (buzzShareMode == 2)
        {
            if (mCircles != null)
            {
                for (Integer circleId : mCircles)
                {
                    BBBuzzItemCircleInfo circleInfo = new BBBuzzItemCircleInfo();
                    circleInfo.setItem(itemInfo);
                    circleInfo.setCircle(BBBuzzCircleManager.getInstance().getCircleInfo(circleId));
                    DatabaseManager.getInstance().dailyItemCircleDao.justCreate(circleInfo);
                }
                itemInfo.setCircleIds(mCircles);
                DailyLifeManager.getInstance()._setString("circle", itemInfo.getStringCircleIds());
            }
            else
            {
                itemInfo.setStringCircleIds(DailyLifeManager.getInstance().getCircle());
            }
        }
        if (mCurrentLocation != null && !isLocationOff)
        {
            itemInfo.setLocationInfo(mCurrentLocation);
        }
        return itemInfo;
    }

    /**
     * Stores the item, shows it in the lists as sending, queues it for the server, keeps the
     * audience for the next post and closes the screen.
     */
    protected final void sendItem(RequestId requestId, BBBuzzItemInfo itemInfo)
    {
        BBBuzzItemManager.getInstance().refresh(itemInfo);
        BBBuzzItemManager.getInstance().save(itemInfo);
        BBUIDLNotificationManager.getInstance().onItemPosting().fire(Long.valueOf(itemInfo.getItemId()));
        BBBuzzSendingQueue.getInstance().push(requestId, itemInfo);
        DailyLifeManager.getInstance()._setInt("share_mode", buzzShareMode);
        finishActivity();
    }

    /**
     * True when the message box holds text; subclasses add their own content.
     */
    protected boolean hasContent()
    {
        return messageInput != null && messageInput.getText().toString().trim().length() > 0;
    }

    /**
     * A picture chosen in the image picker; only the picture screens use it.
     */
    protected void __onGetPicture(Uri uri, boolean hideOp)
    {
    }

    public void takeCircles(ArrayList<Integer> circleIds)
    {
        mCircles = circleIds;
        buzzShareMode = 2;
    }

    public void takeMentions(ArrayList<Integer> userIds)
    {
        mentionFriends = userIds;
        showMentions();
    }

    public void takeLocation(GeoPoint geoPoint)
    {
        LocationInfo locationInfo = new LocationInfo();
        locationInfo.fromTransferString(geoPoint.toTransferString());
        mCurrentLocation = locationInfo;
        isLocationOff = false;
        showLocation();
    }

    private void showMentions()
    {
        StringBuilder names = new StringBuilder();
        if (mentionFriends != null)
        {
            for (Integer userId : mentionFriends)
            {
                if (names.length() > 0)
                {
                    names.append(", ");
                }
                names.append(UserInfoManager.getInstance().getUserInfo(userId).getDisplayName());
            }
        }
        ((TextView) findViewById(R.id.label_mention_tip)).setText(names.toString());
    }

    private void showLocation()
    {
        String address = mCurrentLocation == null || isLocationOff ? "" : mCurrentLocation.address;
        ((TextView) findViewById(R.id.location_text)).setText(address == null ? "" : address);
    }

    /**
     * Back pressed: leaves at once when nothing was written, otherwise asks first.
     */
    public void confirmFinish()
    {
        if (!hasContent())
        {
            finishActivity();
            return;
        }
        BaseConfirmBox confirmBox = new BaseConfirmBox(getContext(), ResourceUtil.getString(R.string.label_post_cancel_check));
        confirmBox.setCallback(finishCallback = new ConfirmBoxCallback() {
            @Override
            public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
                if (!cancelled) {
                    finishActivity();
                }
            }
        });
        confirmBox.showAtCenter(this);
    }

    protected void onSaveState(Bundle outState)
    {
        if (messageInput != null)
        {
            outState.putString(BUNDLE_KEY_MESSAGE, messageInput.getText().toString());
        }
        outState.putInt(BUNDLE_KEY_SHARE_MODE, buzzShareMode);
        if (mentionFriends != null)
        {
            outState.putIntegerArrayList(BUNDLE_KEY_MENTIONS, new ArrayList<Integer>(mentionFriends));
        }
        if (mCircles != null)
        {
            outState.putIntegerArrayList(BUNDLE_KEY_CIRCLES, new ArrayList<Integer>(mCircles));
        }
        if (mCurrentLocation != null)
        {
            outState.putString(BUNDLE_KEY_LOCATION, mCurrentLocation.toTransferString());
        }
    }

    protected void onRestore(Bundle savedInstanceState)
    {
        String message = savedInstanceState.getString(BUNDLE_KEY_MESSAGE);
        if (message != null && messageInput != null)
        {
            messageInput.setText(message);
        }
        buzzShareMode = savedInstanceState.getInt(BUNDLE_KEY_SHARE_MODE, buzzShareMode);
        mentionFriends = savedInstanceState.getIntegerArrayList(BUNDLE_KEY_MENTIONS);
        mCircles = savedInstanceState.getIntegerArrayList(BUNDLE_KEY_CIRCLES);
        String location = savedInstanceState.getString(BUNDLE_KEY_LOCATION);
        if (!TextUtils.isEmpty(location))
        {
            mCurrentLocation = new LocationInfo();
            mCurrentLocation.fromTransferString(location);
        }
        showMentions();
        showLocation();
    }
}
