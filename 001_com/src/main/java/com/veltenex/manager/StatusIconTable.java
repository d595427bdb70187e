/*
 * Fixed status-to-drawable table filled once in the constructor: 2 and 7 map to gradient_tick_r, 1
 * to gradient_tick_l, 0 to msg_state_sending, and 3 and 4 to fail_btn, the same icon
 * StatusIconMapper returns for unknown codes.
 */
package com.veltenex.manager;

import com.zalsabex.resource.DrawableRes;

import java.util.HashMap;

final class StatusIconTable extends HashMap<Integer, Integer> {
    StatusIconTable() {
        super();
        this.put(Integer.valueOf(2), Integer.valueOf(DrawableRes.gradient_tick_r));
        this.put(Integer.valueOf(7), Integer.valueOf(DrawableRes.gradient_tick_r));
        this.put(Integer.valueOf(1), Integer.valueOf(DrawableRes.gradient_tick_l));
        this.put(Integer.valueOf(0), Integer.valueOf(DrawableRes.msg_state_sending));
        this.put(Integer.valueOf(3), Integer.valueOf(DrawableRes.fail_btn));
        this.put(Integer.valueOf(4),  Integer.valueOf(DrawableRes.fail_btn));
    }
}
