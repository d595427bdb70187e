package com.zalsabex.buzz.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalsabex.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCommentSendingQueue;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.data.RequestId;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;

/**
 * The like panel of a buzz: heart (level 1), smile (2) or unhappy (3). A choice is sent like a
 * comment with the action "like" and the level as its text, and the panel closes.
 */
public class BTBuzzLikePopup
{
    private final Context context;
    private PopupWindow popupWindow;

    public BTBuzzLikePopup(Context context)
    {
        this.context = context;
    }

    public void showLikePanel(View anchor, final long itemId)
    {
        View panel = View.inflate(context, R.layout.bt_buzz_like_popup, null);
        popupWindow = new PopupWindow(panel, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        bindLevel(panel, R.id.dl_like_item_heart, itemId, 1);
        bindLevel(panel, R.id.dl_like_item_smile, itemId, 2);
        bindLevel(panel, R.id.dl_like_item_unhappy, itemId, 3);
        popupWindow.showAsDropDown(anchor);
    }

    private void bindLevel(View panel, int viewId, final long itemId, final int level)
    {
        panel.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendLike(itemId, level);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Stores the like, shows it as posting and queues it, as a text comment is sent.
     */
    static void sendLike(long itemId, int level)
    {
        BBBuzzItemInfo itemInfo = BBBuzzItemManager.getInstance().getItem(itemId);
        if (itemInfo == null)
        {
            return;
        }
        RequestId requestId = new RequestId();
        BBBuzzCommentInfo info = new BBBuzzCommentInfo();
        info.setCommentId(requestId.getId());
        info.setAction("like");
        info.setTimestamp(TimeUtils.currentUnixSeconds());
        info.setComment(String.valueOf(level).getBytes());
        info.setUserId(MyInfoManager.getInstance().getUserId2());
        info.setItemInfo(itemInfo);
        info.setState(1);
        DatabaseManager.getBuzzCommentDao().justCreate(info);
        BBBuzzItemManager.getInstance().refresh(itemInfo);
        EventBus2.getNetworkBus().postEvent("on_comment_posting", new BusEvent(info));
        BBBuzzCommentSendingQueue.getInstance().push(requestId, info);
    }
}
