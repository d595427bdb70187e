package com.zalsabex.ui.view.image.gallery;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalsabex.R;
import com.zalsabex.ui.view.gallery.base.GalleryLayoutConfig;
import com.veltenex.app.AppContext;
import com.veltenex.data.ImageInfo;
import com.veltenex.manager.StoragePaths;
import com.veltenex.util.DisplayUtil;
import com.veltenex.util.ResUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Square thumbnail cells of the image gallery; the highlighted image gets a coloured frame.
 */
final class ImageGridAdapter extends BaseAdapter {
    final BBImageGalleryView galleryView;
    private List<ImageInfo> images = new ArrayList<ImageInfo>();

    ImageGridAdapter(BBImageGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    void setImages(List<ImageInfo> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    /** Position of the image (same image id), or -1. */
    int indexOf(ImageInfo info) {
        return info == null ? -1 : images.indexOf(info);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public ImageInfo getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new AbsListView.LayoutParams(GalleryLayoutConfig.imageItemSize, GalleryLayoutConfig.imageItemSize));
            imageView.setPadding(DisplayUtil.itemPadding, DisplayUtil.itemPadding, DisplayUtil.itemPadding, DisplayUtil.itemPadding);
        }
        ImageInfo info = images.get(position);
        imageView.setBackgroundDrawable(info.equals(galleryView.highlightInfo) ? ResUtil.getDrawable(R.color.zalsabex_common_white_bg) : null);
        AppContext.getImageLoader().load(thumbnailUri(info.getThumbnailId())).into(imageView);
        return imageView;
    }

    /** An address loads as it is, a path as its file, a bare name from the app's thumbnail folder. */
    private static Uri thumbnailUri(String thumbnail) {
        if (thumbnail == null) {
            return Uri.EMPTY;
        }
        if (thumbnail.startsWith("http")) {
            return Uri.parse(thumbnail);
        }
        if (thumbnail.startsWith(File.separator)) {
            return Uri.fromFile(new File(thumbnail));
        }
        return StoragePaths.getInstance().getThumbUri(thumbnail);
    }
}
