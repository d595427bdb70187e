package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base view of a contact-list row: it holds the content view its subclass builds. The content is
 * built inside this constructor, before the subclass's own constructor body runs.
 */
public abstract class BTContactBaseItemUIView extends LinearLayout {

    public BTContactBaseItemUIView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        View content = createContentView(context);
        if (content != null) {
            addView(content);
        }
    }

    protected abstract View createContentView(Context context);
}
