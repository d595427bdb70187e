/*
 * Avatar view that opens an image picker when tapped. It holds the hosting activity weakly; the
 * activity is set automatically when the view is built with a BBBaseActivity context, or later
 * through setActivity. showAvatarPicker shows the picker menu with an AvatarPickCallback.
 * showEditDialog hides the keyboard and starts a cropped pick with the edit label, and is skipped
 * when the activity is gone or finishing.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsabex.resource.StringRes;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.ui.base.BBBaseActivity;

import java.lang.ref.WeakReference;

public class BBAvatarEditControl extends BBAvatarControl2 {

    private WeakReference<BBBaseActivity> activityRef;

    public BBAvatarEditControl(Context context) {
        super(context);
        initListeners(context);
    }

    public BBAvatarEditControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners(context);
    }

    public BBAvatarEditControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners(context);
    }

    private void initListeners(Context context) {
        if (context instanceof BBBaseActivity) {
            setActivity((BBBaseActivity) context);
        }
        this.setOnClickListener(new AvatarClickListener(this));
    }

    public void setActivity(BBBaseActivity context) {
        activityRef = new WeakReference<BBBaseActivity>(context);
    }

    /**
     * Needs activityRef to be set, through an activity context or setActivity, because it is read
     * without the null check that showEditDialog makes.
     */
    public final void showAvatarPicker() {
        BBBaseActivity activityContext = activityRef.get();
        if (activityContext != null) {
            ImagePicker.getInstance().showPickerMenu(activityContext, new AvatarPickCallback(this));
        }
    }

    /**
     * Static: it delivers ImagePicker's pending result and touches no instance.
     */
    static public void dismissAvatarDialog() {
        ImagePicker.getInstance().deliverPendingResult();
    }

    final void showEditDialog() {
        if (null != activityRef) {
            BBBaseActivity activityContext = activityRef.get();
            if (null != activityContext && !activityContext.isFinishing()) {
                KeyboardUtils.hideKeyboard(activityContext);

                ImagePicker.getInstance().pickCroppedImage(
                        activityContext,
                        ResourceUtil.getString(StringRes.label_avatar_edit));
            }
        }
    }

    /**
     * Public entry point to showEditDialog, with the same activity checks.
     */
    public final void openEditDialog() {
        showEditDialog();
    }
}
