package com.zalsabex.buzz.ui;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.veltenex.data.RequestId;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.core.ActivityNavigator;
import com.veltenex.manager.ClipboardHelper;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;

import java.nio.charset.Charset;

/**
 * Menus of the buzz screens, anchored on the given view: copy a comment, and delete it when it
 * is mine.
 */
public class BTBuzzPopupHelper
{
    private static final int MENU_COPY = 1004;
    private static final int MENU_DELETE = 1002;

    private final View anchor;

    public BTBuzzPopupHelper(View anchor)
    {
        this.anchor = anchor;
    }

    /**
     * A tap on a buzz author opens the author's profile.
     */
    public static void showMenu_UserInfo(Context context, int userId, boolean fromBuzz)
    {
        ActivityNavigator.openUserInfo(context, userId);
    }

    public void showCopyDeleteMenu(final BBBuzzCommentInfo comment)
    {
        PopupMenu menu = new PopupMenu(anchor.getContext());
        menu.addItemWithTitle(R.string.bt_copy, -999, Integer.valueOf(MENU_COPY));
        if (MyInfoManager.getInstance().isMe(comment.getUserId()))
        {
            menu.addItemWithTitle(R.string.bt_delete, -999, Integer.valueOf(MENU_DELETE));
        }
        menu.setMenuListener(new OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(Object tag) {
                int itemId = (Integer) tag;
                if (itemId == MENU_COPY) {
                    byte[] content = comment.getComment();
                    ClipboardHelper.getInstance().setText(content == null ? "" : new String(content, Charset.forName("UTF-8")));
                } else if (itemId == MENU_DELETE) {
                    BBBuzzNetworkAction.getInstance().deleteComment(new RequestId(), comment.getCommentId());
                }
            }
        });
        menu.buildFullscreenMenu();
        menu.showAnchored(anchor);
    }
}
