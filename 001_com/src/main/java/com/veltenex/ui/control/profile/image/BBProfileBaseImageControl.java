/*
 * Shows the images for an id in a grid with an add button and handles the taps and drags that come
 * back from it. A tap on an image or on the add button records mPositionEditing, either the
 * image's index or POSITION_ADD, and opens the image picker, or starts browsing when the grid is
 * read-only. onPictureSelected later loads the chosen picture for the recorded position. Drags
 * reorder the images list and notify mListener. Subclasses supply the icon ids for an id and the
 * browsing screen, and the images and edit position survive recreation through SavedState or a
 * Bundle.
 */
package com.veltenex.ui.control.profile.image;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zalsabex.resource.ColorRes;
import com.zalsabex.resource.StringRes;
import com.veltenex.app.AppContext;
import com.veltenex.data.BBAvatarImageInfo;
import com.veltenex.log.Dimens;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.LocaleHelper;
import com.veltenex.manager.core.ImagePicker;
import com.veltenex.manager.core.ItemSelectionListener;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class BBProfileBaseImageControl.
 */
public abstract class BBProfileBaseImageControl extends BBProfileBaseItemView
        implements View.OnClickListener, AdapterView.OnItemClickListener, ItemRearrangeListener {

    /**
     * Marker values for mPositionEditing: no pending edit, or a new image requested through the
     * add button.
     */
    private static final int POSITION_INVALID = -1;
    private static final int POSITION_ADD = -2;

    /** The grid view. */
    BBDraggableGridViewWithAdd gridView;
    
    /** The id whose images are shown. */
    long mId = 0;
    
    /** The position editing. */
    int mPositionEditing = POSITION_INVALID;

    /** the picture being loaded: Picasso keeps its target only weakly, so the control holds it */
    private AvatarUploadCallback pictureLoad;
    
    /** The image change listener. */
    ImageListChangeListener mListener;
    
    /** The mItemClickCallback listener. */
    private ItemSelectionListener mItemClickCallback = new ImageEditListener(this);

    /** The images. */
    ArrayList<BBAvatarImageInfo> images = new ArrayList<BBAvatarImageInfo>();
    
    /**
     * Instantiates a new bB profile base image control.
     *
     * @param context the context
     */
    public BBProfileBaseImageControl(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Instantiates a new bB profile base image control.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public BBProfileBaseImageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Instantiates a new bB profile base image control.
     *
     * @param context the context
     * @param attrs the attrs
     * @param defStyle the def style
     */
    public BBProfileBaseImageControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    
    /**
     * Inits the view.
     *
     * @param context the context
     */
    private void initView(Context context) {
        setBackgroundColor(ResourceUtil.getColor(ColorRes.zalsabex_profile_image_control_bg));
        setMinimumHeight(Dimens.gap*8);
        gridView = new BBDraggableGridViewWithAdd(context);
        // Starts read-only, so the grid gets no add button and taps browse instead of edit;
        // setEditable switches this.
        gridView.setEditable(false);
        ImageAdapter adapter = new ImageAdapter(this);
        gridView.setAdapter(adapter);
        // The grid calls onItemClick for image taps, onClick for the add button and onRearrange
        // after a completed drag.
        gridView.setOnItemClickListener(this);
        gridView.setOnAddClickListener(this);
        gridView.setItemOnRearrageListener(this);
        LocaleHelper.getInstance();
        addView(gridView, new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.MATCH_PARENT,
        		RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onCreate(Context ctx) {
    }
    
    /**
     * Sets the editable.
     *
     * @param editable the new editable
     */
    public void setEditable(boolean editable) {
        gridView.setEditable(editable);
    }
    
    /**
     * Rebinds the shared ImagePicker to the hosting activity with a listener built on this
     * control; nothing happens unless the context is a BBBaseActivity.
     */
    public void onRestore() {
        Context context = getContext();
        if (context != null && context instanceof BBBaseActivity) {
            BBBaseActivity activity = (BBBaseActivity) context;
            ImagePicker picker = ImagePicker.getInstance();
            picker.init(activity, new PictureSelectListener(this));
        }
    }

    @Override
    public void onShowView() {
        // Asks the shared picker to deliver any result it is holding.
        ImagePicker.getInstance().deliverPendingResult();
    }

    final void onPictureSelected(String path) {
        // A picture that arrives with no recorded position is ignored.
        if (mPositionEditing == POSITION_INVALID) return;

        Uri data = Uri.parse(path);
        // The picture is downscaled to at most 100x100 pixels. The callback receives the position
        // recorded at request time, so a later tap does not change which slot this load targets,
        // and it is kept in pictureLoad while loading.
        AppContext.getPicasso()
                .load(data)
                .resize(100, 100)
                .onlyScaleDown()
                .into(pictureLoad = new AvatarUploadCallback(this, data, mPositionEditing));
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        Context context = getContext();
        if (!isContextValid(context)) return;

        // Recorded before the picker opens so that the result can be matched to this slot.
        mPositionEditing = position;
        if (gridView.isEditable()) {
            //grid view - Picture dialog show
            if (gridView.getChildCount() > 2) {
                ImagePicker.getInstance().pickFilteredImageWithCallback(
                        (Activity)context, ResourceUtil.getString(StringRes.title_edit_photo),
                        mItemClickCallback);
            } else{
                ImagePicker.getInstance().pickPlainImageWithCallback(
                        (Activity)context, ResourceUtil.getString(StringRes.title_edit_photo),
                        mItemClickCallback);
            }
        } else {
            // In read-only mode a tap opens the browsing screen at the tapped position instead.
            startBrowsing(context, mId, mPositionEditing);
        }
    }

    protected abstract void startBrowsing(Context context, long id, int position);

    @Override
    public void onClick(View v) {
        Context context = getContext();
        if (!isContextValid(context)) return;

        // Marks the edit as a new image rather than a replacement.
        mPositionEditing = POSITION_ADD;
        ImagePicker.getInstance().pickImageWithoutOptions((Activity)context,
                ResourceUtil.getString(StringRes.title_edit_photo));
    }

    private boolean isContextValid(Context context) {
        // Only an Activity that is not finishing passes, and the Activity casts in the callers
        // rely on this check.
        if (context == null || !(context instanceof Activity)
                || ((Activity)context).isFinishing()) return false;
        return true;
    }
    
    /**
     * Load images.
     *
     * @param id the id
     */
    public void loadImages(long id) {
        // An id of -1 keeps the previous mId, but the icon list is still fetched with the id
        // passed in.
        if (id != -1)
            mId = id;
        
        List<Long> iconIds = getIconListFromId(id);
        // When the new ids match the current images in count and order, the grid is only redrawn;
        // any difference rebuilds the list and reloads every cell. Ids [3, 5] against images [3,
        // 5] stop at i = 2 and return early, while [3, 6] stop at i = 1 and rebuild.
        if (iconIds.size() == images.size()) {
            int i = 0;
            while (i < iconIds.size()
                    && iconIds.get(i).equals(images.get(i).avatarId)) {
                i++;
            }
            boolean identical = i == images.size();
            if (identical) {
                gridView.invalidate();
                return;
            }
        }
        images.clear();
        for(Long iconId : iconIds) {
            images.add(new BBAvatarImageInfo(iconId));
        }
        gridView.reloadData();
    }

    /**
     * Gets the images.
     *
     * @return the images
     */
    public ArrayList<BBAvatarImageInfo> getAvatarImages() {
        // Returns the field itself, so changes made by callers affect this control.
        return images;
    }
    
    /* (non-Javadoc)
     * @see com.veltenex.ui.control.profile.image.ItemRearrangeListener#onRearrange(int, int)
     */
    @Override
    public void onRearrange(int srcPos, int destPos) {
        // Mirrors the grid's move in the data by removing and then inserting at destPos, so [A, B,
        // C, D] moved from 0 to 2 gives [B, C, A, D], the same order finishRearrange produces.
        BBAvatarImageInfo temp = images.remove(srcPos);
        images.add(destPos, temp);
        if (mListener != null)
            mListener.onImageListChanged();
    }
    
    /**
     * Sets the image change listener.
     *
     * @param imageListener the new image change listener
     */
    public void setImageChangeListener(ImageListChangeListener imageListener) {
        mListener = imageListener;
    }
    
    /**
     * Restore state.
     *
     * @param savedData the saved data
     */
    public void restoreState(Bundle savedData) {
        // -1 equals POSITION_INVALID, so a bundle without the key leaves no edit pending.
        mPositionEditing = savedData.getInt("edit_position", -1);
    }
    
    /**
     * Save state.
     *
     * @param outState the out state
     */
    public void saveState(Bundle outState) {
        outState.putInt("edit_position", mPositionEditing);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // States not produced by this class go straight to the superclass.
        if (!(state instanceof BBProfileBaseImageControl$SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        BBProfileBaseImageControl$SavedState ss = (BBProfileBaseImageControl$SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());

        mPositionEditing = ss.editPosition;
        BBAvatarImageInfo[] savedImages = ss.images;
        // The saved images replace the current ones, a null array leaves the list empty, and the
        // grid is rebuilt either way.
        images.clear();
        if (savedImages != null)
            for (BBAvatarImageInfo image : savedImages) {
                images.add(image);
            }
        gridView.reloadData();
    }

    @Override
    @Nullable
    protected Parcelable onSaveInstanceState() {
        BBProfileBaseImageControl$SavedState savedState =
                new BBProfileBaseImageControl$SavedState(super.onSaveInstanceState());

        savedState.editPosition = mPositionEditing;
        // An empty list is stored as an empty array, never as null.
        savedState.images = images.isEmpty() ? new BBAvatarImageInfo[0] :
                images.toArray(new BBAvatarImageInfo[0]);

        return savedState;
    }

    /**
     * Gets the icon list from id.
     *
     * @param id the id
     * @return the icon list from id
     */
    protected abstract List<Long> getIconListFromId(long id);
}
