/*
 * Per-item keep-or-drop test used by ListUtils.filter and filterMap.
 */
package com.zalsabex.club.util;

public interface ListUtils$IncludeFilter<T> {

    boolean shouldInclude(T i);
}
