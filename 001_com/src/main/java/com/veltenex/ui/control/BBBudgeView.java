/*
 * Styles a TextView as a small rounded badge with bold white text and a gradient fill. Every
 * constructor runs initStyle, which sets the typeface, padding, text color, a rounded
 * ShapeDrawable background and centered wrap-content FrameLayout parameters.
 * setBackgroundShapeColor later replaces the fill with a solid color in the same shape. Sizes go
 * through dpToPx so they scale with screen density.
 */
package com.veltenex.ui.control;

import android.content.Context;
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.util.ResUtil;

public class BBBudgeView extends TextView {
	
	private Drawable backgroundDrawable;
	
	public BBBudgeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initStyle();
	}

	public BBBudgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initStyle();
	}

	public BBBudgeView(Context context) {
		super(context);
		initStyle();
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
	}
	
	private void initStyle() {
		setTypeface(Typeface.DEFAULT_BOLD);
		
		// Horizontal padding is 5dp per side, and there is no vertical padding, so the height
		// follows the text; at density 2.0 this is 10px.
		int paddingH = dpToPx(5);
		setPadding(paddingH, 0, paddingH, 0);

		setTextColor(0xFFFFFFFF);
		
		if(backgroundDrawable == null) {
			// Eight values give the x and y radius of each of the four corners, all 8dp, so every
			// corner is rounded equally.
			float[] r = { dpToPx(8), dpToPx(8), dpToPx(8),
					dpToPx(8), dpToPx(8), dpToPx(8),
					dpToPx(8), dpToPx(8) };
			RoundRectShape rr = new RoundRectShape(r, null, null);
			ShapeDrawable shapeDrawable = new ShapeDrawable(rr);

			Paint paint = shapeDrawable.getPaint();
			// The gradient is centered at pixel (37.5, 12.5) with a 50px radius and fades from the
			// resource color to opaque red; CLAMP keeps red past the radius. These are raw pixels,
			// not dp.
			paint.setShader(new RadialGradient(37.5f, 12.5f, 50, ResUtil.getColor(R.color.zalsabex_budge_color), 0xFFFF0000, Shader.TileMode.CLAMP));
			backgroundDrawable = shapeDrawable;

			setBackgroundDrawable(backgroundDrawable);
		}
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, 0);
		params.gravity = Gravity.CENTER;
		setLayoutParams(params);
	}
	
	public void setBackgroundShapeColor(int color) {
	    setBackgroundDrawable(null);
	    
        float[] r = { dpToPx(8), dpToPx(8), dpToPx(8),
                dpToPx(8), dpToPx(8), dpToPx(8),
                dpToPx(8), dpToPx(8) };
        RoundRectShape rr = new RoundRectShape(r, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(rr);

        Paint paint = shapeDrawable.getPaint();
        // Passing the same color for both ends of the gradient makes the fill solid.
        paint.setShader(new RadialGradient(37.5f, 12.5f, 50, color, color, Shader.TileMode.CLAMP));
        backgroundDrawable = shapeDrawable;

        setBackgroundDrawable(backgroundDrawable);
	}
	
	private int dpToPx(int dp) {
		// The cast truncates, so 5dp at density 1.5 is 7.5, which gives 7px.
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}
}
