/*
 * Empty final class with no members, visible only inside this package.
 */
package Service.S2C;

final class S2CSentinel {
}
