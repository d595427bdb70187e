/*
 * Base screen for one album's images, shared by the single- and multiple-select views. On show it
 * displays a loading message, runs a ThumbnailAdapter in the background, and then, on the UI
 * thread, builds an AlbumItemsSection for the album and hides the message. Picked and checked
 * notifications reach subclasses through onItemPicked and onItemChecked while the listeners are
 * registered, between onInstallBBNotification and onFreeBBNotification.
 */
package com.veltenex.ui.gallery.album;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.resource.StringRes;
import com.veltenex.notify.Listener;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.hub.ManagerHub;
import com.veltenex.ui.gallery.Companion;
import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;
import com.veltenex.ui.gallery.base.BBGalleryBaseListView;

import java.util.ArrayList;

public abstract class BBGalleryAlbumBaseView extends BBGalleryBaseListView {
    private Listener selectListener;
    private Listener itemClickListener;
    protected final String albumName;
    protected final long albumId;
    protected final int viewType;
    protected final Bundle arguments;
    /**
     * Stays null until loadAlbumItems has run, so code that can run earlier checks it first.
     */
    protected ArrayList<GalleryImageInfo> items;

    public BBGalleryAlbumBaseView(Context context, String name, long id, int type, Bundle bundle) {
        super(context);
        this.selectListener = new AlbumSelectListener(this);
        this.itemClickListener = new ItemClickListener(this);
        this.albumName = name;
        this.albumId = id;
        this.viewType = type;
        this.arguments = bundle;
    }

    protected abstract void onCancel();

    protected abstract void onItemChecked(String path, View view, Boolean selected);

    protected abstract void onItemPicked(String path);

    @Override
    public void onShowView() {
        this._displayOp(ResourceUtil.getString(StringRes.loading), false);
        // The continuation touches views, so it runs on the UI thread executor. With no
        // cancellation token, the chain runs to its end.
        bolts.Task.callInBackground(new ThumbnailAdapter(this)).continueWith(new AlbumLoadContinuation(this), bolts.Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public void onHideView() {
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        this.m_actionBar.setTitle(this.getAdjustedAlbumName());
    }

    /**
     * Replaces any previous section and sets the album id and view type before attaching it. It
     * then keeps the section's item list, so subclasses can find images by position.
     */
    protected void loadAlbumItems() {
        this.listHost = new AlbumItemsSection();
        ((AlbumItemsSection)this.listHost).setAlbumId(this.albumId);
        ((AlbumItemsSection)this.listHost).setViewType(this.viewType);
        this.listHost.attach(this.listView, this);
        this.items = ((AlbumItemsSection)this.listHost).getItems();
    }

    protected String getAdjustedAlbumName() {
        return this.albumName;
    }

    @Override
    public void onInstallBBNotification() {
        ManagerHub.getInstance().getImagePickedNotification().register(this.selectListener);
        ManagerHub.getInstance().getImageCheckedNotification().register(this.itemClickListener);
    }

    @Override
    public void onFreeBBNotification() {
        ManagerHub.getInstance().getImagePickedNotification().unregister(this.selectListener);
        ManagerHub.getInstance().getImageCheckedNotification().unregister(this.itemClickListener);
    }

    @Override
    public void onDestroy() {
        Companion.getInstance();
        Companion.release();
        super.onDestroy();
    }
}
