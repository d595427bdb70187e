/*
 * Renders the header of one location group: an expand arrow, a label built from the location name
 * and its club count, and a distance text. The name and the count are kept in fields, and the
 * label is rebuilt from both whenever either one changes, so the adapter can set them in any
 * order.
 */
package com.zalsabex.club.ui.lookaround.cell;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.club.R;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.widget.BTextView;

public class BTClubLookAroundGroupItemView extends RelativeLayout
{
    private ImageView mIndicator;
    private BTextView mLocationName;
    private BTextView mDistance;
    /**
     * Both values start as empty strings, so setting only one of them still formats the label
     * without a null argument.
     */
    private String mLocationNameStr="";
    private String mClubCountStr="";


    public BTClubLookAroundGroupItemView(Context paramContext) {
        super(paramContext);
        initView(paramContext);
    }

    private void initView(Context paramContext) {
        inflate(paramContext, R.layout.bt_club_look_around_group_item, this);
        mIndicator = ((ImageView)findViewById(R.id.img_collapse));
        mLocationName = ((BTextView)findViewById(R.id.location_name));
        mDistance = ((BTextView)findViewById(R.id.distance));
    }

    public void setExpanded(boolean e)
    {
        // The up arrow means expanded and the down arrow means collapsed.
        int i = R.drawable.list_menu_arrow_up;
        if( !e )
            i = R.drawable.list_menu_arrow_down;
        mIndicator.setImageDrawable(ResourceUtil.getDrawable(i));
    }

    public void setLocationName(String name)
    {
        mLocationNameStr = name;
        setClubLabel();
    }

    public void setClubCount(String count)
    {
        mClubCountStr = count;
        setClubLabel();
    }

    public void setDistance(String distance)
    {
        mDistance.setText(distance);
    }

    private void setClubLabel()
    {
        // Formats the string resource with the name as the first argument and the count as the
        // second.
        mLocationName.setText(getResources().getString(R.string.bt_nearby_clubs_group_label, mLocationNameStr, mClubCountStr));
    }
}
