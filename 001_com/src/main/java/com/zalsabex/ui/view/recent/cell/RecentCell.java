package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.view.View;

import com.veltenex.bean.BBRecentInfo;
import com.veltenex.ui.base.SectionItem;

/**
 * One row of the recent chats list, bound to a BBRecentInfo. Subclasses build and fill the row
 * view and open the chat on click.
 */
public class RecentCell implements SectionItem {

    protected BBRecentInfo m_data;

    public void setData(Object data) {
        m_data = (BBRecentInfo) data;
    }

    public BBRecentInfo getData() {
        return m_data;
    }

    /**
     * The base row is an empty view; the placeholder row uses it as is.
     */
    @Override
    public View createUI(Context context) {
        return new View(context);
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public boolean isRightView(View oldView) {
        return false;
    }

    @Override
    public void onReuse(View view) {
    }

    @Override
    public void onBindData(View view) {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Opens what the row stands for. The base row opens nothing.
     */
    public void onClick(Context context) {
    }
}
