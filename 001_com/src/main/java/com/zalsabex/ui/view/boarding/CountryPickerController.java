/*
 * Builds the sectioned country list for the picker and filters it as the search text changes. Each
 * rebuild fetches the countries and sorts them with CountryNameComparator. It then flattens them
 * into items: an AlphabetItem header before the first country of each section, CountryCellItem
 * rows after it, or a single NoResultItem when nothing matches. CountrySelectListener reads items
 * and pickerHost directly, so those fields must match what the list shows. bind attaches the
 * ListView and host, and release detaches them.
 */
package com.zalsabex.ui.view.boarding;

import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalsabex.ui.view.boarding.country.AlphabetItem;
import com.zalsabex.ui.view.boarding.country.BaseCellItem;
import com.zalsabex.ui.view.boarding.country.CountryCellItem;
import com.zalsabex.ui.view.boarding.country.NoResultItem;
import com.veltenex.app.AppConfig;
import com.veltenex.chatcodec.CountryNameResolver;
import com.veltenex.data.CountryInfo;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.PhoneRegionHelper;
import com.veltenex.ui.base.HostView;
import com.veltenex.ui.control.SearchQueryListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public final class CountryPickerController implements SearchQueryListener {

    /**
     * Maps each section name to the position of its first country row, one past its header; the
     * first header sits at 0, so its section maps to 1.
     */
    HashMap<String, Integer> sectionIndex;
    /**
     * Section names in plain String order, rebuilt on every filter.
     */
    String[] sectionTitles;
    /**
     * Rows in display order; a clicked list position is used as an index into this list.
     */
    ArrayList<BaseCellItem> items;

    /**
     * Set by bind and cleared by release; the select listener uses it to return a result and close
     * the screen.
     */
    HostView pickerHost;

    private BaseAdapter adapter = new CountryListAdapter(this, (byte) 0);
    private ListView listView;

    private Comparator<CountryInfo> comparator = new CountryNameComparator(this);

    public CountryPickerController() {
        // Runs before any view is bound; adapter is already non-null because field initializers
        // run before the constructor body.
        filterCountries(true, "");
    }

    public final void bind(ListView view, HostView host) {
        this.pickerHost = host;
        this.listView = view;
        listView.setFastScrollEnabled(true);
        listView.setOnItemClickListener(new CountrySelectListener(this, (byte) 0));
        listView.setAdapter(adapter);
    }

    /**
     * items is left in place; the next filterCountries call rebuilds items, sectionIndex and
     * sectionTitles together.
     */
    public final void release() {
        pickerHost = null;
        if (listView != null) {
            listView.setAdapter(null);
        }
        listView = null;
        sectionIndex = null;
        sectionTitles = null;
    }

    /**
     * When fromEmpty is true, queryText is ignored and every country is listed. Otherwise only
     * names whose lowercased form starts with the lowercased queryText are kept.
     */
    private void filterCountries(boolean fromEmpty, String queryText) {
        // With the dev-server flag set, names come in English; otherwise the current locale
        // decides both the names and their sections.
        ArrayList<CountryInfo> countryInfoList = PhoneRegionHelper.getInstance().getCountryList(
                AppConfig.useDevServer ? Locale.ENGLISH : LocaleHelper.getCurrentLocale());
        // Sorting by section first keeps each section's countries together, so each header is
        // added only once, just before its group.
        Collections.sort(countryInfoList, comparator);

        items = new ArrayList<>();
        sectionIndex = new HashMap<>();
        int pos = 0;
        // Both sides are lowercased, so matching is a case-insensitive prefix test: "ger" keeps
        // "Germany" but not "Algeria".
        String prefix = queryText.toLowerCase();
        for (CountryInfo cinfo : countryInfoList) {

            if (!fromEmpty) {
                if (!cinfo.getName().toLowerCase().startsWith(prefix)) {
                    continue;
                }
            }

            CountryCellItem citem = new CountryCellItem(cinfo);

            String sectionName = CountryNameResolver.getInstance().resolveName(cinfo.getName());
            // pos counts the rows added so far, so pos + 1 is where this country lands after its
            // new header. With one header and three countries already added, pos is 4: the header
            // goes to 4 and the country to 5.
            if (!sectionIndex.containsKey(sectionName)) {
                sectionIndex.put(sectionName, pos + 1);
                AlphabetItem sectionItem = new AlphabetItem(sectionName);
                items.add(sectionItem);
                pos += 1;
            }

            items.add(citem);
            pos += 1;
        }

        // Titles are sorted by plain String order, which is case-sensitive, while the rows follow
        // the comparator's case-insensitive order.
        Set<String> set = sectionIndex.keySet();
        ArrayList<String> list = new ArrayList<String>(set);
        Collections.sort(list);
        sectionTitles = new String[list.size()];
        list.toArray(sectionTitles);

        // A filter that matches nothing still yields one row, so the list shows a placeholder
        // instead of going empty.
        if (items.size() == 0) {
            items.add(new NoResultItem());
        }

        // Notify only after items has been replaced, so the list redraws from the new rows.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onQueryTextChange(String newText) {
        if (listView != null) {
            // Fast scroll is on only while the query is empty.
            listView.setFastScrollEnabled(TextUtils.isEmpty(newText));
        }
        // An empty newText still takes the filtering path, but every name starts with "", so the
        // full list comes back.
        filterCountries(false, newText);
    }

    @Override
    public final void onQueryCancelled() {

        if (listView != null) {
            listView.setFastScrollEnabled(true);
        }

        // Cancelling restores the unfiltered list and turns fast scroll back on.
        filterCountries(true, "");
    }

}
