package com.zalsabex.ui.view.chat.cell.buddy.system;

import com.zalsabex.R;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.UserInfoManager;

/**
 * A notice in the middle of the one-to-one chat: an update message ("text.u") or, for
 * "screenshot.r", that the buddy took a screenshot of the chat.
 */
public class BBChatNoticeItemHost extends BBChatV1NoticeItemHost
{
    public BBChatNoticeItemHost()
    {
        super(5);
    }

    @Override
    public String getText()
    {
        BBBuddyChat chat = (BBBuddyChat) m_data;
        if (chat.getMetatag() != null && chat.getMetatag().startsWith("screenshot"))
        {
            BBUserInfo user = UserInfoManager.getInstance().getUserInfo(chat.getFromId());
            return String.format(ResourceUtil.getString(R.string.s_screenshot), user == null ? "" : user.getDisplayName());
        }
        return super.getText();
    }
}
