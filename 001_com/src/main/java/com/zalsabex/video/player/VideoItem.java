/*
 * Display model for one short video, built either from a server VideoInfo or from local data plus
 * the current user's details. String fields start as empty strings and numbers at zero. A null
 * VideoInfo therefore gives an item with only enabled and allowComment set to true. Afterwards,
 * updateFromDetail and the copy methods overwrite selected counters, and the remaining fields go
 * through plain accessors.
 */
package com.zalsabex.video.player;

import android.net.Uri;

import com.zalsabex.video.AuthorInfo;
import com.zalsabex.video.CountInfo;
import com.zalsabex.video.ExtraInfo;
import com.zalsabex.video.VideoApi;
import com.zalsabex.video.VideoInfo;
import com.veltenex.app.AppConfig;
import com.veltenex.manager.MyInfoManager;

import java.util.List;

public class VideoItem {
    private String userId = "";
    private String nickName = "";
    private String avatar = "";
    private String extraInfo = "";
    private String description = "";
    private String videoUrl = "";
    private String vid = "";
    private String coverUrl = "";
    /**
     * Set from the VideoInfo region in the server constructor. It has no setter, and the local
     * constructor leaves it empty.
     */
    private String rawId = "";
    /**
     * The server constructor sets this to false and the local constructor to true.
     */
    private boolean enabled = true;
    /**
     * Taken from the private flag in the server constructor; the local constructor sets it to
     * false.
     */
    private boolean allowComment = true;
    private String extra = "";
    /**
     * Stored as float, so the constructors narrow the double coordinates and lose precision beyond
     * about seven significant digits.
     */
    private float latitude;
    private float longitude;
    private int width;
    private int height;
    /**
     * Avatar image URI resolved through AppConfig.resolveUri. It is null unless an author or the
     * local constructor set it.
     */
    private Uri uri;
    private int commentCount;
    /**
     * Holds the sum of every count in the likes list, as filled in by the server constructor and
     * by updateFromDetail.
     */
    private int totalDuration;
    private boolean liked;
    private int likeCount;
    private int viewCount;
    /**
     * Creation time in seconds: the VideoInfo timestamp, the detail timestamp, or the local clock.
     */
    private int createdTime;
    private int followStatus;

    public VideoItem(VideoInfo videoInfo) {
        if (videoInfo != null) {
            // The video URL prefix comes from getRegionLabel and the cover URL prefix from
            // getRegionHost. Each prefix is later joined directly to the vid, with no separator.
            String videoHost = VideoApi.getRegionLabel(videoInfo.getRegion());
            String coverHost = VideoApi.getRegionHost(videoInfo.getRegion());
            rawId = videoInfo.getRegion();
            vid = videoInfo.getVid();
            latitude = (float) videoInfo.getLatitude();
            longitude = (float) videoInfo.getLongitude();
            width = videoInfo.getWidth();
            height = videoInfo.getHeight();
            followStatus = videoInfo.getFollow();
            AuthorInfo author = videoInfo.getAuthor();
            if (author != null) {
                userId = author.getUserId();
                nickName = author.getNickName();
                avatar = author.getAvatar();
                // When the VideoInfo has no author, the author strings stay empty and uri stays
                // null.
                uri = AppConfig.resolveUri(author.getAvatarPath());
            }
            extraInfo = "";
            commentCount = 0;
            // Reset before summing so the total reflects only this list. For counts 3 and 5 the
            // loop leaves 8, and a null list leaves 0.
            this.totalDuration = 0;
            List<CountInfo> likes = videoInfo.getLikes();
            if (likes != null) {
                for (CountInfo countInfo : likes) {
                    int totalDuration = this.totalDuration;
                    this.totalDuration = countInfo.getCount() + totalDuration;
                }
            }
            description = videoInfo.getDescription();
            liked = videoInfo.getLiked();
            this.likeCount = videoInfo.getLikeCount();
            viewCount = videoInfo.getView();
            videoUrl = videoHost + videoInfo.getVid();
            coverUrl = coverHost + vid;
            enabled = false;
            allowComment = videoInfo.getPrivateFlag();
            createdTime = videoInfo.getTimestamp();
        }
    }

