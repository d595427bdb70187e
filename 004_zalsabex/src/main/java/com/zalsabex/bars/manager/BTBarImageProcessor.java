/*
 * Turns a picked image into a saved main image plus a thumbnail and returns both ids. processImage
 * decodes the URI, cuts a thumbnail from the unmarked bitmap, draws a bottom-right watermark onto
 * the main bitmap, then compresses both and saves them through BTBarImageManager. processGif saves
 * the GIF bytes unchanged and only builds a thumbnail from the decoded frame. Thumbnail size
 * follows the shape class that measureDimension picks, and each thumbnail id is the main id plus
 * "_tn". Both entry points are static and let failures escape through @SneakyThrows, with
 * out-of-memory errors turned into an Exception.
 */
package com.zalsabex.bars.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.net.Uri;

import com.zalsabex.bars.R;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.c.FileCache;

import lombok.SneakyThrows;

/**
 * image processor create thumbnail and watermarks
 */
public class BTBarImageProcessor
{

    /**
     * Matches the thumbnail suffix in BTBarImageManager, so its getThumb and isThumbExists find
     * the files saved here.
     */
    private static final String THUMBNAIL_EXTENSION  = "_tn";

    /**
     * For plain portrait and landscape images the long side targets 300 and the short side is kept
     * at no less than 150; the long side grows past 300 when that minimum applies.
     */
    private static final int THUMB_MAX_SIZE = 300;
    private static final int THUMB_MIM_SIZE = 150;
    private static final int DEFAULT_IMAGE_COMPRESSION_QUALITY = 80;
    private static final int DEFAULT_THUMB_COMPRESSION_QUALITY = 100;

    // for two types of long images
    private static final int MIN_HEIGHT_LONG_LANDSCAPE = 70;
    /**
     * Fixed short side of thumbnails whose aspect ratio exceeds 3.5; generateThumbnail fixes the
     * long side at 245 or 280.
     */
    private static final int MIN_WIDTH_LONG_PORTRAIT = 80;

    /**
     * Passed as the last argument to BitmapCache.encodeBitmap for every compression done here.
     */
    private static final int MIN_COMPRESSION_QUALITY = 15;


    /**
     * the function turn original image into main image and also generate thumb nail for current image.
     * the generated id will be return to caller
     * */
    @SneakyThrows
    public static ImageResults processImage(Uri uri) {
        Bitmap mainImageBitmap = null;
        BTBarImageProcessor.ImageResults result;
        String mainImageId;
        String thumbId;
        //scale the output for main image
        int targetSizeForMainImage = 5000000;
        byte[] compressedBytes = null;
        byte[] thumbBytes = null;
        Bitmap thumbnailBitmap = null;
        try {
            // A null decode means the URI could not be read as an image and aborts the whole call
            // with an exception.
            mainImageBitmap = BitmapCache.getInstance().decode(uri);
            if (mainImageBitmap == null) {
                throw new Exception("image is null");
            }
            // Canvas in watermark needs a mutable bitmap, so an immutable decode is copied into a
            // mutable ARGB_8888 bitmap and the original is recycled at once to free its pixels.
            if(!mainImageBitmap.isMutable() ) {
                Bitmap tempBitmap = mainImageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                mainImageBitmap.recycle();
                mainImageBitmap = tempBitmap;
            }
            // The thumbnail is cut before watermark draws onto mainImageBitmap, so thumbnails
            // carry no watermark.
            thumbnailBitmap = generateBarThumb(mainImageBitmap);
            if (thumbnailBitmap == null) {
                throw new Exception("image is null");
            }
            //add watermark to main image
            watermark(mainImageBitmap);

            // The main image uses a target size of 5000000 and a starting quality of 80; the
            // thumbnail below uses 15000 and 100.
            compressedBytes = getCompressedBytes(mainImageBitmap, targetSizeForMainImage, DEFAULT_IMAGE_COMPRESSION_QUALITY);
            //save compressed main bytes to disk
            mainImageId = BTBarImageManager.getInstance().saveBarImage(compressedBytes);
            // The main bitmap is recycled only when it is not the same object as the thumbnail,
            // because the thumbnail is still compressed and saved below.
            if(thumbnailBitmap != mainImageBitmap)
            {
                mainImageBitmap.recycle();
            }

            //compress thumbnail bytes
            thumbBytes = getCompressedBytes(thumbnailBitmap, 15000, DEFAULT_THUMB_COMPRESSION_QUALITY);
            // The thumbnail id is derived from the main id rather than hashed from its own bytes,
            // which ties the two files together by name.
            thumbId = mainImageId + THUMBNAIL_EXTENSION;
            //save thumbnail to disk
            BTBarImageManager.getInstance().saveBarImage(thumbId, thumbBytes, thumbBytes.length);
            thumbnailBitmap.recycle();

            result = new ImageResults(thumbId, mainImageId);
        } catch (OutOfMemoryError error) {
            Logger.logException(error);
            throw new Exception("Out of memory error");
        }
        return result;
    }

