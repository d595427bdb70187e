/*
 * Adapts the radar list section to the generic section adapter, taking the context from the host
 * view's activity and the rows from the section's data source.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.content.Context;

import com.veltenex.ui.base.AbstractSectionAdapter;
import com.veltenex.ui.base.ItemSection;

final class RadarListAdapter extends AbstractSectionAdapter<RadarUserItem>
{
    final RadarListSection section;

    RadarListAdapter(RadarListSection radarlistsection)
    {
        section = radarlistsection;
    }

    protected final Context _getContext()
    {
        return section._getHostView().getActivity();
    }

    protected final ItemSection<RadarUserItem> _getSection()
    {
        // The adapter reads the data source on each call, so rows rebuilt by NearbyUserDataSource
        // appear after notifyDataSetChanged.
        return section.dataSource;
    }
}
