/*
 * Shows a list of posts' images full screen on black, flattened into one swipeable list that opens
 * at a requested image. The constructor turns three parallel id arrays into ObjectIds, and
 * onViewInit builds the adapter, which loads each post and wraps each of its images with the
 * post's text, bar and thread. Each page loads the image (GIF decoder or Picasso) and adds an
 * overlay with a position count, the post text and a doodle button; a long tap offers saving and a
 * tap closes the view. A doodle result (request 1200) opens the compose screen, and a
 * storage-granted bus event retries a save that failed for lack of permission.
 */
package com.zalsabex.bars.ui.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.ui.BTBarBaseView;
import com.zalsabex.bars.ui.newpost.BTBarComposeActivity;
import com.zalsabex.bars.util.ActivityLauncher;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import pl.droidsonroids.gif.GifDrawable;
import com.veltenex.image.GifLoadListener;
import com.veltenex.image.ImageSaveListener;
import com.veltenex.image.MediaSaverKt;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.permission.PermissionSettingsException;
import com.veltenex.permission.PermissionUtil;
import com.veltenex.ui.base.ResultCallback;
import com.veltenex.ui.control.OnMenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.ixtefen.android.uikit.image.browser.GImageBrowserAdapter;
import com.ixtefen.android.uikit.image.browser.GImageBrowserView;
import com.ixtefen.android.uikit.image.touch.GTouchImageLoadingView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class BTBarImageBrowserView extends BTBarBaseView {

    /**
     * Pager built by _createContentView; onViewInit, the doodle result and the permission listener
     * all read its selected index.
     */
    GImageBrowserView mGImageBrowserView;

    /**
     * Set only when the constructor's arrays match; otherwise the list stays null.
     */
    private int mIndexOfImageInPost;
    private long mInitialPostId;
    private List<ObjectId> mObjectIdList;
    
    /**
     * Null until onViewInit runs, which is why storageGranted checks it.
     */
    BarImageBrowserHost adapter;
    
    @Override
    protected View _createContentView(Context context) {
        mGImageBrowserView = new GImageBrowserView(context);
        mGImageBrowserView.setBackgroundColor(0xFF000000);

        return mGImageBrowserView;
    }

    /**
     * Element i of each array forms one ObjectId, e.g. barIds {3,3}, postIds {10,11} and threadIds
     * {7,7} give two ids, (3,10,7) and (3,11,7).
     */
    public BTBarImageBrowserView(Context context, int[] barIds, long[] postIds, long[] threadIds, long initialPostId, int indexOfImageInPost) {
        super(context);

        // Any null array or any length mismatch counts as bad input.
        if (barIds != null && postIds != null && threadIds != null && barIds.length == postIds.length && postIds.length == threadIds.length) {
            mObjectIdList = new ArrayList<>(barIds.length);
            for (int i = 0; i < barIds.length; ++i) {
                mObjectIdList.add(new ObjectId(barIds[i], postIds[i], threadIds[i]));
            }
            mInitialPostId = initialPostId;
            mIndexOfImageInPost = indexOfImageInPost;
        } else {
            ToastManager.showToastRes(R.string.alert_error);
            // After the error toast the activity is asked to finish; no ids are stored.
            finishActivity();
        }
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        // The action bar is hidden so the image fills the screen.
        m_actionBar.setVisibility(GONE);
        adapter = new BarImageBrowserHost(this, mObjectIdList, mInitialPostId, mIndexOfImageInPost);
        mGImageBrowserView.setAdapter(adapter);
        // The data must be announced before the start index is selected, so the selection refers
        // to a filled list.
        mGImageBrowserView.notifyDataSetChanged();
        mGImageBrowserView.setSelectedIndex(adapter.getIndex());

        // The doodle editor returns the saved doodle, which starts a new post in the image's thread
        registerActivityForResultCallback(1200, new ResultCallback() {
            @Override
            public void run(int resultCode, Object data) {
                Intent i = (Intent)data;

                if (resultCode == Activity.RESULT_OK) {
                    // Uses the image selected when the result arrives, not necessarily the one
                    // opened in the editor.
                    int selectedIndex = mGImageBrowserView.getSelectedIndex();
                    ImageDetailWithContent imageDetail = adapter.getData(selectedIndex);

                    int barId = imageDetail.mBarId;
                    // The thread id is what goes to navigateToNewPost as its post argument.
                    long postId = imageDetail.mThreadId;


                    // A result without the extra is ignored; an extra holding an empty string
                    // shows the error toast.
                    if (i.hasExtra("doodle_file_id")) {
                        String doodleFile = i.getStringExtra("doodle_file_id");
                        if (!TextUtils.isEmpty(doodleFile)) {
                            // The returned file id is turned into a local path under the app's
                            // image storage.
                            String imagePath = StoragePaths.getInstance().getBuzzImagePath(doodleFile);
                            BTBarComposeActivity.navigateToNewPost(getContext(), barId, postId, imagePath);
                        } else {
                            ToastManager.showToastRes((R.string.alert_error));
                        }
                    }
                }
            }
        });
    }

    /**
     * Adapter over the flattened images; it also owns the save menu and saving itself.
     */
    static class BarImageBrowserHost extends GImageBrowserAdapter<ImageDetailWithContent> {

        @Override
        public View getOverlayView(Context context, final ImageDetailWithContent content, int currentIndex) {
            // A fresh overlay is inflated for every call, so listeners are bound to that page's
            // item.
            View v = View.inflate(browserView.getContext(), R.layout.bt_bar_image_browse_overlay_view, null);
            TextView tvCount = (TextView) v.findViewById(R.id.bar_overlay_count);
            TextView tvContent = (TextView) v.findViewById(R.id.bar_overlay_content);
            ImageButton doodle = (ImageButton) v.findViewById(R.id.bar_doodle_button);
            doodle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image is first made available at a local path named after its file name,
                    // and the editor opens on the uri the listener hands back.
                    final String instant_messaging_saved_doodle_path = StoragePaths.getInstance().getBuzzImagePath(content.getFileName());
                    MediaSaverKt.ensureImageSaved(AppConfig.resolveUri(content.getFileName()), instant_messaging_saved_doodle_path, new ImageSaveListener() {
                        @Override
                        public void onImageSaved(String uri) {
                            ActivityLauncher.doodle(browserView.getActivity(), uri);
                        }
                    });

                }
            });
            // Lets long post text scroll inside its TextView.
            tvContent.setMovementMethod(new ScrollingMovementMethod());
            // The count is 1-based: the first of five images shows "1/5".
            int index = currentIndex + 1;
            tvCount.setText(index + "/" + getCount());
            tvContent.setText(content.mContent);
            return v;
        }

        @Override
        public List<ImageDetailWithContent> getDataSource() {
            // The list filled by the constructor, in post order.
            return attachmentRawImageList;
        }

        @Override
        public void onBindImage(GTouchImageLoadingView view, ImageDetailWithContent m, int currentIndex) {
            final String fileName = m.getFileName();
            final String metaInfo = m.getMetaInfo();
            // Only images whose meta info is exactly "gif" take the GIF path; a null drawable from
            // the loader shows the error image instead.
            if ("gif".equals(metaInfo)) {
                MediaSaverKt.loadGifDrawable(fileName, new GifLoadListener() {
                    @Override
                    public void onGifLoaded(GifDrawable drawable) {
                        if (drawable != null) {
                            view.getActualImageView().setImageDrawable(drawable);
                        } else {
                            view.getActualImageView().setBackgroundResource(R.drawable.image_error);
                        }
                    }
                });
            } else {
                // Every other image is loaded by Picasso from the resolved uri of its file name.
                AppContext.getPicasso().load(AppConfig.resolveUri(m.getFileName())).into(view.getActualImageView());
            }
            view.setImageOnLongTapListener(new OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // The file name and meta info captured for this page go to the menu, so saving
                    // acts on the long-tapped image.
                    showPopUp(fileName, metaInfo);
                    return true;
                }

            });
            view.setImageOnTapListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A single tap closes the whole browser.
                    browserView.finishActivity();
                }
            });
        }

        /**
         * No bounds check: an index outside the list throws.
         */
        public ImageDetailWithContent getData(int index) {
            return attachmentRawImageList.get(index);
        }

        /**
         * One shared callback per adapter; showPopUp overwrites its file name and meta info before
         * each menu, so the latest popup's values win.
         */
        static class BrowseMenuCallback implements OnMenuItemClickListener {

            private String mFileName;
            private String mMetaInfo;

            BarImageBrowserHost host;
            
            BrowseMenuCallback(BarImageBrowserHost host) {
                this.host = host;
            }
            
            public void setFileNameAndMetaInfo(String fileName, String metaInfo) {
                mFileName = fileName;
                mMetaInfo = metaInfo;
            }

            @Override
            public void onMenuItemClick(Object val) {
                // The value is the one given to addItemWithTitle; values other than IMAGE_SAVE do
                // nothing.
                switch (((Integer) val)) {
                case IMAGE_SAVE:
                    host.saveImage(mFileName, mMetaInfo);
                    break;
                }
            }
        }

        /**
         * Stays 0 when no post matches initialPostId.
         */
        private int mIndex = 0;
        private BrowseMenuCallback mMenuCallback = new BrowseMenuCallback(this);
        
        private List<ImageDetailWithContent> attachmentRawImageList = new ArrayList<ImageDetailWithContent>();

        final BTBarImageBrowserView browserView;
        
        // Flattens the images of all posts into one list; mIndex points at the requested image
        public BarImageBrowserHost(BTBarImageBrowserView browserView, List<ObjectId> objectIdList, long initialPostId, int indexOfImageInPost) {
            this.browserView = browserView;

            // Counts images added so far, not posts. With post A holding 2 images and post B
            // holding 3, B as initial post and indexOfImageInPost 1, postCount is 2 when B is
            // reached, so mIndex is 3.
            int postCount = 0;
            for (ObjectId objectId : objectIdList) {

                // Each post is loaded by its post id; bar and thread for the wrapper come from the
                // loaded post.
                BTBarPostInfo post = new BTBarPostInfo(objectId.getPostId());

                // The check runs before this post's images are added, so postCount is still the
                // offset of its first image; if the id occurs twice, the last match wins.
                if (post.getPostId() == initialPostId) {
                    mIndex = indexOfImageInPost + postCount;
                }

                List<ImageDetail> attachments = post.getImageDetail();
                
                String content = post.getContent();
                int barId = post.getBarId();
                long tid = post.getThreadId();
                // A post with null attachments adds nothing and does not advance the offset.
                if (attachments != null) {
                    for (ImageDetail img : attachments) {
                        attachmentRawImageList.add(new ImageDetailWithContent(img, content, barId, tid));
                        ++postCount;
                    }
                }
            }
            
        }
        
        public int getIndex() {
            return mIndex;
        }

        private static final int IMAGE_SAVE = 0;

        /**
         * A null or empty url does nothing; any exception is logged and swallowed.
         */
        final void saveImage(String url, String metaInfo) {

            if (!TextUtils.isEmpty(url)) {
                try {
                    MediaSaverKt.saveImageToGallery(url, metaInfo, ResourceUtil.getString(R.string.album_default_name), url, 0);
                } catch (Exception e) {
                    Logger.log(e);
                    // Saving failed for lack of storage permission: ask for it
                    if (e instanceof PermissionSettingsException) {
                        Activity context = browserView.getActivity();
                        String storageHint = PermissionUtil.storageHint;
                        // Only permission failures lead to a request; the later grant event
                        // retries through storageGranted.
                        PermissionUtil.requestPermissions(context, PermissionUtil.storagePermissions);
                    }
                }
            }
        }

        /**
         * A new popup is built on each call while the callback is reused, recreated only if it is
         * null.
         */
        final void showPopUp(String url, String metaInfo) {

            if (!TextUtils.isEmpty(url)) {
                PopupMenu m_cameraPopupMenu = new PopupMenu(browserView.getContext());
                if (mMenuCallback == null) {
                    mMenuCallback = new BrowseMenuCallback(this);
                }
                mMenuCallback.setFileNameAndMetaInfo(url, metaInfo);
                m_cameraPopupMenu.setMenuListener(mMenuCallback);
                // The save entry carries IMAGE_SAVE as the value passed back to onMenuItemClick.
                m_cameraPopupMenu.addItemWithTitle(R.string.bt_photos_save_phone, -999, IMAGE_SAVE);

                m_cameraPopupMenu.buildFullscreenMenu();
                // The menu is anchored to the browser view itself.
                m_cameraPopupMenu.showAnchored(browserView);
            }
        }
    }

    // An image of a post together with the post's text and location
    static class ImageDetailWithContent {

        /**
         * Each image of a post gets its own copy of the post's text, bar id and thread id.
         */
        ImageDetailWithContent(ImageDetail image, String content, int barId, long threadId) {
            mCache = image;
            mContent = content;

            mBarId = barId;
            mThreadId = threadId;
        }

        public final String mContent;
        private final ImageDetail mCache;
        public final int mBarId;
        public final long mThreadId;

        public String getFileName() {
            // The image id serves as file name, the key for both the Picasso uri and the local
            // storage path.
            return mCache.getImageId();
        }

        public String getMetaInfo() {
            return mCache.getMetaInfo();
        }
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Registered here and removed in onFreeBBNotification; the pair keeps the listener from
        // outliving the view.
        EventBus2.getInstance().registerListener("PERMISSION_STORAGE_GRANTED", storageGranted);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        EventBus2.getInstance().unregisterListener("PERMISSION_STORAGE_GRANTED", storageGranted);
    }

    // Retries saving the shown image once storage permission is granted
    MainThreadListener storageGranted = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent evt) {
            // Saves whatever image is selected when the grant arrives, which may differ from the
            // failed one if the user swiped meanwhile.
            if (adapter != null) {
                int selectedIndex = mGImageBrowserView.getSelectedIndex();
                ImageDetailWithContent imageDetail = adapter.getData(selectedIndex);
                adapter.saveImage(imageDetail.getFileName(), imageDetail.getMetaInfo());
            }
        }
    };

}
