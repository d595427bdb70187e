/*
 * Shows a user's latest buzz post as a profile cell. setUserInfo may send a one-off request for
 * the user's item list and then always posts a loader built around this view to the background
 * executor. The listeners registered in installNotifications receive the
 * "on_buzz_item_list_request" and "on_buzz_item_list_arrival" network-bus events;
 * uninstallNotifications removes the same two instances, so the two calls must be paired. Static
 * helpers write a post of each kind into the shared viewHolder, and requestItemContent records the
 * id of its content request on the view. A click opens the user's timeline, unless a referral
 * activity with code 1 is showing, in which case that activity finishes.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.zalsabex.buzz.ui.timeline.BTBuzzTimeLineActivity;
import com.zalsabex.ui.view.profile.refactored.ProfileViewType;
import com.veltenex.app.ImageLoader;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chatcodec.DensityUtil;
import com.veltenex.data.RequestId;
import com.veltenex.data.share.GameSharingInfo;
import com.veltenex.data.share.BuzzShareInfo;
import com.veltenex.data.share.LinkEntry;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.StringUtils;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseActionReferralActivity;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BBProfileBuzzItemView extends BBProfileBaseItemView implements View.OnClickListener {

    /**
     * Set by setUserInfo and read by onClick, so a click before setUserInfo opens the timeline for
     * user 0.
     */
    int userId;
    /**
     * Built in onCreate. Every static show helper and addMediaViews writes through it, so none of
     * them may run before onCreate.
     */
    ItemViewHolder viewHolder;
    /**
     * Makes the item-list request go out at most once per view instance, however often setUserInfo
     * is called.
     */
    private boolean requested = false;
    long lastItemId = 0;
    /**
     * Written by requestItemContent with the id of the most recent content request.
     */
    long requestId = 0;
    /**
     * Kept in fields so that uninstallNotifications unregisters exactly the instances that
     * installNotifications registered.
     */
    private MainThreadListener listRequestListener = new BuzzRefreshListener(this);
    private MainThreadListener listArrivalListener = new BuzzReloadListener(this);

    public BBProfileBuzzItemView(Context context) {
        super(context);
    }

    public BBProfileBuzzItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BBProfileBuzzItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onCreate(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(inflate(context, R.layout.bb_profile_buzz_item_view, null), params);
        viewHolder = new ItemViewHolder();
        viewHolder.label = (TextView) findViewById(R.id.label);
        viewHolder.content = (TextView) findViewById(R.id.content);
        viewHolder.time = (TextView) findViewById(R.id.time);
        viewHolder.title = (TextView) findViewById(R.id.title);
        viewHolder.imageContainer = (LinearLayout) findViewById(R.id.image_container);
        setOnClickListener(this);
    }

    /**
     * A request is sent when the user's public buzz is available, or otherwise when viewType is
     * not in unavailableSources. The refresh is scheduled on every call, even when no request is
     * sent.
     */
    public void setUserInfo(int userId, ProfileViewType viewType) {
        this.userId = userId;
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(this.userId);

        if (!requested) {
            boolean shouldRequest = false;
            if (userInfo.isPublicBuzzAvailable()) {
                shouldRequest = true;
            } else if (!unavailableSources.contains(viewType)) {
                shouldRequest = true;
            }

            if (shouldRequest) {
                // This local RequestId shadows the requestId field, and its id is not stored on
                // the view, unlike in requestItemContent.
                RequestId requestId = new RequestId();
                BBBuzzNetworkAction.getInstance().requestUserItemList(requestId, userId, null, 1);
                requested = true;
            }
        }
        scheduleItemListRefresh();
    }

    /**
     * Posts a new loader holding this view to the background executor and returns at once; the
     * loader does not run on the calling thread.
     */
    final void scheduleItemListRefresh() {
        BackgroundExecutor.getInstance().post(new LatestBuzzLoader(this));
    }

    /**
     * Any count other than one, zero included, takes the multi-photo branch: thumbnails are added
     * until the container holds three children, and the label shows the full count. For example,
     * five photos give three thumbnails and a label formatted with 5, while zero photos give no
     * thumbnails and a label formatted with 0. Only the single-media branch sets the content text
     * to the item memo. Neither branch removes children already in the container.
     */
    final void addMediaViews(BBBuzzItemInfo itemInfo) {
        Collection<BBBuzzMediaInfo> mediaInfoList = itemInfo.getReadonlyMediaList();
        if (mediaInfoList.size() != 1) {
            for (BBBuzzMediaInfo mediaInfo : mediaInfoList) {
                long itemId = mediaInfo.getItemInfo().getItemId();
                BuzzMediaImageView imageView = new BuzzMediaImageView(this, getContext(), itemId);
                imageView.loadMedia(mediaInfo);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
                params.setMargins(0, 0, Dimens.itemSpacing, 0);
                viewHolder.imageContainer.addView(imageView, params);

                // The limit counts every child of the container, including any added before this
                // call, so fewer than three thumbnails may be added here.
                if (viewHolder.imageContainer.getChildCount() == 3) {
                    break;
                }
            }
            viewHolder.label.setText(ResourceUtil.formatString(R.string.label_post_photos, mediaInfoList.size()));
        } else {
            for (BBBuzzMediaInfo mediaInfo : mediaInfoList) {
                long itemId = mediaInfo.getItemInfo().getItemId();
                BuzzMediaImageView imageView = new BuzzMediaImageView(this, getContext(), itemId);
                imageView.loadMedia(mediaInfo);
                // The comparison is written as "doodle".equals, so a null sub-tag does not throw
                // and gets the photo label. The label is set a second time below with the same
                // result.
                if ("doodle".equals(mediaInfo.getSubMetaTag())) {
                    viewHolder.label.setText(R.string.label_post_doodle);
                } else {
                    viewHolder.label.setText(R.string.label_post_photo);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
                params.setMargins(0, 0, Dimens.itemSpacing, 0);
                viewHolder.imageContainer.addView(imageView, params);
                viewHolder.content.setText(itemInfo.getMemo());

                if ("doodle".equals(mediaInfo.getSubMetaTag())) {
                    viewHolder.label.setText(R.string.label_post_doodle);
                } else {
                    viewHolder.label.setText(R.string.label_post_photo);
                }
            }
        }
    }

    /**
     * Wraps the single id in a list and stores the new request's id on the view before the request
     * is sent.
     */
    static void requestItemContent(BBProfileBuzzItemView view, long itemId) {
        List<Long> itemIds = new ArrayList<>();
        itemIds.add(Long.valueOf(itemId));
        RequestId requestId = new RequestId();
        view.requestId = requestId.getId();
        BBBuzzNetworkAction.getInstance().requestItemContentList(requestId, itemIds);
    }

    static void showTextItem(BBProfileBuzzItemView view, BBBuzzItemInfo itemInfo) {
        view.viewHolder.label.setText(R.string.label_post_words);
        view.viewHolder.content.setText(itemInfo.getMemo());
    }

    /**
     * Adds a fixed voice icon sized iconSize, with an itemSpacing right margin, after the memo
     * label is set. Like the other helpers, it appends to the image container without clearing it.
     */
    static void showVoiceItem(BBProfileBuzzItemView view, BBBuzzItemInfo itemInfo) {
        view.viewHolder.label.setText(R.string.label_post_voice_note);
        ImageView voiceIcon = new ImageView(view.getContext());
        voiceIcon.setImageResource(R.drawable.club_buzz_voice_icon);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
        params.setMargins(0, 0, Dimens.itemSpacing, 0);
        view.viewHolder.imageContainer.addView(voiceIcon, params);
        view.viewHolder.content.setText(itemInfo.getMemo());
    }

    /**
     * Used when the item's content cannot be shown. The content text is replaced by the fixed
     * unsupported-item string.
     */
    static void showUnsupportedItem(BBProfileBuzzItemView view) {
        view.viewHolder.label.setText(R.string.label_post_words);
        view.viewHolder.content.setText(R.string.label_buzz_media_item_unsupported);
    }

    /**
     * The memo is always shown. A thumbnail is added only when there is exactly one media entry,
     * whose memo is parsed as a LinkEntry. A thumbnail URL that fails isValidUrl gets the fixed
     * web_thumbnail drawable; otherwise the image is loaded with that drawable as its placeholder.
     */
    static void showWebPageItem(BBProfileBuzzItemView view, BBBuzzItemInfo itemInfo) {
        view.viewHolder.label.setText(R.string.label_post_words);
        view.viewHolder.content.setText(itemInfo.getMemo());
        Collection<BBBuzzMediaInfo> mediaInfoList = itemInfo.getReadonlyMediaList();
        if (mediaInfoList.size() == 1) {
            for (BBBuzzMediaInfo mediaInfo : mediaInfoList) {
                LinkEntry shareInfo = new LinkEntry();
                shareInfo.fromTransferString(mediaInfo.getMemo());
                ImageView thumbnail = new ImageView(view.getContext());
                if (StringUtils.isValidUrl(shareInfo.getThumbUrl())) {
                    ImageLoader.getInstance().load(shareInfo.getThumbUrl()).placeholder(R.drawable.web_thumbnail).into(thumbnail);
                } else {
                    thumbnail.setImageResource(R.drawable.web_thumbnail);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
                params.setMargins(0, 0, Dimens.itemSpacing, 0);
                view.viewHolder.imageContainer.addView(thumbnail, params);
            }
        }
    }

    /**
     * Same thumbnail rule as showWebPageItem, except that the media memo is parsed as a
     * GameSharingInfo.
     */
    static void showExternalLinkItem(BBProfileBuzzItemView view, BBBuzzItemInfo itemInfo) {
        view.viewHolder.label.setText(R.string.label_post_words);
        view.viewHolder.content.setText(itemInfo.getMemo());
        Collection<BBBuzzMediaInfo> mediaInfoList = itemInfo.getReadonlyMediaList();
        if (mediaInfoList.size() == 1) {
            for (BBBuzzMediaInfo mediaInfo : mediaInfoList) {
                GameSharingInfo shareInfo = new GameSharingInfo();
                shareInfo.fromTransferString(mediaInfo.getMemo());
                ImageView thumbnail = new ImageView(view.getContext());
                if (StringUtils.isValidUrl(shareInfo.getThumbUrl())) {
                    ImageLoader.getInstance().load(shareInfo.getThumbUrl()).placeholder(R.drawable.web_thumbnail).into(thumbnail);
                } else {
                    thumbnail.setImageResource(R.drawable.web_thumbnail);
                }
                // without a memo, fall back to the link's own text
                if (TextUtils.isEmpty(itemInfo.getMemo())) {
                    if (StringUtils.hasText(shareInfo.getTitle())) {
                        view.viewHolder.content.setText(shareInfo.getTitle());
                    } else {
                        view.viewHolder.content.setText(shareInfo.getUrl());
                    }
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
                params.setMargins(0, 0, Dimens.itemSpacing, 0);
                view.viewHolder.imageContainer.addView(thumbnail, params);
            }
        }
    }

    /**
     * With exactly one media entry, the club share parsed from its memo supplies an avatar id, and
     * the avatar is shown in place of a thumbnail. The memo text stays as the content.
     */
    static void showClubShareItem(BBProfileBuzzItemView view, BBBuzzItemInfo itemInfo) {
        view.viewHolder.label.setText(R.string.label_post_words);
        view.viewHolder.content.setText(itemInfo.getMemo());
        Collection<BBBuzzMediaInfo> mediaInfoList = itemInfo.getReadonlyMediaList();
        if (mediaInfoList.size() == 1) {
            for (BBBuzzMediaInfo mediaInfo : mediaInfoList) {
                BBClubShareInfo shareInfo = new BBClubShareInfo();
                shareInfo.fromTransferString(mediaInfo.getMemo());
                BBAvatarControl2 avatar = new BBAvatarControl2(view.getContext());
                avatar.setAvatarId(shareInfo.getIconId());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
                params.setMargins(0, 0, Dimens.itemSpacing, 0);
                view.viewHolder.imageContainer.addView(avatar, params);
            }
        }
    }

    /**
     * The memo set here is overwritten by the share's content when there is exactly one media
     * entry. The title row is made visible only in that case.
     */
    static void showForumShareItem(BBProfileBuzzItemView view, BBBuzzItemInfo itemInfo) {
        view.viewHolder.label.setText(R.string.label_shared_a_forum_post);
        view.viewHolder.content.setText(itemInfo.getMemo());
        Collection<BBBuzzMediaInfo> mediaInfoList = itemInfo.getReadonlyMediaList();
        if (mediaInfoList.size() == 1) {
            for (BBBuzzMediaInfo mediaInfo : mediaInfoList) {
                BuzzShareInfo shareInfo = new BuzzShareInfo();
                shareInfo.fromTransferString(mediaInfo.getMemo());
                BTBarThreadExternalImageView threadImage = new BTBarThreadExternalImageView(view.getContext());
                threadImage.setImageWithWithForumShareInfo(shareInfo);
                view.viewHolder.title.setText(shareInfo.getTitle());
                view.viewHolder.title.setVisibility(View.VISIBLE);
                view.viewHolder.content.setText(shareInfo.getContent());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
                params.setMargins(0, 0, Dimens.itemSpacing, 0);
                view.viewHolder.imageContainer.addView(threadImage, params);
                // Share type 1 and share type 2 each get their own "created" label. Any other
                // value keeps the generic "shared" label set above.
                switch (shareInfo.getShareType()) {
                    case 1:
                        view.viewHolder.label.setText(R.string.label_created_a_forum_post);
                        break;
                    case 2:
                        view.viewHolder.label.setText(R.string.label_created_forum_post_buzz);
                        break;
                    default:
                        view.viewHolder.label.setText(R.string.label_shared_a_forum_post);
                        break;
                }
            }
        }
    }

    @Override
    public void installNotifications() {
        EventBus2.getNetworkBus().registerListener("on_buzz_item_list_request", listRequestListener);
        EventBus2.getNetworkBus().registerListener("on_buzz_item_list_arrival", listArrivalListener);
    }

    @Override
    public void uninstallNotifications() {
        EventBus2.getNetworkBus().unregisterListener("on_buzz_item_list_request", listRequestListener);
        EventBus2.getNetworkBus().unregisterListener("on_buzz_item_list_arrival", listArrivalListener);
    }

    @Override
    public void onClick(View v) {
        // A referral activity with code 1 is finished instead of opening the timeline, and the
        // method returns early. Any other context, or any other code, falls through to
        // showTimeLine for userId.
        Context context = v.getContext();
        if (context instanceof BBBaseActionReferralActivity) {
            BBBaseActionReferralActivity activity = (BBBaseActionReferralActivity) context;
            int code = activity.getReferralCode();
            switch (code) {
                case 1:
                    activity.finish();
                    return;
                default:
                    break;
            }
        }
        BTBuzzTimeLineActivity.showTimeLine(getContext(), userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holds 48 dp converted to pixels once, when the class loads. It is shared by every thumbnail
     * and icon in this view.
     */
    static final int iconSize;
    /**
     * The view types for which setUserInfo sends the list request only when the user's public buzz
     * is available.
     */
    private static final List<ProfileViewType> unavailableSources;

    static {
        // getInstance is called before dpToPx, and its result is not kept.
        DensityUtil.getInstance();
        iconSize = DensityUtil.dpToPx(48);
        unavailableSources = new NonBuddyStateList();
    }
}
