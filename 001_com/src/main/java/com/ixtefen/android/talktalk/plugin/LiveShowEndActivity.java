package com.ixtefen.android.talktalk.plugin;

import com.ixtefen.android.talktalk.widget.TTEndStreamWatcher;

/**
 * Shown when a watched show has ended: the singer's name and avatar over the show's icon, with a
 * button that closes the screen. LiveShowEndActivity_ reads icon, avatarUrl and name from the
 * intent and binds the view before initViews runs.
 */
public class LiveShowEndActivity extends BaseActivity {
    String icon;
    String avatarUrl;
    String name;
    TTEndStreamWatcher ttEndStreamWatcher;

    final void initViews() {
        ttEndStreamWatcher.setIcon(icon);
        ttEndStreamWatcher.setAvatar(avatarUrl);
        ttEndStreamWatcher.setSingerName(name);
        ttEndStreamWatcher.setOnCloseListener(new LiveShowEndCloseClickListener(this));
    }
}
