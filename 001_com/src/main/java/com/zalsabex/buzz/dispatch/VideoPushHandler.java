/*
 * Handles command 175 pushes about video activity. The first payload byte picks a sub-command, and
 * the rest is UTF-8 JSON that the video API's Gson parses into a message object. Depending on the
 * sub-command and the user's notification settings, it builds and shows one notification, removes
 * community videos, or only logs. At the end a task on the UI thread cancels and restarts the
 * shared countdown, whose finish refreshes the discovery model. So pushes that reach the end less
 * than one second apart lead to a single refresh.
 */
package com.zalsabex.buzz.dispatch;

import android.content.Intent;
import android.os.Parcelable;

import bolts.Task;

import com.zalsabex.R;
import com.zalsabex.video.UserProfile;
import com.zalsabex.video.VideoApi;
import com.zalsabex.video.player.VideoModels;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.NotificationHelper;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.net.CommandRouter;
import com.veltenex.notification.NotificationData;
import com.veltenex.notification.NotificationDataBuilder;

import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.concurrent.Callable;

public final class VideoPushHandler extends CommandRouter {
    /**
     * Used as both the total length and the tick interval, so each started countdown ends one
     * second later with a single refresh. For example, pushes at 0 ms and 600 ms restart it twice,
     * and the refresh runs once, near 1600 ms.
     */
    private final long countdownInterval = 1000;
    private final PushCountdownTimer countdownTimer = new PushCountdownTimer(this, countdownInterval, countdownInterval);

    /**
     * Static accessor through which RestartTimerTask reaches the private timer of the handler it
     * was given.
     */
    public static final PushCountdownTimer getCountdownTimer(VideoPushHandler handler) {
        return handler.countdownTimer;
    }

    /**
     * Command number 175 is returned here and also by getMainCommand.
     */
    @Override
    public final int getCommand() {
        return 175;
    }

    @Override
    public final int getMainCommand() {
        return 175;
    }

