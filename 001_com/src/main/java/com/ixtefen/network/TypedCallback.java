/*
 * Fixes a callback's raw response type to RawResponse, leaving result type open.
 */
package com.ixtefen.network;

public interface TypedCallback<T> extends Callback<RawResponse, T> {

}
