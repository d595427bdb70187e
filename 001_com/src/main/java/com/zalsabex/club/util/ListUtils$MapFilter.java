/*
 * Conversion from a K value to a T, used by the ListUtils mapping helpers.
 */
package com.zalsabex.club.util;

public interface ListUtils$MapFilter<T, K> {
    public T map(K value);
}
