/*
 * Abstract base for welcome pager pages. The constructor inflates the subclass layout to fill this
 * LinearLayout, sets its HTML title and caps the title image height, and attaching to a window
 * calls onPageShow. getLayoutId and bindTitle run inside this constructor, so their overrides
 * execute before subclass field initializers.
 */
package com.zalsabex.ui.view.boarding.welcome;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.util.DisplayUtil;
import com.veltenex.util.ResUtil;

import java.lang.ref.WeakReference;

public abstract class BBBaseWelcomePageView extends LinearLayout
{
    private View contentView;
    private WeakReference<Activity> activityRef;

    public BBBaseWelcomePageView(Context context)
    {
        super(context);
        // Throws ClassCastException unless the context is an Activity.
        this.activityRef = new WeakReference((Activity)context);
        this.setBackgroundColor(ResUtil.getColor(R.color.transparent));

        int layoutId = getLayoutId();
        // A layout id of 0 leaves contentView null, and title binding is then skipped as well.
        if(layoutId != 0)
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        else
            contentView = null;
        
        if(contentView != null)
        {
            addView(contentView, new LinearLayout.LayoutParams(-1,-1));
            bindTitle(context);

            View titleImg = contentView.findViewById(R.id.title_img);
            // Caps the height at half of the screen height minus four margin units, e.g. (1920 -
            // 4*20)/2 = 920 px.
            if(titleImg != null && titleImg.getLayoutParams() != null)
            {
                ((ImageView)titleImg).setMaxHeight((ResUtil.getScreenHeight() - DisplayUtil.marginUnit * 4)/2);
            }
        }
    }

    protected void bindTitle(Context context)
    {
        // The layout must contain a TextView with id title, or this throws NullPointerException.
        String text = ResUtil.getString(getTextHtmlResId());
        ((TextView)findViewById(R.id.title)).setText(Html.fromHtml(text));
    }
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        onPageShow();
    }

    protected abstract int getLayoutId();
    public void onPageShow(){}
    public void onPageHide(){this.clearAnimation();}
    /**
     * Drops only the reference; the inflated view stays a child of this layout.
     */
    protected final void releaseContentView(){this.contentView = null;}
    protected abstract int getTextHtmlResId();
}
