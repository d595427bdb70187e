/*
 * An option-menu view listing ways to add a club: search, nearby and create. The flag array passed
 * in decides which rows appear, and each row opens its matching activity. It also sets the club
 * background colour and the caption.
 */
package com.zalsabex.club.ui.add;

import android.content.Context;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.create.BTClubCreateActivity;
import com.zalsabex.club.ui.lookaround.BTClubLookAroundActivity;
import com.zalsabex.club.ui.lookaround.BTClubSearchActivity;
import com.veltenex.log.ResourceUtil;
import com.veltenex.ui.base.BBBaseOptionMenuView;
import com.veltenex.ui.base.OptionMenuItem;

public class BTClubAddView extends BBBaseOptionMenuView
{
    /**
     * These are positions in the flag array passed to the constructor, not ids of the menu rows.
     */
    protected static final int COL_SEARCH = 0;
    protected static final int COL_NEARBY = 1;
    protected static final int COL_CREATE = 2;
    /**
     * Must hold at least three entries, and a value of 1 turns a row on. For example, {1, 0, 1}
     * shows search and create but not nearby.
     */
    private final int[] mMenuItems;

    public BTClubAddView(final Context context, final int[] menuItems)
    {
        super(context);
        mMenuItems = menuItems;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        findViewById(R.id.option_view_layout).setBackgroundColor(ResourceUtil.getColor(R.color.club_background_color));
    }

    @Override
    protected void initMenu()
    {
        // Rows are added in the fixed order search, nearby, create, whatever order the flags were
        // set in.
        if (mMenuItems[COL_SEARCH] == 1)
        {
            menuItems.add(new OptionMenuItem(this, ResourceUtil.getString(R.string.label_search_club), R.drawable.add_id_icon, BTClubSearchActivity.class));
        }

        if (mMenuItems[COL_NEARBY] == 1)
        {
            menuItems.add(new OptionMenuItem(this, ResourceUtil.getString(R.string.label_source_club_nearby), R.drawable.addfriends_location_icon, BTClubLookAroundActivity.class));
        }

        if (mMenuItems[COL_CREATE] == 1)
        {
            menuItems.add(new OptionMenuItem(this, ResourceUtil.getString(R.string.label_source_club_create), R.drawable.createclub_icon, BTClubCreateActivity.class));
        }
    }

    @Override
    protected void setCaptionTitle()
    {
        setCaption(ResourceUtil.getString(R.string.title_add_clubs));
    }
}
