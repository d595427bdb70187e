package com.veltenex.ui.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.zalsabex.resource.StyleableRes;
import com.veltenex.device.DeviceUtil;

/**
 * An image view with rounded-corner clipping that loads its picture from a URL through Volley's
 * ImageLoader. It reads its radius from the same styleable attribute as BTRoundedCornerImageView,
 * or takes it from setRadius. Unlike that class, it builds a fresh rectangle and path in every
 * onDraw from the current size. It switches to a software layer whenever the radius is positive
 * and layer types are supported.
 */
public class BTRoundedCornerNetworkImageView extends ImageView {
	
	private int				radius			= 0;
	private int				defaultImageResId;
	private int				errorImageResId;

	public BTRoundedCornerNetworkImageView(Context context) {
		super(context);
	}

	public BTRoundedCornerNetworkImageView(Context context, AttributeSet attr) {
		super(context, attr);
		initRadius(context, attr);
	}

	public BTRoundedCornerNetworkImageView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		initRadius(context, attr);
	}

	private void initRadius(Context context, AttributeSet attrs) {
		@SuppressWarnings("resource")
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.BTRoundedCornerImageView, 0, 0);
		try {
			int radius = (int)a.getDimension(StyleableRes.BTRoundedCornerImageView_cornerRadius, 0);
			setRadius(radius);
		} finally {
			a.recycle();
		}
	}

	public void setRadius(int radius) {
		// There is no check for an unchanged value. Setting the radius back to 0 leaves the layer
		// type as it was.
		this.radius = radius;
		if (radius > 0 && DeviceUtil.hasLayerTypeSupport()) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	/**
	 * setImageUrl reads this when it builds its listener, so it must be set before that call to
	 * take effect.
	 */
	public void setDefaultImageResId(int defaultImageResId) {
		this.defaultImageResId = defaultImageResId;
	}

	/**
	 * As with the default id, this must be set before setImageUrl.
	 */
	public void setErrorImageResId(int errorImageResId) {
		this.errorImageResId = errorImageResId;
	}

	/** Loads url through loader, showing the default image until it comes and the error image if it fails. */
	public void setImageUrl(String url, ImageLoader loader) {
		loader.get(url, ImageLoader.getImageListener(this, defaultImageResId, errorImageResId));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(radius > 0) {
			RectF rectF = new RectF(0, 0, getWidth(), getHeight());
	        Path path = new Path();
	        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
			canvas.clipPath(path);
		}
		
		super.onDraw(canvas);
	}
}
