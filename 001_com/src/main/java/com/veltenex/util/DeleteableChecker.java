package com.veltenex.util;

/** Says whether an item is to be dropped because of another item. */
public interface DeleteableChecker<T, K> {
	boolean isDeleteable(T item, K another);
}
