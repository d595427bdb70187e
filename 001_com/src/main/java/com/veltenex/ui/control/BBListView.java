package com.veltenex.ui.control;

import android.content.Context;
import android.widget.ListView;

/**
 * The app's plain list view, built in code by the list screens.
 */
public class BBListView extends ListView {

    public BBListView(Context context) {
        super(context);
    }
}
