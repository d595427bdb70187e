/*
 * Static list helpers that walk a source list once, ask a callback about each element and collect
 * the results into a fresh ArrayList that keeps source order. ListUtils itself only reads the
 * source lists.
 */
package com.zalsabex.club.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {


    private ListUtils() {}

    /**
     * Only elements that pass includeFilter are handed to mapFilter, so the mapper never sees
     * excluded items.
     */
    public static <T, K> List<K> filterMap(List<T> list, ListUtils$IncludeFilter<T> includeFilter, ListUtils$MapFilter<K, T> mapFilter) {
        List<K> output = new ArrayList<K>();
        for (T i: list) {
            if (includeFilter.shouldInclude(i)) {
                output.add(mapFilter.map(i));
            }
        }
        return output;
    }

    public static <T, K> List<T> map(List<K> list, ListUtils$MapFilter<T, K> mapFilter) {
        List<T> output = new ArrayList<T>();
        for (K i: list) {
            output.add(mapFilter.map(i));
        }
        return output;
    }

    public static <T> List<T> filter(List<T> list, ListUtils$IncludeFilter<T> includeFilter) {
        List<T> output = new ArrayList<T>();
        for (T i: list) {
            if (includeFilter.shouldInclude(i)) {
                output.add(i);
            }
        }
        return output;
    }

    /**
     * Keeps each element of listA that matches no element of listB, testing every pair, so the
     * cost is len(A) times len(B). Duplicates in listA are kept one by one: A=[1,2,2] with B=[1]
     * gives [2,2].
     */
    public static <T, K> List<T> subtract(List<T> listA, List<K> listB, ListUtils$CompareFilter<T, K> compareFilter) {
        List<T> output = new ArrayList<T>();
        for (T a: listA) {
            boolean found = false;

            for (K b: listB) {
                if (compareFilter.isMatching(a, b)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                output.add(a);
            }
        }
        
        return output;
    }

    public static <T> List<T> subtract(List<T> listA, List<T> listB) {
        return subtract(listA, listB, new ListUtils$CompareFilter<T, T>() {
            @Override
            public boolean isMatching(T a, T b) {
                // Calls equals on the listA element, so listA must hold no null while listB is
                // non-empty.
                return a.equals(b);
            }
        });
    }

}
