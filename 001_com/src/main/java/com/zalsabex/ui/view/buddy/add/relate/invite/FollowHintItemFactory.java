/*
 * List item of type 2 that inflates the follow-hint row layout into a new LinearLayout.
 */
package com.zalsabex.ui.view.buddy.add.relate.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.buddy.add.relate.BuddyRelateItem;

import kotlin.jvm.internal.Intrinsics;

public final class FollowHintItemFactory extends BuddyRelateItem
{
    private final int itemType;

    @Override
    public final int getItemType()
    {
        return itemType;
    }

    @Override
    public final View createView(final LayoutInflater inflater, final Context context)
    {
        if (inflater == null)
        {
            // A null inflater fails here with a NullPointerException thrown through the Kotlin
            // runtime.
            Intrinsics.throwNpe();
        }
        // With attachToRoot true, inflate returns the new LinearLayout parent, not the hint
        // layout's own root.
        final View view = inflater.inflate(R.layout.buddy_list_item_request_follow_hint, (ViewGroup)new LinearLayout(context), true);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater!!.inflate(R.lay\u2026earLayout(context), true)");
        return view;
    }

    public FollowHintItemFactory()
    {
        itemType = 2;
    }
}
