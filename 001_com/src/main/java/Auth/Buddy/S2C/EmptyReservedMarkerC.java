/*
 * Declares an empty, package-private final class with no members.
 */
package Auth.Buddy.S2C;

final class EmptyReservedMarkerC {
}
