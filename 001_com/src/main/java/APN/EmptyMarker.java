/*
 * Package-private empty final class with no members or behaviour.
 */
package APN;

final class EmptyMarker {
}
