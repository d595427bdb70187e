/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.zalsabex.resource;

public final class Resources2 { }
