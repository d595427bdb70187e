package com.veltenex.log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Utility methods for working the list to perform map/filter operations or transforming to a new list.
 */
public final class ListUtils {

    /**
     * Filtering and mapping the list of items compatible with the Predicate <T> implementation into a match of <K>
     * @param data List<T> data to process
     * @param test Predicate implementation used to filter the original set into the newer, apply to each element.
     * @param transform Mapper used to transform the filtered set into a newer one of type K
     * @return new List of type K after filtering and mapper transformation.
     */
    public static <T, K> List<K> mapFiltered(List<T> data, Predicate<T> test, Mapper<K, T> transform) {
        List<K> result = new ArrayList<K>();
        for (T elem : data) {
            if (test.shouldInclude(elem)) {
                K transformed = transform.map(elem);
                result.add(transformed);
            }
        }
        return result;
    }

    public static boolean isEmpty(Collection<?> collection) {
    	return (collection == null || collection.size() == 0);
    }
    
    /**
     * TransForm the data using the Mapper<T, K> implementation provided.
     * @param data List<K> array to be transformed.
     * @param transform Mapper<T, K> for the data of K -> T.
     * @return new List of type T after transformation.
     */
    public static <T, K> List<T> mapAll(List<K> data, Mapper<T, K> transform) {
        List<T> result = new ArrayList<T>();
        if (!isEmpty(data)) {
            for (K elem : data) {
                T transformed = transform.map(elem);
                result.add(transformed);
            }
        }
        return result;
    }

    /**
     * Filter the list based on the predicate implementation. Returns the filtered list.
     * @param data List<T>
     * @param test Predicate to be used for filtering the original list.
     */
    public static <T> List<T> filter(List<T> data, Predicate<T> test) {
        List<T> result = new ArrayList<T>();
        for (T elem : data) {
            if (test.shouldInclude(elem)) {
                result.add(elem);
            }
        }
        return result;
    }

    /**
     * Subtract the elements of type K based on the specified Matcher2 implementation.
     * Returns the new subtracted list as required based on the Matcher2<T, K>
     *
     * @param from List<T>
     * @param subtractor List<K>
     * @param matcher Matcher2 implementation to be used to determine if an element is to subtract.
     * @return new List after subtract.
     */
    public static <T, K> List<T> subtract(List<T> from, List<K> subtractor, Matcher2<T, K> matcher) {
        List<T> result = new ArrayList<T>();
        for (T filterItem : from) {
            boolean hasMatch = false;
            for (K data : subtractor) {
                if (matcher.isMatching(filterItem, data)) {
                    hasMatch = true;
                    break;
                }
            }
            if (!hasMatch) {
                result.add(filterItem);
            }
        }
        return result;
    }

    /**
     * Subtract the elements of List<T> using equals() to match elements.
     * @param from List<T> to be continue with the subtraction
     * @param subtractor List<T> to be subtracted from the former.
     * @return new List<T> after subtracting element from subtractor from the original.
     */
    public static <T> List<T> subtract(List<T> from, List<T> subtractor) {
        return subtract(from, subtractor, new EqualityMatcher());
    }
}
