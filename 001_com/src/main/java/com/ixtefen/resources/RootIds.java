/*
 * An empty class with no fields, methods or constructors declared.
 */
package com.ixtefen.resources;

public final class RootIds {
}
