/*
 * Feeds the nearby-clubs expandable list from a BTLookAroundList. Each group is a nearby location,
 * and its children are the clubs loaded for that location, matched by the location's poi id. The
 * tab view creates the list and hands it over with setList, which must happen before the list view
 * asks for counts, because every query reads the list directly. Rows come from the two row view
 * classes and are reused when a convertView is offered. Child rows take their status from the club
 * info and local club storage, and open the club profile when tapped.
 */
package com.zalsabex.club.ui.lookaround.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTLookAroundList;
import com.zalsabex.club.data.BTPoiInfo;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.ui.lookaround.cell.BTClubLookAroundChildItemView;
import com.zalsabex.club.ui.lookaround.cell.BTClubLookAroundGroupItemView;
import com.zalsabex.club.util.IntentData;
import com.veltenex.manager.BusinessProxy;

class BTClubNearbyTabView$BTClubNearbyTabAdapter extends BaseExpandableListAdapter
{
    final Context mContext;
    private BTLookAroundList mLookAroundList;

    public BTClubNearbyTabView$BTClubNearbyTabAdapter(Context context)
    {
        this.mContext = context;
    }

    public void setList(BTLookAroundList list)
    {
        this.mLookAroundList = list;
    }

    @Override
    public int getGroupCount()
    {
        return mLookAroundList.getNearbyLocations().size();
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // Children are found through the group's poi id on each call, so the count follows the
        // list as more pages are appended.
        BTPoiInfo poiInfo = mLookAroundList.getNearbyLocations().get(groupPosition);
        long poiid = poiInfo.getPoiid();
        return mLookAroundList.getClubsInLocation(poiid).size();
    }

    /**
     * Reads the list's own per-location club count, a separate value from getChildrenCount, which
     * is the size of the loaded club list. The header label and the divider rule use this count.
     */
    public int getTotalCount(int groupPosition)
    {
        BTPoiInfo poiInfo = mLookAroundList.getNearbyLocations().get(groupPosition);

        long poiId = poiInfo.getPoiid();
        int totalCount = mLookAroundList.getClubInPoiCount(poiId);
        return totalCount;
    }

    @Override
    public BTPoiInfo getGroup(int groupPosition)
    {
        return mLookAroundList.getNearbyLocations().get(groupPosition);
    }

    @Override
    public BTClubInfo getChild(int groupPosition, int childPosition)
    {
        BTPoiInfo poiInfo = mLookAroundList.getNearbyLocations().get(groupPosition);
        long poiid = poiInfo.getPoiid();
        return mLookAroundList.getClubsInLocation(poiid).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        BTPoiInfo poiInfo = getGroup(groupPosition);
        return poiInfo.getPoiid();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        BTClubInfo clubInfo = getChild(groupPosition, childPosition);
        return clubInfo.getClubId();
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        BTClubLookAroundGroupItemView itemView;
        // A recycled header is cast back to the group row type, and every field is set again below
        // so nothing from the previous location remains.
        if (convertView == null)
            itemView = new BTClubLookAroundGroupItemView(mContext);
        else
            itemView = (BTClubLookAroundGroupItemView)convertView;
        BTPoiInfo info = getGroup(groupPosition);
        itemView.setLocationName(info.getName());
        itemView.setClubCount(String.valueOf(getTotalCount(groupPosition)));
        itemView.setDistance(info.getDistanceStr());
        itemView.setExpanded(isExpanded);
        return itemView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        BTClubLookAroundChildItemView itemView;
        if (convertView == null)
            itemView = new BTClubLookAroundChildItemView(mContext);
        else
            itemView = (BTClubLookAroundChildItemView)convertView;
        final BTClubInfo info = getChild(groupPosition, childPosition);

        // The first match wins. An admin club never shows owner or member, a club that local
        // storage marks as not joinable shows the requested label before any fullness state, and a
        // club that is both almost full and recruiting shows almost full.
        if (info.isAdminMe())
            itemView.setTypeAdmin();
        else if (info.isOwnerMe())
            itemView.setTypeOwner();
        else if (info.isMemberMe())
            itemView.setTypeMember();
        else if (!LocalClubStorage.getInstance().isJoinable(info.getClubId()))
            itemView.setTypeReqeusted();
        else if (info.isAlmostFull())
            itemView.setTypeAlmostFull();
        else if (info.isFull())
            itemView.setTypeFull();
        else if (info.isRecruiting())
            itemView.setTypeRecruiting();
        else
            itemView.setTypeNone();

        itemView.setAvatar(info.getIcon());

        itemView.setLevel(info.getLevel(), info.getMaxMemberCount());
        itemView.setTitle(info.getName());
        itemView.setDescription(info.getDescription());
        itemView.setMemberCount(Integer.toString(info.getLookAroundMemberCount()));
        // A new listener is attached on each bind and captures this row's club, so a reused row
        // opens the club it now shows. The club id goes under CLUB_KEY as a string.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString(IntentData.CLUB_KEY, String.valueOf(info.getClubId()));
                BusinessProxy.uiController.handleShowIntent("display_club_profile", bundle);
            }
        });
        // Draws a divider under each child except the last, judged by the total count. With a
        // total of 3, positions 0 and 1 show it and position 2 hides it.
        itemView.setDividerVisible(childPosition < getTotalCount(groupPosition) - 1);
        return itemView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }
}
