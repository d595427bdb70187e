/*
 * A SurfaceView that, in every constructor, registers itself as its own holder callback and sets
 * the push-buffers surface type. The three callback methods do nothing, so surface lifecycle
 * changes have no effect here.
 */
package com.veltenex.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class BBCameraSurfaceView extends SurfaceView implements
		SurfaceHolder.Callback {

	public BBCameraSurfaceView(Context context) {
		super(context);

		initHolder();
	}

	private void initHolder() {
		SurfaceHolder holder = this.getHolder();

		holder.addCallback(this);

		// Older Android versions need push-buffer surfaces for camera preview; newer versions
		// ignore this setting.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	public BBCameraSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHolder();
	}

	public BBCameraSurfaceView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initHolder();
	}

	// for surfaceholder callback
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

}
