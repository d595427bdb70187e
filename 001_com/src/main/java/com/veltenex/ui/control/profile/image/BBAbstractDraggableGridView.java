/*
 * Lays out child views as a grid of square cells and lets the user long-press a cell and drag it
 * to a new slot. onMeasure and relayout derive the cell size and gap from the width and column
 * count, and pointForIndex, slotAt and indexAt convert between a child index and a pixel position
 * using those values. A long press sets dragIndex. onTouch then moves the enlarged cell with the
 * finger and animates the other children into their shifted slots, recording each child's shown
 * slot in childPositions. Lifting the finger either snaps the cell back or reorders the children
 * through finishRearrange. A GridDragListener can veto a drag and is told about each completed
 * move, and subclasses fill the grid in populateItems.
 */
package com.veltenex.ui.control.profile.image;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.veltenex.log.Dimens;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The Class BBAbstractDraggableGridView.
 */
public abstract class BBAbstractDraggableGridView extends ViewGroup
        implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    
    /** The item scale. */
    public static float itemScale = 0.9f;
    
    /** The anim duration. */
    public static int animDuration = 150;

    /** The rearrange listener. */
    protected GridDragListener rearrangeListener;
    
    /** The item click listener. */
    private AdapterView.OnItemClickListener itemClickListener;
    
    /** The click listener. */
    protected OnClickListener clickListener;
    
    /** The adapter. */
    protected BaseImageAdapter adapter;
    
    /** The column count. */
    protected int columnCount = 1;
    
    /** The item spacing. */
    protected int itemSpacing = Dimens.gap * 2;
    
    /** The scroll offset. */
    protected int scrollOffset = 0;
    
    /** The drag offset. */
    protected float dragOffset = 0;
    
    /** The drag index. */
    protected int dragIndex = -1;
    
    /** The touch x. */
    protected int touchX = -1;
    
    /** The touch y. */
    protected int touchY = -1;
    
    /** The drop index. */
    protected int dropIndex = -1;
    
    /** The click enabled. */
    protected boolean clickEnabled = true;
    
    /** The dragging. */
    protected boolean dragging = false;
    
    /** The child positions. */
    protected ArrayList<Integer> childPositions = new ArrayList<Integer>();
    
    /** The item size. */
    protected int itemSize;
    
    /** The editable. */
    protected boolean editable = true;
    
    /**
     * Instantiates a new bB abstract draggable grid view.
     *
     * @param context the context
     */
    public BBAbstractDraggableGridView(Context context) {
        super(context);
        initListeners();
        // Needed so that getChildDrawingOrder is consulted, which draws the dragged child last and
        // therefore on top of the others.
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * Instantiates a new bB abstract draggable grid view.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public BBAbstractDraggableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
        setChildrenDrawingOrderEnabled(true);
    }
    
    /**
     * Inits the listeners.
     */
    private void initListeners() {
        // The grid listens to its own touch, click and long-click events; onTouch records the
        // touch point that onClick and onLongClick later map to a cell through getLastIndex.
        this.setOnTouchListener(this);
        // Calls the super version because this class's own setOnClickListener only stores an
        // outside listener, which onClick then forwards to.
        super.setOnClickListener(this);
        this.setOnLongClickListener(this);
    }
    
    /* (non-Javadoc)
     * @see android.view.View#setOnClickListener(android.view.View.OnClickListener)
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        // An outside click listener is kept here and invoked from onClick, rather than replacing
        // the grid's own listener.
        clickListener = l;
    }
    
    /* (non-Javadoc)
     * @see android.view.ViewGroup#addView(android.view.View)
     */
    @Override
    public void addView(View view) {
        super.addView(view);
        // Each added child gets an entry of -1, meaning it is shown in its own slot; removeViewAt
        // drops the entry at the same index.
        childPositions.add(-1);
    }
    
    /* (non-Javadoc)
     * @see android.view.ViewGroup#removeViewAt(int)
     */
    @Override
    public void removeViewAt(int index) {
        super.removeViewAt(index);
        childPositions.remove(index);
    }
    
    /* (non-Javadoc)
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Initial measure just gets the width of thegrid item's
        // container view so we can calculate the item size
        if (itemSize == 0) {
            // Cell size and gap are derived here only while itemSize is still 0, and relayout
            // recomputes both on each layout. Example: a width of 400 and 4 columns give itemSize
            // (int)(400/4*0.9) = 90 and itemSpacing (400-360)/5 = 8.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            itemSize = (int)(getMeasuredWidth()/columnCount*itemScale);
            itemSpacing = (getMeasuredWidth() - itemSize*columnCount)/(columnCount+1);
        }
        // Set the height of the grid
        int rowCount = ((getChildCount() - 1) / columnCount) + 1;
        int childHeight = rowCount * itemSize;
        // The height adds a gap above, between and below the rows; 2 rows from the example above
        // give 2*90 + 3*8 = 204 pixels.
        childHeight += (rowCount + 1) * itemSpacing;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec), childHeight);
    }
    
    /* (non-Javadoc)
     * @see android.view.ViewGroup#onLayout(boolean, int, int, int, int)
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        // Let this go through to the relayout function
        relayout(left, right);
    }
    
    /* (non-Javadoc)
     * @see android.view.ViewGroup#getChildDrawingOrder(int, int)
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Without a drag, children draw in index order.
        if (dragIndex == -1)
            return i;
        // The last drawing pass goes to the dragged child, so it appears above the rest.
        if (i == childCount - 1) {
            return dragIndex;
        }
        // Indices at or after the dragged one shift up by one to skip it, so each child is drawn
        // exactly once; 4 children with dragIndex 1 draw in the order 0, 2, 3, 1.
        if (i >= dragIndex) {
            return i + 1;
        }
        return i;
    }
    
    /**
     * Index at.
     *
     * @param x the x
     * @param y the y
     * @return the int
     */
    private int indexAt(int x, int y) {
        // Columns come straight from x, but rows come from y shifted by scrollOffset, so the touch
        // is matched against content coordinates.
        int col = slotAt(x);
        int row = slotAt(scrollOffset + y);
        if (col != -1 && row != -1) {
            // Numbering is row-major: column 2 of row 1 in a 4-column grid is index 6. Cells past
            // the last child, such as empty cells in the final row, give -1.
            int index = col + row * columnCount;
            if (index >= getChildCount()) {
                return -1;
            }
            return index;
        }
        return -1;
    }
    
    /**
     * Slot at.
     *
     * @param x the x
     * @return the int
     */
    private int slotAt(int x) {
        // Walks slot by slot from the first gap. A coordinate inside a cell returns that cell's
        // slot, while one in a gap or before the first cell returns -1. With itemSize 90 and
        // spacing 8, x = 120 gives 112, then 14, so slot 1; x = 100 gives 92, then -6, so -1.
        int curPosition = x - itemSpacing;
        int slot = 0;
        while (curPosition > 0) {
            if (curPosition < itemSize) {
                return slot;
            }
            curPosition -= (itemSize + itemSpacing);
            slot++;
        }
        return -1;
    }
    
    /**
     * Point for index.
     *
     * @param index the index
     * @return the point
     */
    private Point pointForIndex(int index) {
        // The inverse of indexAt, giving a cell's top-left pixel. With 4 columns, itemSize 90 and
        // spacing 8, index 5 is column 1 of row 1, so (106, 106 - scrollOffset).
        int xCoord = index % columnCount;
        int yCoord = index / columnCount;
        return new Point(xCoord * (itemSize + itemSpacing) + itemSpacing,
                yCoord * (itemSize + itemSpacing) + itemSpacing - scrollOffset);
    }
    
    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v1) {
        if (!clickEnabled) return;
        if (clickListener != null) {
            clickListener.onClick(v1);
        }
        if(itemClickListener != null) {
            // The clicked cell comes from the last touch point recorded by onTouch. The listener
            // receives a null AdapterView, the index as the position, and the row, index /
            // columnCount, as the id.
            int indexAt = getLastIndex();
            if (indexAt != -1) {
                itemClickListener.onItemClick(null, getChildAt(indexAt), indexAt,
                        indexAt / columnCount);
            }
        }
    }
    
    /* (non-Javadoc)
     * @see android.view.View.OnLongClickListener#onLongClick(android.view.View)
     */
    @Override
    public boolean onLongClick(View v) {
        // A drag starts only on an editable grid, over a real cell; the rearrange listener may
        // still veto it through canStartDrag.
        if (!clickEnabled) return false;
        if (!editable) return false;
        int indexAt = getLastIndex();
        // Defaults to true, so with no rearrange listener any cell can be dragged.
        boolean remove = true;
        if (indexAt != -1) {
            if(rearrangeListener != null) {
                remove = rearrangeListener.canStartDrag(indexAt);
            }
            if(remove) {
                dragIndex = indexAt;
                View remView = getChildAt(dragIndex);
                if (remView != null) {
                    // The dragged view is laid out at 1.5 times the cell size, centred on its
                    // cell. With itemSize 90 and the cell at (106, 106), the centre is 151 and the
                    // bounds become 84 to 219.
                    Point p = pointForIndex(dragIndex);
                    int mLeft = p.x + itemSize / 2;
                    int mTop = p.y + itemSize / 2;
                    mLeft -= itemSize * 3 / 4;
                    mTop -= itemSize * 3 / 4;
                    remView.layout(mLeft, mTop, mLeft + itemSize * 3 / 2,
                            mTop + itemSize * 3 / 2);
                    AnimationSet animSet = new AnimationSet(true);
                    // The scale starts at 0.667, about 1/1.5, so the enlarged view first appears
                    // at its old size and grows around its centre while fading to half opacity.
                    // Fill-after keeps that final look until the drag ends.
                    Animation scale = new ScaleAnimation(0.667f, 1.0f, 0.667f, 1.0f,
                            itemSize * 3 / 4, itemSize * 3 / 4);
                    scale.setDuration(animDuration);
                    Animation alpha = new AlphaAnimation(1.0f, 0.5f);
                    alpha.setDuration(animDuration);
                    animSet.addAnimation(scale);
                    animSet.addAnimation(alpha);
                    animSet.setFillEnabled(true);
                    animSet.setFillAfter(true);
                    remView.clearAnimation();
                    remView.startAnimation(animSet);
                }
            }
            // Returns true whenever a cell was under the touch, even if the drag was vetoed, so
            // the long press counts as handled.
            return true;
        }
        return false;
    }
    
    /* (non-Javadoc)
     * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            // Stores the start point that getLastIndex and the next move's yDiff rely on.
            case MotionEvent.ACTION_DOWN:
                clickEnabled = true;
                touchX = (int)event.getX();
                touchY = (int)event.getY();
                dragging = true;
                break;
            // Extra fingers are ignored.
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops any pending target and shows the other children in
                // their own slots again.
                if (dragIndex != -1) {
                    for (int i = 0; i < getChildCount(); i++) {
                        if (i == dragIndex) continue;
                        getChildAt(i).clearAnimation();
                        childPositions.set(i, -1);
                    }
                    dropIndex = -1;
                }
                // fall through
            case MotionEvent.ACTION_UP:
                // Ends a drag. With no drop target, the dragged view snaps back into its own cell;
                // otherwise finishRearrange reorders the children.
                if (dragIndex != -1) {
                    View dragged = getChildAt(dragIndex);
                    if (dragged == null) break;
                    if (dropIndex == -1) {
                        Point p = pointForIndex(dragIndex);
                        dragged.layout(p.x, p.y, p.x + itemSize, p.y + itemSize);
                    } else {
                        finishRearrange();
                    }
                    // Clearing the animation drops the fill-after scale and half opacity; an
                    // ImageView also has its image alpha set back to full, 255.
                    dragged.clearAnimation();
                    if (dragged instanceof ImageView) {
                        ((ImageView) dragged).setAlpha(255);
                    }
                    // The listener is told after every drag, whether or not the order changed.
                    if (rearrangeListener != null) {
                        rearrangeListener.moveAddButtonToEnd();
                    }
                    dropIndex = -1;
                    dragIndex = -1;
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // ignore moves when the grid is not editable
                if (!editable) return false;
                // The vertical distance since the previous event, positive when the finger moves
                // up; it ends up in dragOffset.
                int yDiff = touchY - (int)event.getY();
                if (dragIndex != -1) {
                    int xLoc = (int)event.getX();
                    int yLoc = (int)event.getY();
                    // Keeps the enlarged view centred on the finger, using the same 3/4-cell
                    // offset as onLongClick.
                    int mLeft = xLoc - itemSize * 3 / 4;
                    int mTop = yLoc - itemSize * 3 / 4;
                    View mView = getChildAt(dragIndex);
                    if (mView != null) {
                        mView.layout(mLeft, mTop, mLeft + itemSize * 3 / 2,
                                mTop + itemSize * 3 / 2);
                    }
                    int newSlot = -1;
                    // A target is picked only while the finger's row lies on a cell row.
                    int position = slotAt(scrollOffset + yLoc);
                    if (position != -1) {
                        // Probes a quarter cell to each side of the finger. If the probes hit
                        // different cells, or one hits a cell and the other a gap, the right-hand
                        // cell (or the slot after the left-hand cell) becomes the target. If both
                        // probes hit the same cell, no new target is picked.
                        int indexFront = indexAt(xLoc - itemSize / 4, yLoc);
                        int indexBack = indexAt(xLoc + itemSize / 4, yLoc);
                        if (indexFront != indexBack && (indexFront != -1 || indexBack != -1)) {
                            newSlot = indexBack < 0 ? (indexFront >= 0 ? indexFront + 1 : -1) : indexBack;
                            // The dragged child leaves its own index, so targets after it shift
                            // down by one; dragging index 1 with the probes over cells 3 and 4
                            // gives newSlot 4, then 3.
                            if (dragIndex < newSlot) {
                                newSlot--;
                            }
                        }
                    }
                    // Other children are re-animated only when the target actually changes.
                    if (dropIndex != newSlot && newSlot != -1) {
                        for (int i = 0; i < getChildCount(); i++) {
                            View child = getChildAt(i);
                            if (i == dragIndex) continue;
                            int newPosition = -1;
                            // Children between the dragged child's old and new place move one slot
                            // toward the gap it left, and the rest stay put; dragIndex 1 with
                            // newSlot 3 moves children 2 and 3 to slots 1 and 2.
                            if (dragIndex < newSlot && i >= dragIndex + 1 && i <= newSlot) {
                                newPosition = i - 1;
                            } else if (newSlot < dragIndex && i >= newSlot && i < dragIndex) {
                                newPosition = i + 1;
                            } else {
                                newPosition = i;
                            }
                            // Each animation starts from the slot the child is shown in now, taken
                            // from childPositions, so successive targets chain smoothly. Offsets
                            // are measured from the child's laid-out position because
                            // TranslateAnimation moves only the drawing, not the layout.
                            int oldPosition = childPositions.get(i) == -1 ? i : childPositions.get(i);
                            if (oldPosition != newPosition) {
                                Point oldXY = pointForIndex(oldPosition);
                                Point newXY = pointForIndex(newPosition);
                                Point oldOffset = new Point(oldXY.x - child.getLeft(), oldXY.y - child.getTop());
                                Point newOffset = new Point(newXY.x - child.getLeft(), newXY.y - child.getTop());
                                TranslateAnimation translate = new TranslateAnimation(Animation.ABSOLUTE, oldOffset.x,
                                        Animation.ABSOLUTE, newOffset.x, Animation.ABSOLUTE, oldOffset.y,
                                        Animation.ABSOLUTE, newOffset.y);
                                translate.setDuration(animDuration);
                                translate.setFillEnabled(true);
                                translate.setFillAfter(true);
                                child.clearAnimation();
                                child.startAnimation(translate);
                                childPositions.set(i, newPosition);
                            }
                        }
                        dropIndex = newSlot;
                    }
                }
                // Updated on every event, including moves, so getLastIndex reflects the latest
                // finger position.
                touchX = (int)event.getX();
                touchY = (int)event.getY();
                dragOffset = yDiff;
                // While a drag is active, the parent is asked not to take over the rest of the
                // touch stream.
                if (this.getParent() != null)
                    this.getParent().requestDisallowInterceptTouchEvent(
                            dragIndex != -1);
                break;
        }
        // Events are consumed only during a drag, so plain taps still reach click and long-click
        // handling.
        return dragIndex != -1;
    }
    
    /**
     * Finish rearrange.
     */
    private void finishRearrange() {
        // The listener hears about the move, with dragIndex as the source and dropIndex as the
        // target, before the views are rearranged.
        if (rearrangeListener != null) {
            rearrangeListener.onItemMoved(dragIndex, dropIndex);
        }
        ArrayList<View> views = new ArrayList<View>();
        // Collects every child and clears its fill-after translation before all children are
        // removed.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
            views.add(getChildAt(i));
        }
        this.removeAllViews();
        // Moves the dragged view to dropIndex by adjacent swaps, which gives the same result as
        // remove-then-insert; a dropIndex equal to the list size moves it to the end in one step.
        // A, B, C, D with dragIndex 0 and dropIndex 2 becomes B, C, A, D.
        while (!(dragIndex == dropIndex)) {
            if (dropIndex == views.size()) {
                views.add(views.remove(dragIndex));
                dragIndex = dropIndex;
            } else if (dragIndex < dropIndex) {
                Collections.swap(views, dragIndex, dragIndex + 1);
                dragIndex++;
            } else if (dragIndex > dropIndex) {
                Collections.swap(views, dragIndex, dragIndex - 1);
                dragIndex--;
            }
        }
        // Re-adds the views in their new order.
        for (int i = 0; i < views.size(); i++) {
            childPositions.set(i, -1);
            addView(views.get(i));
        }
        // Lays the children out straight away from the grid's current edges instead of waiting for
        // the next layout pass.
        relayout(getLeft(), getRight());
    }
    
    /**
     * Relayout.
     *
     * @param left the left
     * @param right the right
     */
    private void relayout(int left, int right) {
        // Recomputes the cell size and gap from the given width on each layout, keeping
        // columnCount at least 1 so the divisions are defined. A width of 400 with 4 columns gives
        // itemWidth 100, itemSize 90 and spacing 8.
        columnCount = Math.max(columnCount, 1);
        int itemWidth = (right - left) / columnCount;
        itemSize = Math.round(itemWidth*itemScale);
        itemSpacing = (right - left - itemSize*columnCount) / (columnCount+1);
        for (int i = 0; i < getChildCount(); i++) {
            // The dragged child is skipped, so a layout pass during a drag does not pull it away
            // from the finger.
            if (i == dragIndex) continue;
            Point p = pointForIndex(i);
            View view = getChildAt(i);
            if (view != null) {
                view.layout(p.x, p.y, p.x + itemSize, p.y + itemSize);
            }
        }
    }
    
    /**
     * Gets the max scroll.
     *
     * @return the max scroll
     */
    protected int getMaxScroll() {
        // The content height minus the view height, which is negative when the content fits. Five
        // children in 4 columns with itemSize 90, spacing 8 and a height of 150 give 3*8 + 180 -
        // 150 = 54.
        int rowCount = (int)Math.ceil((double)getChildCount() / columnCount);
        int rowsHeight = itemSize * rowCount;
        return (rowCount + 1) * itemSpacing + rowsHeight - getHeight();
    }
    
    /**
     * Gets the last index.
     *
     * @return the last index
     */
    public int getLastIndex() {
        // Maps the last recorded touch point, not a live one, to a child index, or -1 when no cell
        // is there.
        return indexAt(touchX, touchY);
    }
    
    /**
     * Sets the on rearrange listener.
     *
     * @param listener the new on rearrange listener
     */
    public void setOnRearrangeListener(GridDragListener listener) {
        rearrangeListener = listener;
    }
    
    /**
     * Sets the on item click listener.
     *
     * @param listener the new on item click listener
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }
    
    /**
     * Sets the adapter.
     *
     * @param adapter the new adapter
     */
    public void setAdapter(BaseImageAdapter adapter) {
        this.adapter = adapter;
    }
    
    /**
     * Populate items.
     */
    protected abstract void populateItems();
    
    /**
     * Reload data.
     */
    public final void reloadData() {
        // Does nothing until an adapter is set; otherwise every child is removed and rebuilt
        // through populateItems.
        if (adapter == null) return;
        removeAllViews();
        populateItems();
        postInvalidate();
    }
    
    /**
     * Sets the editable.
     *
     * @param editable the new editable
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        // Reloads so that populateItems can add or drop children that depend on the editable flag.
        reloadData();
    }
    
    /**
     * Checks if is editable.
     *
     * @return true, if is editable
     */
    public final boolean isEditable() {
        return editable;
    }
    
}
