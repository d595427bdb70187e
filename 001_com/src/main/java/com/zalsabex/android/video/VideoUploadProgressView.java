/*
 * Round upload progress control inflated from a layout that holds a circular progress bar, a
 * button image and a label. showResendState resets the bar to zero and switches the image and
 * label to the resend form. Child views are found by id once and then served from a cache.
 */
package com.zalsabex.android.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.zalsabex.ResourceIds;
import com.ixtefen.android.widget.BTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class VideoUploadProgressView extends RelativeLayout {

    private HashMap viewCache;

    public final void showResendState() {
        ((CircularProgressBar)this.findCachedView(ResourceIds.uploadProgressBar)).setProgress(0.0F);
        ((ImageView)this.findCachedView(ResourceIds.button)).setImageResource(R.drawable.video_ic_resend);
        ((BTextView)this.findCachedView(ResourceIds.labelBottom)).setText(R.string.bt_resend);
    }

    public VideoUploadProgressView(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout is inflated as children of this view, so findCachedView can find its parts.
        View.inflate(context, R.layout.video_upload_progress_view, (ViewGroup)this);
    }

    public final View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A missing id caches null, and the lookup then runs again on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}
