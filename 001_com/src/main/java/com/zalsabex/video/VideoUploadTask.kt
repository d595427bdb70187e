/*
 * Builds an upload job from an edit-screen intent and sends the video in two steps: a metadata
 * request returns an upload URL carrying an upload id, then the file goes to that URL. The id and
 * URL persist in the object, so a later upload() call resumes instead of starting over. Fields
 * marked SerializedName let Gson save the job with its progress, while the Transient status object
 * is left out and can be rebuilt with resetState.
 */
package com.zalsabex.video

import android.Manifest
import android.arch.lifecycle.MutableLiveData
import android.content.Intent
import android.location.Location
import android.text.TextUtils
import com.zalsabex.locationservice.location.LocationService
import com.zalsabex.video.editing.BTVideoEditActivity
import com.zalsabex.video.player.VideoItem
import com.zalsabex.video.upload.VideoFileUploader
import com.zalsabex.video.upload.VideoInfoUploader
import com.veltenex.app.BBConstValue
import com.veltenex.log.Logger
import com.veltenex.manager.UserInfoManager
import com.veltenex.permission.PermissionUtil
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.IOException

class VideoUploadTask(intent: Intent) {

    @SerializedName("thumbFilePath")
    val thumbFilePath = BTVideoEditActivity.getThumbFile(intent).absolutePath
    @SerializedName("videoFilePath")
    private val videoFilePath = BTVideoEditActivity.getVideoFile(intent).absolutePath
    @SerializedName("videoDescription")
    val videoDescription = BTVideoEditActivity.getDescription(intent)
    @SerializedName("videoWidth")
    val videoWidth = BTVideoEditActivity.getVideoWidth(intent)
    @SerializedName("videoHeight")
    val videoHeight = BTVideoEditActivity.getVideoHeight(intent)
    @SerializedName("videoDuration")
    private val videoDuration = BTVideoEditActivity.getVideoDuration(intent)

    @SerializedName("uploadId")
    private var uploadId = ""
    @SerializedName("uploadUrl")
    private var uploadUrl = ""
    @SerializedName("currentProgress")
    var progress = 0
    @Transient
    var state: MutableLiveData<UploadStatus>? = IdleUploadStatusLiveData()
        private set

    fun pauseUpload() {
        state?.value?.pauseUpload()
        // Posting the same object re-notifies observers, and postValue also allows calls off the
        // main thread.
        state?.postValue(state?.value)
    }

    fun resumeUpload() {
        state?.value?.abortUpload()
        state?.postValue(state?.value)
    }

    fun isPaused(): Boolean {
        return state?.value?.isAborted() == true
    }

    fun cancelUpload() {
        state?.value?.startUpload()
        state?.postValue(state?.value)
    }

    fun retryUpload() {
        state?.value?.resetUpload()
        state?.postValue(state?.value)
    }

    fun stopUpload() {
        state?.value?.finishUpload()
        state?.postValue(state?.value)
    }

    fun resetState() {
        state = PostedUploadStatusLiveData()
    }

    @Throws(IOException::class)
    fun upload(): VideoItem? {
        val requestToken = UserInfoManager.getInstance().requestTag

        val videoFile = File(videoFilePath)
        val thumbFile = File(thumbFilePath)
        // Missing video or thumbnail files end the upload with null before any network call.
        if (!videoFile.exists() || !thumbFile.exists())
            return null

        if (TextUtils.isEmpty(requestToken))
            throw IOException("cannot find file upload token")

        val lastLocation: Location?
        if (PermissionUtil.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            lastLocation = LocationService.getInstance().location
        } else lastLocation = null

        // Decided before the metadata step: an id and URL left by an earlier, unfinished call mean
        // the file upload is resumed.
        val shouldResumeUpload = uploadId.isNotBlank() && uploadUrl.isNotBlank()

        if (!shouldResumeUpload)
            VideoInfoUploader().setToken(requestToken)
                    .setZalsabexId(BBConstValue.LOGIN_USER_ID)
                    .setDescription(videoDescription)
                    .setSize(videoFile.length())
                    .setThumbNail(thumbFile)
                    .setDuration(videoDuration)
                    .setSource(0)
                    .setVideoHeight(videoHeight)
                    .setVideoWidth(videoWidth)
                    .setCover(0).apply {
                        if (lastLocation != null) {
                            this.setLatitude(lastLocation.latitude)
                            this.setLongitude(lastLocation.longitude)
                        }
                    }.build().let { info ->
                        if (info != null && info.status == 0 && !info.message.isNullOrEmpty()) {
                            uploadUrl = info.message!!
                            val index = uploadUrl.indexOf("upload_id=")
                            // Takes everything after the marker to the end of the string: a URL
                            // ending in "upload_id=abc" gives uploadId "abc".
                            uploadId = uploadUrl.substring(index + "upload_id=".length)
                            Logger.log("video upload get info result $uploadId $uploadUrl")
                        }
                    }

        // Checked again because a failed metadata request leaves the id and URL blank.
        if (uploadId.isNotBlank() && uploadUrl.isNotBlank()) {
            VideoFileUploader.create()
                    .withFile(videoFile)
                    .withUploadId(uploadId)
                    .withUploadUrl(uploadUrl)
                    .withListener(UploadProgressListener(this)).apply {
                        // Resumes the earlier transfer when an id already existed, otherwise
                        // starts a new post.
                        val fileUrl = if (shouldResumeUpload) resume() else post()
                        if (fileUrl != null && fileUrl.status == 0) {
                            val eventaiUrl = fileUrl.message.video
                            val coverUrl = fileUrl.message.cover
                            // The video id is the last path segment of the returned video URL, for
                            // example "123" for a path ending in "/v/123".
                            val vid = okhttp3.HttpUrl.get(eventaiUrl).pathSegments().let {
                                it[it.size - 1]
                            }
                            // Stored on the current status object without posting it.
                            state?.value?.setVid(vid)
                            state?.value?.setCoverUrl(coverUrl)
                            state?.value?.setVideoUrl(eventaiUrl)
                            Logger.log("video upload progress.value?.done()")
                            // Width and height are converted to Int, and latitude and longitude
                            // stay null without a location.
                            return VideoItem(vid,
                                    videoWidth.toInt(), videoHeight.toInt(), videoDescription,
                                    eventaiUrl, coverUrl,
                                    lastLocation?.latitude, lastLocation?.longitude)
                        }
                    }
        }
        // Reached when no upload id was obtained or the file upload returned null or a non-zero
        // status.
        return null
    }
}
