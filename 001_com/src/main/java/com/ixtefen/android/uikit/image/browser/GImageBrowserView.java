package com.ixtefen.android.uikit.image.browser;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixtefen.android.uikit.image.touch.GTouchImageLoadingView;

/**
 * Swipes through the adapter's images one page at a time, each with the adapter's overlay view
 * over it.
 */
public class GImageBrowserView extends FrameLayout {

    private final ViewPager pager;
    private GImageBrowserAdapter adapter;

    public GImageBrowserView(Context context) {
        this(context, null);
    }

    public GImageBrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(new ImagePagerAdapter());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(GImageBrowserAdapter adapter) {
        this.adapter = adapter;
    }

    /** Rebuilds the pages from the adapter. */
    public void notifyDataSetChanged() {
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        pager.setCurrentItem(index, false);
    }

    public int getSelectedIndex() {
        return pager.getCurrentItem();
    }

    private final class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return adapter == null ? 0 : adapter.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            Object data = adapter.getDataSource().get(position);
            FrameLayout page = new FrameLayout(context);
            GTouchImageLoadingView imageView = new GTouchImageLoadingView(context);
            page.addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.onBindImage(imageView, data, position);
            View overlay = adapter.getOverlayView(context, data, position);
            if (overlay != null) {
                page.addView(overlay, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.Gravity.BOTTOM));
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
