package com.veltenex.util;

/** Turns a value of one type into a value of another. */
public interface Function<F, T> {
	T transform(F source);
}
