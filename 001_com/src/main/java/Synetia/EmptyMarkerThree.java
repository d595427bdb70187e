package Synetia;

/**
 * Empty package-private class, inaccessible to code outside the Synetia package.
 */
final class EmptyMarkerThree {
}
