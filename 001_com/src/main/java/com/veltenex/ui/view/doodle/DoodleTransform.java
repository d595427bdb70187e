package com.veltenex.ui.view.doodle;

/**
 * Where a doodle item sits: its centre, its scale on each axis and its rotation in radians.
 */
public class DoodleTransform {
    public float x;
    public float y;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float rotation;
}
