package com.zalsabex.club.ui.buzz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalsabex.buzz.ui.view.BTBuzzBaseItemView;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.manager.BTClubBuzzManager;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzBaseItemHost;
import com.zalsabex.club.ui.buzz.helper.BTClubBuzzHostMapping;
import com.veltenex.ui.base.HostView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The club buzz home's list: the club's stored posts, newest first, 20 a page for each page loaded;
 * each row is the cell its post's type picks.
 */
public class BTClubBuzzHost {

    private final int mClubId;
    private int mPage = 1;
    private final Map<View, String> mViewTypes = new WeakHashMap<View, String>();
    private List<BTClubBuzzItem> mItems = new ArrayList<BTClubBuzzItem>();
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BTClubBuzzItem item = mItems.get(position);
            String type = item.getHostType();
            BTClubBuzzBaseItemHost host = BTClubBuzzHostMapping.getInstance().createByTag(type, item);
            host.setData(item);
            View view = convertView != null && type.equals(mViewTypes.get(convertView)) ? convertView : host.createUI(parent.getContext());
            mViewTypes.put(view, type);
            host.onBindData(view);
            return view;
        }
    };

    public BTClubBuzzHost(int clubId) {
        mClubId = clubId;
    }

    public void attach(ListView listView, HostView hostView) {
        listView.setAdapter(mAdapter);
        bindData();
    }

    /** Reads the pages loaded from the stored posts again. */
    public void bindData() {
        mItems = BTClubBuzzManager.getInstance().getBuzzPostsFromDB(mClubId, Long.MAX_VALUE, mPage * 20);
        mAdapter.notifyDataSetChanged();
    }

    /** The rows shown are drawn anew at the next bind (an admin change alters their menus). */
    public void markAllDirty() {
        for (View view : mViewTypes.keySet()) {
            if (view instanceof BTBuzzBaseItemView) {
                ((BTBuzzBaseItemView) view).setDirty();
            }
        }
    }

    public void incrementPage() {
        mPage++;
    }

    /** The id of the last post listed, 0 when none is. */
    public long getLastBuzzId() {
        return mItems.isEmpty() ? 0 : mItems.get(mItems.size() - 1).getPostId();
    }

    /** The screen's own handlers rebind the list; the list listens to nothing of its own. */
    public void installNotifications() {
    }

    public void removeNotifications() {
    }
}
