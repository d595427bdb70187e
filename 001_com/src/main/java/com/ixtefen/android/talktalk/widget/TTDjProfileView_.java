/*
 * Builds a TTDjProfileView whose layout is inflated in code rather than from XML. create
 * constructs the view and then calls onFinishInflate directly. That call inflates the profile
 * layout into the view once and fires the view notifier. The notifier calls onViewChanged, which
 * copies each child view into the parent's fields, attaches the close, follow, following and
 * avatar click listeners, and finishes with populate. The returned view therefore already has its
 * popup built and is ready for show.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.data.Participant;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TTDjProfileView_ extends TTDjProfileView implements HasViews, OnViewChangedListener {
    /**
     * Stops a repeated onFinishInflate call from inflating the profile layout a second time.
     */
    private boolean hasInflated = false;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    private TTDjProfileView_(Context context, View anchorView, Participant participant, boolean isSelf, DjProfileCallback listener) {
        super(context, anchorView, participant, isSelf, listener);

        // The static notifier is swapped to this instance's notifier only while registering, so
        // only viewHelper's notifyViewChanged calls onViewChanged on this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static TTDjProfileView create(Context context, View anchorView, Participant participant, boolean isSelf, DjProfileCallback listener) {
        TTDjProfileView_ dialog = new TTDjProfileView_(context, anchorView, participant, isSelf, listener);
        // A view created with new is never inflated from XML, so the framework never calls
        // onFinishInflate on it. This direct call is what builds the children.
        dialog.onFinishInflate();
        return dialog;
    }

    @Override
    public final void onFinishInflate() {
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), LayoutRes.dj_profile_view_layout, this);
            viewHelper.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        nameText = (TextView) hasViews.internalFindViewById(IdRes.ttDjProfileName);
        followLayout = (FrameLayout) hasViews.internalFindViewById(IdRes.ttFollowLayout);
        goldFanView = (CircleImageView) hasViews.internalFindViewById(IdRes.ttGoldFan);
        fansText = (TextView) hasViews.internalFindViewById(IdRes.ttDjFans);
        followingLayout = (FrameLayout) hasViews.internalFindViewById(IdRes.ttFollowingLayout);
        silverFanView = (CircleImageView) hasViews.internalFindViewById(IdRes.ttSilverFan);
        silverIcon = (ImageView) hasViews.internalFindViewById(IdRes.ttSilverIcon);
        bronzeIcon = (ImageView) hasViews.internalFindViewById(IdRes.ttBronzeIcon);
        avatarView = (ImageView) hasViews.internalFindViewById(IdRes.ttDjProfileAvatar);
        statsLayout = (LinearLayout) hasViews.internalFindViewById(IdRes.ttFollowStats);
        goldIcon = (ImageView) hasViews.internalFindViewById(IdRes.ttGoldIcon);
        bronzeFanView = (CircleImageView) hasViews.internalFindViewById(IdRes.ttBronzeFan);
        followingText = (TextView) hasViews.internalFindViewById(IdRes.ttDjFollowing);
        View localView1 = hasViews.internalFindViewById(IdRes.ttDjProfileCloseButton);
        // The close, follow and following listeners are attached only if those views exist in the
        // layout.
        if (localView1 != null) {
            localView1.setOnClickListener(new CloseClickListener(this));
        }
        if (followLayout != null) {
            followLayout.setOnClickListener(new FollowClickListener(this));
        }
        if (followingLayout != null) {
            followingLayout.setOnClickListener(new FollowingClickListener(this));
        }
        // Unlike the other listeners, this one has no null check, so the layout must contain the
        // avatar view.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TTDjProfileView_.this.onAvatarClicked();
            }
        });
        // populate runs last because it reads nameText and avatarView, which are assigned above.
        populate();
    }
}
