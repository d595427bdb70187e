/*
 * Screen that shows a ListView for the gallery. The ListView is built in code with a transparent
 * cache hint, a transparent selector, no dividers and a grey background. Callers can attach a
 * HostCallback through the public field. onDestroy tells that callback the host is being freed,
 * then clears both references before calling the superclass teardown.
 */
package com.zalsabex.ui.view.gallery.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.R;
import com.veltenex.util.ResUtil;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.HostCallback;

public abstract class BBGalleryBaseListView extends BBBaseCloseActionView{

    public ListView listView;
    public HostCallback hostCallback;

    public BBGalleryBaseListView(Context context) {
        super(context);
    }

    @Override
    protected View _createContentView(Context context) {

        listView = new ListView(context);

        // 0 is a fully transparent ARGB color, so neither the scroll cache hint nor the selector
        // paints anything.
        listView.setCacheColorHint(0);
        listView.setDrawSelectorOnTop(false);
        listView.setSelector(new ColorDrawable(0));
        listView.setDividerHeight(0);
        listView.setBackgroundDrawable(ResUtil.getDrawable(R.color.zalsabex_common_grey_bg));

        return listView;
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        // The callback is notified at most once. It is cleared right after onHostFree, so a second
        // onDestroy skips this step.
        if (hostCallback != null){
            hostCallback.onHostFree();
            hostCallback = null;
        }
        listView = null;
        super.onDestroy();
    }

}
