/*
 * Builds a full-screen popup for choosing background music for a video, with a short list of rows,
 * a scrollable long list, and volume sliders for the microphone and the music. The constructor
 * inflates the layout, sizes the short list to fit, wires clicks to listener objects, and
 * subscribes to the MusicDataModel LiveData streams using the activity's lifecycle. Each nested
 * adapter registers one observer per bound MusicItem, so that a row redraws when that item's state
 * changes. Visibility methods switch between the short list, the long list and a volume-only
 * layout. All view lookups go through findCachedView.
 */
package com.zalsabex.video.editing

import android.arch.lifecycle.Observer
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.zalsabex.video.DimenResources
import com.zalsabex.video.DrawableRes
import com.zalsabex.video.LayoutIds
import com.zalsabex.video.StringIds
import com.zalsabex.video.StyleIds
import com.zalsabex.video.VideoViewIds
import com.veltenex.log.Dimens
import com.veltenex.log.ResourceUtil
import com.ixtefen.android.widget.BTextView

/**
 * A RelativeLayout that hosts its own PopupWindow and whose inflated children form the popup
 * content. micEnabled decides whether the microphone label and slider are shown, and it also
 * affects the row-count budget. musicCallback receives slider changes and playNext.
 */
class BTMusicSelectorPopup(
        private val activity: AppCompatActivity,
        internal val micEnabled: Boolean,
        internal val musicCallback: PlayerControl,
        internal val dataModel: MusicDataModel
): RelativeLayout(activity) {
    /**
     * These listener and callback instances are created once and shared by every row holder. They
     * receive the popup itself so they can reach its adapters and window.
     */
    private val shortClickListener = MusicItemPlayListener(this)
    private val longClickListener = MusicItemActionListener(this)
    private val statusClickListener = MusicItemSelectListener(this)
    private val progressCallback = MusicSelectorCallback(this)

    private val popupWindow: PopupWindow
    /**
     * This is a var assigned only in init, because its row limit depends on measurements taken
     * there.
     */
    private var shortListAdapter: MusicListAdapter
    /**
     * The long list has no row limit: the two-argument constructor passes -1, and getItemCount
     * ignores maxItems for the long list.
     */
    private val longListAdapter: MusicListAdapter = MusicListAdapter(this, true)
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(LayoutIds.music_selector_popup, this)
        // The window covers the whole screen and is created non-focusable, so key events are not
        // routed to it by the window itself; handleBack exists to be called from outside.
        popupWindow = PopupWindow(this, ResourceUtil.getScreenWidth(), ResourceUtil.getScreenHeight(), false)

        // A transparent background is set together with isOutsideTouchable, because on older
        // platform versions a PopupWindow without a background ignores outside touches.
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.isOutsideTouchable = true

        // Each control gets a listener that holds this popup. Clicks on moreMusic, on the long
        // list's back view and on the area outside the short list are handled by those listeners.
        findCachedView(VideoViewIds.moreMusic).setOnClickListener(PopupConfirmClickListener(this))
        findCachedView(VideoViewIds.longList).findViewById<View>(VideoViewIds.backView).setOnClickListener(PopupResetClickListener(this))
        findCachedView(VideoViewIds.shortListDummyView).setOnClickListener(PopupDismissClickListener(this))

        (findCachedView(VideoViewIds.micSlider) as BTMusicVolumeSlider).setVolume(1.0F)
        (findCachedView(VideoViewIds.micSlider) as BTMusicVolumeSlider).setCallback(FirstVolumeForwarder(musicCallback))
        (findCachedView(VideoViewIds.backgroundSlider) as BTMusicVolumeSlider).setCallback(SecondVolumeForwarder(musicCallback))


        // measure(0, 0) uses an UNSPECIFIED spec, so measuredHeight is the natural height before
        // any layout pass. That height is then used as the height of one row.
        findCachedView(VideoViewIds.noMusicLayout).measure(0, 0)
        var maxItemSize = context.resources.getDimensionPixelSize(DimenResources.music_max_short_list_height)
        val batchHeight = findCachedView(VideoViewIds.noMusicLayout).measuredHeight
        val progressHeight = context.resources.getDimensionPixelSize(DimenResources.music_item_progress_height)
        val progressPadding = context.resources.getDimensionPixelSize(DimenResources.music_item_progress_vertical_padding) * 2

        // This reserves room for three row heights plus the progress bar and its top and bottom
        // padding. For example, with a 600px budget, 48px rows, a 4px bar and 8px padding, the
        // result is 600 - (144 + 4 + 16) = 436.
        maxItemSize -= batchHeight * 3 + progressHeight + progressPadding
        if (micEnabled) {
            (findCachedView(VideoViewIds.micLabel) as BTextView).visibility = View.VISIBLE
            (findCachedView(VideoViewIds.micSlider) as BTMusicVolumeSlider).visibility = View.VISIBLE

            // The visible microphone slider takes its height from the same budget. Continuing the
            // example with a 40px slider: 436 - 40 = 396, which gives 396 / 48 = 8 short-list
            // rows.
            maxItemSize -= context.resources.getDimensionPixelOffset(DimenResources.music_volume_height)
        }
        // The count is clamped to at least one row, because a small screen or a large mic slider
        // can drive maxItemSize to zero or below.
        val maxItemCount = Math.max(1, maxItemSize / batchHeight)
        shortListAdapter = MusicListAdapter(this, false, maxItemCount)


        (findCachedView(VideoViewIds.shortMusicList) as RecyclerView).layoutManager = DisableScrollLayoutManager(context)
        (findCachedView(VideoViewIds.shortMusicList) as RecyclerView).adapter = shortListAdapter
        (findCachedView(VideoViewIds.shortMusicList) as RecyclerView).setOnTouchListener(null)

        (findCachedView(VideoViewIds.longMusicList) as RecyclerView).layoutManager = LinearLayoutManager(context)
        (findCachedView(VideoViewIds.longMusicList) as RecyclerView).adapter = longListAdapter


        // All three observers are bound to the activity's lifecycle, so they stop receiving
        // updates when the activity is destroyed, even if the popup is never dismissed.
        dataModel.recentLiveData.observe(activity, RecentMusicObserver<Any>(this))

        dataModel.itemsLiveData.observe(activity, MusicListUpdateObserver<Any>(this))


        (findCachedView(VideoViewIds.localProgress) as BTMusicPlayingProgress).setCallback(progressCallback)

        // Changes to the current item are delivered to PlaybackStateObserver along with this
        // popup.
        dataModel.currentItemLiveData.observe(activity, PlaybackStateObserver<Any>(this))

        (findCachedView(VideoViewIds.noMusicLayout)).setOnClickListener(  NoMusicClickListener(this))
    }


    /**
     * The isShowing guard makes repeated calls harmless. The window is placed at the bottom of the
     * anchor's window with no offset.
     */
    fun showAt(anchor: View) {
        if (!popupWindow.isShowing){
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
        }
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun isPopupShowing(): Boolean = popupWindow.isShowing

    fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener)
    }

    /**
     * This resets the shared progress bar to the new item's duration and clears the no-music tick.
     * The background slider is revealed only when the microphone is enabled; otherwise it keeps
     * its current visibility.
     */
    fun setLocalMusic(item: MusicItem) {
        (findCachedView(VideoViewIds.localProgress) as BTMusicPlayingProgress).reset()
        (findCachedView(VideoViewIds.localProgress) as BTMusicPlayingProgress).setLengthMs(item.duration)
        if (micEnabled) {
            (findCachedView(VideoViewIds.backgroundLabel) as BTextView).visibility = View.VISIBLE
            (findCachedView(VideoViewIds.backgroundSlider) as BTMusicVolumeSlider).visibility = View.VISIBLE
        }
        (findCachedView(VideoViewIds.noMusicTick) as ImageView).visibility = View.GONE
        (findCachedView(VideoViewIds.backgroundSlider) as BTMusicVolumeSlider).notifyVolumeChanged()
    }

    /**
     * This collapses the popup to its volume controls. It first restores the short-list container,
     * then hides every list, divider and library row inside it, leaving only the labels and
     * sliders. The sliders are then set to the given values.
     */
    fun applyVolumes(micVolume: Float, backgroundVolume: Float) {
        showShortList()
        (findCachedView(VideoViewIds.backgroundLabel) as BTextView).visibility = View.VISIBLE
        (findCachedView(VideoViewIds.backgroundSlider) as BTMusicVolumeSlider).visibility = View.VISIBLE
        (findCachedView(VideoViewIds.noMusicLayout) as LinearLayout).visibility = View.GONE
        findCachedView(VideoViewIds.dividerNoMusic).visibility = View.GONE
        (findCachedView(VideoViewIds.musicLibraryLayout)as LinearLayout).visibility = View.GONE
        findCachedView(VideoViewIds.dividerLocalProgress).visibility = View.GONE
        (findCachedView(VideoViewIds.shortMusicList) as RecyclerView).visibility = View.GONE
        (findCachedView(VideoViewIds.longMusicList) as RecyclerView).visibility = View.GONE

        (findCachedView(VideoViewIds.moreMusic) as LinearLayout).visibility = View.GONE
        (findCachedView(VideoViewIds.micSlider) as BTMusicVolumeSlider).setVolume(micVolume)
        (findCachedView(VideoViewIds.backgroundSlider) as BTMusicVolumeSlider).setVolume(backgroundVolume)

    }

    /**
     * Back from the long list returns to the short list and calls musicCallback.playNext(). Back
     * from any other state closes the window.
     */
    fun handleBack() {
        if (findCachedView(VideoViewIds.longList).visibility == View.VISIBLE){
            showShortList() // reset
            musicCallback.playNext()
        } else {
            popupWindow.dismiss()
        }
    }

    /**
     * The dummy view is visible only while the short list is. Its click listener dismisses the
     * popup, so it must be hidden when the long list is open.
     */
    private fun showShortList() {
        (findCachedView(VideoViewIds.shortList) as LinearLayout).visibility  = View.VISIBLE
        (findCachedView(VideoViewIds.longList) as LinearLayout).visibility  = View.GONE
        findCachedView(VideoViewIds.shortListDummyView).visibility = View.VISIBLE
    }

    /**
     * This is a public wrapper so that callers outside the class can return to the short list,
     * while the private helper stays in use inside it.
     */
    fun resetShortList() {
        showShortList()
    }

    fun showLongList() {
        (findCachedView(VideoViewIds.shortList) as LinearLayout).visibility  = View.GONE
        (findCachedView(VideoViewIds.longList) as LinearLayout).visibility  = View.VISIBLE
        findCachedView(VideoViewIds.shortListDummyView).visibility = View.GONE
    }


    companion object {
        @JvmStatic fun getMusicCallback(popup: BTMusicSelectorPopup) = popup.musicCallback
        @JvmStatic fun getShortListAdapter(popup: BTMusicSelectorPopup) = popup.shortListAdapter
        @JvmStatic fun getLongListAdapter(popup: BTMusicSelectorPopup) = popup.longListAdapter
        @JvmStatic fun getPopupWindow(popup: BTMusicSelectorPopup) = popup.popupWindow
        @JvmStatic fun showLongList(popup: BTMusicSelectorPopup) = popup.showLongList()
        @JvmStatic fun resetShortList(popup: BTMusicSelectorPopup) = popup.resetShortList()
    }

    private var viewCache: HashMap<Int, View>? = null
    /**
     * The map is created on the first call. Each id is looked up with findViewById only once and
     * is then served from the map. An id that is absent from the inflated layout makes the cast to
     * View throw.
     */
    fun findCachedView(id: Int): View {
        var cache = viewCache
        if (cache == null) {
            cache = HashMap()
            viewCache = cache
        }
        var v = cache[id]
        if (v == null) {
            v = findViewById(id) as View
            cache[id] = v

        }
        return v
    }


    /**
     * The same adapter class serves both lists. isLongList chooses the row layout and holder type,
     * and maxItems caps the row count only for the short list.
     */
    class MusicListAdapter(val popup: BTMusicSelectorPopup, private val isLongList: Boolean, private val maxItems: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        constructor(popup: BTMusicSelectorPopup, isLongList: Boolean)
                :this(popup, isLongList, -1)

        private val items: ArrayList<MusicItem> = ArrayList()

        /**
         * This map holds at most one observer per MusicItem. Lookups depend on MusicItem's equals
         * and hashCode, so two equal items would share a slot.
         */
        private val observers: HashMap<MusicItem, Observer<MusicItem>> = HashMap()

        /**
         * Observers of the outgoing items are detached from their LiveData before the list is
         * replaced. Otherwise they would keep updating holders that now show other items.
         */
        fun setItems(data: List<MusicItem>) {
            items.forEach {
                if (observers[it] != null){
                    val livedata = popup.dataModel.getItemLiveData(it)
                    livedata.removeObserver(observers[it]!!)
                }
            }
            items.clear()
            items.addAll(data)
            observers.clear()
            notifyDataSetChanged()
        }

        /**
         * viewType is ignored. The layout and holder type come only from isLongList, so each list
         * has one row type.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder: RecyclerView.ViewHolder
            if (!isLongList) {
                val v = LayoutInflater.from(parent.context).inflate(LayoutIds.short_list_item, parent, false)
                holder = ShortListItem(this, v)
            } else {
                val v = LayoutInflater.from(parent.context).inflate(LayoutIds.long_list_item, parent, false)
                holder = LongListItem(this, v)
            }
            return holder
        }

        /**
         * Any observer already registered for this item is removed before a new one is attached to
         * the new holder. This keeps one live observer per item when a row is rebound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val model = popup.dataModel
            val livedata = model.getItemLiveData(item)
            if (observers[item] != null) {
                livedata.removeObserver(observers[item]!!)
            }

            val observer = MusicItemObserver<MusicItem>(holder)
            observers[item] = observer
            livedata.observe(popup.activity, observer)

            (holder as MusicListItem).bindItem(item)
        }

        /**
         * The item is read back from the tag that bindItem stored on itemView. Its observer is
         * then detached so that a recycled holder stops receiving updates for the row it no longer
         * shows.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)

            if (holder is MusicListItem) {
                val item = holder.itemView.tag as MusicItem
                observers[item]?.apply {
                    popup.dataModel.getItemLiveData(item).removeObserver(this)
                    observers.remove(item)
                }
            }
        }

        /**
         * For the short list the count is capped. For example, 20 items with maxItems = 8 show 8
         * rows; 3 items show 3 rows.
         */
        override fun getItemCount(): Int {
            if (!isLongList)
                return Math.min(items.size, maxItems)
            else
                return items.size
        }
    }

    /**
     * The base bind sets the name and the status view for each download state. The subclasses call
     * super first and then adjust the same views.
     */
    abstract class MusicListItem(protected val adapter: MusicListAdapter, itemView: View)
        : RecyclerView.ViewHolder(itemView){

        open fun bindItem(item: MusicItem) {
            itemView.findViewById<BTextView>(VideoViewIds.musicName).text = item.name

            // A state with no branch here, such as PREVIEWING, keeps whatever styling the recycled
            // view already had, unless a subclass sets it.
            when (item.state) {
                DownloadState.NOT_DOWNLOADED -> {
                    itemView.findViewById<BTextView>(VideoViewIds.musicName).setTextAppearance(StyleIds.bt_bg_music_label)
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).visibility = View.VISIBLE
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).setCompoundDrawablesWithIntrinsicBounds(DrawableRes.video_bgmusic_ic_download, 0, 0, 0)
                    // The download icon stands alone, so any leftover percentage text from a
                    // reused view is cleared.
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).text = ""
                }
                DownloadState.DOWNLOADING -> {
                    itemView.findViewById<BTextView>(VideoViewIds.musicName).setTextAppearance(StyleIds.bt_bg_music_label)
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).visibility = View.VISIBLE
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                    // The percentage string is filled with item.trimStart.
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).text = itemView.context.getString(StringIds.bt_music_percentage, item.trimStart)
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).setTextAppearance(StyleIds.bt_bg_music_downloading)
                }
                DownloadState.READY -> {
                    itemView.findViewById<BTextView>(VideoViewIds.musicName).setTextAppearance(StyleIds.bt_bg_music_label)
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                }
                DownloadState.PLAYING -> {
                    itemView.findViewById<BTextView>(VideoViewIds.musicName).setTextAppearance(StyleIds.bt_bg_music_selected_label)
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).text = ""
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).visibility = View.GONE
                }
            }
            // Both views carry the item. onViewRecycled reads the row's tag, and the status view's
            // tag travels with clicks to statusClickListener.
            itemView.tag = item
            itemView.findViewById<BTextView>(VideoViewIds.musicStatus).tag = item
        }
    }

    /**
     * In the long list, a row tap goes to longClickListener and a tap on the status view goes to
     * statusClickListener.
     */
    class LongListItem(adapter: MusicListAdapter, itemView: View): MusicListItem(adapter, itemView) {

        init {
            itemView.setOnClickListener(adapter.popup.longClickListener)
            itemView.findViewById<BTextView>(VideoViewIds.musicStatus).setOnClickListener(adapter.popup.statusClickListener)
        }

        override fun bindItem(item: MusicItem) {
            super.bindItem(item)

            when (item.state) {
                DownloadState.NOT_DOWNLOADED -> {
                    // The background and padding are cleared here, because a reused holder may
                    // still carry the "use" button styling from a READY or PREVIEWING row.
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).background = null
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).setPadding(0,0,0,0)
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).text = ""
                }
                DownloadState.DOWNLOADING -> {
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).background = null
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).setPadding(0,0,0,0)
                }
                // A ready item's status view becomes a padded "use" button, with its own
                // background, text and style.
                DownloadState.READY -> {
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).visibility = View.VISIBLE
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).setBackgroundResource(DrawableRes.music_use_bg)
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).text = itemView.context.getString(StringIds.bt_use_music)
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).setPadding(Dimens.horizontalPadding, Dimens.verticalPadding, Dimens.horizontalPadding, Dimens.verticalPadding)
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).setTextAppearance(StyleIds.bt_bg_music_use)
                }
                // A previewed item gets the selected name style and the same "use" button as
                // READY.
                DownloadState.PREVIEWING -> {
                    itemView.findViewById<BTextView>(VideoViewIds.musicName).setTextAppearance(StyleIds.bt_bg_music_selected_label)
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).visibility = View.VISIBLE
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).setBackgroundResource(DrawableRes.music_use_bg)
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).text = itemView.context.getString(StringIds.bt_use_music)
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).setPadding(Dimens.horizontalPadding, Dimens.verticalPadding, Dimens.horizontalPadding, Dimens.verticalPadding)
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).setTextAppearance(StyleIds.bt_bg_music_use)
                }
                DownloadState.PLAYING -> {
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).background = null
                }
            }
        }
    }

    /**
     * In the short list, a row tap goes to shortClickListener. Each row's progress bar reports to
     * the same progressCallback as the popup's local progress bar.
     */
    class ShortListItem(adapter: MusicListAdapter, itemView: View): MusicListItem(adapter, itemView) {
        init {
            itemView.setOnClickListener(adapter.popup.shortClickListener)
            itemView.findViewById<BTMusicPlayingProgress>(VideoViewIds.musicProgress).setCallback(adapter.popup.progressCallback)
        }

        override fun bindItem(item: MusicItem) {
            super.bindItem(item)
            when (item.state) {
                DownloadState.NOT_DOWNLOADED -> {
                    itemView.findViewById<BTMusicPlayingProgress>(VideoViewIds.musicProgress).visibility = View.GONE
                }
                DownloadState.DOWNLOADING -> {
                    itemView.findViewById<BTMusicPlayingProgress>(VideoViewIds.musicProgress).visibility = View.GONE
                }
                // The progress bar is hidden and reset, so a row that was playing does not keep
                // its old mark.
                DownloadState.READY -> {
                    itemView.findViewById<BTextView>(VideoViewIds.musicStatus).visibility = View.GONE
                    itemView.findViewById<BTMusicPlayingProgress>(VideoViewIds.musicProgress).visibility = View.GONE
                    itemView.findViewById<BTMusicPlayingProgress>(VideoViewIds.musicProgress).reset()
                }
                // Only the playing row shows its progress bar. The bar is set from
                // item.startPosition and item.duration, and its current mark is placed at
                // item.trimEnd.
                DownloadState.PLAYING -> {
                    itemView.findViewById<BTMusicPlayingProgress>(VideoViewIds.musicProgress).visibility = View.VISIBLE
                    itemView.findViewById<BTMusicPlayingProgress>(VideoViewIds.musicProgress).setStartTime(item.startPosition)
                    itemView.findViewById<BTMusicPlayingProgress>(VideoViewIds.musicProgress).setLengthMs(item.duration)
                    itemView.findViewById<BTMusicPlayingProgress>(VideoViewIds.musicProgress).moveCurrentMark(item.trimEnd)
                }
            }
        }
    }

    /**
     * Vertical scrolling is refused, so the short list shows only the rows that the row cap lets
     * it lay out.
     */
    class DisableScrollLayoutManager(context: Context): LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }
}
