/*
 * An image view for gallery thumbnails. It loads through the gallery manager's shared loader,
 * cross-fades from the border placeholder into the loaded bitmap, and can draw a GIF label in its
 * lower-right corner.
 */
package com.zalsabex.ui.view.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.zalsabex.R;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.ImageLoadingRunnable;
import com.veltenex.util.ResUtil;

public class BBGalleryImageView extends BBLocalImageView2{
	
	private boolean gif = false;
	private Bitmap gifBitmap;
	
	public BBGalleryImageView(Context context) {		
		super(context);
		// Every gallery image view takes the loader from the GalleryManager singleton, so they all
		// share it.
		mLoader = GalleryManager.getInstance().getImageLoader();
		this.setDefaultImageResId(R.drawable.image_selected_border);
		this.setErrorImageResId(R.drawable.image_error);
	}
	
	public void setImage(String imagePath) {
		this.setImageId(imagePath, mLoader);
	}

	@Override
	protected ImageLoadingRunnable getLoadingRunnable() {
		return new ImageLoadingTask(this, mImageId);
	}
	
	@Override
	public void setImageBitmapOnLoad (Bitmap bitmap){
		// The placeholder is the first layer and the bitmap the second, so startTransition fades
		// the border out and the image in over 200 ms.
		final TransitionDrawable adapter = new TransitionDrawable(new Drawable[]{ResUtil.getDrawable(R.drawable.image_selected_border),
                new BitmapDrawable(this.getResources(), bitmap)});
        this.setImageDrawable(adapter);
        adapter.setCrossFadeEnabled(true);
        adapter.startTransition(200);
	}
	
	public void setGif(boolean g){
		gif  = g;
		if(gif)
			gifBitmap = ((BitmapDrawable)ResUtil.getDrawable(R.drawable.gif_label_s)).getBitmap();
	}
	
	@Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(gif){
        	// The label bitmap is fetched here too when onDraw runs while gif is set but no label
        	// has been fetched yet.
        	if(gifBitmap == null)
        		gifBitmap = ((BitmapDrawable)ResUtil.getDrawable(R.drawable.gif_label_s)).getBitmap();
        	// The label sits 6 px from the right and bottom edges; a 100x100 view with a 30x20
        	// label draws it at (64, 74).
        	canvas.drawBitmap(gifBitmap, getWidth() - gifBitmap.getWidth() - 6, getHeight() - gifBitmap.getHeight() - 6, null);
        }
    }
}
