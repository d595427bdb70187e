/*
 * Declares an empty, package-private final class with no members.
 */
package Mobile.Game;

final class EmptyMarkerD {
}
