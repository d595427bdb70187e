/*
 * Fires when any of the four video checkboxes changes and saves all four together. It reads the
 * current state of every box, not only the changed one, so each request carries the full set.
 */
package com.zalsabex.ui.view.settings.notification;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zalsabex.R;

final class VideoOptionsCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BTSettingNotificationView view;

    VideoOptionsCheckListener(BTSettingNotificationView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        boolean likeChecked = ((CheckBox) view.findViewById(R.id.notification_video_like)).isChecked();
        boolean newVideoChecked = ((CheckBox) view.findViewById(R.id.notification_video_new)).isChecked();
        boolean commentChecked = ((CheckBox) view.findViewById(R.id.notification_video_comment)).isChecked();
        boolean followChecked = ((CheckBox) view.findViewById(R.id.notification_video_follow)).isChecked();

        view._displayOp("", false);

        // The argument orders differ: the callable takes new video, comment, like, follow, while
        // the continuation takes like, comment, new video, follow.
        bolts.Task.callInBackground(new VideoSaveCallable(view, newVideoChecked, commentChecked, likeChecked, followChecked))
                .continueWith(new AppSaveContinuation(view, likeChecked, commentChecked, newVideoChecked, followChecked), bolts.Task.UI_THREAD_EXECUTOR, null);
    }
}
