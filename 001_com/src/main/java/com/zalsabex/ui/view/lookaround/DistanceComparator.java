/*
 * Sorts user geo entries by ascending distance.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.bean.BBUserGeoInfo;

import java.util.Comparator;

final class DistanceComparator
    implements Comparator
{

    final LookAroundAdapter outer;

    DistanceComparator(LookAroundAdapter lookaroundadapter)
    {
        outer = lookaroundadapter;
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        obj = (BBUserGeoInfo)obj;
        obj1 = (BBUserGeoInfo)obj1;
        // Math.signum keeps only the sign, so distances 1.5 and 1.2 give 1, where a plain int cast
        // of the 0.3 difference would give 0.
        return (int)Math.signum(((BBUserGeoInfo) (obj)).getDistance() - ((BBUserGeoInfo) (obj1)).getDistance());
    }
}
