/*
 * Feeds the full-screen image pager with one touch image view per entry in the pager's items,
 * created when a page is needed and removed when it is paged away. GIF paths become animated
 * drawables built from the file. Other images are decoded in the background through a
 * FileBitmapLoader. Each page gets the pager's tap listener.
 */
package com.veltenex.ui.gallery;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.resource.DrawableRes;
import pl.droidsonroids.gif.GifDrawable;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;
import com.zalsabex.ui.view.gallery.BBGalleryViewPager;

final class ImagePagerAdapter extends PagerAdapter {
    final BBGalleryViewPager pager;

    private ImagePagerAdapter(BBGalleryViewPager galleryViewPager) {
        this.pager = galleryViewPager;
    }

    ImagePagerAdapter(BBGalleryViewPager galleryViewPager, byte unused) {
        this(galleryViewPager);
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // Clearing the tap listener and cancelling the pending load before removal keeps a
        // destroyed page from handling taps or going on loading.
        if (object != null) {
            ((BBTouchImageLoadingView)object).setImageOnTapListener(null);
            ((BBTouchImageLoadingView)object).cancelLoading();
            viewGroup.removeView((View)object);
        }
    }

    @Override
    public int getCount() {
        return this.pager.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so a page matches only
        // its own view.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        return this.createItemView(viewGroup, position);
    }
    private View createItemView(ViewGroup viewGroup, int position) {
        BBTouchImageLoadingView imageView = new BBTouchImageLoadingView(this.pager.getContext());
        imageView.setImageOnTapListener(this.pager.tapListener);
        String path = this.pager.items.get(position).getPath();
        if (BBGalleryViewPager.isGif(path)) {
            try {
                imageView.setImageDrawable(new GifDrawable(path));
            }
            catch (Exception e) {
                Logger.log(e);
                imageView.setImageDrawable(ResourceUtil.getDrawable(DrawableRes.image_error));
            }
        } else {
            imageView.setImageAsync(new FileBitmapLoader(this, path));
        }
        viewGroup.addView(imageView);
        return imageView;
    }

}
