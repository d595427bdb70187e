/*
 * Holds the nearby users found by the radar and builds the list rows from them. collectNearbyUsers
 * merges each scan from RadarManager into two maps keyed by user id: nearbyUsers holds every user
 * seen, and closeUsers holds the subset treated as close. rebuildList then turns one of those maps
 * into RadarUserItem rows sorted by distance. clearItems drops both the rows and both maps, so the
 * next scan counts as a first scan again.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.zalsabex.features.RadarManager;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.account.BuddyManager;
import com.veltenex.ui.base.ItemSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NearbyUserDataSource implements ItemSection
{
    private List<RadarUserItem> items;
    private Map<Integer, BBUserGeoInfo> nearbyUsers;
    /**
     * Every key here is also in nearbyUsers, because entries are added only inside the branch that
     * has just added the same user to nearbyUsers.
     */
    private Map<Integer, BBUserGeoInfo> closeUsers;

    public NearbyUserDataSource()
    {
        items = new ArrayList();
        nearbyUsers = new HashMap();
        closeUsers = new HashMap();
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final void clearItems()
    {
        items.clear();
        // Fresh maps make nearbyUsers empty, which causes the next collectNearbyUsers call to
        // treat every user as close.
        nearbyUsers = new HashMap<Integer, BBUserGeoInfo>();
        closeUsers = new HashMap<Integer, BBUserGeoInfo>();
    }

    // returns {newly found users, newly found users within 500 m (all of them on the first scan)}
    public final int[] collectNearbyUsers()
    {
        List list = RadarManager.getInstance().getUsers();
        boolean flag;
        int i;
        int j;
        // Whether the maps were empty is fixed before the loop, so all users of the first scan go
        // into closeUsers even though nearbyUsers stops being empty after the first put.
        if(nearbyUsers.isEmpty())
        {
            flag = true;
        } else
        {
            flag = false;
        }
        i = 0;
        j = 0;
        Iterator iterator = list.iterator();
        boolean flag1;
        do
        {
            if(!iterator.hasNext())
            {
                break;
            }
            BBUserGeoInfo bbusergeoinfo = (BBUserGeoInfo)iterator.next();
            // A user already seen is skipped entirely, so a later scan never updates that user's
            // stored geo info or counts them again.
            if(!nearbyUsers.containsKey(bbusergeoinfo.getUserId()))
            {
                nearbyUsers.put(Integer.valueOf(bbusergeoinfo.getUserId()), bbusergeoinfo);
                // Distance is scaled by 1000 before the compare; for example, 0.3 gives 300 and
                // counts as close, while 0.7 gives 700 and does not, unless this is the first
                // scan.
                if(flag || bbusergeoinfo.getDistance() * 1000D < 500D)
                {
                    flag1 = true;
                } else
                {
                    flag1 = false;
                }
                if(flag1)
                {
                    closeUsers.put(Integer.valueOf(bbusergeoinfo.getUserId()), bbusergeoinfo);
                    j++;
                }
                i++;
            }
        } while(true);
        return (new int[] {
            i, j
        });
    }

    /**
     * Rebuilds the rows from all seen users when flag is true and from close users only otherwise.
     * It returns the new position of user id i so the caller can keep its scroll place, or -1 when
     * that user is absent or the list is empty.
     */
    public final int rebuildList(int i, boolean flag)
    {
        int j;
        List listMap;
        Set<Integer> set;
        Iterator iterator;
        j = -1;
        items.clear();
        if(flag) {
            listMap = new ArrayList(nearbyUsers.values());
        } else {
            listMap = new ArrayList(closeUsers.values());
        }
        // The rows were already cleared above, so an empty source leaves an empty list and the
        // method returns -1.
        if(listMap.isEmpty()) {
            return j;
        }

        RadarManager.getInstance().sortByDistance(listMap);
        set = BuddyManager.getInstance().getBuddyIds();
        iterator = listMap.iterator();

        int position = 0;
        RadarUserItem radaruseritem;
        int userId;
        BBUserInfo bbuserinfo;
        for(; iterator.hasNext(); )
        {
            BBUserGeoInfo bbusergeoinfo = (BBUserGeoInfo)iterator.next();
            radaruseritem = new RadarUserItem();
            userId = bbusergeoinfo.getUserId();
            if(userId == i) {
                j = position;
            }
            // The returned info may be null; RadarUserItem then shows a placeholder row and loads
            // the info later when it is bound.
            bbuserinfo = UserInfoManager.getInstance().getUserInfoOrLoad(userId);
            radaruseritem.setData(bbusergeoinfo);
            radaruseritem.setUserInfo(bbuserinfo);
            radaruseritem.setFriend(set.contains(Integer.valueOf(userId)));
            items.add(radaruseritem);
            position++;
        }

        return j;
    }
}
