/*
 * Holds the single int identifier for a state-list animator resource, read as a static constant.
 */
package com.zalsabex.buzz;

public final class R$animator {
    public static final int design_appbar_state_list_animator = 2131165184;

    public R$animator() {
    }
}