    /**
     * length counts the valid bytes of the array, including the leading sub-command byte.
     */
    @Override
    public final void process(byte[] bytes, int length) {
        NotificationData notificationData = null;
        // Null or empty input skips all parsing and notification work and falls through to the
        // countdown restart at the end.
        if (bytes != null && bytes.length != 0) {
            NotificationSettings notificationSettings = NotificationSettings.getInstance();
            // Turning off either video activity notifications or notifications in general returns
            // right away, which also skips the countdown restart at the end of the method.
            if (!notificationSettings.isVideoActivityNotificationEnabled()) {
                return;
            }
            NotificationSettings notificationSettings2 = NotificationSettings.getInstance();
            if (!notificationSettings2.isNotificationEnabled()) {
                return;
            }
            // The byte is read as signed, so the & -1 mask changes nothing: 0x02 gives sub-command
            // 2, while any value from 0x80 up is negative and matches no case.
            byte subCommand = (byte) (bytes[0] & -1);
            // Payload is bytes 1 up to length. length must be at least 1, and a length beyond the
            // array pads the copy with zero bytes.
            byte[] payload = Arrays.copyOfRange(bytes, 1, length);
            String jsonData = new String(payload, kotlin.text.Charsets.UTF_8);
            Logger.d("video_push received!! sub " + subCommand + ": " + jsonData);
            // The notification opens the entry-point intent, which carries the video-update intent
            // as a Parcelable extra under the system intent key.
            Intent intent = new Intent("com.zalsabex.VIDEO_UPDATE");
            Intent entryIntent = new Intent("com.zalsabex.ENTRY_POINT");
            entryIntent.putExtra(AppConfig.systemIntentKey, (Parcelable) intent);
            NotificationDataBuilder baseBuilder = NotificationDataBuilder.create().setType(14).setIntent(entryIntent);
            String title = ResourceUtil.getString(R.string.bt_zalsabex_video);
            // Every case starts from this shared builder: type 14, the video title, not silent,
            // and stacked. Later cases override parts of it.
            NotificationDataBuilder stacked = baseBuilder.setTitle(title).setSilent(false).setStacked(true);
            NotificationSettings notificationSettings3 = NotificationSettings.getInstance();
            // The four per-type switches are read once here, before the sub-command is known, and
            // each is checked inside its matching case.
            boolean isVideoNewVideoEnabled = notificationSettings3.isVideoNewVideoEnabled();
            NotificationSettings notificationSettings4 = NotificationSettings.getInstance();
            boolean isVideoNewLikeEnabled = notificationSettings4.isVideoNewLikeEnabled();
            NotificationSettings notificationSettings5 = NotificationSettings.getInstance();
            boolean isVideoFollowEnabled = notificationSettings5.isVideoFollowEnabled();
            NotificationSettings notificationSettings6 = NotificationSettings.getInstance();
            boolean isVideoNewCommentEnabled = notificationSettings6.isVideoNewCommentEnabled();
            switch (subCommand) {
                // New-video pushes are only logged; notificationData stays null, so nothing is
                // shown.
                case 1:
                    Logger.d("video_push new video " + jsonData);
                    break;
                case 2:
                    if (!isVideoNewVideoEnabled) {
                        return;
                    }
                    Logger.d("video_push new first video " + jsonData);
                    Object fromJson = VideoApi.getGson().fromJson(jsonData, VideoUpdateMessage.class);
                    VideoUpdateMessage videoUpdateMessage = (VideoUpdateMessage) fromJson;
                    String firstVideoText = ResourceUtil.formatString(R.string.bt_video_first_created_by_template, videoUpdateMessage.getUser() != null ? videoUpdateMessage.getUser().getNickname() : null);
                    // Uses id 129, with metadata made of the cover followed by the video id.
                    notificationData = stacked.setContent(firstVideoText).setId(129).setMetadata(videoUpdateMessage.getCoverVid()).build();
                    break;
                // Deletions are not gated by any per-type setting, only by the two general checks
                // above.
                case 3:
                    Logger.d("video_push delete video " + jsonData);
                    Object fromJson2 = VideoApi.getGson().fromJson(jsonData, VideoUpdateMessage.class);
                    VideoUpdateMessage videoUpdateMessage2 = (VideoUpdateMessage) fromJson2;
                    int reasonCode = videoUpdateMessage2.getReasonCode();
                    // Spam text is the fallback for any reason code outside 1 to 4, including 0
                    // when reason_code is absent. For example, code 3 picks the harmful-content
                    // text.
                    int reasonTextRes = R.string.bt_spam_content;
                    switch (reasonCode) {
                        case 1:
                            reasonTextRes = R.string.bt_sexual_content;
                            break;
                        case 2:
                            reasonTextRes = R.string.bt_hateful_content;
                            break;
                        case 3:
                            reasonTextRes = R.string.bt_harmful_content;
                            break;
                        case 4:
                            reasonTextRes = R.string.bt_violent_content;
                            break;
                    }
                    String reasonText = ResourceUtil.getString(reasonTextRes);
                    String deletedTitle = ResourceUtil.getString(R.string.bt_video_deleted_why);
                    // Replaces the shared title with the deletion title, uses id 139 and turns
                    // stacking off, with the reason text as content.
                    notificationData = stacked.setTitle(deletedTitle).setId(139).setMetadata(videoUpdateMessage2.getCoverVid()).setStacked(false).setContent(reasonText).build();
                    break;
                case 4:
                    if (!isVideoNewLikeEnabled) {
                        return;
                    }
                    Object fromJson3 = VideoApi.getGson().fromJson(jsonData, VideoUpdateMessage.class);
                    VideoUpdateMessage videoUpdateMessage3 = (VideoUpdateMessage) fromJson3;
                    // A like or comment without a user object produces no notification. Likes and
                    // comments share id 128.
                    if (videoUpdateMessage3.getUser() != null) {
                        String likeText = ResourceUtil.formatString(R.string.bt_video_likes_single_template, videoUpdateMessage3.getUser().getNickname());
                        notificationData = stacked.setContent(likeText).setId(128).setMetadata(videoUpdateMessage3.getCoverVid()).build();
                        break;
                    }
                    break;
                case 5:
                    Logger.d("video_push comment video " + jsonData);
                    if (!isVideoNewCommentEnabled) {
                        return;
                    }
                    Object fromJson4 = VideoApi.getGson().fromJson(jsonData, VideoUpdateMessage.class);
                    VideoUpdateMessage videoUpdateMessage4 = (VideoUpdateMessage) fromJson4;
                    if (videoUpdateMessage4.getUser() != null) {
                        String commentText = ResourceUtil.formatString(R.string.bt_video_comment_template, videoUpdateMessage4.getUser().getNickname(), videoUpdateMessage4.getContent());
                        notificationData = stacked.setContent(commentText).setId(128).setMetadata(videoUpdateMessage4.getCoverVid()).build();
                        break;
                    }
                    break;
                case 6:
                    if (!isVideoFollowEnabled) {
                        return;
                    }
                    Object fromJson5 = VideoApi.getGson().fromJson(jsonData, VideoUpdateMessage.class);
                    VideoUpdateMessage videoUpdateMessage5 = (VideoUpdateMessage) fromJson5;
                    String followText;
                    String avatarUrl = "";
                    if (videoUpdateMessage5.getUser() != null) {
                        UserProfile user = videoUpdateMessage5.getUser();
                        String nickname = user.getNickname();
                        // total includes the named follower, so the others template gets total -
                        // 1: total 3 shows the nickname plus 2. With a total of 1 or less, the
                        // single template is used.
                        followText = videoUpdateMessage5.getTotal() > 1 ? ResourceUtil.formatString(R.string.bt_video_follow_others_template, nickname, Integer.valueOf(videoUpdateMessage5.getTotal() - 1)) : ResourceUtil.formatString(R.string.bt_video_follow_single_template, nickname);
                        avatarUrl = AppConfig.resolveUri(videoUpdateMessage5.getUser().getAvatar()).toString();
                    } else {
                        // Without a user, the whole total goes into the nameless template and
                        // avatarUrl stays empty.
                        followText = ResourceUtil.formatString(R.string.bt_video_follow_others_template_no_name, Integer.valueOf(videoUpdateMessage5.getTotal()));
                    }
                    NotificationDataBuilder followBuilder = stacked.setContent(followText).setId(130);
                    // Metadata carries the resolved avatar URI only when it is not blank;
                    // otherwise the follow notification has none.
                    boolean hasAvatar = !StringsKt.isBlank((CharSequence) avatarUrl);
                    NotificationDataBuilder notificationDataBuilder = followBuilder;
                    if (hasAvatar) {
                        notificationDataBuilder.setMetadata(avatarUrl);
                    }
                    notificationData = notificationDataBuilder.build();
                    break;
                // Community pushes carry a cid list and only remove those videos from the
                // community list model; no notification is built.
                case 8:
                    Logger.d("video_push community video " + jsonData);
                    Object fromJson6 = VideoApi.getGson().fromJson(jsonData, CidListHolder.class);
                    VideoModels.getCommunityListModel().removeVideos(((CidListHolder) fromJson6).getCids());
                    break;
            }
            // Sub-commands with no case, such as 7, and cases that built nothing reach here with
            // null and show nothing.
            if (notificationData != null) {
                NotificationHelper.getInstance().showNotification(notificationData);
            }
        } else {
            Logger.d("video_push null data");
        }
        // Restarts the countdown after every push, also for empty ones.
        Task.call((Callable) new RestartTimerTask(this), Task.UI_THREAD_EXECUTOR);
    }
}
