package com.veltenex.ui.control.compat;

/**
 * The scroller calls a fling needs, over android.widget.Scroller or OverScroller by API level.
 */
public abstract class ScrollerApi {

    public abstract boolean computeScrollOffset();

    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
            int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);

    public abstract boolean isFinished();

    public abstract int getCurrX();

    public abstract int getCurrY();
}