    //process gif for bar, gif is not watermarked
    @SneakyThrows
    public static BTBarImageProcessor.ImageResults processGif(Uri uri)
    {
        byte[] gifInBytes;
        byte[] thumbBytes;
        Bitmap originBitmap;
        Bitmap thumbNailBitmap ;
        String imageId;
        String thumbId;
        BTBarImageProcessor.ImageResults result;

        try
        {
            // The URI's path is read as a file path by FileCache; null bytes abort the call.
            gifInBytes = FileCache.readFile(uri.getPath());
            if(gifInBytes == null)
            {
                throw new Exception("image bytes is null exception");
            }
            // BitmapFactory decodes only the first GIF frame, which serves both as the thumbnail
            // source and as proof that the bytes are an image.
            originBitmap = BitmapFactory.decodeByteArray(gifInBytes, 0, gifInBytes.length);
            if(originBitmap == null)
            {
                throw new Exception("origin bitmap null exception");
            }
            // The GIF bytes are saved unchanged, so the stored image keeps its animation, and the
            // id is their MD5.
            imageId = BTBarImageManager.getInstance().saveBarImage(gifInBytes);
            thumbNailBitmap = generateBarThumb(originBitmap);
            if(thumbNailBitmap == null)
            {
                throw new Exception("thumbnail is null exception");
            }

            //if they are not same then recycle
            if(thumbNailBitmap != originBitmap)
            {
                originBitmap.recycle();
            }

            // Here the thumbnail is compressed with the main image's target size and quality,
            // unlike in processImage.
            thumbBytes = getCompressedBytes(thumbNailBitmap, 5000000, DEFAULT_IMAGE_COMPRESSION_QUALITY);
            thumbId = imageId + THUMBNAIL_EXTENSION;
            //save thumbnail bytes to disk
            BTBarImageManager.getInstance().saveBarImage(thumbId, thumbBytes, thumbBytes.length);
            thumbNailBitmap.recycle();

            result = new ImageResults(thumbId, imageId);
        }
        catch (OutOfMemoryError e)
        {
            Logger.logException(e);
            throw new Exception("out of memory exception");
        }
        return result;
    }

    /**
     * Null in gives null out, and both callers turn that into an exception.
     */
    private static Bitmap generateBarThumb(Bitmap originImageBitmap)
    {
        if(originImageBitmap == null)
        {
            return null;
        }
        Bitmap thumbNailBitmap = generateThumbnail(originImageBitmap);
        return thumbNailBitmap;
    }

    // thumbnail size depends on the aspect ratio, very long images get their own two types

