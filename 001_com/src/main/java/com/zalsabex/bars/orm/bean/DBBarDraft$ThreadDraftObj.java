/*
 * Holds the contents of a thread draft for Gson: title, text, images, link, mentions, location,
 * and optional link or video previews. The @SerializedName keys fix the JSON names independently
 * of the field names. Values are set only by the constructor and read through getters, though Gson
 * can also fill the private fields when deserializing. Changing a serialized name makes a draft
 * written under the old name read back with that field null.
 */
package com.zalsabex.bars.orm.bean;

import android.support.annotation.Nullable;

import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.ui.newpost.BTBarComposeBaseView.UrlContent;
import com.zalsabex.bars.ui.newpost.BTBarComposeBaseView.VideoContent;
import com.veltenex.geo.GeoPoint;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DBBarDraft$ThreadDraftObj {
    @SerializedName("title")
    private String mTitle;
    @SerializedName("content")
    private String mContent;
    @SerializedName("local_image")
    private List<ImageDetail> mLocalImageId;
    @SerializedName("remote_image")
    private List<ImageDetail> mRemoteImageId;
    @SerializedName("url")
    private String mUrl;
    @SerializedName("mention")
    private List<Integer> mMentionList;
    @SerializedName("location_info")
    private GeoPoint mLocationInfo;
    @SerializedName("url_content")
    @Nullable
    private UrlContent mUrlContent;
    @SerializedName("video_content")
    @Nullable
    private VideoContent mVideoContent;

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    @Nullable
    public UrlContent getUrlContent() {
        return mUrlContent;
    }

    /**
     * Both image lists and the mention list are returned as the same list objects held here, so a
     * caller that changes a returned list changes this draft.
     */
    public List<ImageDetail> getLocalImageId() {
        return mLocalImageId;
    }

    public List<ImageDetail> getRemoteImageId() {
        return mRemoteImageId;
    }

    public String getUrl() {
        return mUrl;
    }

    public List<Integer> getMentionList() {
        return mMentionList;
    }

    public GeoPoint getLocationInfo() {
        return mLocationInfo;
    }

    public VideoContent getVideoContent() {
        return mVideoContent;
    }

    /**
     * Stores every argument as given, without copying lists or checking for null. Only the link
     * and video previews are annotated as allowed to be null.
     */
    public DBBarDraft$ThreadDraftObj(String mTitle, String mContent, List<ImageDetail> mLocalImageId, List<ImageDetail> mRemoteImageId,
                          String mUrl, List<Integer> mMentionList, GeoPoint mLocationInfo, @Nullable UrlContent mUrlContent, @Nullable VideoContent mVideoContent) {
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.mLocalImageId = mLocalImageId;
        this.mRemoteImageId = mRemoteImageId;
        this.mUrl = mUrl;
        this.mMentionList = mMentionList;
        this.mLocationInfo = mLocationInfo;
        this.mUrlContent = mUrlContent;
        this.mVideoContent = mVideoContent;
    }

    /**
     * Includes the title and the full content text, so the output can be long.
     */
    @Override
    public String toString() {
        return "ThreadDraftObj{" +
                "mTitle='" + mTitle + '\'' +
                ", mContent='" + mContent + '\'' +
                ", mLocalImageId=" + mLocalImageId +
                ", mRemoteImageId=" + mRemoteImageId +
                ", mUrl='" + mUrl + '\'' +
                ", mMentionList=" + mMentionList +
                ", mLocationInfo=" + mLocationInfo +
                ", mUrlContent=" + mUrlContent +
                ", mVideoContent=" + mVideoContent +
                '}';
    }
}
