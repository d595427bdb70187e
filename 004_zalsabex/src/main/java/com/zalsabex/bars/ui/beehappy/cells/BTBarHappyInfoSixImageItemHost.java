/*
 * Wraps one BTBarHappyInfo record as a six-picture cell with view type 2; createUI builds a
 * BTBarHappyInfoSixImageItemView, and onBindData casts to its parent
 * BTBarHappyInfoMultipleItemView to pass on the record.
 */
package com.zalsabex.bars.ui.beehappy.cells;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.data.BTBarHappyInfo;

public class BTBarHappyInfoSixImageItemHost extends BTBarHappyInfoBaseItemHost {
    protected BTBarHappyInfoSixImageItemHost(BTBarHappyInfo data) {
        m_data = data;
    }

    @Override
    public View createUI(Context context) {
        return new BTBarHappyInfoSixImageItemView(context);
    }

    protected int _getViewResId() {
        return 0;
    }

    public void onBindData(View v) {
        ((BTBarHappyInfoMultipleItemView)v).setData(m_data);
    }

    @Override
    public int getItemViewType() {
        return 2;
    }
}
