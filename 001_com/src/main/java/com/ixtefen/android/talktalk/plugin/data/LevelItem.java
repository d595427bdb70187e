/*
 * Describes one gift entry and its display level, built from a GiftInfo whose id and silver cost
 * it copies. Items sort by level: compareTo defers to compareLevel, which places COMBO above
 * LEVEL0 but below every other level and orders two COMBO items by their count. getScore and
 * isCombo also branch on the level, which setLevel can change after construction.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.support.annotation.NonNull;

public class LevelItem implements Comparable {

    private int index;

    private String name;

    private String description;

    private int quantity;

    private int value;

    private int total;

    private String icon;

    private Level level;

    private long timestamp;

    private GiftInfo config;

    @Override
    public int compareTo(@NonNull final Object rhs) {
        // Throws ClassCastException when rhs is not a LevelItem.
        LevelItem rhsMessage = (LevelItem) rhs;
        return compareLevel(rhsMessage);
    }

    public final int compareLevel(@NonNull final LevelItem rhs) {
        if (level == Level.COMBO) {
            if (rhs.level == Level.COMBO) {
                // Both items must be ComboMessage instances at this point; a COMBO item of another
                // class throws ClassCastException.
                return ((ComboMessage) this).getCount() - ((ComboMessage) rhs).getCount();
            } else if (rhs.level == Level.LEVEL0) {
                return 1;
            } else {
                return -1;
            }
        } else if (rhs.level == Level.COMBO) {
            if (level == Level.LEVEL0) {
                return -1;
            } else {
                return 1;
            }
        } else {
            // Example: LEVEL3 against LEVEL1 gives 3 - 1 = 2, so the first item sorts later in
            // ascending order.
            return level.getValue() - rhs.level.getValue();
        }
    }

    public LevelItem(final String name, final String description, final String icon, final int quantity, final GiftInfo giftInfo, final Level level, final int index) {
        this.index = index;
        this.name = name;
        this.description = description;
        this.quantity = quantity;
        this.value = giftInfo.giftId;
        this.config = giftInfo;
        this.level = level;
        // total is silverCost times quantity; a cost of 10 and a quantity of 3 give 30. giftInfo
        // must not be null, because giftId is read from it first.
        this.total = config.silverCost * this.quantity;
        this.icon = icon;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }

    public final int getQuantity() {
        return quantity;
    }

    public final int getValue() {
        return value;
    }

    public final GiftInfo getConfig() {
        return config;
    }

    public final int getTotal() {
        return total;
    }

    public final Level getLevel() {
        return level;
    }

    public final void setLevel(final Level level) {
        this.level = level;
    }

    public final int getIndex() {
        return index;
    }

    public final int getScore() {
        // Returns a fixed score for each level; a null level throws NullPointerException at the
        // switch.
        switch (level) {
            case LEVEL0:
                return 3000;
            case LEVEL1:
                return 10000;
            case LEVEL2:
                return 12000;
            case LEVEL3:
                return 14000;
            case LEVEL4:
                return 17000;
            case COMBO:
                return 4000;
            default:
                return 0;
        }
    }

    public final void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean isCombo() {
        // LEVEL0 counts as combo too, which matches its place just below COMBO in compareLevel.
        return (level == Level.COMBO || level == Level.LEVEL0);
    }

}
