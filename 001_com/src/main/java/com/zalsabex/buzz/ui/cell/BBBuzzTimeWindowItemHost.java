package com.zalsabex.buzz.ui.cell;

import android.view.View;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.veltenex.manager.DailyLifeManager;
import com.veltenex.ui.base.DataItem;

/**
 * Top row of the nearby feed: how far back nearby posts are asked for (4 hours, 12 hours or 3
 * days, in seconds under BUZZ_NEIGHBOUR_TIME_WINDOW). Picking another window stores it and asks
 * the list to reload.
 */
public class BBBuzzTimeWindowItemHost extends DataItem<Integer>
{
    private static final int[] WINDOW_IDS = { R.id.time_window_1, R.id.time_window_2, R.id.time_window_3 };
    private static final int[] WINDOW_SECONDS = { 14400, 43200, 259200 };

    @Override
    protected int _getViewResId()
    {
        return R.layout.bb_dl_timewindow_item_view;
    }

    @Override
    public int getItemViewType()
    {
        return 10;
    }

    @Override
    public void onBindData(final View view)
    {
        final int current = DailyLifeManager.getInstance().getBuzzNeighbourTimeWindow();
        for (int i = 0; i < WINDOW_IDS.length; i++)
        {
            final int seconds = WINDOW_SECONDS[i];
            final View windowView = view.findViewById(WINDOW_IDS[i]);
            windowView.setSelected(seconds == current);
            windowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DailyLifeManager.getInstance().getBuzzNeighbourTimeWindow() != seconds) {
                        DailyLifeManager.getInstance()._setInt("BUZZ_NEIGHBOUR_TIME_WINDOW", seconds);
                        EventBus.getInstance().fire("REFRESH_LIST", new Event());
                    }
                } });
        }
    }
}
