/*
 * Receives the filter screen's result; on RESULT_OK (-1) it stores the filtered path in the
 * picker's imagePath and passes it to the picker's callback, ignoring any other code.
 */
package com.veltenex.ui.support;

import android.content.Intent;

import com.veltenex.ui.base.ResultCallback;

final class FilterResultCallback implements ResultCallback
{

    final ImagePicker owner;

    FilterResultCallback(ImagePicker op)
    {
        owner = op;
    }

    @Override
    public final void run(int retCode, Object intentData)
    {
        if (retCode == -1)
        {
            Intent data = (Intent) intentData;
            owner.imagePath = data.getStringExtra("filtered_image_path");
            owner.callback.run(-1, owner.imagePath);
        }
    }
}
