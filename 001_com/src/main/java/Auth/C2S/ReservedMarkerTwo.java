/*
 * An empty package-private final class with no fields or methods.
 */
package Auth.C2S;

final class ReservedMarkerTwo {
}
