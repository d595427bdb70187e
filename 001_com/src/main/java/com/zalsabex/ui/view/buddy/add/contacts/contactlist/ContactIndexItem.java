/*
 * Section header row that shows a title string on a tinted background. Its view type 1 keeps it
 * apart from contact rows (0) and the no-result row (2).
 */
package com.zalsabex.ui.view.buddy.add.contacts.contactlist;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.R;

public final class ContactIndexItem extends BaseContactItem
{
    private String title;
    
    public final void setTitle(String t)
    {
        title = t;
    }
    
    @Override
    protected final int _getViewResId()
    {
        return R.layout.bb_contact_index;
    }
    
    @Override
    public final void onBindData(View visibleView)
    {
        // Relies on createUI having stored an IndexViewHolder in the view's tag, so the view must
        // have been built by this item type.
        IndexViewHolder holder = (IndexViewHolder) visibleView.getTag();
        holder.titleView.setText(title);
    }
    
    @Override
    public final View createUI(Context context)
    {
        View view = super.createUI(context);
        view.setBackgroundColor(Color.parseColor("#24000000"));
        // The holder caches the title view so binding does not search the view tree again.
        IndexViewHolder holder = new IndexViewHolder(this);
        holder.titleView = (TextView) view.findViewById(R.id.bb_contact_index_title);
        view.setTag(holder);
        return view;
    }
    
    @Override
    public final int getItemViewType()
    {
        return 1;
    }
}
