/*
 * A section-header row in the country list that shows a single letter in its own layout, and it
 * carries no country, so code reading getData on list rows must be ready for null.
 */
package com.zalsabex.ui.view.boarding.country;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.data.CountryInfo;

public final class AlphabetItem extends BaseCellItem {

    private String letter;
    
    public AlphabetItem (String title) {
        letter = title;
    }
    
    @Override
    public final String getTitle () {
        return letter;
    }
    
    @Override
    public final View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.bt_alphabet_cell, null);
    }

    @Override
    public final void bindView(View view) {
        TextView text = (TextView) view.findViewById(R.id.alphabet);
        text.setText(letter);
    }
    
    /**
     * Always null here; only country rows return a CountryInfo.
     */
    @Override
    public final CountryInfo getData () {
        return null;
    }
}
