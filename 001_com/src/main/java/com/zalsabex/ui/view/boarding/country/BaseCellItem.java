/*
 * Contract for country-list rows: each row inflates and binds its own view and exposes a title and
 * optional country data.
 */
package com.zalsabex.ui.view.boarding.country;

import android.view.LayoutInflater;
import android.view.View;

import com.veltenex.data.CountryInfo;

public abstract class BaseCellItem {
    public abstract View createView(LayoutInflater inflater);
    public abstract void bindView(View view);
    public abstract String getTitle();
    public abstract CountryInfo getData ();
}
