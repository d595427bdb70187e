package com.veltenex.callback;

/** The outcome an IBTCallback is handed. */
public enum BTResult {
	SUCCESS
}
