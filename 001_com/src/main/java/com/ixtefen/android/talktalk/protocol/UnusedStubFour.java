/*
 * Declares an empty final class visible only within this package.
 */
package com.ixtefen.android.talktalk.protocol;

final class UnusedStubFour {}
