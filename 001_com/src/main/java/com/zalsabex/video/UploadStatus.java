/*
 * Mutable upload state shared through LiveData: a progress value, a status code, and the resulting
 * vid, video URL and cover URL. The status changes only through the pause, start, reset, finish
 * and abort methods, each assigning one fixed code. isFinished and isAborted compare against those
 * codes.
 */
package com.zalsabex.video;

public final class UploadStatus {
    /**
     * Never assigned, so the initial status code is the int default 0, while the other codes run
     * from 1 to 4.
     */
    private int initialStatus;
    private final int uploadingStatus = 1;
    private final int pausedStatus = 2;
    private final int abortedStatus = 3;
    private final int finishedStatus = 4;
    /**
     * Stored as a float, though UploadProgressListener writes only whole percentages into it.
     */
    private float progress;
    private int status;
    private String vid;
    private String videoUrl;
    private String coverUrl;

    /**
     * A new instance has status 0, progress 0, and empty rather than null strings.
     */
    public UploadStatus() {
        this.status = this.initialStatus;
        this.vid = "";
        this.videoUrl = "";
        this.coverUrl = "";
    }

    public final int getInitialStatus() {
        return this.initialStatus;
    }

    public final int getUploadingStatus() {
        return this.uploadingStatus;
    }

    public final int getPausedStatus() {
        return this.pausedStatus;
    }

    public final int getAbortedStatus() {
        return this.abortedStatus;
    }

    public final void setProgress(float progress) {
        this.progress = progress;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setVid(String vid) {
        this.vid = vid;
    }

    public final String getVid() {
        return this.vid;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final void pauseUpload() {
        this.status = this.pausedStatus;
    }

    public final void startUpload() {
        this.status = this.uploadingStatus;
    }

    public final void resetUpload() {
        this.status = this.initialStatus;
    }

    public final void finishUpload() {
        this.status = this.finishedStatus;
    }

    public final void abortUpload() {
        this.status = this.abortedStatus;
    }

    public final boolean isFinished() {
        return this.status == this.finishedStatus;
    }

    public final boolean isAborted() {
        return this.status == this.abortedStatus;
    }

    @Override
    public final String toString() {
        // Includes the identity hash so these lines can be matched with the value hashes that
        // UploadProgressListener logs.
        return "UploadStatus(" + this.hashCode() + " progress=" + this.progress + ", status=" + this.status + ", vid='" + this.vid + "', videoUrl='" + this.videoUrl + "', coverUrl='" + this.coverUrl + "')";
    }
}
