/*
 * Base for update rows bound to a BBBaseUpdateItemUIView. Binding sets only the formatted
 * timestamp; unlike BaseChatCell it builds no cell data, status, avatar or long-press menu.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.view.View;

import com.zalsabex.ui.view.chat.cell.view.BBBaseUpdateItemUIView;
import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.log.TimeUtils;

public abstract class BaseUpdateCell extends BaseChatCell {
    @Override
    protected int _getViewResId() {
        return 0;
    }
    
    @Override
    public void onBindData(final View view) {
        final BBBaseUpdateItemUIView baseView = (BBBaseUpdateItemUIView)view;
        baseView.setTimeStamp(
                TimeUtils.formatTime(((ChatKeyHolder) m_data).getTimestamp()));
    }
}
