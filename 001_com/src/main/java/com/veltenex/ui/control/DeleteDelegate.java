package com.veltenex.ui.control;

import android.view.View;

/**
 * A grid cell's delete-button listener: a click on the button deletes the item.
 */
public abstract class DeleteDelegate implements View.OnClickListener {

    public abstract void onDeleteItem();

    @Override
    public void onClick(View v) {
        onDeleteItem();
    }
}
