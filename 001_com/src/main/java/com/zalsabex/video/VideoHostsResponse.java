/*
 * Gson model added to BaseResponse, carrying a host version number read from "host_ver", a list of
 * HostInfo and a list of VideoInfo; both lists stay null when their keys are missing, and the
 * version stays 0.
 */
package com.zalsabex.video;

import java.util.ArrayList;
import java.util.List;

public final class VideoHostsResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName(value = "host_ver")
    private int hostVersion;
    @com.google.gson.annotations.SerializedName(value = "hosts")
    private List<HostInfo> hosts;
    @com.google.gson.annotations.SerializedName(value = "videos")
    private ArrayList<VideoInfo> videos;

    public final int getHostVersion() {
        return this.hostVersion;
    }

    public final List<HostInfo> getHosts() {
        return this.hosts;
    }

    public final ArrayList<VideoInfo> getVideos() {
        return this.videos;
    }
}
