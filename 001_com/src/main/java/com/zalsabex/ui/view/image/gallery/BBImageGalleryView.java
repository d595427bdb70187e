package com.zalsabex.ui.view.image.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.zalsabex.R;
import com.zalsabex.ui.view.gallery.base.GalleryLayoutConfig;
import com.zalsabex.ui.view.image.browser.BBImageBrowserActivity;
import com.veltenex.data.ChatImageItem;
import com.veltenex.data.ImageInfo;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResUtil;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of one chat session as a grid of thumbnails, oldest first (the image browser's
 * order). A tap opens the image in the browser (source "gallery"); the browser's gallery button
 * comes back here with result code 1 and the image it showed, which the grid then scrolls to and
 * marks.
 */
public class BBImageGalleryView extends BBBaseCloseActionView {

    /** Request code of the image browser opened from here. */
    static final int BROWSE_REQUEST = 301;

    final String sessionId;
    ImageInfo highlightInfo;
    GridView gridView;
    final ImageGridAdapter adapter = new ImageGridAdapter(this);

    public BBImageGalleryView(Context context, String sessionId, ImageInfo highlightInfo) {
        super(context);
        this.sessionId = sessionId;
        this.highlightInfo = highlightInfo;
    }

    @Override
    protected View _createContentView(Context context) {
        gridView = new GridView(context);
        gridView.setNumColumns(GalleryLayoutConfig.columnCount);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setCacheColorHint(0);
        gridView.setSelector(new ColorDrawable(0));
        gridView.setBackgroundDrawable(ResUtil.getDrawable(R.color.zalsabex_common_grey_bg));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ImageItemClickListener(this));
        return gridView;
    }

    @Override
    protected int _getContentViewId() {
        // The content is the GridView built above, not a layout.
        return 0;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        this.m_actionBar.setTitle(ResourceHelper.getString(R.string.label_image_gallery));
        ((BBBaseActivity) this.getActivity()).registerActivityForResultCallback(BROWSE_REQUEST, new BrowserResultCallback(this));
    }

    @Override
    public void onShowView() {
        bolts.Task.callInBackground(new ImageListCallable(this)).continueWith(new ImageListContinuation(this), bolts.Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onHideView() {
    }

    /** Shows the session's images (the store lists them newest first) and scrolls to the marked one. */
    final void showImages(List<ChatImageItem> chatImages) {
        ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();
        for (ChatImageItem chatImage : chatImages) {
            ImageInfo info = new ImageInfo();
            info.setImageId(chatImage.getImageId());
            info.setThumbnailId(chatImage.getThumbnailId());
            info.setFormat(chatImage.getFormat());
            info.setTimestamp(chatImage.getTimestamp());
            images.add(0, info);
        }
        adapter.setImages(images);
        this.m_actionBar.setTitle(ResourceHelper.getString(R.string.label_image_gallery) + " (" + images.size() + ")");
        highlight(highlightInfo);
    }

    /** Marks the image and scrolls the grid to it; null clears the mark. */
    final void highlight(ImageInfo info) {
        highlightInfo = info;
        adapter.notifyDataSetChanged();
        int position = adapter.indexOf(info);
        if (position >= 0 && gridView != null) {
            gridView.setSelection(position);
        }
    }

    /** Opens the image at this grid position in the image browser, for a result. */
    final void openImage(int position) {
        ImageInfo info = adapter.getItem(position);
        Intent intent = new Intent();
        intent.setClass(getContext(), BBImageBrowserActivity.class);
        Bundle extra = info.toBundle();
        extra.putString("sessionid", sessionId);
        extra.putString("source", "gallery");
        intent.putExtras(extra);
        getActivity().startActivityForResult(intent, BROWSE_REQUEST);
    }
}
