package com.veltenex.ui.control.profile.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.resource.Id;
import com.zalsabex.resource.Layouts;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.AvatarCache;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;
import com.squareup.picasso.Target;

/**
 * The Class BBProfileImageLoadingView.
 */
public class BBProfileImageLoadingView extends FrameLayout {
    
    /** text on the caption. */
    private String caption = "";
    
    /** The image view. */
    BBTouchImageLoadingView imageView;
    
    /** The image resource id. */
    long imageId;
    private Target loadCallback = new ErrorFallbackImageCallback(this);

    Target largeCallback = new SimpleImageCallback(this);
    
    /**
     * Instantiates a new bB profile image loading view.
     *
     * @param context the context
     */
    public BBProfileImageLoadingView(Context context) {
        super(context);
        setupViews(context);
    }

    /**
     * Instantiates a new bB profile image loading view.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public BBProfileImageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    /**
     * Instantiates a new bB profile image loading view.
     *
     * @param context the context
     * @param attrs the attrs
     * @param defStyle the def style
     */
    public BBProfileImageLoadingView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        setupViews(context);
    }
    
    /**
     * Instantiates a new bB profile image loading view.
     *
     * @param context the context
     * @param txtCaption the caption text
     */
    public BBProfileImageLoadingView(Context context, String txtCaption) {
        super(context);
        // Set before setupViews, which copies caption into the TextView once; a later change would
        // not show.
        caption = txtCaption;
        setupViews(context);
    }

    /**
     * Setup views.
     *
     * @param context the context
     */
    private void setupViews(Context context) {
        // Inflates into this FrameLayout; the layout must contain both the imageView and caption
        // ids.
        inflate(context, Layouts.bt_profile_image_loading_view, this);
        imageView = (BBTouchImageLoadingView)findViewById(Id.imageView);
        ((TextView)findViewById(Id.caption)).setText(caption);
    }

    /**
     * Load image.
     *
     * @param imageId the image id
     */
    public final void loadImage(long imageId) {
        this.imageId = imageId;

        AvatarCache.getInstance();

        // The cache key is the id with a "-large" suffix, and the placeholder is passed in with
        // it.
        AvatarCache.loadInto(imageId + "-large",ResourceUtil.getPlaceholder(),loadCallback);
    }
    
    /** Called when the page is taken away: stops the image's load. */
    public final void destroy() {
        if (imageView != null) {
            imageView.onBeforeRemove();
        }
    }

    public final void resetZoom() {
        // imageView is null when the inflated layout has no view of that type under that id.
        if (imageView != null) {
            imageView.resetZoom();
        }
    }
}
