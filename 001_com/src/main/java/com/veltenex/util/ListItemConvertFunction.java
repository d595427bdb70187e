package com.veltenex.util;

/** Converts one list item into an item of another list. */
public interface ListItemConvertFunction<F, T> {
	T convert(F infoObj);
}
