/*
 * Opens the system picker for audio in external media storage. The chosen track returns to the
 * activity's onActivityResult under request code 10003.
 */
package com.zalsabex.video.editing;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class PickMusicClickListener implements View.OnClickListener
{
    final BTVideoEditActivity activity;

    PickMusicClickListener(BTVideoEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        // Any handler for this result has to check for request code 10003.
        activity.startActivityForResult(pickIntent, 10003);
    }
}
