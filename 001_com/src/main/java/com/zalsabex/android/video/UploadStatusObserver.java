/*
 * Draws an uploading video's row from each UploadStatus its LiveData posts. The status code is
 * compared with the status object's own initial, uploading, paused and aborted codes. The match
 * picks the progress view's look and which of three click listeners is installed, each of which
 * reaches back to this observer's action listener and video. It also sets the cancel button's
 * visibility. Once the LiveData's current status is finished, it copies the server's vid and URLs
 * into the video.
 */
package com.zalsabex.android.video;

import android.view.View;
import android.widget.ImageView;

import com.zalsabex.R;
import com.zalsabex.ResourceIds;
import com.zalsabex.video.UploadingVideo;
import com.zalsabex.video.UploadStatus;
import com.veltenex.log.Logger;
import com.ixtefen.android.widget.BTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.Objects;

public final class UploadStatusObserver implements android.arch.lifecycle.Observer {

  UploadStatusObserver(UploadingVideoViewHolder holder, android.arch.lifecycle.MutableLiveData uploadStatus, VideoActionListener actionListener, UploadingVideo video) {
    this.holder = holder;
    this.uploadStatus = uploadStatus;
    this.actionListener = actionListener;
    this.video = video;
  }

  final UploadingVideoViewHolder holder;
  final android.arch.lifecycle.MutableLiveData uploadStatus;
  final VideoActionListener actionListener;
  final UploadingVideo video;

  @Override
  public final void onChanged(Object o) {
    UploadStatus status = (UploadStatus) o;
    // The log line includes the hash codes of the LiveData, the holder and this observer, so log
    // entries from different instances can be told apart.
    StringBuilder stringBuilder = new StringBuilder("video upload LiveData ");

    stringBuilder.append(this.uploadStatus.hashCode());
    stringBuilder.append(" ViewHolder ");
    stringBuilder.append(this.holder.hashCode());

    stringBuilder.append(" Observer ");
    stringBuilder.append(this.hashCode());
    stringBuilder.append(" observer Value ");
    stringBuilder.append(status);
    Logger.log(stringBuilder.toString());
    this.holder.getVideoUploadLayout().setVisibility(View.VISIBLE);
    Integer currentStatus = status != null ? status.getStatus() : null;

    // With a null status, both sides of the comparison are null and Objects.equals returns true,
    // so a null value is drawn as pending.
    if (Objects.equals(currentStatus, status != null ? status.getInitialStatus() : null)) {
      VideoUploadProgressView videoUploadProgressView = this.holder.getUploadProgressView();
      ((CircularProgressBar) videoUploadProgressView.findCachedView(ResourceIds.uploadProgressBar)).setProgress(0.0F);
      ((ImageView) videoUploadProgressView.findCachedView(ResourceIds.button)).setImageResource(R.drawable.video_ic_cancel);
      ((BTextView) videoUploadProgressView.findCachedView(ResourceIds.labelBottom)).setText(R.string.bt_pending);
      // setOnClickListener replaces the previous listener, so each update leaves only the listener
      // for the current state.
      this.holder.getUploadProgressView().setOnClickListener(new PendingCancelClickListener(this));
    } else if (Objects.equals(currentStatus, status != null ? status.getUploadingStatus() : null)) {
      VideoUploadProgressView videoUploadProgressView2 = this.holder.getUploadProgressView();
      Float progress = status != null ? status.getProgress() : null;

      float f = progress.floatValue();
      ((ImageView) videoUploadProgressView2.findCachedView(ResourceIds.button)).setImageResource(R.drawable.video_ic_cancel);
      ((BTextView) videoUploadProgressView2.findCachedView(ResourceIds.labelBottom)).setText(R.string.bt_cancel);
      ((CircularProgressBar) videoUploadProgressView2.findCachedView(ResourceIds.uploadProgressBar)).setProgress(f);
      // While uploading, a tap requests a cancel, the same as in the pending state.
      this.holder.getUploadProgressView().setOnClickListener(new UploadCancelClickListener(this));
    } else if (Objects.equals(currentStatus, status != null ? status.getPausedStatus() : null)) {
      this.holder.getUploadProgressView().showResendState();
      // For paused, a tap calls onDeleteRequested, which VideoActionHandler turns into a resumed
      // upload.
      this.holder.getUploadProgressView().setOnClickListener(new UploadRetryClickListener(this));
    } else if (Objects.equals(currentStatus, status != null ? status.getAbortedStatus() : null)) {
      // This shows the resend look and sets the same click listener as paused.
      this.holder.getUploadProgressView().showResendState();
      this.holder.getUploadProgressView().setOnClickListener(new UploadRetryClickListener(this));
    } else {
      // Any code other than the four known ones hides the whole upload group.
      this.holder.getVideoUploadLayout().setVisibility(View.GONE);
    }
    // The cancel button shows only for the paused code. A null status also makes both sides null,
    // so the button becomes VISIBLE.
    this.holder.getCancelButton().setVisibility(Objects.equals(status != null ? status.getStatus() : null, status != null ? status.getPausedStatus() : null) ? View.VISIBLE : View.GONE);
    // This reads the LiveData's current value rather than the argument. Once that value is
    // finished, its vid, video URL and cover URL are copied into the video, so later actions on it
    // use the uploaded ids.
    UploadStatus stackTop = (UploadStatus) this.uploadStatus.getValue();
    if (stackTop != null) {
      if (stackTop.isFinished()) {
        UploadingVideo currentVideo = video;
        UploadStatus latestStatus = (UploadStatus)this.uploadStatus.getValue();

        UploadStatus info = latestStatus;
        currentVideo.setVid(info.getVid());
        currentVideo.setVideoUrl(info.getVideoUrl());
        currentVideo.setCoverUrl(info.getCoverUrl());
      }
    }
  }
}
