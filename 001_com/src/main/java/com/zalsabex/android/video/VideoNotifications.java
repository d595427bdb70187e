/*
 * Constants and helpers for video notifications: activity type codes, preference keys and name
 * formats, conversion of a raw activity item into a notification card, and loading and saving of
 * like, follow and comment tallies. Preference and file names embed AppConfig.counter, so each
 * counter value gets its own store. toNotificationCard branches on the item type to collect users,
 * message and total, then sets region and time for every item and derives avatar, user id and
 * cover where data allows.
 */
package com.zalsabex.android.video;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zalsabex.R;
import com.zalsabex.video.ActivityComment;
import com.zalsabex.video.ActivityItem;
import com.zalsabex.video.LikeItem;
import com.zalsabex.video.FollowInfo;
import com.zalsabex.video.HostInfo;
import com.zalsabex.video.UserProfile;
import com.veltenex.app.AppConfig;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class VideoNotifications {

    /**
     * Preference key for a request id, exposed here only through getRequestIdKey.
     */
    private static String requestIdKey;

    /**
     * Keys for the three tallies in the counter-specific preferences; loadCounts and saveCounts
     * must use the same ones or saved values will not be read back.
     */
    private static String likesKey;

    private static String followsKey;

    private static String commentsKey;

    /**
     * Activity type codes compared with ActivityItem.getType(); VideoLoadCallable keeps only items
     * whose type matches one of these five.
     */
    private static int typeSingle;

    private static int typeReport;

    private static int typeMulti;

    private static int typeGroup;

    private static int typeSummary;

    /**
     * Takes one integer through %d, AppConfig.counter; a counter of 7 gives
     * video_notifications_7.json.
     */
    private static String fileNameFormat;

    /**
     * With a counter of 7 this gives the preferences name video_notifications_7, distinct from the
     * JSON file name.
     */
    private static String prefsNameFormat;

    static {
        requestIdKey = "request_id";
        likesKey = "likes";
        followsKey = "follows";
        commentsKey = "comments";
        typeSingle = 1;
        typeReport = 2;
        typeMulti = 3;
        typeGroup = 10;
        typeSummary = 20;
        fileNameFormat = "video_notifications_%d.json";
        prefsNameFormat = "video_notifications_%d";
    }

    /**
     * Opens the video update screen with a plain explicit intent that carries no extras.
     */
    public static final void startVideoUpdate(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        context.startActivity(new Intent(context, VideoUpdateActivity.class));
    }

    public static final String getRequestIdKey() {
        return requestIdKey;
    }

    /**
     * Builds one card from an activity item. The users list starts empty and each type branch
     * fills it, so its first entry later decides the avatar and user id. An item outside the five
     * type codes gets only region, time and, with a vid, cover fields.
     */
    public static final VideoNotification toNotificationCard(ActivityItem t, HashMap<String, HostInfo> hosts) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Intrinsics.checkParameterIsNotNull(hosts, "hosts");
        VideoNotification video = new VideoNotification();
        video.setType(t.getType());
        video.setUsers((ArrayList<UserProfile>) new ArrayList());
        int type = t.getType();
        // Single: adds the item's one user, which must be non-null or NullPointerException is
        // thrown.
        if (type == typeSingle) {
            ArrayList<UserProfile> users = video.getUsers();
            if (users != null) {
                UserProfile user = t.getUser();
                if (user == null) {
                    Intrinsics.throwNpe();
                }
                users.add(user);
            }
        } else if (type == typeReport) {
            // Report: user id is set to 0 and the comment becomes a localized reason. Users stay
            // empty, so the shared step below does not overwrite this id.
            video.setUserId(0);
            int resourceId;
            int reasonCode = t.getReasonCode();
            // Reason codes map 1 to sexual, 2 to hateful, 3 to harmful and 4 to violent; any other
            // value, 0 or negative included, falls back to spam.
            if (reasonCode != 3) {
                if (reasonCode != 4) {
                    if (reasonCode != 2) {
                        if (reasonCode != 1) {
                            resourceId = R.string.bt_spam_content;
                        } else {
                            resourceId = R.string.bt_sexual_content;
                        }
                    } else {
                        resourceId = R.string.bt_hateful_content;
                    }
                } else {
                    resourceId = R.string.bt_violent_content;
                }
            } else {
                resourceId = R.string.bt_harmful_content;
            }
            String message = ResourceUtil.getString(resourceId);
            Intrinsics.checkExpressionValueIsNotNull((Object) message, "message");
            video.setComment(message);
        } else if (type == typeMulti) {
            // Multi: each like's user is inserted at index 0, so the order is reversed and the
            // last like supplies the avatar; likes by A, B, C give users C, B, A.
            ArrayList<LikeItem> likes = t.getLikes();
            if (likes != null) {
                Iterable<LikeItem> likeIterable = likes;
                // the collected results are unused; the loop only fills the users
                Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(likeIterable, 10));
                for (LikeItem like : likeIterable) {
                    ArrayList<UserProfile> users = video.getUsers();
                    if (users == null) {
                        Intrinsics.throwNpe();
                    }
                    UserProfile profile = like.getUser();
                    if (profile == null) {
                        Intrinsics.throwNpe();
                    }
                    users.add(0, profile);
                    results.add(Unit.INSTANCE);
                }
            }
            // The total comes from the item, not from the number of likes listed.
            video.setTotal(t.getTotal());
        } else if (type == typeGroup) {
            // Group: comment authors are prepended in reverse order, then every mention from all
            // comments is appended after them, so the last comment's author comes first.
            Iterable<ActivityComment> comments = t.getComments();
            Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(comments, 10));
            for (ActivityComment comment : comments) {
                ArrayList<UserProfile> users = video.getUsers();
                if (users == null) {
                    Intrinsics.throwNpe();
                }
                UserProfile profile = comment.getUser();
                if (profile == null) {
                    Intrinsics.throwNpe();
                }
                users.add(0, profile);
                results.add(Unit.INSTANCE);
            }
            Iterable<ActivityComment> mentionComments = t.getComments();
            Collection<Unit> mentionResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mentionComments, 10));
            for (ActivityComment comment : mentionComments) {
                List<UserProfile> mentions = comment.getMentions();
                Unit mentionResult;
                if (mentions != null) {
                    for (UserProfile profileMention : mentions) {
                        ArrayList<UserProfile> users = video.getUsers();
                        if (users == null) {
                            Intrinsics.throwNpe();
                        }
                        users.add(profileMention);
                    }
                    mentionResult = Unit.INSTANCE;
                } else {
                    mentionResult = null;
                }
                mentionResults.add(mentionResult);
            }
            video.setTotal(t.getTotal());
            // The card text is the first comment's content; first throws NoSuchElementException
            // when the comment list is empty.
            video.setComment(((ActivityComment) CollectionsKt.first((List) t.getComments())).getContent());
            // Reply is set only when the total is exactly 1, from whether the replied-to user's
            // uid equals AppConfig.counter.
            if (t.getTotal() == 1) {
                UserProfile reply = ((ActivityComment) CollectionsKt.first((List) t.getComments())).getReply();
                video.setReply(Intrinsics.areEqual(reply != null ? Integer.valueOf(reply.getUid()) : null, AppConfig.counter));
            }
        } else if (type == typeSummary) {
            // Summary: users are reset and filled with followers, again prepended so the last
            // follower comes first.
            video.setUsers((ArrayList<UserProfile>) new ArrayList());
            FollowInfo follow = t.getFollow();
            if (follow != null) {
                List<LikeItem> followUsers = follow.getUsers();
                if (followUsers != null) {
                    Iterable<LikeItem> followIterable = followUsers;
                    Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(followIterable, 10));
                    for (LikeItem follower : followIterable) {
                        ArrayList<UserProfile> users = video.getUsers();
                        if (users == null) {
                            Intrinsics.throwNpe();
                        }
                        UserProfile profile = follower.getUser();
                        if (profile == null) {
                            Intrinsics.throwNpe();
                        }
                        users.add(0, profile);
                        results.add(Unit.INSTANCE);
                    }
                }
            }
            // Unlike the optional user loop, the total requires a follow block; a null one throws
            // NullPointerException.
            FollowInfo followInfo = t.getFollow();
            if (followInfo == null) {
                Intrinsics.throwNpe();
            }
            video.setTotal(followInfo.getTotal());
        }
        video.setRegion(t.getRegion());
        video.setTime(t.getTimestamp());
        ArrayList<UserProfile> users = video.getUsers();
        // The avatar is the file store host, a slash and the first user's avatar path, so host "h"
        // and path "a.png" give "h/a.png"; the user id comes from the same user. An empty users
        // list sets neither, which keeps the report branch's id of 0.
        if (users != null && !users.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder().append(AppConfig.fileStoreHost).append("/");
            ArrayList<UserProfile> avatarUsers = video.getUsers();
            if (avatarUsers == null) {
                Intrinsics.throwNpe();
            }
            video.setAvatar(stringBuilder.append(avatarUsers.get(0).getAvatar()).toString());
            Logger.d("video avatar URL %s", video.getAvatar());
            ArrayList<UserProfile> idUsers = video.getUsers();
            if (idUsers == null) {
                Intrinsics.throwNpe();
            }
            video.setUserId(idUsers.get(0).getUid());
        }
        // Only an item with a non-empty vid gets a cover URL and video id; the URL is the region
        // host's cover prefix followed directly by the vid, with no separator.
        if (((CharSequence) t.getVid()).length() > 0) {
            HostInfo host = hosts.get(t.getRegion());
            video.setVideoCover(Intrinsics.stringPlus(host != null ? host.getCoverUrl() : null, (Object) t.getVid()));
            video.setVideoId(t.getVid());
            Logger.d("video cover URL %s", video.getVideoCover());
        }
        return video;
    }

    public static final int getTypeSingle() {
        return typeSingle;
    }

    public static final int getTypeReport() {
        return typeReport;
    }

    public static final int getTypeMulti() {
        return typeMulti;
    }

    public static final int getTypeGroup() {
        return typeGroup;
    }

    public static final int getTypeSummary() {
        return typeSummary;
    }

    /**
     * Reads the three tallies from the counter-specific preferences, each defaulting to 0 when
     * absent, so a fresh store gives an empty NotificationCounts.
     */
    public static final NotificationCounts loadCounts(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences preferences = getPreferences(context);
        NotificationCounts counts = new NotificationCounts();
        counts.setLikes(preferences.getInt(likesKey, 0));
        counts.setComments(preferences.getInt(commentsKey, 0));
        counts.setFollows(preferences.getInt(followsKey, 0));
        return counts;
    }

    /**
     * Writes all three tallies through one editor; apply updates memory at once and writes to disk
     * asynchronously, reporting no result.
     */
    public static final void saveCounts(Context context, NotificationCounts update) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(update, "update");
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(followsKey, update.getFollows());
        editor.putInt(commentsKey, update.getComments());
        editor.putInt(likesKey, update.getLikes());
        editor.apply();
    }

    /**
     * Locale.ENGLISH keeps the formatted digits ASCII whatever the device locale, so the same
     * counter always gives the same name.
     */
    public static final String getFileNameFormat() {
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ENGLISH");
        String str = fileNameFormat;
        Object[] objArr = new Object[]{AppConfig.counter};
        String it = String.format(locale, str, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull((Object) it, "java.lang.String.format(locale, format, *args)");
        return it;
    }

    /**
     * Each AppConfig.counter value maps to its own private preferences file, so tallies from
     * different counters do not mix.
     */
    public static final SharedPreferences getPreferences(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ENGLISH");
        String str = prefsNameFormat;
        Object[] objArr = new Object[]{AppConfig.counter};
        String str2 = "java.lang.String.format(locale, format, *args)";
        String it = String.format(locale, str, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull((Object) it, str2);
        SharedPreferences sharedPreferences = context.getSharedPreferences(it, Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }
}
