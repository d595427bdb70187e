/*
 * Image grid for composing a bar post, capped at six hosts, that accepts only local-image and
 * remote-image hosts and sorts them back out by type. initUI wires the plus button to the image
 * picker and the minus button to deletion mode before the base class builds the grid. addItem,
 * addItems and deleteHost change itemHosts and tell an optional watcher when the grid goes from
 * empty to non-empty or back. setEnabled dims the whole grid while it is disabled.
 */
package com.zalsabex.bars.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridItemHost;
import com.zalsabex.bars.ui.posts.cells.BTBarImageGridRemoteGridItemHost;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.ui.control.BTBuzzImageGridView;
import com.veltenex.ui.control.GridItem;
import com.veltenex.ui.control.ImageGridItem;
import com.veltenex.ui.control.KeyboardUtils;
import com.veltenex.ui.control.elementgrid.ElementHost;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Image grid for bar posts that holds local and remote image hosts.
 */
public class BTBarImageGridView extends BTBuzzImageGridView {

    /**
     * Null until initUI(ImageGridViewWatcher) runs; every callback site skips the watcher while it
     * is null.
     */
    ImageGridViewWatcher mWatcher;

    /** Told when the grid gets its first image and when its last one is removed. */
    public interface ImageGridViewWatcher {
        void beforeAddFirstItem();

        void afterRemoveLastItem();
    }
    
    public BTBarImageGridView(Context context) {
        super(context);
    }

    public BTBarImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The watcher is set only after the listeners are wired, so this initUI call fires no
     * callbacks.
     */
    public void initUI(ImageGridViewWatcher watcher) {
        initUI();
        mWatcher = watcher;
    }

    @Override
    public void initUI() {
        setPlusBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEnabled()) {
                    KeyboardUtils.hideKeyboard(view.getContext());
                    // Asks only for the free slots: with 6 allowed and 2 hosts present, the picker
                    // allows 4 more. The view's context must be an Activity or the cast throws.
                    ImagePicker.getInstance().pickImageWithMaxCount((Activity) getContext(), ResourceHelper.getString(R.string.bt_camera_choose), getMaxPhotoCount() - getItemCount());
                }
            }
        });

        setMinusBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEnabled()) {
                    KeyboardUtils.hideKeyboard(view.getContext());
                    enterDeletionMode();
                }
            }
        });
        
        // Runs last so the base builds the grid with the listeners just set.
        super.initUI();
    }
    
    protected int getMaxPhotoCount() {
        return 6;
    }

    protected boolean isShowPlusBtnByDefault() {
        // The plus button shows until six hosts are present.
        return itemHosts.size() < getMaxPhotoCount();
    }

    /**
     * Returns the local hosts in grid order and leaves remote hosts out.
     */
    public List<ImageGridItem> getLocalImages() {
        List<ImageGridItem> res = new ArrayList<ImageGridItem>();
        if (itemHosts.size() > 0) {
            for (ElementHost host : itemHosts) {
                if (host instanceof BTBarImageGridItemHost) {
                    res.add((BTBarImageGridItemHost) host);
                }
            }
        }
        return res;
    }

    public List<BTBarImageGridRemoteGridItemHost> getRemoteImages() {
        List<BTBarImageGridRemoteGridItemHost> res = new ArrayList<BTBarImageGridRemoteGridItemHost>();
        if (itemHosts.size() > 0) {
            for (ElementHost host : itemHosts) {
                if (host instanceof BTBarImageGridRemoteGridItemHost) {
                    res.add((BTBarImageGridRemoteGridItemHost) host);
                }
            }
        }
        return res;
    }

    public void addItems(List<ElementHost> hosts) {
        boolean hasChanged = false;
        for (ElementHost host : hosts) {
            if (isValidHost(host)) {
                // Fires at most once per batch, and only if the grid was empty before the first
                // valid host; null and invalid hosts are skipped without a callback.
                if (!hasChanged && itemHosts.size() <= 0 && mWatcher != null) {
                    mWatcher.beforeAddFirstItem();
                }
                hasChanged = true;
                super.addItem(host);
            }
        }
        if (hasChanged) {
            // Rebuilds the grid once after the whole batch, and not at all if nothing valid was
            // added.
            initUI();
        }
    }

    private boolean isValidHost(ElementHost host) {
        return host != null && (host instanceof BTBarImageGridItemHost || host instanceof BTBarImageGridRemoteGridItemHost);
    }

    @Override
    public void addItem(ElementHost elementHost) {
        if (isValidHost(elementHost)) {
            // A single add does not call initUI here; it relies on the base addItem.
            if (itemHosts.size() <= 0 && elementHost != null && mWatcher != null) {
                mWatcher.beforeAddFirstItem();
            }
            super.addItem(elementHost);
        }
    }

    @Override
    @Deprecated
    public void removeItem(GridItem gridItem) {
        super.removeItem(gridItem);
    }
    
    public void deleteHost(ElementHost host) {
        // A host that is not in the list leaves the list unchanged, but the grid is still rebuilt.
        itemHosts.remove(host);
        initUI();
        // Re-entered after the rebuild so the user stays in deletion mode and can remove more
        // images.
        enterDeletionMode();
        // The null check stops a null host from firing afterRemoveLastItem on a grid that was
        // already empty.
        if (itemHosts.size() <= 0 && host != null && mWatcher != null) {
            mWatcher.afterRemoveLastItem();
        }
    }

    /**
     * Fades the grid out while it is disabled.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        final float alpha = enabled ? 1f : 0.26f;
        // setAlpha exists only from Honeycomb on; older versions hold the alpha with a zero-length
        // animation whose fillAfter keeps the end value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            startAnimation(alphaAnimation);
        } else {
            setAlpha(alpha);
        }

    }
}
