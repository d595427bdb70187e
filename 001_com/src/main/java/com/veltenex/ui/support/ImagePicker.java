/*
 * Sends an image path through optional crop and filter screens, then reports the resulting path to
 * a ResultCallback. attach stores the activity, options and callback, and registers
 * CropResultCallback under request code 1000 and FilterResultCallback under 10 for the steps the
 * options enable. processImage then starts the crop screen if allowed, else the filter screen,
 * else reports the path at once. attach has to come first, because processImage uses the activity
 * and callback it sets.
 */
package com.veltenex.ui.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.veltenex.log.Logger;
import com.veltenex.manager.core.ActivityRouter;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.ResultCallback;
import com.veltenex.ui.view.imagecrop.CropImageActivity;

import java.io.File;

public final class ImagePicker
{

    /**
     * Package-private so the two result callbacks can read options, activity and callback and can
     * write imagePath.
     */
    ResultCallback callback;
    BBBaseActivity activity;
    String imagePath;
    Bundle options;

    public final void attach(BBBaseActivity ac, Bundle allowoptions, ResultCallback clb)
    {
        activity = ac;
        callback = clb;
        options = allowoptions;

        if (options != null)
        {
            if (options.getBoolean("allow_crop", false))
            {
                activity.registerActivityForResultCallback(1000, new CropResultCallback(this));
            }
            if (options.getBoolean("allow_filter", false))
            {
                activity.registerActivityForResultCallback(10, new FilterResultCallback(this));
            }
        }
    }

    /**
     * Replaces options but registers no result callbacks; those set up in attach stay as they
     * were.
     */
    public final void openWithOptions(String path, Bundle allowoptions)
    {
        options = allowoptions;
        processImage(path);
    }

    public final void processImage(String path)
    {
        if (options == null)
        {
            return;
        }

        imagePath = path;
        // GIF paths, matched case-insensitively (for example "a.GIF"), end here without any
        // callback.
        if (imagePath.toLowerCase().endsWith(".gif"))
        {
            return;
        }

        boolean isCropping = options.getBoolean("allow_crop", false);

        if (isCropping)
        {
            // The minimum sizes go out as the crop aspect ratio, so the 400 defaults give a square
            // crop; output is capped at 800 by 800.
            int minW = options.getInt("min_width", 400);
            int minH = options.getInt("min_height", 400);

            Intent infile = new Intent(activity, CropImageActivity.class);
            Uri fileUri = Uri.fromFile(new File(imagePath));
            infile.putExtra("image-path", fileUri);
            infile.putExtra("scaleUpIfNeeded", options.getBoolean("allow_scale_up", true));
            infile.putExtra("maxOutputX", 800);
            infile.putExtra("maxOutputY", 800);
            infile.putExtra("aspectX", minW);
            infile.putExtra("aspectY", minH);
            Logger.d("Start Intent:%s", infile);

            // Callback is defined in attach.
            activity.startActivityForResult(infile, 1000);
        }
        else if (options.getBoolean("allow_filter", false))
        {
            Intent intent = new Intent();
            intent.putExtra("image_path", imagePath);
            ActivityRouter.getInstance().startActivityForResultByName("BBGalleryImageFilterActivity", intent, 10,
                activity);
        }
        else
        {
            // With no step enabled, the path is reported at once with -1, the RESULT_OK code.
            callback.run(-1, imagePath);
        }
    }
}
