/*
 * Pager adapter whose pages are the gift list pages held by the view's gift pager. It adds each
 * page to the container with match-parent width and wrap-content height, and removes it on
 * destroy.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class GiftPagerAdapter extends PagerAdapter {

    private RelativeLayout.LayoutParams layoutParams;
    final TTSelectGiftView view;

    private GiftPagerAdapter(TTSelectGiftView view) {
        this.layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.view = view;
    }

    // package-visible entry point used by the owning view; the byte argument is unused
    GiftPagerAdapter(TTSelectGiftView view, byte unused) {
        this(view);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page itself as the key, so an identity comparison matches
        // each view to its key.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Pages come from view.giftPager; the adapter holds no page list itself.
        GiftListPage page = view.giftPager.getPage(position);
        container.addView(page, layoutParams);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((GiftListPage) object);
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes each notifyDataSetChanged destroy and re-create every page, so a
        // replaced gift list shows up on screen.
        return POSITION_NONE;
    }

    @Override
    public final int getCount() {
        return view.giftPager.getPageCount();
    }

}
