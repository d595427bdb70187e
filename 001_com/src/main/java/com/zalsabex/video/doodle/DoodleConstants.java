/*
 * Final class with no members; it only declares the type.
 */
package com.zalsabex.video.doodle;

public final class DoodleConstants {}
