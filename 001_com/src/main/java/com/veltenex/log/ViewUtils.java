package com.veltenex.log;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.app.SignatureVerifier;
import com.veltenex.device.DeviceUtil;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.ui.control.BBAvatarControl2;

/** View binding helpers */
public final class ViewUtils {

	
	/** View bind helper, set avatar ID by resID */
	public static void setAvatarIdById(View rootView, int viewID, long avatarIDdata) {
		View view = rootView.findViewById(viewID);
		// instanceof is false for null, so a missing view is logged as null.
		if (view instanceof BBAvatarControl2) {
			((BBAvatarControl2)view).setAvatarId(avatarIDdata);
		} else {
			Logger.log("not avatar control:%s", view);
		}
	}

	/** View bind helper, set text string */
	public static void setTextById(View rootView, int viewId, String text) {
		View view = rootView.findViewById(viewId);
		// A missing or non-text view is only logged; the text is left unset.
		if (view == null || !(view instanceof TextView)) {
			Logger.log("not textview control:%s", view);
			return;
		}
		((TextView)view).setText(text);		
	}
	
	/** view bind by id, set text res id */
	public static void setTextResById(View rootView, int viewId, int textRes) {
		View view = rootView.findViewById(viewId);
		if (view == null || !(view instanceof TextView)) {
			Logger.log("not textview control");
			return;
		}
		((TextView)view).setText(textRes);
	}
	
	/** get text by id */
	public static String getTextById(View rootView, int viewId) {
		View view = rootView.findViewById(viewId);
		String text = null;
		if (view == null) {
			text = null;
		} else if (view instanceof TextView) {
			text = ((TextView)view).getText().toString();
		} else {
			// The result stays null for non-text views if this call returns.
			SignatureVerifier.failIfDebug("view not support text:" + view);
		}
		return text;
	}
	
	/** view bind by id, set click listener */
	public static void setClickListenerById(View rootView, int viewId, View.OnClickListener clickListener) {
		View view = rootView.findViewById(viewId);
		if (view != null) {
			view.setOnClickListener(clickListener);
		}
	}
    
    /** 
     * Sets the click listener of the look around button,
     * and widens its touch area when the increment is not zero
     */
    public static void setLookAroundButton(View rootView, int engagedResId, View.OnClickListener onClickListener,
            int clickableAreaIncrement) {
        View lookaroundVisible = rootView.findViewById(R.id.lookaround_visible_btn);
        if (lookaroundVisible != null) {
            lookaroundVisible.setOnClickListener(onClickListener);
            if (clickableAreaIncrement != 0) {
                // The expansion happens when the posted task runs, not here. A negative increment
                // shrinks the touch area.
                LoopScheduler.getInstance().post(new TouchAreaExpander(lookaroundVisible, clickableAreaIncrement));
            }
        }
    }

	/**
	 * Allows clicking a view to select a check box, especially a part of the view with the check box.
	 * <p /> Set to null listener can also turn off click to select checkbox.
	 * @param rootView parent view or a ViewHolder, to be view.findViewById();
	 * @param clickableViewId the view to be clicked, to select the checkbox
	 * @param checkboxViewId the checkbox to be toggled/set
	 * @param defaultChecked the default value this checkbox that should be set to
	 * @param listener a listener to be attached to the checkbox to watch for checkboxing
	 */
	public static void setCheckBoxListener(View rootView, int clickableViewId, int checkboxViewId, final boolean defaultChecked, final CompoundButton.OnCheckedChangeListener listener) {
		final View button = rootView.findViewById(clickableViewId);
		if (rootView != null && button != null) {
			// The checkbox is searched inside the clickable view. The cast throws
			// ClassCastException if that id is not a CheckBox.
			final CheckBox checkbox = (CheckBox)button.findViewById(checkboxViewId);
			if (checkbox != null) {
				// The listener is detached while the default is applied, so it is not notified of
				// the initial state.
				checkbox.setOnCheckedChangeListener(null);
				checkbox.setChecked(defaultChecked);
				checkbox.setOnCheckedChangeListener(listener);
				// A null listener also removes the click handler from the clickable view.
				button.setOnClickListener(listener == null ? null : new CheckBoxClickToggle(checkbox, listener));
			}
		}
	}
	
	/** set by id, Allows compound buttons, checkbox, etc */
	public static void setCheckedById(View rootView, int viewId, boolean checked) {
		View view = rootView.findViewById(viewId);
		if (view != null && view instanceof CompoundButton) {
			((CompoundButton)view).setChecked(checked);
		}
	}
	
	/** set visibility by id */
	public static void setVisibilityById(View rootView, int viewId, int visibility) {
		View view = rootView.findViewById(viewId);
		if (view != null) {
			view.setVisibility(visibility);
		}
	}
	
	/** set enabled status */
	public static void setEnabledById(View rootView, int viewId, boolean enabled) {
		View view = rootView.findViewById(viewId);
		if (view != null) {
			view.setEnabled(enabled);
		}
	}
	
	/** Allows compound buttons, checkbox, etc. to get their checked status */
	public static boolean isCheckedById(View rootView, int viewId) {
		View view = rootView.findViewById(viewId);
		if (view != null && view instanceof Checkable) {
			return ((Checkable)view).isChecked();
		}
		return false;
	}
	
	public static void setBackgroundById(View rootView, int viewID, Drawable drawable) {
		View viewControlMsg =  rootView.findViewById(viewID);
		if (viewControlMsg != null) {
			viewControlMsg.setBackgroundDrawable(null);
			viewControlMsg.setBackgroundDrawable(drawable);
		}
	}
	
	public static void setBackground(View view, Drawable drawable) {
		view.setBackgroundDrawable(null);
		view.setBackgroundDrawable(drawable);
	}

	public static void setImageResById(View rootView, int viewID, int imageResId) {
		View view =  rootView.findViewById(viewID);
		// instanceof excludes both null and non-image views.
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(ResourceUtil.getDrawable(imageResId));
		}
	}

	public static void setImageBitmapById(View rootView, int viewID, Bitmap aBitmap) {
		View view =  rootView.findViewById(viewID);
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(aBitmap);
		}
	}

    /**
     * Sets the image alpha via setImageAlpha where the platform supports it,
     * otherwise via setAlpha
     *
     * @param alpha image alpha
     * @param view target image view
     */
    public static void setImageAlpha(int alpha, ImageView view) {
        // setImageAlpha exists from API 16. The older ImageView.setAlpha(int) takes the same 0 to
        // 255 range.
        if (DeviceUtil.isJellyBeanOrAbove()) {
            view.setImageAlpha(alpha);
        } else {
            view.setAlpha(alpha);
        }
    }

    /**
     * Helper method to set alpha of view
     *
     * @param alpha how transparent/opaque this view is
     * @param rootView parent view that the target view resides in
     * @param viewId view ID of target view
     */
    public static void setAlphaById(View rootView, int viewId,
        float alpha) {
        View view = rootView.findViewById(viewId);
        if (view != null) {
            // View alpha is a float from 0 (transparent) to 1 (opaque).
            view.setAlpha(alpha);
        }
    }
	
	/** cast EditText by resID */
	public static EditText findEditText(View rootView, int editTextRes) {
		// Returns null if the id is not found; throws ClassCastException if the view is another
		// type.
		return (EditText)rootView.findViewById(editTextRes);
	}

	/** cast button by resID */
	public static Button findButton(View rootView, int buttonRes) {
		return (Button)rootView.findViewById(buttonRes);
	}
	
}
