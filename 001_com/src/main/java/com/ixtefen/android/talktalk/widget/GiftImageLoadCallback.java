/*
 * Continuation that loads a gift's icon into the mission panel with Picasso, scaled to fit inside
 * the stored width and height.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.GiftInfo;

final class GiftImageLoadCallback implements bolts.Continuation {

    final int height;
    final MissionPanel panel;
    final int width;

    GiftImageLoadCallback(MissionPanel panel, int width, int height) {
        this.panel = panel;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object then(bolts.Task task) {
        // A null result leaves the current icon as it is.
        if (task.getResult() != null) {
            com.squareup.picasso.Picasso.with(panel.getContext()).load(((GiftInfo) task.getResult()).getIconUrl()).centerInside().resize(width, height)
                    .into(panel.iconView);
        }
        return null;
    }

}
