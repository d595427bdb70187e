/*
 * Empty package-private final class with no fields, constructors or methods.
 */
package LocalApp.AuthCache;

final class PlaceholderF
{
}
