/*
 * An image view that shows touch feedback behind its image. When DeviceUtil.isLollipop() is true,
 * it takes the theme's borderless ripple as its background and clips to an outline from
 * ButtonOutlineProvider. Otherwise it draws a translucent pressed bitmap and a transparent normal
 * bitmap and combines them in a StateListDrawable. setEnabled keeps a disabled flag that
 * setPressed checks, so setPressed calls are ignored while the view is disabled. The one-argument
 * constructor sets no background of its own.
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
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalsabex.resource.StyleableRes;
import com.veltenex.device.DeviceUtil;
import com.ixtefen.android.widget.ProgressBarHelper;

public class BTButtonView extends ImageView
{
    private Context context;
    private int pressedColor = 0x33000000;
    private boolean disabled = false;

    public BTButtonView(Context context)
    {
        super(context);
        this.context = context;
    }

    public BTButtonView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.BTButtonView);
        // Stays 0x33000000, black at about 20 percent opacity, when the attribute is absent; only
        // the pre-Lollipop branch uses it.
        pressedColor = a.getResourceId(0, pressedColor);
        a.recycle();

        // 5.0 uses ripple background as the default
        if (DeviceUtil.isLollipop())
        {
            // Get the ripple drawable
            final TypedArray styledAttributes = context
                .obtainStyledAttributes(new int[]
                    { android.R.attr.selectableItemBackgroundBorderless });
            // Index 0 is the one attribute requested, the theme's borderless selectable
            // background.
            Drawable rippleDrawable = styledAttributes.getDrawable(0);
            styledAttributes.recycle();

            setBackground(rippleDrawable);
            setOutlineProvider(new ButtonOutlineProvider(this));
            // Clips drawing, the ripple included, to the outline that ButtonOutlineProvider
            // supplies.
            setClipToOutline(true);
        }
        else
        {
            Paint appearColor = new Paint(Paint.ANTI_ALIAS_FLAG);
            appearColor.setStyle(Paint.Style.FILL);
            appearColor.setColor(Color.TRANSPARENT);

            Paint pressColor = new Paint(Paint.ANTI_ALIAS_FLAG);
            pressColor.setStyle(Paint.Style.FILL);
            pressColor.setColor(pressedColor);

            // dynamically setting the background
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // Raw pixel counts passed as measure specs mean UNSPECIFIED mode, so this measures the
            // size the image wants.
            measure(display.getWidth(), display.getHeight());
            // At least 1, so createBitmap, which rejects a zero side, always succeeds: a 0 by 0
            // measure gives 1 by 1 bitmaps, which the drawables stretch to fill the view.
            int height = Math.max(1, getMeasuredHeight());
            int width = Math.max(1, getMeasuredWidth());

            // draw the selected bitmap (pressed state)
            Bitmap selectedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            new Canvas(selectedBitmap).drawRect(0, 0, width, height, pressColor);

            Bitmap normalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas ii = new Canvas(normalBitmap);
            ii.drawRect(0, 0, width, height, appearColor);

            // note: the order of these states are important
            StateListDrawable states = new StateListDrawable();
            // The pressed entry precedes WILD_CARD because the first matching state wins.
            states.addState(new int[]
                { android.R.attr.state_pressed }, new BitmapDrawable(selectedBitmap));
            states.addState(StateSet.WILD_CARD, new BitmapDrawable(normalBitmap));

            ProgressBarHelper.setBackground(this, states);
        }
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
        // A disabled button ignores setPressed, so it never enters the pressed state through this
        // call.
        if (disabled)
            return;
        super.setPressed(pressed);
    }
}
