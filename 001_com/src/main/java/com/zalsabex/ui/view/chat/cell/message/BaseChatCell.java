/*
 * Base for chat rows shown with the current user's avatar and id. It holds a ChatKeyHolder and
 * derives cell data from it through createCellData. It binds timestamp, send status, whisper
 * timer, avatar and a long-press menu to a BBBaseItemUIView. Subclasses supply createCellData,
 * prepareMenu and onMenuItemSelected. The tap and long-press listeners here call prepareMenu and
 * route each chosen item through CellMenuListener back to onMenuItemSelected.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.view.BBBaseItemUIView;
import com.zalsabex.ui.view.chat.cell.view.menu.ChatMenuHelper;
import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.data.cell.BaseCellData;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.ViewUtils;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.StatusIconMapper;
import com.veltenex.manager.WhisperTimerManager;
import com.veltenex.ui.base.DataItem;

public abstract class BaseChatCell extends DataItem {
    public String subject;
    protected ChatMenuHelper cellView;
    protected BaseCellData cellData;
    CellMenuListener menuListener;
    
    @Override
    public void setData(Object data) {
        setMessage((ChatKeyHolder)data);
    }
    
    /**
     * Rebuilds cellData for every new message, so it follows the data set last. The base
     * createCellData returns null.
     */
    public void setMessage(ChatKeyHolder message) {
        super.setData(message);
        cellData = createCellData();
    }
    
    protected void prepareMenu() {
        return;
    }
    
    protected void onMenuItemSelected(Object itemId) {
        return;
    }
    
    protected boolean isLongPressEnabled() {
        return true;
    }
    
    /**
     * A null longPressView binds nothing and leaves cellView unchanged. Otherwise a fresh
     * ChatMenuHelper is built from the current cellData, and the listener is attached only when
     * isLongPressEnabled is true.
     */
    protected final void bindLongPress(View longPressView, View cellView) {
        
        if (longPressView == null) {
            return;
        }
                
        this.cellView = new ChatMenuHelper(longPressView.getContext(), cellData);             
        if (isLongPressEnabled()) {
            // Here cellView is the View parameter, which shadows the field, so the menu anchors on
            // that view.
            longPressView.setOnLongClickListener(new CellLongClickListener(this, cellView));
        }
    }
    
    protected BaseCellData createCellData() {
        return null;
    }
    
    public final BaseCellData getCellData() {
        return cellData;
    }
    
    @Override
    public void onBindData(final View view){        
        BBBaseItemUIView baseView = (BBBaseItemUIView)view;
        // Built on first bind if cellData is still null.
        if (cellData == null) {
            cellData = createCellData();
        }
        
        baseView.setTimeStamp(
                TimeUtils.formatTime(((ChatKeyHolder)m_data).getTimestamp()),
                "gif".equals(((ChatKeyHolder)m_data).getSubMetaTag()));
        baseView.setSendingStatus(StatusIconMapper.getInstance().getIconResource(((ChatKeyHolder)m_data).getState()));
        baseView.setTag(cellData);
        
        // whisper
        if (((ChatKeyHolder)m_data).getState() == 1
            && ((ChatKeyHolder)m_data).getType() == 1) {
            baseView.setMessageKey(getWhisperMessageKey2());
            baseView.showWhisperTimer(true);
        } else {
            baseView.hideWhisperTimer();
        }

        // Only state 3 makes the status icon open the menu. Other states clear the listener so a
        // reused view keeps no old one.
        if (((ChatKeyHolder)m_data).getState() == 3) {
            ViewUtils.setClickListenerById(view, R.id.sendStatusID, new CellClickListener(this));
        } else {
            ViewUtils.setClickListenerById(view, R.id.sendStatusID, (View.OnClickListener) null);
        }

        baseView.setAvatar(MyInfoManager.getInstance().getAvatar2());
        baseView.refreshLayout();

        baseView.setAvatarTitle(((ChatKeyHolder)m_data).getAvatarTitle());
        baseView.setUserId(MyInfoManager.getInstance().getUserId2());
        bindLongPress(baseView.getClickableView(), view);
    }
    
    @Override
    protected int _getViewResId() {
        return 0;
    }
    
    /**
     * True when the timer manager reports a state of 0 or more for this message's whisper key.
     */
    public final boolean isWhisperPending() {
        return WhisperTimerManager.getInstance().getTimerState(getWhisperMessageKey2()) >= 0;
    }
    
    protected final String getWhisperMessageKey2() {
        return ((ChatKeyHolder)m_data).getWhisperMessageKey();
    }
}
