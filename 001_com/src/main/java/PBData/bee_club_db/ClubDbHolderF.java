/*
 * Declares an empty package-private final class with no fields or methods.
 */
package PBData.bee_club_db;

final class ClubDbHolderF
{
}
