/*
 * Looks up a status code's drawable id in StatusIconTable; codes not in the table get
 * DrawableRes.fail_btn.
 */
package com.veltenex.manager;

import com.zalsabex.resource.DrawableRes;

import java.util.Map;

public final class StatusIconMapper {
    private static StatusIconMapper instance = new StatusIconMapper();

    public static StatusIconMapper getInstance() {
        return StatusIconMapper.instance;
    }

    final static Map<Integer, Integer> iconMap = new StatusIconTable();

    private StatusIconMapper() {
    }

    public static int getIconResource(int status) {
        // E.g. status 2 gives gradient_tick_r, status 9 gives fail_btn.
        Integer obj = iconMap.get(status);
        return obj == null ? DrawableRes.fail_btn : obj.intValue();
    }
}
