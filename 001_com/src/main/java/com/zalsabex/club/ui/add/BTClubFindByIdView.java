/*
 * Builds a search screen on the base close-action view, using a club search view as its content.
 * On init it sets the caption and background, and adds an action-bar button that starts the club
 * creation activity. The search view is kept in a field so that onDestroy can release it.
 */
package com.zalsabex.club.ui.add;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.create.BTClubCreateActivity;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTClubFindByIdView extends BBBaseCloseActionView
{

    private BTClubSearchView mSearchView;

    public BTClubFindByIdView(Context context)
    {
        super(context);
    }

    protected View _createContentView(Context context)
    {
        // Stored here because onDestroy calls it, so this must have run before onDestroy.
        mSearchView = new BTClubSearchView(context);
        return mSearchView;
    }

    protected int _getContentViewId()
    {
        return 0;
    }

    public void onViewInit()
    {
        super.onViewInit();
        setCaption(ResourceUtil.getString(R.string.label_search_club));
        setBackgroundColor(ResourceUtil.getColor(R.color.club_background_color));
        // Action bar button that opens club creation
        m_actionBar.addAction(new com.veltenex.ui.control.BadgeItem()
        {

            public int getDrawable()
            {
                return R.drawable.add_circle_btn;
            }

            public void doAction(View view)
            {
                BTClubFindByIdView.this.startActivity(BTClubCreateActivity.class);
            }


        });
    }

    public void onDestroy()  
    {
        super.onDestroy();
        // The search view is torn down after the base class's own teardown.
        mSearchView.onDestroy();
    }
}
