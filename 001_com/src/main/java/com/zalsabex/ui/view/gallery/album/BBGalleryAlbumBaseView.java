/*
 * Base for album views. It holds the album's name, id, gallery mode and options. When shown, it
 * displays a loading message and asks GalleryManager to load media of the types in the option
 * "support_type", passing reloadTask along. loadAlbumItems attaches an AlbumListHost to the list
 * and keeps its items in albumItems. Subclasses supply image opening, selection and back handling.
 * Event listeners are registered and unregistered in pairs, and onDestroy releases GalleryManager.
 */
package com.zalsabex.ui.view.gallery.album;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.gallery.GalleryManager;
import com.zalsabex.ui.view.gallery.album.model.GalleryImageInfo;
import com.zalsabex.ui.view.gallery.base.BBGalleryBaseListView;
import com.veltenex.event.BBEventListener;
import com.veltenex.event.center.EventCenter;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;

public abstract class BBGalleryAlbumBaseView extends BBGalleryBaseListView {

    protected final int galleryMode;
    protected final Bundle optionsBundle;
    /**
     * Handed to GalleryManager.loadMedia in onShowView.
     */
    private Runnable reloadTask = new AlbumReloadTask(this);

    protected final String albumName;
    protected final long albumId;
    protected ArrayList<GalleryImageInfo> albumItems;

    public BBGalleryAlbumBaseView(Context context, String albumName, long albumId, int galleryMode, Bundle optionsBundle){
        super(context);
        this.albumName = albumName;
        this.albumId = albumId;
        this.galleryMode = galleryMode;
        this.optionsBundle = optionsBundle;
    }

    @Override
    public void onShowView() {
        this._displayOp(ResourceHelper.getString(R.string.loading), false);
        GalleryManager.getInstance().loadMedia(this.reloadTask, this.optionsBundle.getStringArray("support_type"));
    }
    @Override
    public void onHideView() {}
    @Override
    public void onViewInit() {
        super.onViewInit();
        this.m_actionBar.setTitle(this.getAdjustedAlbumName());
    }
    protected void loadAlbumItems(){
        // A new host is built on every call, so albumItems is rebound to the newest host's list.
        // The album id and mode are set before attach, so the host has them when it binds to the
        // list.
        this.hostCallback = new AlbumListHost();
        ((AlbumListHost) this.hostCallback).setAlbumId(this.albumId);
        ((AlbumListHost) this.hostCallback).setGalleryMode(this.galleryMode);
        this.hostCallback.attach(this.listView, this);
        albumItems = ((AlbumListHost) this.hostCallback).getItems();
    }

    /**
     * Subclass hook for the action bar title set in onViewInit. By default it is the full album
     * name.
     */
    protected String getAdjustedAlbumName(){
        return albumName;
    }

    protected abstract void onImageSelected(String path);
    protected abstract void onItemSelectionChanged(String path, View view, Boolean select);
    protected abstract void handleBack();
    
    /**
     * Kept in fields so the very instances registered in onInstallBBNotification are the ones
     * unregistered in onFreeBBNotification.
     */
    private BBEventListener notifyListener = new GalleryNotifyListener(this);
    private BBEventListener albumListener = new AlbumChangeListener(this);

    @Override
    public void onInstallBBNotification() {
        EventCenter.getInstance().getAlbumEvent().register(this.albumListener);
        EventCenter.getInstance().getNotifyEvent().register(this.notifyListener);
    }
    @Override
    public void onFreeBBNotification() {
        EventCenter.getInstance().getAlbumEvent().unregister(this.albumListener);
        EventCenter.getInstance().getNotifyEvent().unregister(this.notifyListener);
    }
    @Override
    public void onDestroy() {
        // GalleryManager is released before the superclass teardown runs.
        GalleryManager.getInstance().release();
        super.onDestroy();
    }


}