    private static Bitmap generateThumbnail(Bitmap originImageBitmap)
    {
        Bitmap thumbNailBitmap = null;
        int originImageWidth = originImageBitmap.getWidth();
        int originImageHeight = originImageBitmap.getHeight();
        // Each shape branch picks sizes for ThumbnailUtils.extractThumbnail, which scales and
        // centre-crops the source to exactly those sizes; an unmatched shape leaves the result
        // null.
        ImageDimension dimenType = measureDimension(originImageWidth, originImageHeight);
        float fullImageAspectRatio;
        int targetWidth;
        int targetHeight;
        switch (dimenType)
        {
            //width == height
            case SQUARE :
                thumbNailBitmap = ThumbnailUtils.extractThumbnail(originImageBitmap, THUMB_MAX_SIZE, THUMB_MAX_SIZE);
                break;

            //width > height
            case LANDSCAPE :
                // For example, 2000x1000 gives ratio 2 and a 300x150 thumbnail; 3000x1000 gives
                // ratio 3, so height 100 is raised to 150 and width becomes 450.
                fullImageAspectRatio = (float) originImageWidth / originImageHeight;
                targetWidth = THUMB_MAX_SIZE;
                targetHeight = (int) (THUMB_MAX_SIZE / fullImageAspectRatio);
                //protect thumbnail min size
                if(targetHeight < THUMB_MIM_SIZE)
                {
                    targetHeight = THUMB_MIM_SIZE;
                    targetWidth = (int)((float) THUMB_MIM_SIZE * fullImageAspectRatio);
                }
                thumbNailBitmap = ThumbnailUtils.extractThumbnail(originImageBitmap, targetWidth, targetHeight);
                break;

            //width < height
            case PORTRAIT :
                // The ratio is height over width, and the sizes are computed as for landscape,
                // then passed swapped so that targetWidth becomes the height. 1000x2000 gives 150
                // wide by 300 tall; 1000x2500 gives ratio 2.5, so 120 is raised to 150 and the
                // result is 150 by 375.
                fullImageAspectRatio = (float) originImageHeight / originImageWidth;
                targetWidth = THUMB_MAX_SIZE;
                targetHeight = (int) (THUMB_MAX_SIZE / fullImageAspectRatio);
                //protect thumbnail min size
                if(targetHeight < THUMB_MIM_SIZE)
                {
                    targetHeight = THUMB_MIM_SIZE;
                    targetWidth = (int)((float) THUMB_MIM_SIZE * fullImageAspectRatio);
                }
                //extract thumbnail will need target swap
                thumbNailBitmap = ThumbnailUtils.extractThumbnail(originImageBitmap, targetHeight, targetWidth);
                break;

            //width / height > 3.5
            case LONG_LANDSCAPE:
                // Very wide images get a fixed 245x70 thumbnail whatever their real size.
                thumbNailBitmap = ThumbnailUtils.extractThumbnail(originImageBitmap, 245, MIN_HEIGHT_LONG_LANDSCAPE);
                break;

            //height / width > 3.5
            case LONG_PORTRAIT:
                // Very tall images get a fixed 80x280 thumbnail.
                thumbNailBitmap = ThumbnailUtils.extractThumbnail(originImageBitmap, MIN_WIDTH_LONG_PORTRAIT, 280);
                break;

            default:
                break;
        }
        return thumbNailBitmap;
    }

    /**
     * Float parameters make the ratios below divide without integer truncation; the int sizes
     * passed in widen implicitly.
     */
    private static ImageDimension measureDimension(float bitmapWidth, float bitmapHeight)
    {
        ImageDimension dimenType;
        float width;
        float height;

        // Ratios above 3.5 give the long types and ratios in (1, 3.5] give plain portrait or
        // landscape; for example, 400x1400 is exactly 3.5 and stays PORTRAIT.
        if(bitmapWidth == bitmapHeight)
        {
            dimenType = ImageDimension.SQUARE;
        }
        else
        {
            width = bitmapWidth;
            height = bitmapHeight;
            //portrait
            if((height / width) > 3.5)
            {
                dimenType = ImageDimension.LONG_PORTRAIT;
            }
            else if((height / width) > 1)
            {
                dimenType = ImageDimension.PORTRAIT;
            }
            //landscape
            else if((width / height) > 3.5)
            {
                dimenType = ImageDimension.LONG_LANDSCAPE;
            }
            else if((width / height) > 1)
            {
                dimenType = ImageDimension.LANDSCAPE;
            }
            //wont happen
            else
            {
                dimenType = ImageDimension.SQUARE;
            }
        }
        return dimenType;
    }

    private static byte[] getCompressedBytes(Bitmap bitmap, int targetSize, int initQuality)
    {
        byte[] compressedBytes;
        // Passes the target size, the starting quality, a fixed 0.7 and MIN_COMPRESSION_QUALITY to
        // BitmapCache.encodeBitmap and returns its bytes as they are.
        compressedBytes = BitmapCache.getInstance().encodeBitmap(bitmap, targetSize, initQuality, 0.7F, MIN_COMPRESSION_QUALITY);
        return compressedBytes;
    }


