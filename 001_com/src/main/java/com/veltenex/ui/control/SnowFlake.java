/*
 * State of one falling flake in BBFlakeAnimationView, with size and speed taken from the view's
 * sizeTable by type. updateBounds moves the flake down and recycles it at the bottom; advanceSway
 * drives a back-and-forth offset.
 */
package com.veltenex.ui.control;

import android.graphics.Rect;

final class SnowFlake
{
    private int swayDirection;
    int type;

    int column;
    int x;
    int y;

    int speed;
    int width;
    int height;
    Rect bounds;
    BBFlakeAnimationView animationView;
    private int sway;

    // Moves the flake down; once it passes the bottom it is respawned above the top with a new type.
    static Rect updateBounds(SnowFlake flake)
    {
        flake.y += flake.speed;
        if (flake.y + flake.height > BBFlakeAnimationView.screenHeight) {
            flake.x = flake.column * BBFlakeAnimationView.columnWidth
                    + flake.animationView.random.nextInt(BBFlakeAnimationView.flakeSize)
                    + BBFlakeAnimationView.startOffset;
            // nextInt(100) % 3 gives type 0, 1 or 2, which indexes a row of sizeTable; a repeat
            // type is still possible after the single re-roll.
            int newType = flake.animationView.random.nextInt(100) % 3;
            // re-roll once when the same type comes up again
            flake.type = flake.type == newType ? flake.animationView.random.nextInt(100) % 3 : newType;
            flake.width = BBFlakeAnimationView.sizeTable[flake.type][0];
            flake.height = BBFlakeAnimationView.sizeTable[flake.type][1];
            flake.speed = BBFlakeAnimationView.sizeTable[flake.type][2];
            flake.y = -flake.speed - BBFlakeAnimationView.layerOffsets[0];
        }
        flake.bounds.set(flake.x, flake.y, flake.x + flake.width, flake.y + flake.height);
        return flake.bounds;
    }

    public final int advanceSway()
    {
        // swayDirection starts at 0, but the first call sees sway 0, below 40, and turns the
        // direction to 1. With speed 5, sway climbs 5, 10 up to 225 and then falls to 35 before
        // turning again, so it can pass either bound by one step.
        if (this.sway > 220) {
            this.swayDirection = -1;
        }
        if (this.sway < 40) {
            this.swayDirection = 1;
        }
        this.sway += this.speed * this.swayDirection;
        return this.sway;
    }
}
