/*
 * Action view whose content is a plain ListView, and which drives an attached
 * ListSectionController through the view lifecycle: it binds data and installs notifications on
 * show, removes them on hide and frees the controller on destroy.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

public class BBBaseActionListView extends BBBaseActionView {

    public ListSectionController m_host;

    /**
     * Assigned from the superclass constructor through _createContentView; it has no initializer,
     * so that assignment is not overwritten once the constructor returns.
     */
    @Nullable
    public ListView m_view;

    public BBBaseActionListView(Context paramContext) {
        super(paramContext);
    }

    @Override
    protected View _createContentView(Context paramContext) {
        m_view = new ListView(paramContext);
        m_view.setCacheColorHint(0);
        m_view.setDivider(null);
        m_view.setFastScrollEnabled(true);
        return m_view;
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    public void onShowView() {
        super.onShowView();

        if (m_host != null) {
            m_host.bindData();
            m_host.installNotifications();
        }
    }

    @Override
    public void onHideView() {
        super.onHideView();

        if (m_host != null) {
            m_host.removeNotifications();
        }
    }

    @Override
    public void onDestroy() {
        if (m_host != null) {
            m_host.onHostFree();
            m_host = null;
        }
        m_view = null;
        super.onDestroy();
    }
}
