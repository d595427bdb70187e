/*
 * Contract for a look-around list cell. The type number groups reusable views, createView builds a
 * fresh view, and bindView fills a view of that same type.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BTLookAroundCellHost {
    public abstract int getViewType();

    public abstract View createView(Context context, LayoutInflater inflater);

    public abstract void bindView(View view);
}
