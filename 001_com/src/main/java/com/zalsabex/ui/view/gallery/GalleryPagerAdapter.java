package com.zalsabex.ui.view.gallery;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.R;
import pl.droidsonroids.gif.GifDrawable;
import com.veltenex.log.Logger;
import com.veltenex.manager.core.BitmapCache;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;
import com.veltenex.ui.control.image.BitmapSource;
import com.veltenex.util.ResUtil;

import java.io.File;

/**
 * Pages through the pager's images, one touch image view per page: GIFs play as GifDrawable,
 * other images are decoded from their file off the main thread.
 */
final class GalleryPagerAdapter extends PagerAdapter {
    final BBGalleryViewPager pager;

    GalleryPagerAdapter(BBGalleryViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null) {
            ((BBTouchImageLoadingView) object).setImageOnTapListener(null);
            ((BBTouchImageLoadingView) object).cancelLoading();
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return pager.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BBTouchImageLoadingView imageView = new BBTouchImageLoadingView(pager.getContext());
        imageView.setImageOnTapListener(pager.tapListener);
        final String path = pager.items.get(position).getPath();
        if (BBGalleryViewPager.isGif(path)) {
            try {
                imageView.setImageDrawable(new GifDrawable(path));
            } catch (Exception e) {
                Logger.log(e);
                imageView.setImageDrawable(ResUtil.getDrawable(R.drawable.image_error));
            }
        } else {
            imageView.setImageAsync(new BitmapSource() {
                @Override
                public Bitmap loadBitmap() {
                    return BitmapCache.getInstance().decodeBitmap(Uri.fromFile(new File(path)), 640, 960);
                }
            });
        }
        container.addView(imageView);
        return imageView;
    }
}
