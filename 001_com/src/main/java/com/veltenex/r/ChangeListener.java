package com.veltenex.r;

/** Listener of one of AppComponents' event channels: onChanged gets the data fired on it. */
public interface ChangeListener {

	void onChanged(Object data);
}
