package com.zalsabex.ui.view.buddy.add.relate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBUserInfo;

/**
 * One row of a BuddyRelateList: it makes its own view for its item type and binds it. Buddy rows
 * carry the buddy entry and the user's info; header rows leave both null.
 */
public abstract class BuddyRelateItem {
    public BBExtraBuddyInfo buddyInfo;
    public BBUserInfo userInfo;

    public abstract int getItemType();

    public abstract View createView(LayoutInflater inflater, Context context);

    /**
     * Header rows have nothing to bind.
     */
    public void bindView(View view) {
    }
}
