/*
 * Empty package-private marker class with no members or behavior.
 */
package AccountBinding;

final class PlaceholderMarkerE {}
