package com.veltenex.ui.gallery.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.ListSectionController;
import com.veltenex.util.ResUtil;
import com.ixtefen.android.widget.BTextView;

/**
 * Close-action view whose content is a plain ListView on a grey background, with a "count/max"
 * selection label in the action bar for the pickers.
 */
public abstract class BBGalleryBaseListView extends BBBaseCloseActionView {

    public ListView listView;

    public ListSectionController listHost;

    protected BTextView countLabel;

    public BBGalleryBaseListView(Context context) {
        super(context);
    }

    @Override
    protected View _createContentView(Context context) {
        listView = new ListView(context);
        // A transparent cache hint and an empty selector keep rows from flashing a color while
        // scrolling or on press.
        listView.setCacheColorHint(0);
        listView.setDrawSelectorOnTop(false);
        listView.setSelector(new ColorDrawable(0));
        listView.setDividerHeight(0);
        listView.setBackgroundDrawable(ResUtil.getDrawable(R.color.zalsabex_common_grey_bg));
        return listView;
    }

    @Override
    protected int _getContentViewId() {
        // The content is the ListView built above, not a layout.
        return 0;
    }

    /** Puts the selection count label into the action bar, once. */
    protected void initList() {
        if (countLabel == null) {
            countLabel = new BTextView(getContext());
            m_actionBar.addTitleView(countLabel);
        }
    }

    /** Shows "count/max" in the selection count label. */
    protected void updateCountLabel(int count, int max) {
        initList();
        countLabel.setText(count + "/" + max);
    }

    @Override
    public void onDestroy() {
        if (listHost != null) {
            listHost.onHostFree();
            listHost = null;
        }
        listView = null;
        super.onDestroy();
    }
}
