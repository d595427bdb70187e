/*
 * Click handler that opens the system picker for audio in external media storage. The choice
 * returns to the activity's onActivityResult under request code 10003, which that method has to
 * match.
 */
package com.zalsabex.video.recording;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class PickMusicClickListener implements View.OnClickListener {
    final BTVideoRecordActivity activity;

    PickMusicClickListener(BTVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 10003);
    }
}
