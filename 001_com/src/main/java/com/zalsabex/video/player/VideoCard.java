/*
 * Holds the fields of one card. VideoListFetcher and VideoListPageFetcher obtain cards from
 * BTShortVideoInfoModel.buildComment, and VideoActionCallable reads title and position to call
 * VideoApi.reportComment.
 */
package com.zalsabex.video.player;

import android.net.Uri;

import com.zalsabex.video.UserBrief;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Plain holder for one card's fields. The String and CharSequence fields start empty rather than
 * null, and their setters pass each value to Intrinsics.b before storing it. coverUri and tags get no such
 * check and start null.
 */
public final class VideoCard {

    /**
     * VideoActionCallable sends this as the first argument after the token.
     */
    private String title = "";

    private String nickname = "";
    /**
     * Stays null until set, so callers of getCoverUri must handle null.
     */
    private Uri coverUri;

    private String url = "";

    private String shareUrl = "";

    /**
     * Typed as CharSequence rather than String, so text with spans can be stored as given.
     */
    private CharSequence caption = "";
    private List<UserBrief> tags;
    /**
     * Defaults to 0 and accepts any int, negatives included.
     */
    private int position;

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int v) {
        this.position = v;
    }

    public final void setTitle(String v) {
        Intrinsics.checkParameterIsNotNull(v, "<set-?>");
        this.title = v;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setNickname(String v) {
        Intrinsics.checkParameterIsNotNull(v, "<set-?>");
        this.nickname = v;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void setCoverUri(Uri v) {
        this.coverUri = v;
    }

    public final Uri getCoverUri() {
        return this.coverUri;
    }

    public final void setUrl(String v) {
        Intrinsics.checkParameterIsNotNull(v, "<set-?>");
        this.url = v;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setShareUrl(String v) {
        Intrinsics.checkParameterIsNotNull(v, "<set-?>");
        this.shareUrl = v;
    }

    public final String getShareUrl() {
        return this.shareUrl;
    }

    public final void setCaption(CharSequence v) {
        Intrinsics.checkParameterIsNotNull(v, "<set-?>");
        this.caption = v;
    }

    public final CharSequence getCaption() {
        return this.caption;
    }

    /**
     * The reference is stored as given, so later changes to the list show through. Null is
     * allowed.
     */
    public final void setTags(List<UserBrief> v) {
        this.tags = v;
    }
}
