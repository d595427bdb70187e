/*
 * A SurfaceView that opens the camera with the given id and shows its live preview, sized to match
 * the view's aspect ratio. When the surface is created, the camera is attached to it. On each
 * surface change it picks the preview size closest in ratio to the view and a picture size
 * matching that preview, then resizes itself for the scale mode. If that resize changes the layout
 * it returns, and the next surface change sets orientation and starts the preview. Destroying the
 * surface releases the camera, and methods that use the shared camera field skip their work once
 * it is null.
 */
package com.zalsabex.ui.view.flash;

import android.app.Activity;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback{
	private int cameraId;
	private SurfaceHolder surfaceHolder;
	private ScaleMode scaleMode;
	protected Camera.Size previewSize;
	protected Camera.Size pictureSize;
	protected Activity activity;
	protected Camera camera;
	/**
	 * True after surfaceChanged resized this view; the next surfaceChanged then skips size
	 * selection and starts the preview, and starting the preview sets it back to false.
	 */
	protected boolean layoutChanged;
	protected List<Camera.Size> previewSizes;
	protected List<Camera.Size> pictureSizes;;
	/**
	 * centerX of -1 means no center was set; once setCenterPosition gives x >= 0, the resized
	 * view's margins place its middle on (centerX, centerY).
	 */
	private int centerX = -1, centerY;
	OnPreviewReadyListener onPreviewReadyListener = null;
	
	public CameraPreview(Activity activity, int cameraId, ScaleMode scaleMode) {
		super(activity);
		this.layoutChanged = false;
		this.activity = activity;
		this.scaleMode = scaleMode;
		surfaceHolder = this.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		this.cameraId = cameraId;
		camera = Camera.open(this.cameraId);
		Camera.Parameters cameraParameters = camera.getParameters();

		// Both supported-size lists are read once here and reused on every surface change.
		previewSizes = cameraParameters.getSupportedPreviewSizes();
		pictureSizes = cameraParameters.getSupportedPictureSizes();
	}
	
	/**
	 * Returns null after the camera has been released or failed to attach.
	 */
	public Camera.Parameters getCameraParameter(){
		if(camera == null)
			return null;
		return camera.getParameters();
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		try {
			// On IOException the camera is released and nulled, so later surfaceChanged calls
			// return at once.
			camera.setPreviewDisplay(this.surfaceHolder);
		} catch (IOException exception) {
			camera.release();
			camera = null;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder,
			int format, int width, int height) {
		if (camera == null)
			return;
		// The preview is stopped first, because its size and orientation are changed below.
		camera.stopPreview();
		Camera.Parameters cameraParameters = camera.getParameters();

		Configuration current = activity.getResources().getConfiguration();
		boolean isPortrait = current.orientation == Configuration.ORIENTATION_PORTRAIT;

		// preview size and picture size should be same aspect ratio
		if (layoutChanged == false) {
			// Sizes are compared as viewHeight/viewWidth. For a 1080x1920 portrait view the ratio
			// is 1.778, so 1920x1080 (ratio 1.778, diff 0) beats 640x480 (diff 0.444); on a tie
			// the earlier list entry stays, because the test is strict.
			int viewWidth = isPortrait ? width : height;
			int viewHeight = isPortrait ? height : width;
			float minDiffRatio = Float.MAX_VALUE;
			Camera.Size pictureSize = null;
			Camera.Size previewSize = null;
			for (Camera.Size currentSize : previewSizes) {
				float currentRatio = (float) currentSize.width
						/ currentSize.height;
				float viewRatio = (float) viewHeight / viewWidth;
				float diffRatio = Math.abs(viewRatio - currentRatio);
				if (diffRatio < minDiffRatio) {
					minDiffRatio = diffRatio;
					previewSize = currentSize;
				}
			}

			minDiffRatio = Float.MAX_VALUE;
			for (Camera.Size currentSize : pictureSizes) {
				// A picture size equal to the chosen preview size is taken at once. Otherwise the
				// picture size whose ratio is nearest the preview's wins.
				if (currentSize.equals(previewSize)) {
					{
						pictureSize = currentSize;
						break;
					}
				}
				float currentRatio = (float) currentSize.width
						/ currentSize.height;
				float viewRatio = (float) previewSize.width
						/ previewSize.height;
				float diffRatio = Math.abs(viewRatio - currentRatio);
				if (diffRatio < minDiffRatio) {
					minDiffRatio = diffRatio;
					pictureSize = currentSize;
				}
			}
			this.previewSize = previewSize;
			this.pictureSize = pictureSize;

			// Example in portrait with view 1080x1920 and preview 640x480: heightScale = 1920/640
			// = 3 and widthScale = 1080/480 = 2.25.
			float cameraWidth = isPortrait ? previewSize.width : (float) previewSize.height;
			float cameraHeight = isPortrait ? previewSize.height : (float) previewSize.width;
			float heightScale = height / cameraWidth;
			float widthScale = width / cameraHeight;
			float scale;
			
			// FitToParent takes the smaller scale so the whole preview fits: 2.25 gives 1080x1440.
			// Other modes take the larger so the view is covered: 3 gives 1440x1920.
			if(scaleMode == ScaleMode.FitToParent) {				
				scale = heightScale < widthScale ? heightScale : widthScale;
			}else {
				scale = heightScale < widthScale ? widthScale : heightScale;
			}
			// The cast needs this view to sit in a FrameLayout, or it throws ClassCastException.
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
			
			int scalledCameraHeight = (int) (cameraWidth * scale);
			int scalledCameraWidth = (int) (cameraHeight * scale);
			
			// If the view already has the scaled size, nothing is re-laid out and the preview
			// starts within this same call.
			if(scalledCameraWidth == this.getWidth() && scalledCameraHeight == this.getHeight())
				layoutChanged = false;
			else{
				layoutParams.height = scalledCameraHeight;
				layoutParams.width = scalledCameraWidth;
				if(centerX >= 0){
					layoutParams.topMargin = centerY - scalledCameraHeight / 2;
					layoutParams.leftMargin = centerX - scalledCameraWidth / 2;			
				}
				this.setLayoutParams(layoutParams);
				layoutChanged=true;
			}
			// the preview is started on the next surface change after the new layout
			if(layoutChanged)
				return;
		}
		
		// Maps display rotation to preview orientation: 0 to 90, 90 to 0, 180 to 270, 270 to 180.
		// An unmatched value keeps 90.
		int rotation = 90;
		switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
		case Surface.ROTATION_0:
			rotation = 90;
			break;
		case Surface.ROTATION_90:
			rotation = 0;
			break;
		case Surface.ROTATION_180:
			rotation = 270;
			break;
		case Surface.ROTATION_270:
			rotation = 180;
			break;
		}
		
		camera.setDisplayOrientation(rotation);
		// This is the field previewSize, chosen on an earlier pass when that pass changed the
		// layout.
		cameraParameters.setPreviewSize(previewSize.width, previewSize.height);
		camera.setParameters(cameraParameters);
		layoutChanged = false;
		camera.startPreview();
		if(onPreviewReadyListener != null){
			OnPreviewReadyListener listener = onPreviewReadyListener;
		}
	}
	
	/**
	 * Has an effect only if called before the surfaceChanged that resizes the view.
	 */
	public void setCenterPosition(int x, int y){
		centerX = x;
		centerY = y;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
	}
	
	/**
	 * Calling this a second time does nothing, because camera is already null.
	 */
	public final void releaseCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
	
	/**
	 * Ignored once the camera is released.
	 */
	public void setOneShotPreviewCallback(Camera.PreviewCallback cb){
		if(camera != null)
			camera.setOneShotPreviewCallback(cb);
	}
	
	public void setPreviewCallback(Camera.PreviewCallback cb){
		if(camera != null)
			camera.setPreviewCallback(cb);
	}
	
	/**
	 * Null until the first surfaceChanged has chosen a size.
	 */
	public Camera.Size getPreviewSize(){
		return previewSize;
	}
	
	public void setOnPreviewReady(OnPreviewReadyListener listener){
		onPreviewReadyListener = listener;
	}
}
