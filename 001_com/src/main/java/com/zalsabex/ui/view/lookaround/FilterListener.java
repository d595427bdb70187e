package com.zalsabex.ui.view.lookaround;

/**
 * Told the gender and age range chosen when the look-around filter is applied.
 */
public interface FilterListener {

    void onFilterChanged(int gender, int minAge, int maxAge);
}
