/*
 * Video and audio encode and render settings that Gson fills from snake_case keys. It implements
 * Serializable, so it can pass through Java serialization as a whole. Every field is an int;
 * render_method and encode_method arrive as plain numeric codes, and any key missing from the JSON
 * leaves its field at 0.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoConfig implements Serializable {

    @SerializedName(value = "render_method")
    public int renderMethod;

    @SerializedName(value = "encode_method")
    public int encodeMethod;

    @SerializedName(value = "encode_width")
    public int encodeWidth;

    @SerializedName(value = "encode_height")
    public int encodeHeight;

    @SerializedName(value = "encode_bitrate")
    public int encodeBitrate;

    @SerializedName(value = "render_width")
    public int renderWidth;

    @SerializedName(value = "render_height")
    public int renderHeight;

    @SerializedName(value = "render_fps")
    public int renderFps;

    @SerializedName(value = "audio_bitrate")
    public int audioBitrate;

    @SerializedName(value = "audio_sample_rate")
    public int audioSampleRate;

    @SerializedName(value = "audio_channel")
    public int audioChannel;
}
