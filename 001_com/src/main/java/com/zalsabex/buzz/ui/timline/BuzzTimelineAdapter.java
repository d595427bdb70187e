package com.zalsabex.buzz.ui.timline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsabex.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the timeline list: one bt_buzz_timeline_item_view per buzz item of the timeline view.
 */
final class BuzzTimelineAdapter extends BaseAdapter {

    final BTBuzzTimeLineView timeLineView;
    final List<BBBuzzItemInfo> items = new ArrayList<BBBuzzItemInfo>();

    BuzzTimelineAdapter(BTBuzzTimeLineView timeLineView) {
        this.timeLineView = timeLineView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BBBuzzItemInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getItemId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(timeLineView.getContext(), R.layout.bt_buzz_timeline_item_view, null);
        }
        convertView.setTag(items.get(position));
        return convertView;
    }
}
