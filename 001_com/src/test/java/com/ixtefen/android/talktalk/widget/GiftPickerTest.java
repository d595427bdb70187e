package com.ixtefen.android.talktalk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.ixtefen.android.talktalk.plugin.data.FlowerState;
import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.zalsabex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The live show's gift picker: pages of gifts, the quantity row and the number pad. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftPickerTest {

    private static List<GiftInfo> gifts(int n) {
        List<GiftInfo> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            GiftInfo gift = new GiftInfo();
            gift.giftId = i;
            gift.giftName = "gift" + i;
            gift.silverCost = 10 * (i + 1);
            list.add(gift);
        }
        return list;
    }

    @Test
    public void giftsFillPagesOfTwoRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TTSelectGiftView view = new TTSelectGiftView(activity);
        int perPage = 2 * (android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels
                / activity.getResources().getDimensionPixelSize(com.ixtefen.android.talktalk.plugin.Dimens.gift_list_item_width));
        view.pages.setGifts(gifts(perPage + 1));
        view.pagerAdapter.notifyDataSetChanged();
        assertEquals(2, view.pages.getPageCount());
        assertEquals(2, view.pagerAdapter.getCount());
        // The free flower (gift 0) is on the first page, with its count.
        view.setFlowerState(new FlowerState(System.currentTimeMillis(), 1, 60000));
        assertTrue(view.pages.getPage(0).countText != null);
    }

    @Test
    public void quantityRowAndNumberPad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TTSelectGiftView view = new TTSelectGiftView(activity);
        view.selectQuantity(99);
        assertEquals("99", view.followButton.getText().toString());
        view.plusButton.performClick();
        assertEquals(100, view.giftQuantity);
        final int[] got = {0};
        TTInputNumberView pad = TTInputNumberView_.build(activity, new OnDigitSelectedListener() {
            @Override
            public void onDigitSelected(int digit) {
                got[0] = digit;
            }
        });
        pad.findViewById(R.id.ttNumberOne).performClick();
        pad.findViewById(R.id.ttNumberTwo).performClick();
        assertTrue(pad.okButton.isEnabled());
        pad.okButton.performClick();
        assertEquals(12, got[0]);
    }
}
