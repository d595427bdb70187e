/*
 * Declares an empty, package-private final class with no members.
 */
package Auth.Buddy.C2S;

final class BuddyBetaStub
{

}
