/*
 * Base for chat rows from another user. Binding fills a BBBaseItemUIView with the message's own
 * user id, display name, avatar title and timestamp, then sets up the whisper timer and the
 * long-press menu.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.view.View;

import com.zalsabex.ui.view.chat.cell.view.BBBaseItemUIView;
import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.log.TimeUtils;

public abstract class BaseUserChatCell extends BaseChatCell {

    @Override
    public void onBindData(final View view) {
        final BBBaseItemUIView baseView = (BBBaseItemUIView) view;
        if (cellData == null) {
            cellData = createCellData();
        }

        baseView.setTimeStamp(TimeUtils.formatTime(((ChatKeyHolder) m_data).getTimestamp()));
        baseView.setUserId(((ChatKeyHolder) m_data).getUserId());
        baseView.refreshLayout();
        baseView.setAvatarTitle(((ChatKeyHolder) m_data).getAvatarTitle());
        baseView.setTag(cellData);
        baseView.setName(((ChatKeyHolder) m_data).getUserInfo().getDisplayName(), "gif".equals(((ChatKeyHolder) m_data).getSubMetaTag()));

        // whisper
        baseView.hideWhisperTimer();
        if (((ChatKeyHolder) m_data).getType() == 1) {
            baseView.setMessageKey(getWhisperMessageKey2());
            baseView.showWhisperTimer(((ChatKeyHolder) m_data).getWhisper() == 7);
        }

        bindLongPress(baseView.getClickableView(), view);
    }
}
