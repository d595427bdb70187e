/*
 * Base for items that carry a numeric badge: subclasses supply the drawable and the click action,
 * and getBadgeString turns the stored count into the label text.
 */
package com.veltenex.ui.control;

import android.view.View;

import com.veltenex.ui.control.StringRes;
import com.veltenex.log.ResourceUtil;

public abstract class BadgeItem
{
    private int mBadgeCount = 0;

    public abstract int getDrawable();

    public abstract void doAction(View paramView);

    public void setBadgeCount(int paramInt)
    {
        this.mBadgeCount = paramInt;
    }

    protected int getBadgeCountMax()
    {
        return 10;
    }

    /**
     * Returns null for a count of zero or below. Above getBadgeCountMax it returns the capped
     * form: 12 with the default max of 10 gives notification_max_plus formatted with 10. Otherwise
     * it returns the plain number, so 7 gives "7".
     */
    public String getBadgeString()
    {
        if (this.mBadgeCount <= 0)
            return null;
        if (this.mBadgeCount > getBadgeCountMax())
            return ResourceUtil.getFormattedString(StringRes.notification_max_plus, Integer.valueOf(getBadgeCountMax()));
        return String.valueOf(this.mBadgeCount);
    }
}
