package com.zalsabex.ui.view.buddy.add.shake;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.features.RadarManager;
import com.zalsabex.ui.view.buddy.add.radar.RadarUserItem;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.location.LocationInfo;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.base.AbstractSectionAdapter;
import com.veltenex.ui.base.ItemSection;

import java.util.ArrayList;
import java.util.List;

/**
 * The shake screen's list: a radar row for each user of the last shake answer, with the distance
 * from the shake's location.
 */
final class BuddyShakeAdapter extends AbstractSectionAdapter<RadarUserItem> implements ItemSection<RadarUserItem>
{
    private final List<RadarUserItem> items = new ArrayList<RadarUserItem>();
    private View hostView;
    private LocationInfo location;

    void attach(ListView list, View host)
    {
        hostView = host;
        list.setAdapter(this);
    }

    void setLocation(LocationInfo locationInfo)
    {
        location = locationInfo;
    }

    void reload()
    {
        items.clear();
        for (BBUserGeoInfo geoInfo : RadarManager.getInstance().getUsers())
        {
            if (location != null)
            {
                location.updateDistance(geoInfo);
            }
            RadarUserItem item = new RadarUserItem();
            item.setData(geoInfo);
            item.setUserInfo(UserInfoManager.getInstance().getUserInfoOrLoad(geoInfo.getUserId()));
            items.add(item);
        }
        notifyDataSetChanged();
    }

    void clear()
    {
        items.clear();
        notifyDataSetChanged();
    }

    int getItemCount()
    {
        return items.size();
    }

    @Override
    public RadarUserItem getItem(int position)
    {
        return items.get(position);
    }

    @Override
    protected Context _getContext()
    {
        return hostView.getContext();
    }

    @Override
    protected ItemSection<RadarUserItem> _getSection()
    {
        return this;
    }
}
