/*
 * Screen listing public account chats. It builds a plain list view in code, hands it to a
 * PaChatListHost in onViewInit and adds a title bar action button. The host's listeners are
 * registered while the view is shown and removed when it hides, and registering also reloads the
 * list.
 */
package com.zalsabex.ui.view.recent.pachats;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.BBBaseCloseActionListView;
import com.veltenex.ui.control.BBListView;

public class BTPaChatListView extends BBBaseCloseActionListView {

    BBListView listView;
    PaChatListHost recentHost;

    public BTPaChatListView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    protected View _createContentView(Context context) {
        listView = new BBListView(context);
        listView.setBackgroundColor(ResourceUtil
                .getColor(R.color.zalsabex_common_white_bg));
        listView.setCacheColorHint(0);
        listView.setDivider(ResourceUtil
                .getDrawable(R.drawable.zalsabex_list_item_divider));
        listView.setDividerHeight(1);
        return listView;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        recentHost = new PaChatListHost();
        // listView is created in _createContentView, which has to run before this point for the
        // host to attach to it.
        recentHost.attach(listView, this);

        setCaption(ResourceUtil.getString(R.string.label_public_accounts));
        _addActionButton(new PaChatAddAction(this));
    }

    @Override
    public void onShowView() {
        super.onShowView();
        recentHost.registerListeners();
    }

    @Override
    public void onHideView() {
        super.onHideView();
        recentHost.unregisterListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
