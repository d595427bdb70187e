/*
 * Spacer row, item type 3, added at the top of each first page.
 */
package com.zalsabex.android.lookaround;

public final class SpacerItem
extends LookAroundItem {
    @Override
    public final int getItemType() {
        return 3;
    }
}
