package com.veltenex.callback;

/** Gets the outcome of an asynchronous operation and what it produced. */
public interface IBTCallback {

	void handle(BTResult result, Object data);
}
