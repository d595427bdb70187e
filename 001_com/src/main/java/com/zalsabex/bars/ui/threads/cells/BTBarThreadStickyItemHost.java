package com.zalsabex.bars.ui.threads.cells;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.data.BTBarThreadInfo;

/**
 * Row of a sticky thread at the top of a bar's thread list: its title only.
 */
public class BTBarThreadStickyItemHost extends BTBarThreadsBaseItemHost {

    public BTBarThreadStickyItemHost(BTBarThreadInfo info) {
        super(info, null, false, true);
    }

    @Override
    public View createUI(Context context) {
        return new BTBarThreadStickyItemHost$StickyView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BTBarThreadStickyItemHost$StickyView;
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE_STICKY;
    }

    @Override
    public void onBindData(View view) {
        ((BTBarThreadStickyItemHost$StickyView) view).setData(m_data);
    }
}
