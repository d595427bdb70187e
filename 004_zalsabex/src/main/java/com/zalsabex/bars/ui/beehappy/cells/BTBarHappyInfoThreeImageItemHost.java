/*
 * Wraps one BTBarHappyInfo record as a three-picture cell with view type 1; createUI builds a
 * BTBarHappyInfoThreeImageItemView, and onBindData casts to that type, so it must receive that
 * kind of view.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.data.BTBarHappyInfo;

public class BTBarHappyInfoThreeImageItemHost extends BTBarHappyInfoBaseItemHost {
    public BTBarHappyInfoThreeImageItemHost(BTBarHappyInfo data) {
        m_data = data;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    public void onBindData(View v) {
        ((BTBarHappyInfoThreeImageItemView)v).setData(m_data);
    }

    protected int _getViewResId() {
        return 0;
    }

    @Override
    public View createUI(Context context) {
        return new BTBarHappyInfoThreeImageItemView(context);
    }
}
