/*
 * Timeline cell that shows today's day and month above five compose shortcuts, all of which open
 * the status activity. createUI inflates the layout, stores the date labels and timeline line in a
 * UIHolder kept as the view's tag, and wires the shortcuts. onBindData then fills in the date and
 * applies the line flag. onRestore reapplies that flag to the last view createUI built, reached
 * through a weak reference.
 */
package com.zalsabex.buzz.ui.timeline.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.veltenex.log.TimeUtils;
import com.veltenex.log.ViewUtils;
import com.veltenex.ui.base.DataItem;

import java.lang.ref.WeakReference;

public class BBBuzzTimeLineComposeItemHost extends DataItem<Integer>
{
    /**
     * Held weakly so this item does not keep its view alive; onRestore does nothing once the view
     * has been collected.
     */
    private WeakReference<View> m_itemView;
    @Override
    protected int _getViewResId() {
        return R.layout.bt_buzz_timeline_item_compose_view;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
    /**
     * Defaults to visible; a change set by setShowLine shows only on the next onBindData or
     * onRestore.
     */
    private boolean mShowLine = true;

    public void setShowLine(boolean show)
    {
        mShowLine = show;
    }

    @Override
    public View createUI(final Context context) {
        UIHolder holder = new UIHolder();
        View v = super.createUI(context);

        holder.dayLabel = (TextView) v.findViewById(R.id.dl_item_day);
        holder.monthLabel = (TextView) v.findViewById(R.id.dl_item_month);
        holder.line = v.findViewById(R.id.dl_timeline_bg);
        // The tag is required: isRightView checks it, and both onBindData and onRestore cast it
        // without a check.
        v.setTag(holder);

        // This shortcut and the four below it build the same intent, so each one opens the same
        // status screen.
        ViewUtils.setClickListenerById(v, R.id.dl_compose_words, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(BBBuzzUtils.getStatusActivityIntent(context));
            } });

        ViewUtils.setClickListenerById(v, R.id.dl_compose_pictures, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(BBBuzzUtils.getStatusActivityIntent(context));
            } });

        ViewUtils.setClickListenerById(v, R.id.dl_compose_voice, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(BBBuzzUtils.getStatusActivityIntent(context));
            } });

        ViewUtils.setClickListenerById(v, R.id.dl_compose_doodle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(BBBuzzUtils.getStatusActivityIntent(context));
            } });

        ViewUtils.setClickListenerById(v, R.id.dl_compose_link, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(BBBuzzUtils.getStatusActivityIntent(context));
            } });
        // Only the most recently created view is remembered, so onRestore affects just that one.
        m_itemView = new WeakReference<View>(v);
        return v;
    }


    @Override
    public boolean isRightView(View view) {
        // A view can be reused for this item only if createUI tagged it with a UIHolder.
        return view.getTag() != null && view.getTag() instanceof UIHolder;
    }

    @Override
    public void onBindData(View v) {
        UIHolder holder = (UIHolder) v.getTag();

        // just use current time
        holder.dayLabel.setText(TimeUtils.formatWithPatternMillis("dd", System.currentTimeMillis()));
        // "dd" zero-pads the day, so the 5th shows as 05, and "MMM" gives the abbreviated month
        // name.
        holder.monthLabel.setText(TimeUtils.formatWithPatternMillis("MMM", System.currentTimeMillis()));
        if(mShowLine) {
            holder.line.setVisibility(View.VISIBLE);
        }
        else {
            // GONE rather than INVISIBLE, so the hidden line also takes no layout space.
            holder.line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReuse(View v) {

    }

    @Override
    public void onRestore(){
        // Null until createUI has run at least once.
        if(m_itemView != null){
            View v = m_itemView.get();
            if(v != null){
                UIHolder holder = (UIHolder) v.getTag();
                if(mShowLine) {
                    holder.line.setVisibility(View.VISIBLE);
                }
                else {
                    holder.line.setVisibility(View.GONE);
                }
            }
        }
    }

}
