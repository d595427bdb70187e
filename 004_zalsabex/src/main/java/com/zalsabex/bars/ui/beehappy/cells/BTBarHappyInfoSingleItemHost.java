/*
 * Wraps one BTBarHappyInfo record as a single-picture cell with view type 0: createUI builds a
 * BTBarHappyInfoSingleItemView, and onBindData hands the stored record to it.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.data.BTBarHappyInfo;

public class BTBarHappyInfoSingleItemHost extends BTBarHappyInfoBaseItemHost{

    public BTBarHappyInfoSingleItemHost(BTBarHappyInfo data)
    {
        m_data = data;
    }

    protected int _getViewResId() {
        return 0;
    }

    public void onBindData(View v) {
        ((BTBarHappyInfoSingleItemView)v).setData(m_data);
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public View createUI(Context context) {
        return new BTBarHappyInfoSingleItemView(context);
    }
}
