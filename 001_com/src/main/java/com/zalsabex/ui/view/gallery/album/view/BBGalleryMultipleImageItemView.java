/*
 * Image tile with a check icon in its top-right corner, used for picking more than one image.
 * Tapping the icon goes to ItemSelectListener. Tapping the tile fires the image-picked
 * notification with the image's path. setSelected switches the icon between the selected and
 * unselected drawables and writes the flag back to the current GalleryImageInfo.
 */
package com.zalsabex.ui.view.gallery.album.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;
import com.veltenex.util.DisplayUtil;
import com.veltenex.util.ResUtil;
import com.veltenex.manager.hub.ManagerHub;

public class BBGalleryMultipleImageItemView extends BBGalleryImageItemBaseView {

    /**
     * Three display units per side. Used for both the width and the height of the check icon.
     */
    private final static int iconSize = DisplayUtil.unitSize * 3;

    /**
     * Has no initializer, so the value assigned in initViews survives. That matters because
     * initViews runs from the superclass constructor.
     */
    ImageView checkIcon;
    public BBGalleryMultipleImageItemView(Context context) {
        super(context);
    }

    @Override
    protected final void initViews(final Context context) {
        // The super call adds the image view first, so the check icon is drawn on top of it.
        super.initViews(context);

        checkIcon = new ImageView(context);
        LayoutParams icParams = new LayoutParams(iconSize, iconSize);
        icParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        icParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkIcon.setScaleType(ImageView.ScaleType.CENTER);
        checkIcon.setImageDrawable(ResUtil.getDrawable(R.drawable.photo_unselected));
        checkIcon.setOnClickListener(new ItemSelectListener(this));
        addView(checkIcon, icParams);
    }

    public void setImageInfo(GalleryImageInfo info) {
        super.setImageInfo(info);
        // Sets the view's tag to the image path.
        setTag(info.getPath());
    }

    @Override
    protected final void onItemClick(){
    	// Uses the info set by the last setImageInfo call.
    	ManagerHub.getInstance().getImagePickedNotification().fire(imageInfo.getPath());
    }

    @Override
    public void setSelected(boolean select){
        if (select)
            checkIcon.setImageDrawable(ResUtil.getDrawable(R.drawable.photo_selected));
        else
            checkIcon.setImageDrawable(ResUtil.getDrawable(R.drawable.photo_unselected));
        // The null check covers calls that arrive before any setImageInfo, when there is no info
        // to update.
        if (imageInfo != null)
            imageInfo.setSelected(select);
    }
}
