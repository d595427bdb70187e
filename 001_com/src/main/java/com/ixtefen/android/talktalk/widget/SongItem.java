/*
 * Holds one song's data, with its display strings computed once at construction.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.core.AppConfig;
import com.ixtefen.android.talktalk.plugin.util.TimeUtils;

import java.util.Locale;

final class SongItem {
    String title;
    long duration;
    String path;
    int index;
    String indexText;
    String displayTitle;
    String upperTitle;
    String durationText;

    SongItem(String displayTitle, long duration, String path, int index) {
        // title and displayTitle start equal. displayTitle must be non-null, since toUpperCase is
        // called on it below.
        this.displayTitle = this.title = displayTitle;
        this.duration = duration;
        this.path = path;
        this.index = index;
        this.durationText = TimeUtils.formatTime(duration);
        // 1-based label: index 0 gives "1.".
        this.indexText = String.format(Locale.ENGLISH, "%d.", index + 1);
        // The uppercase form uses the app's default locale.
        this.upperTitle = displayTitle.toUpperCase(AppConfig.defaultLocale);
    }
}
