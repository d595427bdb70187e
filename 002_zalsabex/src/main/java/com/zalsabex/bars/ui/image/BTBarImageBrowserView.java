/*
 * Shows every image attached to a set of posts as one swipeable sequence. The constructor only
 * stores its arguments, and onViewInit builds BarImageBrowserHost, which loads each post, flattens
 * their raw image attachments into a single list and works out the position of the starting image.
 * Each page gets an asynchronous BarImageLoadingTask, a page-counter overlay, a tap that closes
 * the activity and a long press that opens a one-item menu for saving the image file to the
 * gallery.
 */
package com.zalsabex.bars.ui.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.ui.BTBarBaseView;
import com.veltenex.manager.ImageFileManager;
import com.veltenex.manager.common.GalleryHelper;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.ui.control.ActionPopupMenu;
import com.veltenex.ui.control.ActionPopupMenuCallback;
import com.veltenex.util.DisplayHelper;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.uikit.image.browser.GImageBrowserView;
import com.ixtefen.android.uikit.image.browser.ImageBrowserAdapter;
import com.ixtefen.android.uikit.image.touch.GTouchImageLoadingView;

import java.util.ArrayList;
import java.util.List;

public class BTBarImageBrowserView extends BTBarBaseView
{
    private GImageBrowserView mGImageBrowserView;
    private long[] mPostIdList;
    private long mInitialImageId;
    private int mIndexOfPostId;

    public BTBarImageBrowserView(Context context, long[] postIdList, long initialImageId, int indexOfPostId)
    {
        super(context);
        // A null list cannot be browsed, so the user is told and the activity is finished, and the
        // fields keep their defaults.
        if (null == postIdList)
        {
            ToastManager.getInstance().showToast(R.string.alert_error);
            this.finishActivity();
        }
        else
        {
            this.mPostIdList = postIdList;
            this.mInitialImageId = initialImageId;
            this.mIndexOfPostId = indexOfPostId;
        }
    }

    @Override
    protected View _createContentView(Context context)
    {
        this.mGImageBrowserView = new GImageBrowserView(context);
        // Opaque black (ARGB 0xFF000000) behind the images.
        this.mGImageBrowserView.setBackgroundColor(0xFF000000);
        return mGImageBrowserView;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        // The base view's action bar is hidden so the images take the whole view.
        this.m_actionBar.setVisibility(View.GONE);
        BarImageBrowserHost host = new BarImageBrowserHost(mPostIdList, mInitialImageId, mIndexOfPostId);
        mGImageBrowserView.setAdapter(host);
        mGImageBrowserView.refresh();
        // The selection is applied after setAdapter and refresh and uses the flat index the host
        // computed while collecting images.
        mGImageBrowserView.setSelectedIndex(host.getIndex());
    }

    /**
     * Adapter that turns the post ids into one flat list of attachments and supplies the overlay
     * and bindings for each page.
     */
    class BarImageBrowserHost extends ImageBrowserAdapter<AttachmentRawImage> {

        private static final int IMAGE_SAVE = 0;
        /**
         * Flat position of the image to show first; it stays 0 if no post id matches
         * initialImageId.
         */
        private int mIndex = 0;

        public BarImageBrowserHost(long[] postIdList, long initialImageId, int indexOfPostId)
        {
            super();
            attachmentRawImageList = new ArrayList<AttachmentRawImage>();
            // Posts are visited in the given order, so the flat list keeps post order and, within
            // a post, the order getAttachmentRawImages returns.
            for (int i = 0; i < postIdList.length; i ++)
            {
                BTBarPostInfo postInfo = new BTBarPostInfo(postIdList[i]);
                // the initial post's images start after all images collected so far
                if (postInfo.getPostId() == initialImageId)
                {
                    // Example: posts A, B and C, where A has 3 images, B is the initial post and
                    // indexOfPost is 1; when B is reached the list holds 3 items, so mIndex = 1 +
                    // 3 = 4. If the same id appears twice, the last match wins.
                    mIndex = indexOfPostId + attachmentRawImageList.size();
                }
                // This local shadows the field, which is why the next lines use this. to reach the
                // accumulated list; posts with no attachments (null) add nothing.
                List<AttachmentRawImage> attachmentRawImageList = postInfo.getAttachmentRawImages();
                if (null != attachmentRawImageList)
                {
                    this.attachmentRawImageList.addAll(attachmentRawImageList);
                }
            }
        }

