/*
 * Empty final class with no members, visible only inside this package.
 */
package Service.C2S;

final class C2SMarker {
}
