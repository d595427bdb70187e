/*
 * Empty final class with no fields or methods; it holds no state.
 */
package com.ixtefen.android.talktalk.plugin.data;

public final class ReservedHolder {
}
