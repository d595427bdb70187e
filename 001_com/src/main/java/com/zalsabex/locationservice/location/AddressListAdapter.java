/*
 * Adapter that shows the select view's address list as checkable text rows. The row count follows
 * addressList and is zero while that list is null.
 */
package com.zalsabex.locationservice.location;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.zalsabex.locationservice.DrawableIds;
import com.zalsabex.locationservice.Styles;
import com.veltenex.log.ResourceUtil;
import com.veltenex.chatcodec.DensityUtil;

final class AddressListAdapter extends BaseAdapter {
    final BBMapLocationSelectCompatView selectView;

    private AddressListAdapter(BBMapLocationSelectCompatView view) {
        this.selectView = view;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    AddressListAdapter(BBMapLocationSelectCompatView view, byte b) {
        this(view);
    }

    public final int getCount() {
        return this.selectView.addressList == null ? 0 : this.selectView.addressList.size();
    }

    /**
     * Returns the position itself, so getItem(3) gives the Integer 3, not the address string.
     */
    public final Object getItem(int pos) {
        return pos;
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    public final long getItemId(int pos) {
        return 0;
    }

    public final View getView(int pos, View v, ViewGroup parent) {
        // A row view is built once and then reused; on reuse only its text is set below.
        if (v == null) {
            CheckedTextView textView = new CheckedTextView(this.selectView.getContext());
            DensityUtil.init();
            // 50 dp minimum row height.
            textView.setMinHeight(DensityUtil.dpToPx(50));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setCheckMarkDrawable(null);
            textView.setTextAppearance(this.selectView.getContext(), Styles.whisper_text_light);
            textView.setBackgroundDrawable(ResourceUtil.getDrawable(DrawableIds.address_item_bg_style));
            // These padding values are raw pixels, unlike the height above, which is converted
            // from dp.
            textView.setPadding(10, 0, 10, 0);
            v = textView;
        }
        ((CheckedTextView) v).setText(this.selectView.addressList.get(pos));
        return v;
    }
}
