package com.veltenex.ui.control.profile.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.zalsabex.resource.DrawableRes;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;

/**
 * The Class BBDraggableGridViewWithAdd.
 */
public class BBDraggableGridViewWithAdd extends BBAbstractDraggableGridView
        implements AdapterView.OnItemClickListener, GridDragListener {
    
    /** The item count. */
    private int itemCount;
    
    /** The add click listener. */
    private OnClickListener addClickListener;
    
    /** The add button. */
    private View addButton;
    
    /** The rearrange callback. */
    private ItemRearrangeListener rearrangeCallback;
    
    /** The item click listener2. */
    private AdapterView.OnItemClickListener itemClickListener2;

    /**
     * Instantiates a new bB draggable grid view with add.
     *
     * @param context the context
     */
    public BBDraggableGridViewWithAdd(Context context) {
        super(context);
        setupAddButton();
    }

    /**
     * Instantiates a new bB draggable grid view with add.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public BBDraggableGridViewWithAdd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAddButton();
    }
    
    /**
     * Registers this view as rearrange listener and creates the add button.
     */
    private void setupAddButton() {
        // Registers itself so the base grid's drag callbacks reach the add-button handling here.
        this.setOnRearrangeListener(this);
        
        ImageView addButton = new ImageView(getContext());
        addButton.setMinimumHeight(Dimens.iconSize);
        addButton.setImageDrawable(ResourceUtil.getDrawable(DrawableRes.profile_add_btn_highlight));
        // One add-button instance is reused across reloads; it must be detached before it is added
        // again.
        this.addButton = addButton;
    }
    
    /* (non-Javadoc)
     * @see com.veltenex.ui.control.profile.image.BBAbstractDraggableGridView#populateItems()
     */
    
    @Override
    protected final void populateItems() {
        itemCount = adapter.getCount();
        // Column count is forced to 4 on every populate.
        columnCount = 4;

        // add one view per adapter item
        for(int i=0;i<itemCount;++i) {
            this.addView(adapter.getView(i));
        }

        // The add button is shown only while editable with fewer than 8 items; isAddButtonIndex
        // repeats this condition and must stay in step with it.
        if (itemCount < 8 && editable) {
            this.addView(addButton);
        }
    }
    
    /* (non-Javadoc)
     * @see com.veltenex.ui.control.profile.image.GridDragListener#canStartDrag(int)
     */
    
    @Override
    public final boolean canStartDrag(int slot) {
        boolean isAddButton = isAddButtonIndex(slot);
        if (!isAddButton) {
            // The add button leaves the grid during a drag, so it is neither shifted nor picked as
            // a target; moveAddButtonToEnd re-adds it.
            if (isAddButtonIndex(itemCount)) {
                this.removeView(addButton);
            }
            return true;
        }
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.veltenex.ui.control.profile.image.GridDragListener#moveAddButtonToEnd()
     */
    
    @Override
    public final void moveAddButtonToEnd() {
        if (isAddButtonIndex(itemCount)) {
            // Detached first because adding a view that already has a parent throws
            // IllegalStateException.
            if (addButton.getParent() != null)
                this.removeView(addButton);
            this.addView(addButton);
        }
    }
    
    /* (non-Javadoc)
     * @see com.veltenex.ui.control.profile.image.GridDragListener#onItemMoved(int, int)
     */
    
    @Override
    public final void onItemMoved(int position, int index) {
        if (rearrangeCallback != null)
            rearrangeCallback.onRearrange(position, index);
    }
    
    /**
     * Checks whether the index is the slot of the add button.
     *
     * @param index the index
     * @return true, if successful
     */
    private boolean isAddButtonIndex(int index) {
        // The add button always sits at index itemCount, right after the last item.
        return editable && index == itemCount && addButton != null
                && itemCount < 8;
    }
    
    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    
    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position,
            long itemId) {
        if (isAddButtonIndex(position)) {
            if (addClickListener != null) {
                addClickListener.onClick(view);
            }
        } else {
            if (itemClickListener2 != null) {
                itemClickListener2.onItemClick(adapterview, view, position, itemId);
            }
        }
    }
    
    /**
     * Sets the on add click listener.
     *
     * @param listener the new on add click listener
     */
    public void setOnAddClickListener(OnClickListener listener) {
        addClickListener = listener;
    }
    
    /**
     * Sets the item on rearrage listener.
     *
     * @param listener the new item on rearrage listener
     */
    public void setItemOnRearrageListener(ItemRearrangeListener listener) {
        this.rearrangeCallback = listener;
    }
    
    /**
     * Sets the on item click listener.
     *
     * @param listener the new on item click listener
     */
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener2 = listener;
        // The base grid always reports to this view, which routes add-button clicks separately and
        // forwards the rest to the caller's listener.
        super.setOnItemClickListener(this);
    }
    
}
