/*
 * Feeds a ViewPager of banner images that can wrap around. setBanners builds one ImageView per
 * page, with an extra copy page at each end when there is more than one banner. instantiateItem
 * maps each page to its banner, loads the image and attaches a click listener. The ImageViews are
 * kept for the adapter's lifetime and are themselves the page objects, so isViewFromObject
 * compares by identity and destroyItem only detaches a view and drops its bitmap.
 */
package com.zalsabex.liveshow;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltenex.app.AppContext;
import com.ixtefen.android.talktalk.plugin.network.Banner;

import java.util.ArrayList;
import java.util.List;

final class BannerPagerAdapter extends PagerAdapter {
    ArrayList<Banner> banners = new ArrayList<>();
    int width;
    int height;
    private List<ImageView> imageViews = new ArrayList<>();

    BannerPagerAdapter(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    @Override
    public final int getCount() {
        return this.imageViews.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        int size;
        ImageView imageView = this.imageViews.get(i);
        // the first page shows the last banner and the last page shows the first one
        if (i != 0) {
            // With 3 banners there are 5 pages. Page 0 shows banner 2, pages 1 to 3 show banners 0
            // to 2 through (i - 1) % 3, and page 4 shows banner 0. With a single banner the only
            // page is 0, and it maps to banner 0 through the else branch.
            size = i == this.imageViews.size() + (-1) ? 0 : (i - 1) % this.banners.size();
        } else {
            size = this.banners.size() - 1;
        }
        Banner banner = this.banners.get(size);
        viewGroup.addView(imageView, this.width, this.height);
        if (!TextUtils.isEmpty(banner.imageUrl)) {
            AppContext.getPicasso().load(banner.imageUrl).resize(this.width, this.height).noFade().into(imageView);
        } else {
            imageView.setImageResource(DrawableRes.live_show_place_holder_l);
        }
        imageView.setClickable(true);
        imageView.setOnClickListener(new BannerPageClickListener(this, banner));
        return imageView;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        ImageView imageView = this.imageViews.get(i);
        viewGroup.removeView(imageView);
        imageView.setImageBitmap(null);
    }

    final void setBanners(ArrayList<Banner> arrayList, Context context) {
        this.banners.clear();
        this.banners.addAll(arrayList);
        this.imageViews.clear();
        // n banners give n + 2 pages. One banner gives a single page; an empty list gives none.
        int size = arrayList.size() > 1 ? arrayList.size() + 2 : arrayList.size();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.imageViews.add(imageView);
        }
        notifyDataSetChanged();
    }
}
