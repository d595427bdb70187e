package com.zalsabex.ui.view.buddy.add.relate;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalsabex.ui.view.buddy.add.relate.invite.FollowHintItemFactory;
import com.zalsabex.ui.view.buddy.add.relate.invite.NotificationSettingItemFactory;
import com.zalsabex.ui.view.buddy.add.relate.recommend.RecommendBuddyItem;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.manager.BuddyManager;
import com.veltenex.manager.NotificationSettings;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.base.HostView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Builds the adapter rows for one activity type. Invite lists get header rows first, then buddies
 * in list order up to the first user not yet loaded.
 */
public final class BuddyRelateList {
    HostView host;
    List<BuddyRelateItem> items;
    private BaseAdapter adapter;
    @NonNull
    private final HashSet<Integer> excludedIds;
    private ListView listView;
    private String activityType;

    final void bindItem(int position, View view) {
        this.items.get(position).bindView(view);
    }

    BuddyRelateList(HashSet<Integer> hashSet) {
        this.items = new ArrayList<>();
        this.adapter = new BuddyRelateAdapter(this, (byte) 0);
        this.activityType = "recommend";
        // A null set is replaced with an empty one, so excludedIds is never null.
        if (hashSet == null) {
            hashSet = new HashSet<>();
        }
        this.excludedIds = hashSet;
    }

    protected final void setType(String str) {
        this.activityType = str;
    }

    public final void bind(ListView listView, HostView hostView) {
        this.host = hostView;
        this.listView = listView;
        this.listView.setOnItemClickListener(new BuddyItemClickListener(this, (byte) 0));
        this.listView.setAdapter(this.adapter);
    }

    public final void unbind() {
        this.host = null;
        this.listView = null;
    }

    /**
     * Returns true when every entry is shown. For example, 25 entries with the first 10 loaded
     * show 10 rows and return false. Banned users count as shown but get no row.
     */
    public final boolean reload() {
        this.items.clear();
        if (this.activityType.equals("invite")) {
            if (NotificationSettings.getInstance()._getBoolean("notification", true)) {
                this.items.add(new NotificationSettingItemFactory());
            }
            this.items.add(new FollowHintItemFactory());
        }
        List<BBExtraBuddyInfo> buddyList;
        if (this.activityType.equals("invite")) {
            buddyList = BuddyManager.getInstance().getBuddyList();
        } else if (this.activityType.equals("recommend")) {
            BuddyManager.getInstance();
            buddyList = BuddyManager.getExtraBuddyList();
        } else {
            // An unknown type gives no buddy rows and returns true, since 0 <= 0.
            buddyList = null;
        }
        int shownCount;
        int total;
        if (buddyList != null) {
            total = buddyList.size();
            // loaded entries whose users are not banned
            int visibleCount = 0;
            for (BBExtraBuddyInfo buddyInfo : buddyList) {
                if (this.excludedIds.contains(buddyInfo.getUserId()) && !UserInfoManager.getInstance().getUserInfo(buddyInfo.getUserId()).isUserBanned()) {
                    visibleCount++;
                }
            }
            int added = 0;
            shownCount = 0;
            // entries are shown in order up to the first one not loaded yet
            for (BBExtraBuddyInfo buddyInfo : buddyList) {
                if (!this.excludedIds.contains(buddyInfo.getUserId())) {
                    // Stops at the first unloaded user, so later loaded entries stay hidden until
                    // that gap is filled.
                    break;
                }
                if (!UserInfoManager.getInstance().getUserInfo(buddyInfo.getUserId()).isUserBanned()) {
                    // The last flag is false; for example, 3 visible entries get true, true,
                    // false.
                    this.items.add(new RecommendBuddyItem(buddyInfo, this.activityType, added < visibleCount - 1));
                    added++;
                }
                shownCount++;
            }
        } else {
            shownCount = 0;
            total = 0;
        }
        this.adapter.notifyDataSetChanged();
        // true when the whole list has been shown
        return total <= shownCount;
    }

    public final int getUserIdAt(int i) {
        return this.items.get(i).buddyInfo.getUserId();
    }

    final boolean isInviteItem(int i) {
        boolean z = true;
        // Positions include any header rows added for invite lists.
        if (this.items.get(i).getItemType() != 1) {
            z = false;
        }
        return z;
    }
}
