/*
 * ImageView that carries two names. The thumbnail name is also used to look up a bitmap in the
 * shared BitmapCache and show it. The full image name is only stored for callers to read back.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.veltenex.manager.core.BitmapCache;

public class BBImageUploadThumbView extends ImageView
{
    
    private String thumbName;
    private String imageName;

    public BBImageUploadThumbView(Context context)
    {
        super(context);
    }

    public BBImageUploadThumbView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BBImageUploadThumbView(Context context, AttributeSet attrs, 
            int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    public String getThumbName()
    {
        return thumbName;
    }

    public void setThumbName(String thumbName)
    {
        this.thumbName = thumbName;
        
        // The bitmap is fetched on every set, so setting the same name again reloads it from the
        // cache.
        setImageBitmap(BitmapCache.getInstance().getBitmap(this.thumbName));
        
    }

    public void setImageName(String imageName)
    {
        this.imageName = imageName;
    }

    public String getImageName()
    {
        return imageName;
    }

}
