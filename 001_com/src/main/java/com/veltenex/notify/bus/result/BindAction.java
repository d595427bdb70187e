package com.veltenex.notify.bus.result;

/** What an account-binding request did. */
public enum BindAction {
	BIND,
	UNBIND
}
