/*
 * Overlay for a video list that shows one of three empty states: no followed accounts, an empty
 * list, or a network error. After inflating its layout it starts invisible. Each setter makes the
 * overlay visible and sets the three inner layouts so that only one of them shows. The inner
 * layouts are found by id once and then served from a cache.
 */
package com.zalsabex.android.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.ResourceIds;

import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class VideoEmptyView extends FrameLayout {
    private HashMap viewCache;

    /**
     * Shows the no-following layout and removes the other two from layout with GONE.
     */
    public final void setFollowingEmpty() {
        this.setVisibility(VISIBLE);
        LinearLayout followingLayout = (LinearLayout)this.findCachedView(ResourceIds.noFollowingLayout);
        followingLayout.setVisibility(VISIBLE);
        LinearLayout emptyListLayout = (LinearLayout)this.findCachedView(ResourceIds.emptyList);
        emptyListLayout.setVisibility(GONE);
        LinearLayout networkErrorLayout = (LinearLayout)this.findCachedView(ResourceIds.networkError);
        networkErrorLayout.setVisibility(GONE);
    }

    public final void setListEmpty() {
        this.setVisibility(VISIBLE);
        LinearLayout followingLayout = (LinearLayout)this.findCachedView(ResourceIds.noFollowingLayout);
        // This setter uses INVISIBLE where the others use GONE, so the hidden following layout
        // still takes up its space.
        followingLayout.setVisibility(INVISIBLE);
        LinearLayout emptyListLayout = (LinearLayout)this.findCachedView(ResourceIds.emptyList);
        emptyListLayout.setVisibility(VISIBLE);
        LinearLayout networkErrorLayout = (LinearLayout)this.findCachedView(ResourceIds.networkError);
        networkErrorLayout.setVisibility(GONE);
    }

    public final void setNetworkError() {
        // The overlay itself must be made visible because the constructor leaves it INVISIBLE.
        this.setVisibility(VISIBLE);
        LinearLayout followingLayout = (LinearLayout)this.findCachedView(ResourceIds.noFollowingLayout);
        followingLayout.setVisibility(GONE);
        LinearLayout emptyListLayout = (LinearLayout)this.findCachedView(ResourceIds.emptyList);
        emptyListLayout.setVisibility(GONE);
        LinearLayout networkErrorLayout = (LinearLayout)this.findCachedView(ResourceIds.networkError);
        networkErrorLayout.setVisibility(VISIBLE);
    }

    public VideoEmptyView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        FrameLayout.inflate(context, R.layout.bt_video_empty_view, (ViewGroup)this);
        // Hidden until one of the setters is called. INVISIBLE still reserves the overlay's size
        // in its parent.
        this.setVisibility(INVISIBLE);
    }

    private View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A missing id caches null, and since get returns null the lookup simply runs again on the
        // next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
