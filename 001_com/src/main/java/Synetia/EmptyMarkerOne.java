package Synetia;

/**
 * Declares no members and is package-private, so only Synetia can see it.
 */
final class EmptyMarkerOne {
}
