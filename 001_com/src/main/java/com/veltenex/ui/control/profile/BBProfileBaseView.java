package com.veltenex.ui.control.profile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.profile.cell.row.ProfileCell;

/**
 * A profile screen: below the action bar, a scrolling column of the cells that mSection supplies.
 * Subclasses set mSection in their constructor and call bindData whenever the cells may have
 * changed.
 */
public abstract class BBProfileBaseView extends BBBaseCloseActionView {
    public ProfileSectionProvider mSection;
    // Set from _createContentView, which runs inside the super constructor, so it has no
    // initializer that would overwrite it afterwards.
    private LinearLayout cellColumn;

    public BBProfileBaseView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    protected View _createContentView(Context context) {
        ScrollView scrollView = new ScrollView(context);
        scrollView.setFillViewport(true);
        cellColumn = new LinearLayout(context);
        cellColumn.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(cellColumn, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    /**
     * Rebuilds the column from the section's current cells. Cells that keep their view are
     * detached first, so they can be added again.
     */
    public void bindData() {
        if (cellColumn == null || mSection == null) {
            return;
        }
        cellColumn.removeAllViews();
        for (ProfileCell cell : mSection.getCells()) {
            View view = cell.getView(getContext());
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            cellColumn.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