    /**
     * draws the watermark onto the image
     */
    private static boolean watermark(Bitmap sourceImage1)
    {
        boolean isSuccessful = true;
        try
        {
            int originWidth = sourceImage1.getWidth();
            int originHeight = sourceImage1.getHeight();
            int baseDimension = ResourceHelper.getScreenWidth();
            // Each size is a screen dimension scaled by originWidth / screen width, so the
            // watermark takes the same share of the image width at any resolution; multiplying
            // before dividing limits integer rounding loss.
            int watermarkPadding = (Dimens.largeSpacing + Dimens.spacingUnit) * originWidth / baseDimension;
            int watermarkPaddingBottom = Dimens.listTopPadding * originWidth / baseDimension;
            int avatarPaddingRight = (Dimens.smallSpacing + Dimens.gap) * originWidth / baseDimension;
            int avatarSize = (Dimens.smallPadding + Dimens.largeSpacing) * originWidth / baseDimension;
            int txtSizeTitle = Dimens.largeSpacing * originWidth / baseDimension;
            int txtSizeUserName = Dimens.mediumSpacing * originWidth / baseDimension;

            Canvas canvas = new Canvas(sourceImage1);

            // Serves as the baseline of the user-name line and the bottom edge of the icon, raised
            // watermarkPaddingBottom above the image's bottom.
            int offsetY = originHeight - watermarkPaddingBottom;
            Bitmap appIconSmall = ResourceUtil.getBitmap(R.drawable.icon_forum_watermark);

            Paint titlePaint = new Paint();
            titlePaint.setColor(Color.WHITE);
            titlePaint.setTextSize(txtSizeTitle);
            titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            titlePaint.setAntiAlias(true);
            titlePaint.setShadowLayer(1, 1, 1, ResourceHelper.getColor(R.color.opacity_26_black));

            Rect titleRect = new Rect();
            String title = ResourceHelper.getString(R.string.label_watermark_title);
            titlePaint.getTextBounds(title, 0, title.length(), titleRect);
            //set watermark title on right bottom
            titlePaint.setTextAlign(Paint.Align.LEFT);

            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setTextSize(txtSizeUserName);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setShadowLayer(1, 1, 1, ResourceHelper.getColor(R.color.opacity_26_black));

            Rect bounds = new Rect();
            String watermarkText = ResourceHelper.getFormattedString(R.string.label_water_mark_at_user, MyInfoManager.getInstance().getNickname2());
            paint.getTextBounds(watermarkText, 0, watermarkText.length(), bounds);
            paint.setTextAlign(Paint.Align.LEFT);

            //get max between text which watermark had
            int watermarkTxtLength = titleRect.width() > bounds.width() ?
                    titleRect.width() : bounds.width();

            Matrix matrix = new Matrix();
            int avatarRealWidth;
            int avatarRealHeight;
            // The icon is only shrunk, never enlarged: a wider icon is scaled down to avatarSize
            // with its aspect kept, and a smaller one is drawn at its natural size.
            if (appIconSmall.getWidth() > avatarSize)
            {
                float scale = avatarSize / (float) appIconSmall.getWidth();
                matrix.postScale(scale, scale);
                avatarRealWidth = avatarSize;
                avatarRealHeight = (int) (appIconSmall.getHeight() * scale);
            }
            else
            {
                avatarRealWidth = appIconSmall.getWidth();
                avatarRealHeight = appIconSmall.getHeight();
            }
            // Places the icon left of the text block, with avatarPaddingRight between them, and
            // puts its bottom on offsetY.
            matrix.postTranslate(originWidth - watermarkPadding - watermarkTxtLength - avatarPaddingRight - avatarRealWidth, offsetY - avatarRealHeight);
            canvas.drawBitmap(appIconSmall, matrix, null);
            // Both text lines start at this x, chosen so that the wider line ends watermarkPadding
            // from the right edge.
            int x = originWidth - watermarkPadding - watermarkTxtLength;
            //title is drawn above the user name
            canvas.drawText(title, x, originHeight - watermarkPaddingBottom - bounds.height(), titlePaint);
            canvas.drawText(watermarkText, x, originHeight - watermarkPaddingBottom, paint);
        }
        catch(Exception ex)
        {
            // Any exception while drawing is logged and reported as false instead of being thrown.
            Logger.logException(ex);
            isSuccessful = false;
        }
        return isSuccessful;
    }

    /**
     * Holds the ids of the saved thumbnail and main image; both serve as file names for
     * BTBarImageManager.
     */
    public static class ImageResults
    {
        public String thumbId;
        public String imageId;

        public ImageResults(String thumbId, String imageId)
        {
            this.thumbId = thumbId;
            this.imageId = imageId;
        }
    }

    /** Shape of an image, which decides how its thumbnail is cut. */
    private enum ImageDimension
    {
        SQUARE, LANDSCAPE, PORTRAIT, LONG_LANDSCAPE, LONG_PORTRAIT
    }

}
