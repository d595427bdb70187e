/*
 * Empty interface with no methods, so implementers have nothing to provide.
 */
package com.ixtefen.android.talktalk.widget;

public interface MarkerListener {
}
