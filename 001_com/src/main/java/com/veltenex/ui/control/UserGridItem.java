package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;

/**
 * A grid cell for one user of a BBUserGridView: avatar and name; in deletion mode the avatar
 * carries the delete button.
 */
final class UserGridItem extends GridItem {

    final BBUserGridView grid;
    private int userId;
    private View.OnClickListener clickListener;
    private BBUserGridItemView itemView;

    UserGridItem(BBUserGridView grid) {
        this.grid = grid;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * The same listener takes the delete button's click, which removes the user in deletion mode.
     */
    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
        setDeleteMemberCallback(listener);
    }

    @Override
    public View getView(Context context) {
        itemView = new BBUserGridItemView(context);
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfoOrLoad(userId);
        if (userInfo != null) {
            itemView.setUserInfo(userInfo);
        }
        itemView.setDeleteMemberCallback(deleteMemberCallback);
        itemView.setOnClickListener(clickListener);
        return itemView;
    }

    @Override
    protected View createContentView(Context context) {
        return getView(context);
    }

    @Override
    public void enterDeleteMode() {
        if (itemView != null) {
            itemView.setDeleteMemberCallback(deleteMemberCallback);
            itemView.addDeleteButton();
        }
    }

    @Override
    public void leaveDeleteMode() {
        if (itemView != null) {
            itemView.removeDeleteButton();
        }
    }
}
