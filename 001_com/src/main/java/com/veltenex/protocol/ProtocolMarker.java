/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package com.veltenex.protocol;

public interface ProtocolMarker {
}
