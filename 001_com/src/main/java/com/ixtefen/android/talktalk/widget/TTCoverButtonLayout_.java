/*
 * Inflates the cover button layout into the view and wires up its buttons through the
 * AndroidAnnotations view-change mechanism. Each constructor registers the instance with its own
 * OnViewChangedNotifier. onFinishInflate then inflates the child layout once and fires that
 * notifier, which calls onViewChanged to look up the buttons and attach their click listeners.
 * Until onFinishInflate has run, the buttons do not exist and takePhotoButton stays null.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TTCoverButtonLayout_
        extends TTCoverButtonLayout
        implements HasViews, OnViewChangedListener {
    /**
     * Stops a second onFinishInflate call from inflating the child layout again and adding a
     * duplicate set of buttons.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TTCoverButtonLayout_(Context context) {
        super(context);
        alreadyInflated_ = false;
        init_();
    }

    public TTCoverButtonLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        alreadyInflated_ = false;
        init_();
    }

    public TTCoverButtonLayout_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        alreadyInflated_ = false;
        init_();
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), LayoutRes.cover_button_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener registers with the current static notifier. That notifier
        // is swapped to this instance's own notifier for the call and then restored, so only this
        // view's notifyViewChanged reaches onViewChanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        takePhotoButton = ((TTButton) hasViews.internalFindViewById(IdRes.ttTakePhotoButton));
        View localView1 = hasViews.internalFindViewById(IdRes.ttCancelButton);
        // Each button is wired only if the inflated layout contains it, so a layout that lacks one
        // button still binds the others.
        if (localView1 != null) {
            localView1.setOnClickListener(new CoverCancelClickListener(this));
        }
        if (takePhotoButton != null) {
            takePhotoButton.setOnClickListener(new TakePhotoClickListener(this));
        }
        View localView2 = hasViews.internalFindViewById(IdRes.ttAlbumButton);
        if (localView2 != null) {
            localView2.setOnClickListener(new AlbumClickListener(this));
        }
    }
}
