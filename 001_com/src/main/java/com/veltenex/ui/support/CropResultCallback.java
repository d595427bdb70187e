/*
 * Handles the crop screen's result for ImagePicker. On success it takes the cropped file path from
 * the "output" extra, then either opens the filter screen under request code 10, whose result
 * FilterResultCallback handles, or passes the path to the picker's callback.
 */
package com.veltenex.ui.support;

import android.content.Intent;

import com.veltenex.manager.core.ActivityRouter;
import com.veltenex.ui.base.ResultCallback;

final class CropResultCallback implements ResultCallback
{

    final ImagePicker owner;

    CropResultCallback(ImagePicker op)
    {
        owner = op;
    }

    @Override
    public final void run(int retCode, Object intentData)
    {
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, returns without calling the
        // picker's callback.
        if (retCode != -1)
        {
            return;
        }

        Intent data = (Intent) intentData;
        if (data == null)
        {
            return;
        }

        String filepath = data.getStringExtra("output");

        if (owner.options.getBoolean("allow_filter", false))
        {
            Intent intent = new Intent();
            intent.putExtra("image_path", filepath);
            ActivityRouter.getInstance().startActivityForResultByName("BBGalleryImageFilterActivity", intent, 10,
                owner.activity);
        }
        else
        {
            owner.callback.run(-1, filepath);
        }
    }
}
