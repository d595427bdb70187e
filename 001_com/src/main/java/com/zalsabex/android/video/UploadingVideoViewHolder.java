/*
 * Extends the video row holder for a video that is still uploading. After the normal video
 * binding, it shows the upload group and attaches an UploadStatusObserver to the upload's status
 * LiveData, which it fetches from the VideoUploadModelHolder singleton for this video. It also
 * wires the cancel control to the action handler. The two progress controls are found once in the
 * constructor and exposed through getters.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.LifecycleOwner;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.ResourceIds;
import com.zalsabex.video.UploadStatus;
import com.zalsabex.video.UploadingVideo;
import com.zalsabex.video.VideoUploadModelHolder;
import com.zalsabex.video.player.VideoItem;
import com.veltenex.log.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UploadingVideoViewHolder extends VideoViewHolder{

    @NotNull
    private final VideoUploadProgressView uploadProgressView;
    @NotNull
    private final VideoUploadProgressView cancelButton;

    @NotNull
    public final VideoUploadProgressView getUploadProgressView() {
        return this.uploadProgressView;
    }

    @NotNull
    public final VideoUploadProgressView getCancelButton() {
        return this.cancelButton;
    }

    public final void bind(@NotNull UploadingVideo video, @Nullable View.OnClickListener listener, @Nullable LifecycleOwner lifecycleOwner, @Nullable VideoActionListener actionHandler) {
        super.bind((VideoItem)video, listener);
        this.itemView.<LinearLayout>findViewById(ResourceIds.videoUploadViewGroup).setVisibility(View.VISIBLE);
        final MutableLiveData<UploadStatus> observable = VideoUploadModelHolder.getInstance().getUploadState(video);
        // Observation starts only when there is an owner, a LiveData and a current value. In every
        // other case the upload layout is hidden.
        if (lifecycleOwner != null && observable != null && observable.getValue() != null) {
            Logger.log("video upload LiveData bind  " + observable.hashCode() + " to ViewHolder " + this.hashCode());
            // Removing every observer tied to this owner first keeps an older observer, left from
            // a previous bind of a recycled holder, from pushing updates into this row.
            observable.removeObservers(lifecycleOwner);
            observable.observe(lifecycleOwner, (Observer)(new UploadStatusObserver(this, observable, actionHandler, video)));
        } else {
            this.getVideoUploadLayout().setVisibility(View.GONE);
        }

        // The cancel listener is replaced on every bind, whether or not status observation
        // started.
        this.cancelButton.setOnClickListener((View.OnClickListener)(new VideoItemClickListener(actionHandler, video)));
    }

    public UploadingVideoViewHolder(@NotNull View itemView) {
        super(itemView);
        // Both controls are VideoUploadProgressView instances, found under different ids in the
        // row layout.
        this.uploadProgressView = itemView.<VideoUploadProgressView>findViewById(ResourceIds.uploadProgressView);
        this.cancelButton = itemView.<VideoUploadProgressView>findViewById(ResourceIds.cancelButton);
    }
}
