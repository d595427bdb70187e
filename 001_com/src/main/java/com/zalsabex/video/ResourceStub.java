/*
 * Declares an empty final class that has no fields or methods.
 */
package com.zalsabex.video;

public final class ResourceStub {
}
