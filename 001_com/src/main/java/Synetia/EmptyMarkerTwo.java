package Synetia;

/**
 * Has no fields or methods. Package-private, so invisible outside Synetia.
 */
final class EmptyMarkerTwo {
}
