package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.veltenex.ui.base.DataItem;

/**
 * List entry of one buzz in the feed sections. Each subclass builds its own row view
 * (createItemView) for its item view type. A row is rebound when it shows another item, or when
 * the host was marked dirty because its item changed.
 */
public abstract class BBBuzzBaseItemHost extends DataItem<BBBuzzItemInfo>
{
    private boolean isDirty;
    private int fromSource;

    protected abstract BBBuzzBaseItemView createItemView(Context context);

    /**
     * Rows are built in code by createItemView, not from one layout.
     */
    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public View createUI(final Context context)
    {
        return createItemView(context);
    }

    @Override
    public boolean isRightView(final View view)
    {
        return (view instanceof BBBuzzBaseItemView) && (((BBBuzzBaseItemView) view).getItemViewType() == getItemViewType());
    }

    @Override
    public void onBindData(final View view)
    {
        final BBBuzzBaseItemView itemView = (BBBuzzBaseItemView) view;
        if (this.isDirty || (itemView.itemInfo != this.m_data))
        {
            itemView.fromSource = this.fromSource;
            itemView.setData(this.m_data);
            itemView.bindData();
            this.isDirty = false;
        }
    }

    /**
     * The id of the item held, 0 while none is set.
     */
    public long getItemId()
    {
        return this.m_data == null ? 0 : this.m_data.getItemId();
    }

    /**
     * The item changed: the next bind redraws the row even if it shows the same item.
     */
    public void setDirty()
    {
        this.isDirty = true;
    }

    /**
     * Which feed lists this host; see BBBuzzBaseItemView.SOURCE_NEARBY.
     */
    public void setFromSource(final int fromSource)
    {
        this.fromSource = fromSource;
    }
}
