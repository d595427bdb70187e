/*
 * Empty final class with no fields, methods or behavior.
 */
package com.zalsabex.liveshow;

public final class LiveShowMarker {
}
