package com.zalsabex.ui.view.boarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.zalsabex.ui.view.boarding.country.AlphabetItem;
import com.zalsabex.ui.view.boarding.country.BaseCellItem;
import com.zalsabex.ui.view.boarding.country.CountryCellItem;

/**
 * The country picker's rows: the controller's items (section headers, countries, or the single
 * no-result row), each drawn by its own cell item. Its sections feed the list's fast scroll;
 * only country rows can be clicked.
 */
final class CountryListAdapter extends BaseAdapter implements SectionIndexer {

    final CountryPickerController owner;

    private CountryListAdapter(CountryPickerController controller) {
        this.owner = controller;
    }

    CountryListAdapter(CountryPickerController controller, byte flag) {
        this(controller);
    }

    @Override
    public final int getCount() {
        return owner.items == null ? 0 : owner.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return owner.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        return 3;
    }

    /**
     * 0 a country, 1 a section header, 2 the no-result row.
     */
    @Override
    public final int getItemViewType(int position) {
        BaseCellItem item = owner.items.get(position);
        if (item instanceof CountryCellItem) {
            return 0;
        }
        return item instanceof AlphabetItem ? 1 : 2;
    }

    @Override
    public final boolean isEnabled(int position) {
        return owner.items.get(position).getData() != null;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BaseCellItem item = owner.items.get(position);
        View view = convertView;
        if (view == null) {
            view = item.createView(LayoutInflater.from(parent.getContext()));
        }
        item.bindView(view);
        return view;
    }

    @Override
    public final Object[] getSections() {
        return owner.sectionTitles == null ? new String[0] : owner.sectionTitles;
    }

    /**
     * The row of the section's header, just before its first country.
     */
    @Override
    public final int getPositionForSection(int section) {
        if (owner.sectionTitles == null || section < 0 || section >= owner.sectionTitles.length) {
            return 0;
        }
        Integer first = owner.sectionIndex.get(owner.sectionTitles[section]);
        return first == null ? 0 : first - 1;
    }

    /**
     * The section whose header is the nearest one at or before the row.
     */
    @Override
    public final int getSectionForPosition(int position) {
        int found = 0;
        int foundStart = -1;
        if (owner.sectionTitles != null) {
            for (int i = 0; i < owner.sectionTitles.length; i++) {
                Integer first = owner.sectionIndex.get(owner.sectionTitles[i]);
                if (first != null && first - 1 <= position && first - 1 > foundStart) {
                    found = i;
                    foundStart = first - 1;
                }
            }
        }
        return found;
    }
}
