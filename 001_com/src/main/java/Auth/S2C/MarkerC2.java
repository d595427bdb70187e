/*
 * Declares an empty package-private final class with no fields or methods.
 */
package Auth.S2C;

final class MarkerC2 {}
