/*
 * Shows a count as bold white text on a rounded-rectangle background, with FrameLayout layout
 * params that center it in its parent. setNumber shows the digits, or a formatted overflow string
 * once the count passes the limit stored by setMaxNumber. setBackgroundShapeColor replaces the
 * default gradient background with one drawn in a single color. All sizes go through dpToPx, so
 * the 5 dp padding and 8 dp corners scale with screen density.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalsabex.resource.ColorRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.log.ResourceUtil;
import com.ixtefen.android.widget.BBViewHelper;
import com.ixtefen.android.widget.BTextView;

public class BBBadgeView extends BTextView
{
    private Drawable backgroundDrawable;
    /**
     * Limit used by setNumber; it stays 0 until setMaxNumber is called, so before that every
     * positive count takes the overflow branch.
     */
    private int maxNumber = 0;

    public BBBadgeView(Context context) {
        super(context);
        initView();
    }

    public BBBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BBBadgeView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView();
    }

    public void setNumber(int number)
    {
        // Strictly greater: with a limit of 99, 99 shows as digits and 100 takes the formatted
        // branch, which receives the limit rather than the real count.
        if (number > this.maxNumber)
        {
            setText(ResourceUtil.formatString(StringRes.notification_max_plus, maxNumber));
        }
        else
        {
            setText(Integer.toString(number));
        }
    }

    public void setMaxNumber(int number)
    {
        this.maxNumber = number;
    }
    private void initView()
    {
        setTypeface(Typeface.DEFAULT_BOLD);
        int padding = dpToPx(5);
        setPadding(padding, 0, padding, 0);
        setTextColor(Color.WHITE);
        // Builds the default background only when no drawable is held yet; the instance is kept in
        // backgroundDrawable.
        if (backgroundDrawable == null)
        {
            int cornerRadius = dpToPx(8);
            // RoundRectShape takes eight radii, an x and y value for each corner, so all four
            // corners get the same rounding; the null inset arguments give a filled shape with no
            // inner hole.
            float rr[] = new float[] {cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                                        cornerRadius, cornerRadius, cornerRadius, cornerRadius};
            RoundRectShape rr0 = new RoundRectShape(rr, null, null);
            ShapeDrawable shadowDrawable = new ShapeDrawable(rr0);
            Paint shadowPaint = shadowDrawable.getPaint();
            int borderColor = Color.parseColor("#CCFF0000");
            // ResourceUtil lookups are skipped in the layout editor, where the parsed literal
            // color is kept instead.
            if (!isInEditMode())
            {
                borderColor = ResourceUtil.getColor(ColorRes.zalsabex_badge_color);
            }
            // The gradient is centered at (37.5, 12.5) pixels with a 50 pixel radius, shading from
            // the border color to red; CLAMP repeats the edge color beyond that radius.
            shadowPaint.setShader(new RadialGradient(37.5f, 12.5f, 50f, borderColor, Color.RED, Shader.TileMode.CLAMP));
            backgroundDrawable = shadowDrawable;
            setBackground(backgroundDrawable);
        }

        // Replaces any layout params taken from XML attributes with wrap-content size, zero
        // margins and centered gravity.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,0,0);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
    }

    public void setBackgroundShapeColor(int color)
    {
        BBViewHelper.setBackgroundDrawable(this, null);
        int cornerRadius = dpToPx(8);
        float rr[] = new float[] {cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        RoundRectShape rr0 = new RoundRectShape(rr, null, null);
        ShapeDrawable shadowDrawable = new ShapeDrawable(rr0);
        Paint shadowPaint = shadowDrawable.getPaint();
        // Passing the same color for both gradient stops gives a solid fill while keeping the
        // default background's shape.
        shadowPaint.setShader(new RadialGradient(37.5f, 12.5f, 50f, color, color, Shader.TileMode.CLAMP));
        backgroundDrawable = shadowDrawable;
        BBViewHelper.setBackgroundDrawable(this, backgroundDrawable);
    }

    private int dpToPx(int dp)
    {
        // applyDimension scales by display density and the cast truncates: 5 dp at density 1.5 is
        // 7.5, giving 7 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

}
