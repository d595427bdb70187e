/*
 * Shows a cover picture chosen by id, lets the user pick and store a new one, and stretches
 * vertically while dragged. showChangeCoverOptions opens the ImagePicker with activityListener as
 * the result listener and this control as the option listener. Results arrive through
 * handleResult, and loadCoverFromUri posts a CoverLoadTask on LoopScheduler. decodeAndSaveCover
 * turns a picked uri into a stored image id, which goes either to the callback or to setCoverId.
 * The activity and callback are held through weak references. The drag gesture keeps its state in
 * the shared fields lastRaw*, downRaw*, startHeight and dragging across onTouch calls.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.zalsabex.resource.DrawableRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.log.Dimens;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.ImageStore;
import com.veltenex.manager.core.ImageCompressor;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.manager.core.ItemSelectionListener;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.ResultCallback;
import com.veltenex.ui.image.BTRoundedCornerImageView;
import com.veltenex.manager.file.FileSystemManager;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public class BBCoverControl extends BTRoundedCornerImageView implements View.OnTouchListener, ItemSelectionListener{
	
	/**
	 * Ceiling used by onTouch to damp a drag: the closer the current height is to it, the smaller
	 * each step becomes.
	 */
	private final static int MAX_COVER_HEIGHT = Dimens.coverHeightUnit * 30;

	/**
	 * Null means no callback, and decodeAndSaveCover then applies the new id to this control
	 * itself.
	 */
	WeakReference<CoverCallback> callbackRef;
	/**
	 * 0 means no stored cover; showChangeCoverOptions uses the cropped picker in that case.
	 */
	long coverId = 0;
	/**
	 * Stays true until setCoverId runs; onItemSelected ignores every option while it is true.
	 */
	boolean coverEmpty = true;
	boolean editable = false;
	boolean coverClickable = true;
	
	private OnClickListener clickListener = new CoverClickListener(this);
	
	ResultCallback activityListener = new ActivityResultListener(this);
	
	private boolean touchEnabled = false;
	boolean dragging = false;
	/**
	 * Raw screen coordinates in pixels; startHeight 0 means no height has been captured for the
	 * current gesture.
	 */
	int lastRawX = 0, lastRawY = 0, startHeight = 0, downRawX = 0, downRawY = 0;
	
	/**
	 * Static bridge that gives other classes a way to reach the private showFullCover.
	 */
	static void notifyShowFullCover(BBCoverControl control, long id){
		control.showFullCover(id);
	}
	
	// Decodes the picked image, stores it and hands the new cover id to the callback, or shows it directly.
	static void decodeAndSaveCover(BBCoverControl control, Uri imageUri){
		Bitmap bitmap;
		InputStream in = null;
		try{
			in = control.getContext().getContentResolver().openInputStream(imageUri);
			bitmap = BitmapFactory.decodeStream(in, null,
					new BitmapFactory.Options());
		} catch(Exception e){
			Logger.logError(e);
			bitmap = null;
		} finally {
			FileSystemManager.closeQuietly(in);
		}
		if(bitmap != null){
			ImageCompressor.getInstance();
			byte[] data = ImageCompressor.compress(bitmap);
			ImageStore.getInstance();
			long id = ImageStore.saveImage(data);
			// When a callback was set but has since been collected, the new id is neither reported
			// nor shown.
			if(control.callbackRef != null){
				CoverCallback callback = control.callbackRef.get();
				if(callback != null)
					callback.onCoverEditComplete(id);
			} else {
				control.setCoverId(id);
			}
		}
	}
	
	static void showChangeCoverOptions(BBCoverControl control){
		// Does nothing when there is no activity or it has been collected; both picker calls pass
		// this control as the option listener.
		if(control.activityRef != null){
			BBBaseActivity activity = control.activityRef.get();
			if(activity != null){
				ImagePicker.getInstance().init(activity, control.activityListener);
				if(control.coverId == 0){
					ImagePicker.getInstance().pickCroppedImageWithCallback(activity, ResourceUtil.getString(StringRes.label_change_cover), control);
				} else {
					ImagePicker.getInstance().pickImagesWithCallback(activity, ResourceUtil.getString(StringRes.label_change_cover), control);
				}
			}
		}
	}
	
	/**
	 * @return the coverId
	 */
	public long getCoverId() {
		return coverId;
	}

	public BBCoverControl(Context context){
		super(context);
		initView(context);
	}
	
	public BBCoverControl(Context context, AttributeSet attrs){
		super(context, attrs);
		initView(context);
	}
	
	public BBCoverControl(Context context, AttributeSet attrs, int id){
		super(context, attrs, id);
		initView(context);
	}
	
	public static void release(){
		// Hands any result the picker still holds to its listener.
		ImagePicker.getInstance().deliverPendingResult();
	}
	
	@Override
	public final void onItemSelected(int id){
		// Only option 3 is acted on, and only once a cover is set; every other id is ignored.
		if(!coverEmpty){
			switch(id){
			case 3:
				showFullCover(coverId);
				break;
			}
		}
	}
	
	private void initView(Context context){
		// Only an activity context fills activityRef; with any other context,
		// showChangeCoverOptions does nothing.
		if(context instanceof BBBaseActivity){
			setActivity((BBBaseActivity)context);
		}
		
		setOnClickListener(clickListener);
	}
	
	@Override
	public void onDraw(Canvas canvas){
		// Drawing a recycled bitmap throws, and that is caught and logged here, so the frame is
		// skipped instead of crashing.
		try{
			super.onDraw(canvas);
		} catch(IllegalArgumentException e){
			Logger.logError("cannot draw recycled image in cover - illegal argument");
		} catch(RuntimeException e){
			Logger.logError("cannot draw recycled image in cover - runtime exception");
		}
	}

    public void setActivity(BBBaseActivity context){
    	activityRef = new WeakReference<BBBaseActivity>(context);
    }
    
    WeakReference<BBBaseActivity> activityRef;
    
    public void setEditable(boolean editable){
    	this.editable = editable;
    	
    	// Passing false does not undo an earlier registration.
    	if(editable){
    		registerActivityListener();
    	}
    }
	
    public void setCoverControlClickable(boolean clickable){
    	coverClickable = clickable;
    }

	
	public void setCoverId(long id){
    	coverEmpty = false;
    	setScaleType(ScaleType.CENTER_CROP);
    	
    	coverId = id;
    	
		int defaultImageResId;
		// A positive mDefaultImageResId overrides the built-in default; the chosen image also
		// serves as the placeholder for remote loads.
		if (mDefaultImageResId > 0)
			defaultImageResId = mDefaultImageResId;
		else
			defaultImageResId = DrawableRes.dl_cover_default_s;
    	
    	// Ids of 0 or below show only the default image; larger ids load the resolved uri with the
    	// default as placeholder.
    	if (coverId <= 0) {
			AppContext.getPicasso().load(defaultImageResId).fit().centerCrop().into(this);
			return;
		}
		
		AppContext.getPicasso().load(AppConfig.resolveUri(String.valueOf(coverId))).placeholder(defaultImageResId).fit().centerCrop().into(this);
		return;
    }
    
	public final void handleResult(int requestCode, Object result){
		// For request code 289 the result is cast to String without a check; for other codes it is
		// used only if it is a String.
		if(requestCode == 289){
			loadCoverFromUri(Uri.parse((String)result));
		} else if(result instanceof String){
			loadCoverFromUri(Uri.parse((String)result));
		}
	}
	
	public final void registerActivityListener(){
        BBBaseActivity ctx = activityRef.get();
        if(ctx != null)
        	ImagePicker.getInstance().init(ctx, activityListener);
	}
	
	public final void loadCoverFromUri(Uri imageUri)	{
    	// Returns at once; the decode and store run later, when LoopScheduler runs the task.
    	LoopScheduler.getInstance().post(new CoverLoadTask(this, imageUri));
	}

	public void setCallback(CoverCallback callback) {
		if(callback == null) {
			callbackRef = null;
			return;
		}
		callbackRef = new WeakReference<CoverCallback>(callback);
	}
	
	private void showFullCover(long id)	{
		// Suppressed while a drag is in progress, so a touch that ends a stretch does not also
		// open the full cover.
		if (callbackRef == null || dragging)
			return;
		CoverCallback callback = callbackRef.get();
		if(callback != null)
			callback.onShowFullCover(id);
	}
	
	public final void enableTouch(boolean enable){
		touchEnabled = enable;
		if(touchEnabled)
			setOnTouchListener(this);
		else
			setOnTouchListener(null);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
			// Returns true for every event, so the view's own click handling never runs while
			// touch is enabled; a tap is forwarded by hand on ACTION_UP.
			switch(event.getAction()){
			case MotionEvent.ACTION_MOVE:
				int curRawX = Math.round(event.getRawX()), curRawY = Math.round(event.getRawY());
				int dx = curRawX - lastRawX;
				int dy = curRawY - lastRawY;
				
				if(dragging){
					ViewGroup.LayoutParams params = getLayoutParams();
					// The height grows by dy scaled by the remaining headroom; for example, with a
					// maximum of 600 and a height of 300 the ratio is 0.5, so a 20 px move adds 10
					// px.
					float ratio = (MAX_COVER_HEIGHT - params.height) / (float)MAX_COVER_HEIGHT;
					params.height = (int)(dy * ratio) + params.height;
					setLayoutParams(params);
				}
				break;
			case MotionEvent.ACTION_DOWN:
				// Captured only on the first DOWN after a reset, so ACTION_UP can restore the
				// original height.
				if(startHeight == 0)
					startHeight = getLayoutParams().height;
				
				downRawX = Math.round(event.getRawX());
				downRawY = Math.round(event.getRawY());
				dragging = true;
				break;
			case MotionEvent.ACTION_UP:
				HeightAnimation animation = new HeightAnimation(this, this, getLayoutParams().height, startHeight);
				animation.setInterpolator(new AccelerateDecelerateInterpolator());
				startAnimation(animation);
				
				// Both values are reset before the click is forwarded, because showFullCover
				// returns early while dragging is set.
				startHeight = 0;
				dragging = false;
				
				// A release within 10 px of the press point on both axes counts as a tap.
				if(Math.abs(downRawY - Math.round(event.getRawY())) < 10 && Math.abs(downRawX - Math.round(event.getRawX())) < 10){
					clickListener.onClick(v);
				}
				break;
				
			}
			// Updated after every action so the next MOVE measures dy from this event.
			lastRawX = Math.round(event.getRawX());
			lastRawY = Math.round(event.getRawY());
			return true;
	}

	

}
