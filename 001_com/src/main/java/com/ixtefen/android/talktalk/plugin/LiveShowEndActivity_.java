/*
 * Activity subclass that fills its inherited fields from intent extras and binds its views once
 * the layout is set. onCreate reads the extras, then runs the parent onCreate with this object's
 * OnViewChangedNotifier swapped in, so the listener registered here lands on it. It then restores
 * the previous notifier and sets the layout. Each setContentView override tells the notifier,
 * which calls onViewChanged to bind the watcher view and close button and then run initViews.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixtefen.android.talktalk.widget.TTEndStreamWatcher;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveShowEndActivity_ extends LiveShowEndActivity
        implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier stateHolder = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The swap must wrap super.onCreate so that listeners registered during it go to
        // stateHolder and not to the previously active notifier.
        OnViewChangedNotifier oldStateHolder = OnViewChangedNotifier.replaceNotifier(stateHolder);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Extras are read first, so icon, avatarUrl and name are already set when super.onCreate
        // runs.
        readExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldStateHolder);
        // Set after the old notifier is restored. The override below still notifies stateHolder,
        // which triggers onViewChanged.
        setContentView(R.layout.activity_live_show_end);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        stateHolder.notifyViewChanged(((HasViews) this));
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        stateHolder.notifyViewChanged(((HasViews) this));
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        stateHolder.notifyViewChanged(((HasViews) this));
    }

    public static LiveShowEndActivityIntentBuilder intentBuilder(Context context) {
        return new LiveShowEndActivityIntentBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // A view missing from the layout comes back null, and the close listener is attached only
        // when the button exists.
        ttEndStreamWatcher = ((TTEndStreamWatcher) hasViews.internalFindViewById(R.id.ttEndStreamWatcher));
        View view0 = hasViews.internalFindViewById(R.id.ttCloseButton);
        if (view0 != null) {
            view0.setOnClickListener(new LiveShowEndGeneratedCloseClickListener(this));
        }
        // initViews runs after binding, so ttEndStreamWatcher is already assigned when it runs.
        initViews();
    }

    private void readExtras() {
        final Bundle extras_ = getIntent().getExtras();
        // Only keys that are present overwrite fields, so missing extras keep the current values.
        if (extras_ != null) {
            if (extras_.containsKey("icon")) {
                icon = extras_.getString("icon");
            }
            if (extras_.containsKey("avatarUrl")) {
                avatarUrl = extras_.getString("avatarUrl");
            }
            if (extras_.containsKey("name")) {
                name = extras_.getString("name");
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras keeps the fields in step with the replacing intent.
        readExtras();
    }
}
