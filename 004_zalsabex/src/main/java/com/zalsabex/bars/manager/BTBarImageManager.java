/*
 * Stores and loads bar images as files at the path StoragePaths gives for an image id, and decodes
 * them into bitmaps. Ids come from an MD5 of the image bytes or of a URL. Derived files reuse that
 * id with a suffix, such as the thumbnail suffix, so saveBarImage, isThumbExists and getThumb
 * agree on file names. Full bitmaps are read through the shared BitmapCache, while thumbnails are
 * also held in this instance's own ImageCache, keyed by thumbnail file name. One instance is
 * created lazily with double-checked locking.
 */
package com.zalsabex.bars.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.zalsabex.bars.util.BarConst;
import com.veltenex.image.ImageCache;
import com.veltenex.log.BytesFormatter;
import com.veltenex.log.Logger;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.manager.core.ImageCompressor;
import com.veltenex.manager.file.FileSystemManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BTBarImageManager
{
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile BTBarImageManager __instance = null;

    /**
     * Suffix added to an image id to name its thumbnail file; BTBarImageProcessor saves thumbnails
     * with the same suffix.
     */
    private static final String THUMB_POST_FIX = "_tn";
    //prefix for images named after their url
    private static final String URL_IMAGE_PRE_FIX = "bar_web_";

    /** Thumbnails kept in memory by file name. */
    private final ImageCache mThumbCache = new ImageCache();

    public static BTBarImageManager getInstance()
    {
        if(__instance == null)
        {
            synchronized (BTBarImageManager.class)
            {
                if(__instance == null)
                {
                    __instance = new BTBarImageManager();
                }
            }

        }
        return __instance;
    }

    public byte[] loadImageData(String imageId)
    {

        String absPath = StoragePaths.getInstance().getImagePath(imageId);
        return FileSystemManager.getInstance().readBytes(absPath);
    }

    //returns {height, width}
    public int[] getDimension(String imageId)
    {

        String absPath = StoragePaths.getInstance().getImagePath(imageId);
        // Height goes in index 0 and width in index 1; null is returned when the sizes are not
        // both positive or decoding throws.
        int dimen[] = new int[]{0,0};

        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options ();
            // Only the file header is read, so no pixel memory is allocated and the sizes arrive
            // in outHeight and outWidth.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(absPath, options);
            dimen[0] = options.outHeight;
            dimen[1] = options.outWidth;

            if(dimen[0] <= 0 || dimen[1] <= 0)
            {
                dimen = null;
            }

        }
        catch (Exception e)
        {
            Logger.exception(e);
            dimen = null;
        }
        return  dimen;
    }

    public boolean isExists(String imageId)
    {
        String path = StoragePaths.getInstance().getImagePath(imageId);
             return StoragePaths.fileExists(path);
    }

    public boolean isThumbExists(String imageId)
    {
        String thumbName = getThumbFileName(imageId);
        String path = StoragePaths.getInstance().getImagePath(thumbName);
        return StoragePaths.fileExists(path);
    }

    /**
     * A null id yields the bare suffix rather than throwing, whereas getThumbId returns null for
     * the same input.
     */
    public String getThumbFileName(String imageId)
    {
        if(imageId == null)
        {
            return THUMB_POST_FIX;
        }
        else
        {
            return imageId + THUMB_POST_FIX;
        }
    }

    public String getFullResizeImageName(String imageId)
    {
        final String resizeImgPostFix = "_resize";
        if(imageId == null)
        {
            return resizeImgPostFix;
        }
        else
        {
            return imageId + resizeImgPostFix;
        }
    }

    //get image id by url
    public String getUrlImageName(String url)
    {
        // Hashing gives a fixed-length file name for any URL; a null URL is hashed as empty bytes,
        // so it maps to the same name as an empty URL.
        if (url == null)
            return URL_IMAGE_PRE_FIX + BytesFormatter.md5("".getBytes());
        else
            return URL_IMAGE_PRE_FIX + BytesFormatter.md5(url.getBytes());
    }

    public Bitmap getImage(String imageId)
    {
        String path = StoragePaths.getInstance().getImagePath(imageId);
             return BitmapCache.getInstance().getBitmap(path);
    }

    public String saveBarImage(byte[] data)
    {
        // The id is the MD5 of the content, so saving identical bytes twice yields the same id and
        // rewrites the same file.
        String imageId = calcImageId(data);
        saveBarImage(imageId, data, data.length);
        return imageId;
    }

    public String calcImageId(byte[] data)
    {
        return BytesFormatter.md5(data);
    }

    public boolean saveBarImage(String imageId, byte[] data, int length)
    {
        String absFileName = StoragePaths.getInstance().getImagePath(imageId);
        return saveImage(absFileName, data, length);
    }

    /**
     * Re-encodes the bitmap through ImageCompressor before writing; a null bitmap returns false
     * without touching disk.
     */
    public boolean saveBarImage(String imageId, Bitmap bitmap)
    {
        if(bitmap == null)
        {
            return false;
        }
        byte[] data = ImageCompressor.compress(bitmap);
        String absFileName = StoragePaths.getInstance().getImagePath(imageId);
        return saveImage(absFileName, data, data.length);
    }

    private boolean saveImage(String imageName, byte[] data, int length)
    {
        try
        {
            // Writes the first length bytes of data over any existing file. The stream is closed
            // in finally even if write fails, and any IOException, including one from opening, is
            // logged and reported as false.
            FileOutputStream out = new FileOutputStream(imageName);
            try
            {
                out.write(data, 0, length);
            }
            finally
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            Logger.exception(e);
            return false;
        }
        return true;
    }

    public Bitmap getResizeImageFromDisk(String imageId, int maxWidth, int maxHeight)
    {
        // Non-positive bounds are logged and raised to 1 so that decodeScaled always receives a
        // positive target.
        if(maxWidth <= 0)
        {
            Logger.error("resize image from disk, width should not smaller than 0");
            maxWidth = 1;
        }
        if(maxHeight <= 0)
        {
            Logger.error("resize image from disk, the height should not smaller than 0");
            maxHeight = 1;
        }
        
        String absFileName = StoragePaths.getInstance().getImagePath(imageId);
        return BitmapCache.getInstance().decodeScaled(Uri.fromFile(new File(absFileName)), maxWidth, maxHeight);
    }

    /**
     * Fits the stored image to the screen width, then to a pixel budget, and decodes it at that
     * size; returns null when its dimensions cannot be read.
     */
    public Bitmap getHappyDynamicImageFromDisk(String imageId)
    {
        Bitmap result = null;
        int[] imageDimension = getDimension(imageId);
        if(imageDimension == null)
        {
            //do nothing
        }
        else
        {
            int imageHeight = imageDimension[0];
            int imageWidth = imageDimension[1];

            //resize to fit screen
            if(imageWidth > BarConst.CommonConst.SCREEN_WIDTH)
            {
                // Height is scaled by the screen-to-image width ratio before width is clamped,
                // which keeps the aspect ratio.
                imageHeight = imageHeight * BarConst.CommonConst.SCREEN_WIDTH / imageWidth;
                imageWidth = BarConst.CommonConst.SCREEN_WIDTH;
            }

            //downscale image to the max pixel count
            int totalPixels = imageHeight * imageWidth;
            if(totalPixels > BarConst.CommonConst.HAPPY_IMAGE_MAX_PIXELS)
            {
                // Multiplying each side by sqrt(max / total) brings the area to about the budget
                // while keeping the aspect ratio; an image with four times the budget has both
                // sides halved.
                imageHeight = (int)(imageHeight * Math.sqrt((double)BarConst.CommonConst.HAPPY_IMAGE_MAX_PIXELS / totalPixels));
                imageWidth = (int)(imageWidth * Math.sqrt((double)BarConst.CommonConst.HAPPY_IMAGE_MAX_PIXELS / totalPixels));
            }
            result = this.getResizeImageFromDisk(imageId, imageWidth, imageHeight);
        }
        return result;
    }

    
    public Bitmap getThumb(String imageId)
    {
        Bitmap result = null;
        if(TextUtils.isEmpty(imageId))
        {
            //do nothing
        }
        else
        {
            // The in-memory thumbnail cache is checked first, then the file is decoded through
            // BitmapCache and a hit is stored for later calls; returns null when neither source
            // has the thumbnail.
            String thumbName = getThumbFileName(imageId);
            Bitmap cachedBitmap = mThumbCache.getBitmap(thumbName);
            if(cachedBitmap != null)
            {
                result = cachedBitmap;
            }
            else
            {
                String absFileName = StoragePaths.getInstance().getImagePath(thumbName);
                Bitmap bitmap = BitmapCache.getInstance().getBitmap(absFileName);
                if(bitmap != null)
                {
                    mThumbCache.store(thumbName, bitmap);
                    result = bitmap;
                }
            }
        }
        return result;
    }

    /**
     * Gives the same name as getThumbFileName for non-null ids, but null stays null.
     */
    public String getThumbId(String imageId)
    {
        if(imageId == null)
        {
            return null;
        }
        else
        {
            return imageId + THUMB_POST_FIX;
        }
    }
}
