/*
 * Handles the radar result bus event on the main thread. It merges the latest scan into the list
 * section, updates the found-user count, may update the radar state, and shows a singular or
 * plural found message in the result panel.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.zalsabex.R;
import com.veltenex.log.ResourceUtil;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.MainThreadListener;

final class RadarResultEventListener extends MainThreadListener
{
    final BTBuddyRadarView radarView;

    RadarResultEventListener(BTBuddyRadarView btbuddyradarview)
    {
        radarView = btbuddyradarview;
    }

    public final void onEvent(BusEvent busevent)
    {
        // The event can arrive before the list section exists, in which case nothing is done.
        if(radarView.listSection == null)
        {
            return;
        }
        int ai[] = radarView.listSection.refreshUsers();
        int i = ai[0];
        int j = ai[1];
        // A scan with no new users leaves foundUserCount unchanged, so the message keeps the last
        // non-zero count.
        if(i > 0)
        {
            radarView.foundUserCount = i;
        }
        if(radarView.foundUserCount > 0 && radarView.active)
        {
            // The radar state changes only when new close users were found, location is granted
            // and the radar is still running.
            if(j > 0 && radarView.locationGranted && !radarView.stopped)
            {
                radarView.updateRadarState(false);
            }
            // For example, a count of 1 shows the single-person string, and 4 is formatted into
            // the plural string.
            if(radarView.foundUserCount == 1)
            {
                radarView.resultPanel.showMessage(ResourceUtil.getString(R.string.bt_radar_person_found), false);
            } else
            {
                radarView.resultPanel.showMessage(ResourceUtil.formatString(R.string.bt_radar_people_found, new Object[] {
                    Integer.valueOf(radarView.foundUserCount)
                }), false);
            }
        }
    }
}
