/*
 * Live stream channel that Gson fills from JSON. The data comes from the first subchannel, and the
 * getters fall back to 0 or an empty string when subchannels is null or empty. Playback details
 * sit in that subchannel's tencent_data, a JSON string that getStreamInfo parses into a StreamInfo
 * on first use and caches in streamInfo. The URL, video size and has-URL methods all read through
 * that cache.
 */
package com.ixtefen.android.talktalk.plugin.network;

import android.text.TextUtils;

import com.veltenex.log.Logger;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StreamChannel {

    @SerializedName(value = "channel_id")
    public int channelId;

    @SerializedName(value = "tcp_ip")
    public String tcpIp;

    @SerializedName(value = "tcp_port")
    public int tcpPort;

    @SerializedName(value = "subchannels")
    public ArrayList<Subchannel> subchannels;

    /**
     * Has no annotation but is not transient, so Gson would also fill it from a "streamInfo" key
     * if one were present.
     */
    private StreamInfo streamInfo;

    /**
     * True only when the parsed tencent_data holds a non-empty tencent_url.
     */
    public final boolean hasTencentUrl() {
        final StreamInfo info = getStreamInfo();
        return info != null && !TextUtils.isEmpty(info.tencentUrl);
    }

    public final boolean hasBeeliveUrl() {
        final StreamInfo info = getStreamInfo();
        return info != null && !TextUtils.isEmpty(info.beeliveUrl);
    }

    /**
     * Subchannels after the first are ignored by this and every other subchannel getter.
     */
    public final int getSubchannelId() {
        return subchannels != null && subchannels.size() > 0 ? subchannels.get(0).subchannelId : 0;
    }

    public final String getAvatarUrl() {
        return subchannels != null && subchannels.size() > 0 ?
                subchannels.get(0).avatarUrl : "";
    }

    public final String getTencentRoomId() {
        return subchannels != null && subchannels.size() > 0 ?
                subchannels.get(0).tencentRoomId : "";
    }

    public final String getTencentPlayUrl() {
        String playUrl = "";
        final StreamInfo info = getStreamInfo();
        if (info != null && !TextUtils.isEmpty(info.tencentUrl)) {

            Logger.log("tencent url %s", info.tencentUrl);

            // comma-separated list; an FLV stream is preferred, else the first entry
            final String[] urls = info.tencentUrl.split(",");
            // Can be false even when tencentUrl is non-empty: a string made only of commas, such
            // as ",", splits into an empty array, and the method then returns "".
            if (urls.length > 0) {
                for (String url : urls) {
                    // The match is case-sensitive: for "a.m3u8,b.flv" it returns "b.flv", but for
                    // "a.m3u8,b.FLV" it returns "a.m3u8".
                    if (url.endsWith(".flv")) {
                        return url;
                    }
                }
                return urls[0];
            }
        }
        return playUrl;
    }

    /**
     * Returns beelive_url unchanged, without the splitting done for the Tencent URL.
     */
    public final String getBeeliveUrl() {
        String playUrl = "";
        final StreamInfo info = getStreamInfo();
        if (info != null && !TextUtils.isEmpty(info.beeliveUrl)) {

            Logger.log("beelive url %s", info.beeliveUrl);

            return info.beeliveUrl;
        }
        return playUrl;
    }


    public final String getSingerName() {
        return subchannels != null && subchannels.size() > 0 ?
                subchannels.get(0).singerName : "";
    }

    public final int getSingerId() {
        return subchannels != null && subchannels.size() > 0 ?
                subchannels.get(0).singerId : 0;
    }

    // lazily parsed from the first subchannel's tencent_data JSON
    private StreamInfo getStreamInfo() {
        // Parses only while the cache is null. If tencentData is null or empty, Gson returns null,
        // so parsing is tried again on every later call.
        if (subchannels != null && subchannels.size() > 0 && streamInfo == null) {
            Subchannel subchannel = subchannels.get(0);
            final Gson gson = new Gson();
            streamInfo = gson.fromJson(subchannel.tencentData, StreamInfo.class);
        }
        return streamInfo;
    }

    /**
     * Reports 0 both when there is no stream info and when video_width is absent from the JSON.
     */
    public final int getVideoWidth() {
        return getStreamInfo() != null ? getStreamInfo().videoWidth : 0;
    }

    public final int getVideoHeight() {
        return getStreamInfo() != null ? getStreamInfo().videoHeight : 0;
    }
}
