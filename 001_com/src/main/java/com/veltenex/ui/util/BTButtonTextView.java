/*
 * A text view that can show a drawable from an XML resource to the left of its text and builds its
 * own touch-feedback background. The XML constructor reads the attributes and measures the view
 * against the display size. It then draws a translucent pressed bitmap and a transparent normal
 * bitmap at that size and installs both in a StateListDrawable. setEnabled keeps a disabled flag
 * that setPressed checks, so setPressed calls are ignored while the view is disabled. The
 * one-argument constructor sets no background of its own.
 */
package com.veltenex.ui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.Display;
import android.view.WindowManager;

import com.zalsabex.resource.StyleableRes;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.widget.BTextView;

public class BTButtonTextView extends BTextView
{
    private final int defaultValue = -1;
    private Context context;
    private int textResourceId = defaultValue;
    /**
     * Black at alpha 0x33, about 20 percent opacity. It is used for the pressed fill unless
     * text_pressed_color names a color resource.
     */
    private int pressedColor = 0x33000000;
    private boolean disabled = false;

    public BTButtonTextView(Context context)
    {
        super(context);
        this.context = context;
    }

    public BTButtonTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.BTButtonTextView);

        // A drawable resource shown to the left of the text; -1 means none.
        textResourceId = a.getResourceId(StyleableRes.BTButtonTextView_text_resource_id, textResourceId);
        // This attribute holds a color resource id, which ResourceUtil.getColor resolves here.
        int pressedColorId = a.getResourceId(StyleableRes.BTButtonTextView_text_pressed_color, defaultValue);
        if (pressedColorId != defaultValue)
        {
            pressedColor = ResourceUtil.getColor(pressedColorId);
        }
        a.recycle();

        if (textResourceId != defaultValue)
        {
            setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(textResourceId), null, null, null);
        }

        Paint appearColor = new Paint(Paint.ANTI_ALIAS_FLAG);
        appearColor.setStyle(Paint.Style.FILL);
        appearColor.setColor(Color.TRANSPARENT);

        Paint pressColor = new Paint(Paint.ANTI_ALIAS_FLAG);
        pressColor.setStyle(Paint.Style.FILL);
        pressColor.setColor(pressedColor);

        // dynamically setting the background
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Plain pixel counts passed as measure specs have mode UNSPECIFIED. This yields the size
        // the text and drawable want, before any layout parameters apply.
        measure(display.getWidth(), display.getHeight());
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        // draw the selected bitmap (pressed state)
        if (width > 0 && height > 0)
        {
            // Reached only when measuring gives positive sides, because createBitmap rejects a
            // zero side. Otherwise the view keeps the background it already had.
            Bitmap selectedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            new Canvas(selectedBitmap).drawRect(0, 0, width, height, pressColor);

            Bitmap normalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas ii = new Canvas(normalBitmap);
            ii.drawRect(0, 0, width, height, appearColor);

            // note: the order of these states are important
            StateListDrawable states = new StateListDrawable();
            // StateListDrawable uses the first entry that matches, and WILD_CARD matches every
            // state. The pressed entry must come first or it would never show.
            states.addState(new int[]
                { android.R.attr.state_pressed }, new BitmapDrawable(selectedBitmap));
            states.addState(StateSet.WILD_CARD, new BitmapDrawable(normalBitmap));

            setBackgroundDrawable(states);
        }
    }

    /**
     * A null image clears all compound drawables, including one set from text_resource_id.
     */
    public void setImageAndText(@Nullable Drawable img, String text)
    {
        if (img != null)
        {
            setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
        }
        else
        {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        setText(text);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        disabled = !enabled;
    }

    @Override
    public void setPressed(boolean pressed)
    {
        // While disabled, press changes are dropped, so the pressed fill does not appear.
        if (disabled)
            return;
        super.setPressed(pressed);
    }
}
