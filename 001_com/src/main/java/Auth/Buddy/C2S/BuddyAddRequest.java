/*
 * Holds no fields or methods; the final type is visible only within its package.
 */
package Auth.Buddy.C2S;

final class BuddyAddRequest {
}
