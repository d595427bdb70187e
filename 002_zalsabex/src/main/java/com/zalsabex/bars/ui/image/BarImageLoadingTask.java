/*
 * Loads one bar image into a loading view, preferring the stored full image, and otherwise
 * starting a download and showing the stored thumbnail in the meantime. doInBackground decides
 * which case applies, onPostExecute puts its result on the view, and the download callbacks save
 * the downloaded bytes and post the full image to the view through LoopScheduler. The view is held
 * weakly, so every step that touches it first checks it still exists. The mIsCancelled and
 * mFullImageSet flags are shared across these paths so that a cancelled download or a late
 * thumbnail does not replace what is shown.
 */
package com.zalsabex.bars.ui.image;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.renvemex.network.download.DownloadCallback;
import pl.droidsonroids.gif.GifDrawable;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.download.ImageDownloadManager;
import com.ixtefen.android.uikit.image.loading.ImageLoadingTask;
import com.ixtefen.android.uikit.image.loading.ImageLoadingView;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class BarImageLoadingTask extends
        AsyncTask<Uri, Void, FileBitmapDrawable> implements DownloadCallback, ImageLoadingTask
{
    /**
     * Weak so a pending load does not keep a closed page's view alive.
     */
    WeakReference<ImageLoadingView> mImageLoadingView;
    private final String mPhotoId;
    private final String mTag;
    private final String mThumbId;
    boolean mIsCancelled;
    boolean mFullImageSet;
    
    public BarImageLoadingTask(ImageLoadingView imageLoadingView, String imageId)
    {
        mImageLoadingView = new WeakReference<ImageLoadingView>(imageLoadingView);
        mPhotoId = imageId;
        // For id "abc" this is "abc_tn"; onPostExecute compares the result's name with mPhotoId to
        // tell a thumbnail from the full image.
        mThumbId = imageId+"_tn";
        mTag = null;
    }

    @Override
    protected FileBitmapDrawable doInBackground(Uri... uri)
    {
        if (BTBarImageManager.getInstance().isExists(mPhotoId))
        {
            Bitmap bitmap = null;
            
            // With mTag null, as the constructor sets it, this comparison is false and the image
            // is read as a bitmap.
            if(!"gif".equals(mTag))
            {
                bitmap = BTBarImageManager.getInstance().getImage(mPhotoId);
                return new FileBitmapDrawable(mPhotoId, bitmap);
            }
            else
            {
                //gif
                try
                {
                    String filePath =  StoragePaths.getInstance().getImagePath(mPhotoId);
                    GifDrawable gifDrawable = new GifDrawable(filePath);
                    return new FileBitmapDrawable(mPhotoId, gifDrawable);
                }
                catch (IOException e)
                {
                    return null;
                }
            }            
            
        } else {
            // The download reports back through this object's DownloadCallback methods; meanwhile
            // the thumbnail, if stored, is returned for a quick preview.
            ImageDownloadManager.getInstance().download(mPhotoId, this);
            if (BTBarImageManager.getInstance().isThumbExists(mPhotoId))
            {
                Bitmap bitmap = BTBarImageManager.getInstance().getThumb(mPhotoId);
                return new FileBitmapDrawable(mThumbId, bitmap);
            }
        }
        
        // Reached when neither the full image nor a thumbnail is available yet, or reading a gif
        // failed; onPostExecute then leaves the view as it is.
        return null;
    }
    
    @Override
    protected void onPreExecute() {
        ImageLoadingView imageLoadingView = mImageLoadingView.get();
        if(imageLoadingView!=null)
        {
            imageLoadingView.showLoading();
        }
    }

    @Override
    protected void onPostExecute(FileBitmapDrawable fileBitmapDrawable)
    {
        if (fileBitmapDrawable == null)
            return;
        ImageLoadingView imageLoadingView = mImageLoadingView.get();
        if(imageLoadingView!=null)
        {
            // A result named mPhotoId is the full image and ends loading; otherwise it is the
            // thumbnail.
            if (fileBitmapDrawable.getFileName().equals(mPhotoId))
            {
                imageLoadingView.hideLoading();
                if(fileBitmapDrawable.getDrawable()!=null)
                {
                    imageLoadingView.setFullImage(fileBitmapDrawable.getDrawable());
                }
                else
                {
                    imageLoadingView.setFullImage(fileBitmapDrawable.getBitmap());
                }
            } else if (!mFullImageSet) {
                if(fileBitmapDrawable.getDrawable()!=null)
                {
                    imageLoadingView.setImageDrawable(fileBitmapDrawable.getDrawable());
                }
                else
                {
                    imageLoadingView.setImageBitmap(fileBitmapDrawable.getBitmap());
                }
                // Loading stays visible over the thumbnail because the full image is still
                // downloading.
                imageLoadingView.showLoading();
            }
        }
    }
    
    public void execute()
    {
        super.execute();
    }
    
    public void cancelRequest()
    {
        // The flag stops a download that finishes later from setting its image; cancel(true) may
        // also interrupt the background step.
        mIsCancelled = true;
        cancel(true);
    }

    @Override
    public void onDestroy()
    {

    }

    @Override
    public void onError(int errorCode)
    {
        // A failed download stops the spinner and leaves any thumbnail in place.
        ImageLoadingView imageLoadingView = mImageLoadingView.get();
        if(imageLoadingView!=null)
        {
            imageLoadingView.hideLoading();
        }
    }
    
    @Override
    public void onDownloading(int downloaded, int filesize) {
        
    }
    
    @Override
    public void onFinish(byte[] data, int filesize)
    {

        // Displaying only happens when the bytes were saved and the request was not cancelled;
        // otherwise the result is dropped silently.
        if (BTBarImageManager.getInstance().saveBarImage(mPhotoId, data, filesize)
                && !mIsCancelled)
        {
            GifDrawable drawable = null;
            Bitmap bmp = null;
            
            if("gif".equals(mTag))
            {                
                try
                {
                    drawable = new GifDrawable(StoragePaths.getInstance().getImagePath(mPhotoId));
                }
                catch (IOException e)
                {
                }
            }
            else
            {
                // The saved image is re-read from storage rather than decoded from data directly.
                bmp = BTBarImageManager.getInstance().getImage(mPhotoId);
            }
            final GifDrawable gifDrawable = drawable;
            final Bitmap bitmap = bmp;
            // hand the downloaded image to the view on the UI thread
            LoopScheduler.getInstance().post(new Runnable()
            {

                @Override
                public void run()
                {
                    ImageLoadingView imageLoadingView = mImageLoadingView.get();
                    if(imageLoadingView!=null)
                    {
                        // Set before updating the view so a thumbnail from onPostExecute arriving
                        // later will not overwrite the full image.
                        mFullImageSet = true;
                        imageLoadingView.hideLoading();
                        if(gifDrawable!=null)
                        {
                            FileBitmapDrawable fileBitmapDrawable = new FileBitmapDrawable(mPhotoId, gifDrawable);
                            imageLoadingView.setFullImage(fileBitmapDrawable.getDrawable());
                        }
                        else
                        {
                            imageLoadingView.setFullImage(bitmap);
                        }
                    }
                }
            });
        }
    }

}
