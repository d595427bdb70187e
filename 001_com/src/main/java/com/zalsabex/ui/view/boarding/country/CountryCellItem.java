/*
 * A country-list row for one CountryInfo. createView inflates the cell and attaches a
 * CountryCellHolder to it. bindView reads that holder back from the view's tag and writes the
 * country name. A view given to bindView must therefore have come from createView. getTitle
 * returns the name as resolved by CountryNameResolver, while the cell shows the raw name.
 */
package com.zalsabex.ui.view.boarding.country;

import android.view.LayoutInflater;
import android.view.View;

import com.zalsabex.R;
import com.veltenex.chatcodec.CountryNameResolver;
import com.veltenex.data.CountryInfo;

public final class CountryCellItem extends BaseCellItem {
    private CountryInfo country;
    
    public CountryCellItem (CountryInfo countryData) {
        country = countryData;
    }

    @Override
    public final void bindView(View view) {
        // the holder is stored as the view's tag when it is attached
        CountryCellHolder holder = (CountryCellHolder) view.getTag();
        
        holder.nameText.setText(country.getName());
    }

    @Override
    public final View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.bt_country_list_cell, null);
       
        CountryCellHolder holder = new CountryCellHolder(this);
        holder.attachToView(view);
        
        return view;
    }
    
    @Override
    public final CountryInfo getData () {
        return country;
    }

    @Override
    public final String getTitle() {
        return CountryNameResolver.getInstance().resolve(country.getName());
    }
}
