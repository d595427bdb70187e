/*
 * Orders country entries by the section name CountryNameResolver gives for each name, then by the
 * raw name, both ignoring case, so entries of one section sit together.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.chatcodec.CountryNameResolver;
import com.veltenex.data.CountryInfo;

import java.util.Comparator;

final class CountryNameComparator implements Comparator {
    final CountryPickerController owner;

    CountryNameComparator(CountryPickerController controller) {
        this.owner = controller;
    }

    @Override public final int compare(Object obj1, Object obj2) {

        CountryInfo ld = (CountryInfo) obj1;
        CountryInfo rd = (CountryInfo) obj2;
        int sectionComp = CountryNameResolver.getInstance()
                .resolveName(ld.getName())
                .compareToIgnoreCase(CountryNameResolver.getInstance().resolveName(rd.getName()));

        // Ties, such as two names resolving to the same section, fall back to comparing the names
        // themselves.
        if (sectionComp == 0) {
            return ld.getName().compareToIgnoreCase(rd.getName());
        } else {
            return sectionComp;
        }
    }

}
