/*
 * Collects the parts of a new thread or post through chained setters, and buildCache turns them
 * into a DBBarSendingInfo record rather than a live request. The record holds the serialized
 * CreatePost message, the file list, a JSON string of ids and sharing options, and a preview
 * chosen from the url, the icon id or the text. One RequestId is made per builder, so its protocol
 * id inside the message and its value in the record match, and repeated buildCache calls reuse it.
 */
package com.zalsabex.bars.network;

import android.text.TextUtils;

import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.CreatePost$Builder;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.veltenex.data.RequestId;
import com.veltenex.data.share.BuzzShareInfo;

import okio.ByteString;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewThreadRequestBuilder {
    /**
     * Stored in the record as is; stays 0 unless setNetworkCommand is called.
     */
    private int     mNetworkCommand;
    private int     mBarId;
    /**
     * Zero means unset; only positive thread and post ids reach the message and the JSON.
     */
    private long    mThreadId = 0;
    private long    mPostId   = 0;
    private String  mUrl;
    private String  mIconId;
    private String  mContent;

    private LocationInfo mLocationInfo;
    private BuzzShareInfo      mSharingOption;
    private PostExtraInfo      mPostExtraInfo;
    private ThreadExtraInfo    mThreadExtraInfo;
    /**
     * Passed to the record unchanged; not part of the CreatePost message.
     */
    private String[]           mFiles;
    private List<Integer>      mMentionUids;
    private boolean            mShareToBuzz;
    private RequestId          mRequestId = new RequestId();

    public NewThreadRequestBuilder setBarId(int mBarId) {
        this.mBarId = mBarId;
        return this;
    }

    public NewThreadRequestBuilder setThread(long mThreadId) {
        this.mThreadId = mThreadId;
        return this;
    }

    public NewThreadRequestBuilder setPostId(long mPostId) {
        this.mPostId = mPostId;
        return this;
    }

    public NewThreadRequestBuilder setLocationInfo(LocationInfo mLocationInfo) {
        this.mLocationInfo = mLocationInfo;
        return this;
    }

    public NewThreadRequestBuilder setMentions(List<Integer> mentionUids) {
        mMentionUids = mentionUids;
        return this;
    }

    public NewThreadRequestBuilder setForumOption(BuzzShareInfo sharingOption) {
        mSharingOption = sharingOption;
        return this;
    }

    public NewThreadRequestBuilder setNetworkCommand(int networkCommand) {
        mNetworkCommand = networkCommand;
        return this;
    }

    public NewThreadRequestBuilder setShareToBuzz(boolean shareToBuzz) {
        mShareToBuzz = shareToBuzz;
        return this;
    }

    public NewThreadRequestBuilder setUrl(String url) {
        mUrl = url;
        return this;
    }

    public NewThreadRequestBuilder setContent(String content) {
        this.mContent = content;
        return this;
    }

    public NewThreadRequestBuilder setIconId(String iconId) {
        this.mIconId = iconId;
        return this;
    }

    public NewThreadRequestBuilder setImages(String[] files) {
        this.mFiles = files;
        return this;
    }

    public NewThreadRequestBuilder setPostExtraInfo(PostExtraInfo mPostExtraInfo) {
        this.mPostExtraInfo = mPostExtraInfo;
        return this;
    }

    public NewThreadRequestBuilder setThreadExtraInfo(ThreadExtraInfo threadExtraInfo) {
        mThreadExtraInfo = threadExtraInfo;
        return this;
    }

    public DBBarSendingInfo buildCache() throws JSONException {
        CreatePost$Builder builder = new CreatePost$Builder();
        // Location is passed as is, null included, while the optional fields below are set only
        // when present.
        builder.requestid(mRequestId.getProtocolId()).barid(mBarId).location(mLocationInfo);
        if (mThreadId > 0) {
            builder.threadid(mThreadId);
        }
        if (mPostId > 0) {
            builder.postid(mPostId);
        }

        // Extra infos are serialized to bytes and carried in protoinfo and threadprotoinfo.
        if (mPostExtraInfo != null) {
            builder.protoinfo(ByteString.of(mPostExtraInfo.toByteArray()));
        }

        if (mMentionUids != null) {
            builder.mentionedUserIds(mMentionUids);
        }

        if (mThreadExtraInfo != null) {
            builder.threadprotoinfo(ByteString.of(mThreadExtraInfo.toByteArray()));
        }

        // The JSON repeats the bar, thread and post ids under the same positive-only rule, and
        // adds the sharing choices.
        JSONObject obj = new JSONObject();
        obj.put("bar_id", mBarId);

        if (mThreadId > 0) {
            obj.put("thread_id", mThreadId);
        }
        if (mPostId > 0) {
            obj.put("post_id", mPostId);
        }

        if (mSharingOption != null) {
            // The sharing option goes in as its transfer string; share_created_thread_to_buzz is
            // always written, and is false unless setShareToBuzz set it.
            obj.put("create_post_to_buzz", mSharingOption.toTransferString());
        }

        obj.put("share_created_thread_to_buzz", mShareToBuzz);

        // The record is keyed by mRequestId.getValue(); mFiles is null here when setImages was
        // never called.
        DBBarSendingInfo sendingInfo = new DBBarSendingInfo(mRequestId.getValue(), mNetworkCommand, builder.build().toByteArray(),
                                                            mFiles, obj.toString());

        // Preview precedence: a non-empty url wins, then a non-empty icon id, else plain text;
        // TextUtils.isEmpty treats null and an empty string alike. Example: an empty url with an
        // icon id set gives an image preview with mContent.
        if (!TextUtils.isEmpty(mUrl)) {
            sendingInfo.setOverviewInfoUrl(mUrl, mContent);
        } else if (!TextUtils.isEmpty(mIconId)) {
            sendingInfo.setOverviewInfoImage(mIconId, mContent);
        } else {
            sendingInfo.setOverviewInfoText(mContent);
        }
        return sendingInfo;
    }
}
