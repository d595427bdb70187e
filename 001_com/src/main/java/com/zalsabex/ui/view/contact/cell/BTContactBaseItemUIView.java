package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base of the rows of contact and selection lists: the row holds the content view its subclass
 * makes in createContentView, made once when the row is built.
 */
public abstract class BTContactBaseItemUIView extends LinearLayout {

    public BTContactBaseItemUIView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addView(createContentView(context));
    }

    protected abstract View createContentView(Context context);
}
