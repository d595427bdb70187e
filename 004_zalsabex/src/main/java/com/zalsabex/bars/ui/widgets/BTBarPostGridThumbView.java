/*
 * Lays out image thumbnail hosts as a vertical stack of horizontal rows, three slots per row. add
 * wraps each ImageDetail in a BarGridItemHost tagged with its position and rebuilds every row from
 * scratch. initUI works on a copy of the host list, so the blank filler added for a four-image set
 * never enters the stored list.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.bars.R$color;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.data.ObjectId;
import com.veltenex.k.ah;
import com.veltenex.k.b;

import java.util.ArrayList;
import java.util.List;

public class BTBarPostGridThumbView extends LinearLayout {
    private static final int DEFAULT_MAX_GRID_NUM = 6;
    private static final int NUMBER_IN_ROW = 3;
    ObjectId mIdsExtraInfo;
    private List<BTBarPostGridThumbView$IBTBarPostGridViewBaseItemHost> mHostsList;
    private List<BTBarPostGridThumbView$IBTBarPostGridViewBaseItemHost> mHostsListDisplayed;

    public BTBarPostGridThumbView(Context context) {
        super(context);
        this.mHostsList = new ArrayList<>(6);
        this.mHostsListDisplayed = new ArrayList<>(6);
        setBackgroundColor(b.a(R$color.bar_transparent_color));
    }

    public BTBarPostGridThumbView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mHostsList = new ArrayList<>(6);
        this.mHostsListDisplayed = new ArrayList<>(6);
        setBackgroundColor(b.a(R$color.bar_transparent_color));
    }

    public void setExtraIdInfo(ObjectId extraInfo) {
        this.mIdsExtraInfo = extraInfo;
    }

    /**
     * Replaces the host list with an empty one, so calling this after add drops the hosts added so
     * far; -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and orientation 1 stacks rows vertically.
     */
    public void initView() {
        setLayoutParams(new LayoutParams(-1, -2));
        setOrientation(1);
        this.mHostsList = new ArrayList<>(6);
    }

    /**
     * Hosts accumulate across calls, but index restarts at 0 on each call, so two calls of two
     * images each give indexes 0, 1, 0, 1.
     */
    public void add(List<ImageDetail> imageDetails) {
        int index = 0;
        for (ImageDetail item : imageDetails) {
            this.mHostsList.add(new BTBarPostGridThumbView.BarGridItemHost(this, item.getImageId(), index, item.getMetaInfo()));
            index++;
        }
        initUI();
    }

    private int getNumberPerRow() {
        return 3;
    }

    private void initUI() {
    	removeAllViews();
    	if(this.mHostsList == null) {
    		this.mHostsList = new ArrayList<>(6);
            return;
    	}
    	
    	if(this.mHostsListDisplayed == null) {
    		this.mHostsListDisplayed = new ArrayList<>(6);
        }
    	
    	this.mHostsListDisplayed.clear();
    	this.mHostsListDisplayed.addAll(this.mHostsList);
    	
    	// With four images the filler goes to index 2, giving [A, B, blank, C, D]: the first row
    	// shows A, B and the blank slot and the second row C and D, two over two instead of three
    	// over one.
    	if(this.mHostsListDisplayed.size() == 4) { //Add a blank pos so that the total size is 5
            this.mHostsListDisplayed.add(2, new BTBarPostGridThumbView$BarGridItemEmptyHost(this));
        }
    	
    	
        // Rounds up, so five entries at three per row give ceil(5 / 3.0) = 2 rows; the last row
        // may hold fewer than three views.
        int rowNum = (int) Math.ceil((float) this.mHostsListDisplayed.size() / ((float) getNumberPerRow()));
        int padSize = ah.a;
        int p = 0;
        for (int rowIndex = 0; rowIndex < rowNum; rowIndex++) {
            BTBarPostGridThumbView$RowLinearLayout l1 = new BTBarPostGridThumbView$RowLinearLayout(getContext());
            l1.setOrientation(0);
            l1.setWeightSum((float) getNumberPerRow());
            int index = 0;
            while (p < this.mHostsListDisplayed.size() && index < getNumberPerRow()) {
                int p2 = p + 1;
                View v = this.mHostsListDisplayed.get(p).getView(getContext());
                // A host that yields no view still fills its slot with a blank View, which keeps
                // the later views in their columns.
                if (v == null) {
                    v = new View(getContext());
                }
                if (v.getLayoutParams() == null) {
                    // Width 0 with weight 1 in a weight sum of 3 gives each view a third of the
                    // row, so a short last row leaves its unused thirds empty; gravity 48 is
                    // Gravity.TOP, and views that bring their own layout params skip these
                    // margins.
                    LayoutParams layoutParams_lw = new LayoutParams(0, -2);
                    layoutParams_lw.weight = 1.0f;
                    layoutParams_lw.gravity = 48;
                    layoutParams_lw.topMargin = padSize;
                    layoutParams_lw.bottomMargin = padSize;
                    layoutParams_lw.rightMargin = padSize;
                    layoutParams_lw.leftMargin = padSize;
                    l1.addView(v, layoutParams_lw);
                } else {
                    l1.addView(v);
                }
                index++;
                p = p2;
            }
            LayoutParams layoutParams_Wl = new LayoutParams(-1, -2);
            // Gravity 1 is Gravity.CENTER_HORIZONTAL.
            layoutParams_Wl.gravity = 1;
            addView(l1, layoutParams_Wl);
        }
    }
}
