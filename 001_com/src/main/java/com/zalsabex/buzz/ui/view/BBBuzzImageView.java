/*
 * Page that shows one buzz photo with a caption, where a long press offers to save the photo to
 * the gallery. If saveImage fails with PermissionSettingsException, it sets mSavePending and
 * requests storage permission. When PERMISSION_STORAGE_GRANTED arrives on the network bus,
 * storageGranted retries the save. The owner must call onDestroy to release the image view and
 * remove that listener.
 */
package com.zalsabex.buzz.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.image.MediaSaverKt;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.log.ViewUtils;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionSettingsException;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.ui.base.PopupHelper;

public class BBBuzzImageView extends FrameLayout
{

    private BBBuzzImageBrowserImageView mImageView;
    private BBBuzzMediaInfo mPhotoInfo;
    /**
     * True only from a permission request in saveImage until the next grant event, so other open
     * instances ignore that event.
     */
    private boolean mSavePending;



    public BBBuzzImageView(Context context, BBBuzzMediaInfo info, String caption)
    {
        super(context);
        mPhotoInfo = info;
        inflate(context, R.layout.bt_buzz_image_view, this);

        mImageView = (BBBuzzImageBrowserImageView) findViewById(R.id.imageView);
        mImageView.loadImage(mPhotoInfo);
        // The browser view sends this listener to its inner image's long-tap handler; returning
        // false leaves the event unconsumed.
        mImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                BBBuzzImageView.this.showSavePopUp(view);
                return false;
            }
        });

        TextView captionView = (TextView) findViewById(R.id.caption);
        captionView.setText(caption);
        // Stays registered until onDestroy runs; until then the bus keeps this view reachable
        // through storageGranted. Only the instance that requested the permission saves its
        // photo when the event arrives.
        EventBus2.getNetworkBus().registerListener("PERMISSION_STORAGE_GRANTED", storageGranted);
    }

    final void showSavePopUp(View view) {
        // Inflated without a parent, because PopupHelper hosts the view.
        ViewGroup v = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.bt_confirm_dialog_popup, null, true);
        ViewUtils.setTextById(v, R.id.menu_title, ResourceUtil.getString(R.string.label_save_info_camera));

        final PopupHelper helper = new PopupHelper(v);

        final Button okBtn = (Button) v.findViewById(R.id.confirm_btn);
        okBtn.setText(ResourceUtil.getString(R.string.bt_ok));
        ViewUtils.setClickListenerById(v, R.id.confirm_btn, new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before saving, so it is already closed if the save leads
                // to a permission request.
                helper.dismiss();
                saveImage();
            }
        });

        final Button cancelBtn = (Button) v.findViewById(R.id.cancel_btn);
        cancelBtn.setText(ResourceUtil.getString(R.string.bt_cancel));
        ViewUtils.setClickListenerById(v, R.id.cancel_btn, new OnClickListener() {
            @Override
            public void onClick(View view) {
                helper.dismiss();
            }
        });
        // The popup is anchored to the view that was long-pressed.
        helper.show(view);

    }

    public void onDestroy()
    {
        // The null check lets onDestroy run even if construction stopped before mImageView was
        // set.
        if(mImageView != null)
            mImageView.onBeforeRemove();

        EventBus2.getNetworkBus().unregisterListener("PERMISSION_STORAGE_GRANTED", storageGranted);
    }

    MainThreadListener storageGranted = new MainThreadListener()
    {

        @Override
        public void onEvent(BusEvent paramBusEvent)
        {
            // The flag is cleared before saving, so a repeated grant event cannot save the photo
            // twice.
            if (mSavePending) {
                mSavePending = false;
                saveImage();
            }
        }
    };


    public void saveImage() {
        try {
            // The file id is passed both as the source and as the fourth argument.
            MediaSaverKt.saveImageToGallery(mPhotoInfo.getFileId(), mPhotoInfo.getSubMetaTag(),
                    ResourceUtil.getString(R.string.album_default_name), mPhotoInfo.getFileId(),0);
        }
        catch (Exception e) {
            // If we don't have permission then we need to request it
            Logger.logError(e);
            // Any other exception is only logged, and the save is dropped without a retry.
            if (e instanceof PermissionSettingsException) {
                // The view's context must be an Activity here, or the cast throws.
                Activity activity = (Activity) BBBuzzImageView.this.getContext();

                String description = PermissionUtil.storageHint;
                mSavePending = true;
                PermissionUtil.requestPermissions(activity, PermissionUtil.storagePermissions);
            }
        }

    }

    /**
     * Passes straight to the browser view, which requires the constructor to have completed.
     */
    public void resetZoom() {
        mImageView.resetZoom();
    }
}
