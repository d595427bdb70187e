package RalriZo;

/**
 * Declares no members. It is package-private, so only RalriZo can name it.
 */
final class EmptyMessageMarkerB {
}
