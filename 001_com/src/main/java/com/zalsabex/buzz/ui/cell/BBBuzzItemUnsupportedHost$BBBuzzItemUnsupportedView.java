/*
 * Fallback cell for buzz items: after the base binding it always shows the fixed unsupported-media
 * label in its description text.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.veltenex.log.ResourceUtil;

class BBBuzzItemUnsupportedHost$BBBuzzItemUnsupportedView extends BBBuzzBaseItemView
{
    TextView desc;
    
    public BBBuzzItemUnsupportedHost$BBBuzzItemUnsupportedView(final Context context, final int itemViewType) {
        super(context, itemViewType);
        this.init(context);
    }
    
    private void init(final Context context) {
        // The view is looked up once here and reused by every bind.
        this.desc = (TextView)this.findViewById(R.id.dl_item_desc);
    }
    
    @Override
    public void bindData() {
        super.bindData();
        this.desc.setText((CharSequence)ResourceUtil.getString(R.string.label_buzz_media_item_unsupported));
    }
}
