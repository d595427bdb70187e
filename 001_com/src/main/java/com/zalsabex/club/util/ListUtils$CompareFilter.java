/*
 * Pairwise match test that ListUtils.subtract uses to drop matching items.
 */
package com.zalsabex.club.util;

public interface ListUtils$CompareFilter<T, K> {

    boolean isMatching(T a, K b);
}
