/*
 * View model for the music picker, keeping a list of all items, up to five recent tracks, one live
 * data per track, and the tracks now playing and previewing. Every state change sets a track's
 * DownloadState and pushes the track into its live data, so observers of that track see the
 * change. Loading the list and downloading run as bolts background tasks whose continuations run
 * on the UI thread, as MutableLiveData.setValue requires, and callers of the public methods must
 * likewise be on the main thread. Only the recent md5 list is saved, as JSON in the bg_music
 * preferences.
 */
package com.zalsabex.video.editing;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalsabex.video.VideoApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class MusicDataModel extends AndroidViewModel {
    private final Application app;
    private final SharedPreferences prefs;
    /**
     * Cap for both recent lists; set to 5 in the constructor.
     */
    private final int maxRecent;
    /**
     * md5 strings of recent non-local tracks, newest first; saveRecentSongs writes this list.
     */
    private ArrayList<String> recentSongs;
    /**
     * Recent tracks as items, reordered together with recentSongs in playAndRecord.
     */
    private final ArrayList<MusicItem> recentItems;
    private final ArrayList<MusicItem> allItems;
    /**
     * One live data per non-local track, keyed by the item itself, so lookup depends on
     * MusicItem's equals and hashCode.
     */
    private final HashMap<MusicItem, MutableLiveData<MusicItem>> itemLiveData;
    private final MutableLiveData<ArrayList<MusicItem>> recentLiveData;
    private final MutableLiveData<ArrayList<MusicItem>> itemsLiveData;
    /**
     * Track now playing, while previewItem is the one being previewed; playAndRecord and preview
     * set the other one back to READY.
     */
    private MusicItem currentItem;
    private MusicItem previewItem;
    private final MutableLiveData<MusicItem> currentItemLiveData;

    public final MutableLiveData<ArrayList<MusicItem>> getRecentLiveData() {
        return this.recentLiveData;
    }

    public final MutableLiveData<ArrayList<MusicItem>> getItemsLiveData() {
        return this.itemsLiveData;
    }

    public final void download(MusicItem item) {
        // The trim start is reset before copying, the item's live data shows DOWNLOADING at once,
        // and CopyResultHandler gets the outcome on the UI thread.
        item.setState(DownloadState.DOWNLOADING);
        item.setTrimStart(0);
        this.getItemLiveData(item).setValue(item);
        bolts.Task.callInBackground((Callable)(new LocalCopyTask(this, item))).continueWith((bolts.Continuation)(new CopyResultHandler(this, item)), bolts.Task.UI_THREAD_EXECUTOR);
    }

    public final MutableLiveData<MusicItem> getCurrentItemLiveData() {
        return this.currentItemLiveData;
    }

    public final void setCurrentItem(MusicItem item) {
        this.currentItem = item;
    }

    public final void play(MusicItem item) {
        // The previous track returns to READY and is republished first; if item is that same
        // track, it ends up PLAYING.
        if(this.currentItem != null) {
            MusicItem previous = this.currentItem;
            previous.setState(DownloadState.READY);
            previous = this.currentItem;
            this.getItemLiveData(previous).setValue(previous);
        }

        item.setState(DownloadState.PLAYING);
        this.currentItem = item;
        this.currentItemLiveData.setValue(item);
        item = this.currentItem;
        this.getItemLiveData(item).setValue(item);
    }

    public final void playAndRecord(MusicItem item) {
        // Only non-local tracks enter the recent lists; a local one is published to the
        // current-item live data instead.
        if(!item.isLocal()) {
            // Move this song to the front of the recent list, keeping at most maxRecent entries
            Iterable<String> songs = this.recentSongs;
            // Rebuilding the list without this md5 and then adding it at index 0 moves a replayed
            // song to the front without duplicates: [a,b,c,d,e] plus c gives [c,a,b,d,e], and plus
            // f gives [f,a,b,c,d].
            Collection<String> kept = new ArrayList<>();
            Iterator<String> iterator = songs.iterator();

            while(iterator.hasNext()) {
                String md5 = iterator.next();
                if(!TextUtils.equals(item.getMd5(), md5)) {
                    kept.add(md5);
                }
            }

            this.recentSongs = (ArrayList<String>)kept;
            this.recentSongs.add(0, item.getMd5());
            if(this.recentSongs.size() > this.maxRecent) {
                this.recentSongs.remove(this.recentSongs.size() - 1);
            }

            // Removal uses MusicItem equality, followed by the same move-to-front and trim.
            this.recentItems.remove(item);
            this.recentItems.add(0, item);
            if(this.recentItems.size() > this.maxRecent) {
                this.recentItems.remove(this.recentItems.size() - 1);
            }

            this.recentLiveData.setValue(this.recentItems);
            // The current-item live data is cleared for non-local tracks, which report through
            // their own live data instead.
            this.currentItemLiveData.setValue(null);
        } else {
            this.currentItemLiveData.setValue(item);
        }

        // Ends any preview before playing, then resets the previous current track the same way
        // play does.
        if(this.previewItem != null) {
            MusicItem previewed = this.previewItem;
            previewed.setState(DownloadState.READY);
            previewed = this.previewItem;
            this.getItemLiveData(previewed).setValue(previewed);
            this.previewItem = null;
        }

        if(this.currentItem != null) {
            MusicItem previous = this.currentItem;
            previous.setState(DownloadState.READY);
            previous = this.currentItem;
            this.getItemLiveData(previous).setValue(previous);
        }

        item.setState(DownloadState.PLAYING);
        this.currentItem = item;
        item = this.currentItem;
        this.getItemLiveData(item).setValue(item);
    }

    public final void preview(MusicItem item) {
        if(this.previewItem != null) {
            MusicItem previewed = this.previewItem;
            previewed.setState(DownloadState.READY);
            previewed = this.previewItem;
            this.getItemLiveData(previewed).setValue(previewed);
        }

        if(this.currentItem != null) {
            MusicItem previous = this.currentItem;
            previous.setState(DownloadState.READY);
            previous = this.currentItem;
            this.getItemLiveData(previous).setValue(previous);
        }

        // Unlike playAndRecord, currentItem keeps its reference here; only its state becomes
        // READY.
        item.setState(DownloadState.PREVIEWING);
        this.previewItem = item;
        item = this.previewItem;
        this.getItemLiveData(item).setValue(item);
    }

    public final void updateCurrentProgress(int ms) {
        if(this.currentItem != null) {
            MusicItem current = this.currentItem;
            // Stores ms as the current track's start position and republishes it; nothing happens
            // when no track is current.
            current.setStartPosition(ms);
            current = this.currentItem;
            this.getItemLiveData(current).setValue(current);
        }

    }

    public final void stopPlayback() {
        if(this.currentItem != null) {
            MusicItem current = this.currentItem;
            current.setState(DownloadState.READY);
            current = this.currentItem;
            this.getItemLiveData(current).setValue(current);
            this.currentItem = null;
        }

        // Published even when nothing was playing, so observers always see that no track is
        // current.
        this.currentItemLiveData.setValue(null);
    }

    public final void stopPreview() {
        if(this.previewItem != null) {
            MusicItem previewed = this.previewItem;
            previewed.setState(DownloadState.READY);
            previewed = this.previewItem;
            this.getItemLiveData(previewed).setValue(previewed);
            this.previewItem = null;
        }

    }

    public final void seekCurrentItem(int end) {
        if(this.currentItem != null) {
            MusicItem current = this.currentItem;
            // Sets only the trim end, then republishes the track.
            current.setTrimEnd(end);
            current = this.currentItem;
            this.getItemLiveData(current).setValue(current);
        }

    }

    public final MusicItem getCurrentItem() {
        return this.currentItem;
    }

    public final void saveRecentSongs() {
        // FavoriteListType supplies the generic list type Gson needs for the strings; apply writes
        // the preference asynchronously.
        Type type = (new FavoriteListType()).getType();
        this.prefs.edit().putString("recent", VideoApi.getGson().toJson(this.recentSongs, type)).apply();
    }

    // Local items share the current-item live data; others get their own, created on demand
    public final MutableLiveData<MusicItem> getItemLiveData(MusicItem item) {
        MutableLiveData<MusicItem> liveData;
        if(item.isLocal()) {
            liveData = this.currentItemLiveData;
        } else {
            // A missing entry is created once and reused, so every caller asking for the same
            // track observes the same object.
            if(this.itemLiveData.get(item) == null) {
                this.itemLiveData.put(item, new MutableLiveData<MusicItem>());
            }

            MutableLiveData<MusicItem> stored = this.itemLiveData.get(item);
            liveData = stored;
        }

        return liveData;
    }

    public MusicDataModel(Application app) {
        super(app);
        this.app = app;
        this.maxRecent = 5;
        this.recentSongs = new ArrayList<>();
        this.recentItems = new ArrayList<>();
        this.allItems = new ArrayList<>();
        // Private preferences file bg_music; saveRecentSongs writes under the key recent.
        this.prefs = this.app.getSharedPreferences("bg_music", Context.MODE_PRIVATE);
        this.itemLiveData = new HashMap<>();
        this.recentLiveData = new MutableLiveData<>();
        this.itemsLiveData = new MutableLiveData<>();
        this.currentItemLiveData = new MutableLiveData<>();
        // Started last, after every field is set, because TrackListLoader receives this model;
        // TrackListResultHandler runs on the UI thread.
        bolts.Task.callInBackground((Callable)(new TrackListLoader(this))).continueWith((bolts.Continuation)(new TrackListResultHandler(this)), bolts.Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Static accessors expose the private fields to code holding a model; the returned lists are
     * the fields themselves, so changes to them affect the model.
     */
    public static final Application getApp(MusicDataModel model) {
        return model.app;
    }

    public static final SharedPreferences getPrefs(MusicDataModel model) {
        return model.prefs;
    }

    public static final int getMaxRecent(MusicDataModel model) {
        return model.maxRecent;
    }

    public static final ArrayList getRecentSongs(MusicDataModel model) {
        return model.recentSongs;
    }

    public static final ArrayList getRecentItems(MusicDataModel model) {
        return model.recentItems;
    }

    public static final ArrayList getAllItems(MusicDataModel model) {
        return model.allItems;
    }

}
