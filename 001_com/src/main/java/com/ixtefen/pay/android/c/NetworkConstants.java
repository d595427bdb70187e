/*
 * Empty final class with no fields or methods.
 */
package com.ixtefen.pay.android.c;

public final class NetworkConstants {

}
