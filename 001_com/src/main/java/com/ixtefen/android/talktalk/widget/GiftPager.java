/*
 * Splits a gift list into pages of two rows for the gift selector and owns the GiftListPage
 * objects. The constructor fixes the column count and item width from the available width.
 * setGifts rebuilds every page and hands the stored flower state to the first page. Page-change,
 * pause and resume calls are passed on to each page.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.os.Bundle;

import com.ixtefen.android.talktalk.plugin.Dimens;
import com.ixtefen.android.talktalk.plugin.data.FlowerState;
import com.ixtefen.android.talktalk.plugin.data.GiftInfo;

import java.util.ArrayList;
import java.util.List;

public final class GiftPager {
    /**
     * Bundle keys under which each page gets its index range and layout; END_KEY holds an
     * inclusive index.
     */
    public static         String       START_KEY              = "start";
    public static         String       END_KEY                = "end";
    public static         String       GIFTS_PER_ROW_KEY      = "gifts_per_row";
    public static         String       GIFT_WIDTH_KEY         = "gift_width";
    private               FlowerState           flower;
    private               ArrayList<GiftListPage> pages;
    private               TTSelectGiftView       giftView;
    private               int                   columns;
    private               int                   itemWidth;
    private               int                   pageCount;

    public GiftPager(Context context, TTSelectGiftView giftView, int width) {
        this.pages = new ArrayList<>();
        this.giftView = giftView;
        // Columns is how many items of the dimension width fit: width 1000 with a 270 px dimension
        // gives 3 columns, and itemWidth becomes 333 to share out the spare width. A width below
        // the dimension gives 0 columns, and the next division throws ArithmeticException.
        columns = (width / context.getResources().getDimensionPixelSize(Dimens.gift_list_item_width));
        itemWidth = (width / columns);
    }

    // each page holds two rows of gifts
    public final void setGifts(List<GiftInfo> gifts) {
        // Page count is a ceiling division. With 17 gifts and 4 columns (8 per page), 17 / 8 gives
        // 2 and the remainder raises it to 3. An empty list gives 0 pages.
        this.pages.clear();
        this.pageCount = (gifts.size() / (this.columns * 2));
        if (this.columns * 2 * this.pageCount < gifts.size()) {
            this.pageCount += 1;
        }
        for (int i = 0; i < this.pageCount; i++) {
            // Page i covers indices from i*2*columns to min(start of the next page, size) - 1, so
            // the last page of the 17-gift example covers only index 16.
            int startIndex = i * 2 * this.columns;
            int lastIndex = Math.min(this.columns * 2 + startIndex, gifts.size());
            Bundle bundle = new Bundle();
            bundle.putInt(START_KEY, startIndex);
            bundle.putInt(END_KEY, lastIndex - 1);
            bundle.putInt(GIFTS_PER_ROW_KEY, this.columns);
            bundle.putInt(GIFT_WIDTH_KEY, this.itemWidth);
            GiftListPage page = new GiftListPage(giftView.getContext(), bundle, gifts);
            page.setGiftListManager(this);
            this.pages.add(page);
        }
        // Reapplies a flower state that arrived earlier, because clear() discarded the page that
        // held it.
        if ((this.flower != null) && (this.pages.size() > 0)) {
            this.pages.get(0).setFlowerUpdate(this.flower);
        }
    }

    /**
     * The state is stored even while there are no pages, so the next setGifts can apply it. Only
     * page 0 ever shows it.
     */
    final void setFlower(FlowerState flower) {
        this.flower = flower;
        if (this.pages.size() > 0) {
            this.pages.get(0).setFlowerUpdate(this.flower);
        }
    }

    /**
     * Every page gets the new index first, and then the owning view.
     */
    public final void onPageChanged(int selected) {
        for (GiftListPage page : this.pages) {
            page.onPageChanged(selected);
        }
        this.giftView.onGiftPageChanged(selected);
    }

    final TTSelectGiftView getGiftView() {
        return this.giftView;
    }

    public final GiftListPage getPage(int position) {
        return this.pages.get(position);
    }

    /**
     * Returns the count from the last setGifts call, or 0 before the first one.
     */
    public final int getPageCount() {
        return this.pageCount;
    }

    public final void resumePages() {
        if (this.pages.size() > 0) {
            for (GiftListPage page : this.pages) {
                page.resume();
            }
        }
    }

    public final void pausePages() {
        if (this.pages.size() > 0) {
            for (GiftListPage page : this.pages) {
                page.pause();
            }
        }
    }
}