    public VideoItem(String vid, int width, int height, String description, String videoUrl, String coverUrl,
            Double latitude, Double longitude) {
        // The local constructor uses the current AppConfig.counter value as a decimal string for
        // the user id. The name and avatar come from MyInfoManager.
        userId = String.valueOf(AppConfig.counter.intValue());
        MyInfoManager myInfoManager = MyInfoManager.getInstance();
        String name = myInfoManager.getNickname2();
        nickName = name;
        MyInfoManager myInfoManagerForAvatar = MyInfoManager.getInstance();
        uri = AppConfig.resolveUri(String.valueOf(myInfoManagerForAvatar.getAvatar2()));
        this.vid = vid;
        this.width = width;
        this.height = height;
        this.description = description;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        // Coordinates are stored only when both are given; otherwise both stay 0.
        if (latitude != null && longitude != null) {
            this.latitude = (float) latitude.doubleValue();
            this.longitude = (float) longitude.doubleValue();
        }
        enabled = true;
        allowComment = false;
        // Seconds since the epoch, truncated: 12,345 ms becomes 12.
        createdTime = (int) (System.currentTimeMillis() / 1000L);
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final String getNickName() {
        return nickName;
    }

    public final void setUri(Uri uri) {
        this.uri = uri;
    }

    public final Uri getUri() {
        return uri;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    public final void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public final int getCommentCount() {
        return commentCount;
    }

    public final void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public final int getTotalDuration() {
        return totalDuration;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final void setVid(String vid) {
        this.vid = vid;
    }

    public final String getVid() {
        return vid;
    }

    public final void setLiked(boolean liked) {
        this.liked = liked;
    }

    public final boolean isLiked() {
        return liked;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getWidth() {
        return width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final int getHeight() {
        return height;
    }

    public final void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public final String getCoverUrl() {
        return coverUrl;
    }

    public final float getLatitude() {
        return latitude;
    }

    public final float getLongitude() {
        return longitude;
    }

    public final String getRawId() {
        return rawId;
    }

    public final void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public final int getViewCount() {
        return viewCount;
    }

    public final void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public final int getLikeCount() {
        return likeCount;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isAllowComment() {
        return allowComment;
    }

    public final void setCreatedTime(int createdTime) {
        this.createdTime = createdTime;
    }

    public final void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    /** The viewer's follow status toward the author, as GlobalFollowModel's status codes. */
    public final int getFollowStatus() {
        return followStatus;
    }

    public final int getCreatedTime() {
        return createdTime;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final String getExtra() {
        return extra;
    }

    public VideoItem(VideoInfo videoInfo, int flags) {
        this(null);
    }

    /**
     * Refreshes the counters from a detail response: comment count, liked flag, likes sum, view
     * count and timestamp. A null detail changes nothing, and likeCount and the URLs are left as
     * they were.
     */
    public final void updateFromDetail(ExtraInfo detail) {
        if (detail != null) {
            commentCount = detail.getComment();
            liked = detail.getLiked();
            // Zeroed first so that repeated calls replace the sum instead of adding to it.
            this.totalDuration = 0;
            List<CountInfo> likes = detail.getLikes();
            if (likes != null) {
                for (CountInfo countInfo : likes) {
                    int totalDuration = this.totalDuration;
                    this.totalDuration = countInfo.getCount() + totalDuration;
                }
            }
            viewCount = detail.getView();
            createdTime = detail.getTimestamp();
        }
    }

    /**
     * Copies only liked and the likes sum from v; likeCount keeps this item's own value.
     */
    public final void copyLikeState(VideoItem v) {
        liked = v.liked;
        totalDuration = v.totalDuration;
    }

    /**
     * Copies only the comment count from v.
     */
    public final void copyCommentState(VideoItem v) {
        commentCount = v.commentCount;
    }
}
