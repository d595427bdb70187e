/*
 * Package-private final class that declares no fields or methods.
 */
package com.ixtefen.android.gpnprotocol.gpush;

final class PushMessageHelper {
}
