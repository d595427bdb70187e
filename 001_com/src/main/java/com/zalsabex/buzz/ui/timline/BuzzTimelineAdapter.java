package com.zalsabex.buzz.ui.timline;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.veltenex.data.RequestId;
import com.veltenex.log.TimeUtils;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the timeline list: one bt_buzz_timeline_item_view per buzz item of the timeline's user
 * (the screen's "b.user.id"), newest first as BBBuzzItemManager.loadTimeline gives them. The
 * stored items show at once; the user's ids are asked of the server (0x04 with the user), and
 * the rows are read again when items arrive.
 */
final class BuzzTimelineAdapter extends BaseAdapter {

    final BTBuzzTimeLineView timeLineView;
    final List<BBBuzzItemInfo> items = new ArrayList<BBBuzzItemInfo>();
    final int userId;
    /** Held here: the bus keeps its listeners weakly. */
    private final MainThreadListener arrivalListener = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            reload();
        }
    };

    BuzzTimelineAdapter(BTBuzzTimeLineView timeLineView) {
        this.timeLineView = timeLineView;
        userId = ((Activity) timeLineView.getContext()).getIntent().getIntExtra("b.user.id", 0);
        EventBus2.getNetworkBus().registerListener("on_buzz_item_list_arrival", arrivalListener);
        reload();
        BBBuzzNetworkAction.getInstance().requestUserItemList(new RequestId(), userId, null, 20);
    }

    final void reload() {
        items.clear();
        items.addAll(BBBuzzItemManager.getInstance().loadTimeline(userId, 0, 0));
        notifyDataSetChanged();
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
        BBBuzzItemInfo item = items.get(position);
        long millis = item.getTimeStamp() * 1000L;
        ((TextView) convertView.findViewById(R.id.dl_item_day)).setText(TimeUtils.formatWithPatternMillis("dd", millis));
        ((TextView) convertView.findViewById(R.id.dl_item_month)).setText(TimeUtils.formatWithPatternMillis("MMM", millis));
        ((TextView) convertView.findViewById(R.id.dl_item_message)).setText(item.getMemo());
        convertView.setTag(item);
        return convertView;
    }
}
