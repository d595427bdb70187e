package com.veltenex.ui.control.elementgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.veltenex.log.Dimens;
import com.veltenex.ui.control.GridItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of cells (ElementHost) laid out in rows of getNumberPerRow(), followed by a plus button
 * (add cells) and a minus button (enter deletion mode). In deletion mode the two buttons hide and
 * every deletable cell shows its delete button; a tap on the grid's empty space leaves it.
 */
public class BTElementGridView extends LinearLayout {

    protected List<ElementHost> itemHosts = new ArrayList<ElementHost>();

    private View.OnClickListener plusBtnOnClick;
    private View.OnClickListener minusBtnOnClick;
    private boolean inDeletionMode = false;

    public BTElementGridView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveDeletionMode();
            }
        });
    }

    public BTElementGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveDeletionMode();
            }
        });
    }

    protected int getNumberPerRow() {
        return 5;
    }

    protected boolean isShowPlusBtnByDefault() {
        return true;
    }

    protected boolean isShowMinusBtnByDefault() {
        return itemHosts.size() > 0;
    }

    public void setPlusBtnOnClick(View.OnClickListener listener) {
        plusBtnOnClick = listener;
    }

    public void setMinusBtnOnClick(View.OnClickListener listener) {
        minusBtnOnClick = listener;
    }

    public int getItemCount() {
        return itemHosts.size();
    }

    public void addItem(ElementHost host) {
        itemHosts.add(host);
        initUI();
    }

    public void addItems(List<ElementHost> hosts) {
        itemHosts.addAll(hosts);
        initUI();
    }

    public void removeItem(GridItem item) {
        itemHosts.remove(item);
        initUI();
    }

    public void clear() {
        itemHosts.clear();
        initUI();
    }

    public boolean isInDeletionMode() {
        return inDeletionMode;
    }

    /**
     * Every deletable cell shows its delete button; the plus and minus buttons are laid out
     * without.
     */
    public void enterDeletionMode() {
        inDeletionMode = true;
        initUI();
        for (ElementHost host : itemHosts) {
            if (host instanceof GridItemHost) {
                ((GridItemHost) host).enterDeleteMode();
            }
        }
    }

    public void leaveDeletionMode() {
        if (!inDeletionMode) {
            return;
        }
        inDeletionMode = false;
        for (ElementHost host : itemHosts) {
            if (host instanceof GridItemHost) {
                ((GridItemHost) host).leaveDeleteMode();
            }
        }
        initUI();
    }

    /**
     * Rebuilds the rows from the cells and the buttons.
     */
    public void initUI() {
        removeAllViews();
        Context context = getContext();
        List<View> cells = new ArrayList<View>();
        for (ElementHost host : itemHosts) {
            cells.add(host.getView(context));
        }
        if (!inDeletionMode) {
            if (isShowPlusBtnByDefault()) {
                cells.add(makeButton(R.drawable.zalsabex_plus_btn_bg, plusBtnOnClick));
            }
            if (isShowMinusBtnByDefault()) {
                cells.add(makeButton(R.drawable.zalsabex_delete_btn_small, minusBtnOnClick));
            }
        }
        int perRow = getNumberPerRow();
        LinearLayout row = null;
        for (int i = 0; i < cells.size(); i++) {
            if (i % perRow == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            View cell = cells.get(i);
            if (cell.getParent() instanceof ViewGroup) {
                ((ViewGroup) cell.getParent()).removeView(cell);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(Dimens.px(2), Dimens.px(2), Dimens.px(2), Dimens.px(2));
            row.addView(cell, params);
        }
        // Empty slots keep the last row's cells the width of the others.
        if (row != null) {
            for (int i = cells.size() % perRow; i != 0 && i < perRow; i++) {
                row.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1f));
            }
        }
        requestLayout();
    }

    private ImageButton makeButton(int drawable, View.OnClickListener listener) {
        ImageButton button = new ImageButton(getContext());
        button.setBackgroundColor(0);
        button.setImageResource(drawable);
        button.setOnClickListener(listener);
        return button;
    }
}
