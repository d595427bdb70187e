/*
 * Builds the RtmpStreamer settings for recording from a video config that NetworkApi returns, kept
 * as JSON in the app's files directory for ten minutes. When no config is available, it derives
 * defaults from CPU cores, total memory and CPU frequency. Those figures and the found H.264
 * encoder name go with the request.
 */
package com.zalsabex.video.recording;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.veltenex.log.Logger;
import com.facebook.device.yearclass.DeviceInfo;
import com.ixtefen.android.c.FileCache;
import com.ixtefen.android.talktalk.plugin.network.NetworkApi;
import com.ixtefen.android.talktalk.plugin.network.VideoConfig;
import com.ixtefen.rtmp_client.RtmpStreamer;
import com.ixtefen.rtmp_client.StreamConfigBuilder;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class RecordConfigLoader {

    private static com.google.gson.Gson gson = new com.google.gson.Gson();

    /**
     * Can block on NetworkApi.getVideoConfig and on cache file I/O. UnsupportedEncodingException
     * comes from the "utf8" charset name used to encode and decode the cache.
     */
    public static RtmpStreamer loadRecordConfig(Context context, int cameraFacing) throws UnsupportedEncodingException {
        VideoConfig cfg = null;
        StreamConfigBuilder streamConfigBuilder = new StreamConfigBuilder();
        File recordCfgFile = new File(context.getFilesDir() + File.separator + "RECORD_CONFIG");
        int numCores = DeviceInfo.getNumberOfCPUCores();
        // Frequency is kHz divided by 1024, so 2,000,000 kHz gives 1953; memory is bytes divided
        // by 1024*1024, so 3 GiB gives 3072. Both feed the thresholds below.
        int maxFreq = DeviceInfo.getCPUMaxFreqKHz() / 1024;
        long memTotal = DeviceInfo.getTotalMemory(context) / (1024 * 1024);
        String encoderName = findEncoderName();
        boolean mediaCodecSupported = !TextUtils.isEmpty(encoderName);
        // The server is asked again when the cache is missing, empty, or last modified 600000 ms
        // (ten minutes) ago or earlier; a file written nine minutes ago is read instead.
        if (!recordCfgFile.exists()
                || recordCfgFile.length() <= 0
                || recordCfgFile.lastModified() <= System.currentTimeMillis() - 600000) {
            try {
                cfg = NetworkApi.getVideoConfig(Build.MANUFACTURER, Build.MODEL, numCores, maxFreq, memTotal, encoderName, "0");
                String cfgString = gson.toJson(cfg);
                Logger.info("load streaming config from server %s", cfgString);
                Logger.info("save to file " + FileCache.getInstance(context).writeToFilesDir("RECORD_CONFIG", cfgString.getBytes("utf8"), true, false));
            } catch (IOException e) {
                Logger.error(e);
            }
        } else {
            // The cache holds the UTF-8 JSON written above; the log adds its age in ms.
            byte[] cache = FileCache.getInstance(context).readFile(recordCfgFile.getPath());
            String cfgString = new String(cache, "utf8");
            cfg = gson.fromJson(cfgString, VideoConfig.class);
            Logger.info("load streaming config from cache %s %d", cfgString, System.currentTimeMillis() - recordCfgFile.lastModified());
        }
        // The score starts at 1; cores add 0 to 2, and memory and frequency add 1 to 3 each, so it
        // ranges from 3 to 9. For example, 4 cores (+1), 3072 MB (+2) and 1953 (+2) give 6.
        if (cfg == null) {
            // default config based on cores, memory and CPU frequency
            int minimum = 1;
            if (numCores <= 2) {
                minimum += 0;
            } else if (numCores <= 4) {
                minimum += 1;
            } else {
                minimum += 2;
            }

            if (memTotal <= 1800) {
                minimum += 1;
            } else if (memTotal <= 3600) {
                minimum += 2;
            } else {
                minimum += 3;
            }

            if (maxFreq <= 1700) {
                minimum += 1;
            } else if (maxFreq <= 2000) {
                minimum += 2;
            } else {
                minimum += 3;
            }

            Logger.debug("video record setting %d", minimum);

            // A score up to 4 gives 400000 bps at height 240; 5 to 7 (the example's 6) gives
            // 600000 at 480; 8 or 9 gives 800000 at 720 with rotation 1.
            if (minimum <= 4) {
                streamConfigBuilder.setVideoBitrate(400000).setVideoHeight(240).setRotation(0);
            } else if (minimum <= 7) {
                streamConfigBuilder.setVideoBitrate(600000).setVideoHeight(480).setRotation(0);
            } else {
                streamConfigBuilder.setVideoBitrate(800000).setVideoHeight(720).setRotation(1);
            }

            // The key frame interval follows whether findEncoderName found an encoder: 1 if it
            // did, 0 if not.
            if (mediaCodecSupported) {
                Logger.debug("mediacodec supported");
                streamConfigBuilder.setKeyFrameInterval(1);
            } else {
                Logger.debug("mediacodec not supported");
                streamConfigBuilder.setKeyFrameInterval(0);
            }
        } else {
            // Only cfg values are used on this path; none of the device-based tiers above apply.
            streamConfigBuilder.setRotation(cfg.renderMethod).setTimeoutMs(cfg.renderFps).setVideoHeight(cfg.renderHeight).setVideoWidth(cfg.renderWidth).setVideoBitrate(cfg.encodeBitrate)
                    .setKeyFrameInterval(cfg.encodeMethod).setPreviewWidth(cfg.encodeHeight).setPreviewHeight(cfg.encodeWidth).setAudioBitrate(cfg.audioBitrate).setAudioChannels(cfg.audioChannel)
                    .setAudioSampleRate(cfg.audioSampleRate);
        }
        return streamConfigBuilder.build();
    }

    /**
     * Returns the first encoder in codec-list order that lists MIMETYPE_VIDEO_AVC, skipping
     * OMX.google.h264.encoder. From Lollipop on it reads the REGULAR_CODECS list, and on earlier
     * versions the indexed static API, with the same filter in both.
     */
    @NonNull
    private static String findEncoderName() {
        String encoderName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
            MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();

            for (MediaCodecInfo codecInfo : codecInfos) {
                if (!codecInfo.isEncoder()) {
                    continue;
                }
                if ("OMX.google.h264.encoder".equals(codecInfo.getName())) {
                    continue;
                }
                String[] types = codecInfo.getSupportedTypes();
                for (String type : types) {
                    if (type.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                        Logger.debug("mediacodec name %s", codecInfo.getName());
                        return codecInfo.getName();
                    }
                }
            }
        } else {
            int codecCount = MediaCodecList.getCodecCount();
            for (int i = 0; i < codecCount; i++) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
                if (!codecInfo.isEncoder()) {
                    continue;
                }
                if ("OMX.google.h264.encoder".equals(codecInfo.getName())) {
                    continue;
                }
                String[] types = codecInfo.getSupportedTypes();
                for (String type : types) {
                    if (type.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                        Logger.debug("mediacodec name %s", codecInfo.getName());
                        return codecInfo.getName();
                    }
                }
            }
        }
        // Reached only with no match. The empty name marks the encoder as unsupported for the
        // defaults and is still sent to the server.
        return encoderName;
    }
}
