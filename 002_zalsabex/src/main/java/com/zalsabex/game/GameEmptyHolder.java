/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.zalsabex.game;

public final class GameEmptyHolder
{
}
