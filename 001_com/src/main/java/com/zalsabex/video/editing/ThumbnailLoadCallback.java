/*
 * Displays a generated thumbnail file once its background task completes. The file goes into the
 * list ImageView only if that view still carries the position it was requested for. When the
 * position is the selected cover, the file is also loaded into the large cover image.
 */
package com.zalsabex.video.editing;

import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

final class ThumbnailLoadCallback implements bolts.Continuation
{
    final ImageView imageView;
    final int position;
    final int width;
    final int height;
    final BTVideoEditActivity activity;

    ThumbnailLoadCallback(
            BTVideoEditActivity activity,
            ImageView imageView,
            int position,
            int width,
            int height)
    {
        this.activity = activity;
        this.imageView = imageView;
        this.position = position;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object then(bolts.Task task)
    {
        // Verify that this ImageView is still used to load the expected position
        int tag = (int) imageView.getTag();
        // A null result leaves both views as they are.
        if (task.getResult() == null)
        {
            return null;
        }

        // Comparing the tag with the requested position keeps a result that arrives after the view
        // has moved to another position from being drawn over it.
        if (tag == position)
        {
            // NO_CACHE skips Picasso's memory cache, so a file rewritten under the same name is
            // read again. centerInside fits the image into width x height without cropping.
            Picasso.with(activity)
                    .load((File) task.getResult())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .resize(width, height)
                    .centerInside()
                    .into(imageView);
        }

        // This check is independent of the tag check, so the selected cover updates even when its
        // list cell now shows another position.
        if (position == activity.selectedCoverIndex)
        {
            // The image is resized to fit the screen, but onlyScaleDown keeps smaller frames at
            // their own size.
            Picasso.with(activity)
                    .load((File) task.getResult())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .resize(activity.screenWidth, activity.screenHeight)
                    .onlyScaleDown()
                    .centerInside()
                    .into(activity.coverImageView);
        }

        return null;
    }
}