        public int getIndex() {
            return mIndex;
        }
        
        @Override
        public View getOverlayView(Context context,
                AttachmentRawImage data, int index) {
            
            FrameLayout layout = new FrameLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            // The counter sits at the bottom, full width, lifted by eight DisplayHelper.dp units.
            params.bottomMargin = 8*DisplayHelper.dp;
            
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            // Shows a one-based position, e.g. index 2 of 10 images reads "3/10".
            textView.setText((index+1)+"/"+getCount());
            textView.setTextColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
            
            layout.addView(textView, params);
            return layout;
        }

        private List<AttachmentRawImage> attachmentRawImageList;

        @Override
        public List<AttachmentRawImage> getDataSource() {
            return attachmentRawImageList;
        }

        @Override
        public void onBindImage(GTouchImageLoadingView imageView,
                AttachmentRawImage data, int index) {
            // Loading runs off the UI thread; the task is keyed by the attachment's filename,
            // which is also the name the save menu uses.
            imageView.setImageAsync(new BarImageLoadingTask(imageView, data.filename));
            // Copied into a final local so the anonymous listener can capture it.
            final String filename = data.filename;
            imageView.setImageOnLongTapListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showPopUp(view, filename);
                    // Returning true consumes the long press, so it does not also count as a tap
                    // that closes the browser.
                    return true;
                }
            });
            imageView.setImageOnTapListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    BTBarImageBrowserView.this.finishActivity();
                }
            });
        }
        
        /**
         * One callback is shared by every popup; showPopUp sets its file name just before each
         * popup is shown.
         */
        private BrowseMenuCallback mMenuCallback = new BrowseMenuCallback();
        
        /**
         * Handles the popup's item tag; the only action saves the file of the image that was last
         * long-pressed.
         */
        class BrowseMenuCallback implements ActionPopupMenuCallback
        {
            private String mFileName;
            
            public void setFileName(String fileName)
            {
                mFileName = fileName;
            }
            
            @Override
            public void onMenuItemClick(Object tag)
            {
                // The tag is the Integer passed as the third argument of addItem in showPopUp.
                switch ((Integer)tag)
                {
                    case IMAGE_SAVE:
                        if (!TextUtils.isEmpty(mFileName))
                        {
                            String fullFilePath = ImageFileManager.getInstance().getImagePath(mFileName);
                            
                            // Only an image already stored locally can be saved; if the full image
                            // has not been downloaded yet, nothing happens and no toast is shown.
                            if (ImageFileManager.getInstance().isFileExist(fullFilePath))
                            {
                                GalleryHelper.saveToGallery(fullFilePath, ResourceHelper.getString(R.string.album_default_name), mFileName);
                                ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.save_image_into_camera));
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        
        final void showPopUp(View view, String filename)
        {
            // Images without a filename get no menu.
            if(TextUtils.isEmpty(filename))
            {
                return;
            }
            
            ActionPopupMenu popup = new ActionPopupMenu(BTBarImageBrowserView.this.getContext());
            if(mMenuCallback==null)
            {
                mMenuCallback = new BrowseMenuCallback();
            }
            mMenuCallback.setFileName(filename);
            popup.setCallback(mMenuCallback);
            // IMAGE_SAVE is the tag that comes back in onMenuItemClick.
            popup.addItem(R.string.bt_photos_save_phone, -999, IMAGE_SAVE);
            popup.build();
            // The popup is shown relative to the whole browser view, not the tapped image.
            popup.show(BTBarImageBrowserView.this);
        }
        
        @Deprecated
        public int getIndex(String filename)
        {
            int index = -1;
            if(attachmentRawImageList!=null && attachmentRawImageList.size()>0)
            {
                for(int i=0;i<attachmentRawImageList.size();i++)
                {
                    AttachmentRawImage image = attachmentRawImageList.get(i);
                    if(image.filename.equals(filename))
                    {
                        index = i;
                        break;
                    }
                }
            }
            return index;
        }
        
    }

}
