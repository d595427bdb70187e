/*
 * Shows a video attachment's cover thumbnail with an upload progress bar and a two-step removal.
 * The delete button toggles a delete mode that reveals a minus button. Tapping the minus notifies
 * the delete listener and then the grid watcher. Setting a new cover resets delete mode, and
 * progress updates are applied on the UI thread.
 */
package com.zalsabex.bars.ui.newpost;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import bolts.Task;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.widgets.BTBarImageGridView;
import com.veltenex.app.AppContext;
import com.veltenex.chatcodec.DensityUtil;
import com.squareup.picasso.MemoryPolicy;

import java.util.concurrent.Callable;

public class BTVideoUploadView extends FrameLayout {

    private ImageView mCover;
    private ImageView mDeleteBtn;
    ImageView mMinus;
    ProgressBar mProgressBar;
    /**
     * True while the minus button is shown; toggled by the delete button and cleared by
     * setCoverImage.
     */
    boolean deleteMode = false;
    BTVideoUploadView$OnDeleteListener mOnDeleteListener;
    BTBarImageGridView.ImageGridViewWatcher mWatcher;

    public BTVideoUploadView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BTVideoUploadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this, so the layout and click handlers exist before any setter is
     * used.
     */
    void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bt_video_upload_view, this);
        mCover = (ImageView) findViewById(R.id.img_cover);
        mDeleteBtn = (ImageView) findViewById(R.id.img_delete);
        mMinus = (ImageView) findViewById(R.id.img_minus);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_upload);
        mMinus.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the watcher's afterRemoveLastItem; either may be null
                // and is then skipped.
                if (mOnDeleteListener != null) mOnDeleteListener.onDelete();
                if (mWatcher != null) mWatcher.afterRemoveLastItem();
            }
        });
        mDeleteBtn.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the mode: the first shows the minus button and the second hides
                // it again with INVISIBLE.
                if (!deleteMode) {
                    deleteMode = true;
                    mMinus.setVisibility(View.VISIBLE);

                } else {
                    deleteMode = false;
                    mMinus.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Loads the cover without the memory cache and center-crops it to a square of
     * DensityUtil.thumbnailSize, only shrinking larger images; a new cover also leaves delete
     * mode.
     */
    public void setCoverImage(Uri uri) {
        AppContext
                .getPicasso()
                .load(uri)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .resize(DensityUtil.thumbnailSize, DensityUtil.thumbnailSize).onlyScaleDown().centerCrop()
                .into(mCover);
        deleteMode = false;
        mMinus.setVisibility(INVISIBLE);
    }

    /**
     * Can be called from any thread because the change is posted to the UI thread; for example, 40
     * shows the bar at 40, while 100 hides it.
     */
    public void updateProgress(final int progress) {
        Task.call(new Callable<Object>() {
            @Override
            public Object call() {
                if (progress == 100) {
                    mProgressBar.setVisibility(GONE);
                } else {
                    mProgressBar.setVisibility(VISIBLE);
                    mProgressBar.setProgress(progress);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void setOnDeleteListener(BTVideoUploadView$OnDeleteListener mDeleteListener) {
        this.mOnDeleteListener = mDeleteListener;

    }

    public void setWatcher(BTBarImageGridView.ImageGridViewWatcher watcher) {

        this.mWatcher = watcher;
    }
}
