/*
 * Shows a full-width popup with a three-column grid of stickers and emoji text pairs, all drawn
 * from one shared items list. The init block inflates the layout, connects the adapter to the
 * RecyclerView and subscribes to the sticker model's live data for the given lifecycle owner,
 * handing the observer the picker itself. The adapter chooses layout params for each position and
 * fills each cell according to the item's type. Each view holder attaches its click listeners
 * once, when it is created, and its companion runs a snapshot task on a background thread.
 */
package com.zalsabex.video.doodle

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.text.emoji.widget.EmojiTextView
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import bolts.Task
import com.zalsabex.video.DrawableRes
import com.zalsabex.video.LayoutIds
import com.zalsabex.video.VideoViewIds
import com.veltenex.app.AppContext
import com.veltenex.log.Dimens
import com.ixtefen.android.talktalk.plugin.util.ScreenUtils

class DoodleStickerPicker(context: Context, lifecycleOwner: LifecycleOwner, listener: DoodleChangeListener?) : PopupWindow(FrameLayout(context), MATCH_PARENT, WRAP_CONTENT) {
    /**
     * Each cell is a third of the screen width, which matches the three spans of the grid set up
     * in init; a 1080 px wide screen, for example, gives 360 px cells.
     */
    val itemSize = ScreenUtils.getScreenWidth() / 3
    /**
     * Only this class can replace the list, and the adapter reads it on every count, view type and
     * bind call.
     */
    var items = ArrayList<Any>()
        private set

    val adapter: RecyclerView.Adapter<StickerViewHolder> = object : RecyclerView.Adapter<StickerViewHolder>() {
        // These codes are returned by getItemViewType and turned back into layout params in
        // onCreateViewHolder.
        private var headerViewType = 0
        private val stickerViewType = 1
        private val emojiViewType = 2
        // Cells of the first row get an extra top margin
        private val defaultParams = RecyclerView.LayoutParams(itemSize, itemSize).apply {
            topMargin = Dimens.stickerTopMargin
        }
        private val stickerParams = RecyclerView.LayoutParams(itemSize, itemSize)
        // Emoji cells keep the column width but use a fixed height from Dimens instead of being
        // square.
        private val emojiParams = RecyclerView.LayoutParams(itemSize, Dimens.emojiItemHeight)

        override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
            val viewHolder = holder
            // Cells are recycled, so each handled branch sets the visibility of all three child
            // views instead of relying on the inflated layout's defaults.
            val item = items[position]
            if (item is StickerUrlHolder) {
                viewHolder.itemView.apply {
                    // The holder's click listeners were built once around this root, so the tag is
                    // the part that changes when the holder is rebound to another item.
                    tag = item
                    findViewById<EmojiTextView>(VideoViewIds.emoji1).apply {
                        visibility = View.GONE
                    }
                    findViewById<EmojiTextView>(VideoViewIds.emoji2).apply {
                        visibility = View.GONE
                    }
                    findViewById<ImageView>(VideoViewIds.sticker).apply {
                        visibility = View.VISIBLE
                    }
                }
                if (item.url.isNotBlank()) {
                    // The image is resized to fit inside the square cell with its aspect ratio
                    // kept and is never enlarged, and the placeholder shows while the load runs.
                    AppContext.getPicasso()
                            .load(item.url)
                            .resize(viewHolder.picker.itemSize, viewHolder.picker.itemSize)
                            .placeholder(DrawableRes.sticker_placeholder)
                            .centerInside()
                            .onlyScaleDown()
                            .into(viewHolder.itemView.findViewById<ImageView>(VideoViewIds.sticker))
                } else {
                    // With no URL, any load still pending from the holder's previous item is
                    // cancelled first, so it cannot land after the image is cleared.
                    val stickerView = viewHolder.itemView.findViewById<ImageView>(VideoViewIds.sticker)
                    AppContext.getPicasso().cancelRequest(stickerView)
                    stickerView.setImageDrawable(null)
                }
            } else if (item is DoodleDialogText) {
                viewHolder.itemView.apply {
                    tag = item
                    findViewById<EmojiTextView>(VideoViewIds.emoji1).apply {
                        visibility = View.VISIBLE
                    }
                    findViewById<EmojiTextView>(VideoViewIds.emoji2).apply {
                        visibility = View.VISIBLE
                    }
                    findViewById<EmojiTextView>(VideoViewIds.emoji1).text = item.message
                    findViewById<EmojiTextView>(VideoViewIds.emoji2).text = item.hint
                    findViewById<ImageView>(VideoViewIds.sticker).apply {
                        visibility = View.GONE
                    }
                }
            } else if (item is DoodleConstants) {
                viewHolder.itemView.apply {
                    findViewById<EmojiTextView>(VideoViewIds.emoji1).apply {
                        visibility = View.GONE
                    }
                    findViewById<EmojiTextView>(VideoViewIds.emoji2).apply {
                        visibility = View.GONE
                    }
                    findViewById<ImageView>(VideoViewIds.sticker).apply {
                        visibility = View.GONE
                    }
                }
            }

        }

        // The view type only picks the layout params, because every type inflates the same item
        // layout.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
            return StickerViewHolder(this@DoodleStickerPicker, LayoutInflater.from(parent.context).inflate(LayoutIds.item_sticker, parent, false).apply {
                layoutParams = when (viewType) {
                    emojiViewType -> emojiParams
                    stickerViewType -> stickerParams
                    else -> defaultParams
                }
            })
        }

        // The DoodleDialogText check comes first, so an emoji item in the first row gets
        // emojiParams without the top margin; items [sticker, text, sticker, sticker] give types
        // 0, 2, 0, 1.
        override fun getItemViewType(position: Int): Int {
            return when {
                items[position] is DoodleDialogText -> emojiViewType
                position in 0..2 -> headerViewType
                else -> stickerViewType
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * This property sits after the adapter and before init, and property initializers and init
     * blocks run in source order, so this null is set first and then replaced by the constructor
     * argument in init.
     */
    var listener: DoodleChangeListener? = null
        private set

    init {
        View.inflate(context, LayoutIds.layout_doodle_sticker_picker, contentView as ViewGroup)
        // The background drawable is fully transparent, so the popup paints nothing behind the
        // inflated layout.
        setBackgroundDrawable(ColorDrawable(0))
        isFocusable = true
        // Together with focusability, outside-touchable lets a touch outside the popup dismiss it.
        isOutsideTouchable = true
        this.listener = listener
        contentView.findViewById<RecyclerView>(VideoViewIds.stickerList).apply {
            // The grid has three vertical spans, one per itemSize column, and being staggered lets
            // emoji cells of a different height sit beside square ones.
            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            adapter = this@DoodleStickerPicker.adapter
        }
        // LiveData delivers updates only while lifecycleOwner is at least started and drops the
        // observer once it is destroyed; the unchecked cast relies on the live data holding
        // ArrayList<Any>.
        DoodlePickerHelper.getStickerModel().stickers.observe(lifecycleOwner, StickerListObserver(this) as Observer<ArrayList<Any>>)
    }

    /**
     * The holder keeps the picker so binding can read its itemSize, and listeners are attached
     * here once per holder rather than on every bind.
     */
    class StickerViewHolder(@JvmField val picker: DoodleStickerPicker, root: View) : RecyclerView.ViewHolder(root) {
        init {
            root.findViewById<ImageView>(VideoViewIds.sticker)
                    .setOnClickListener(StickerItemClickListener(this, root))
            root.findViewById<EmojiTextView>(VideoViewIds.emoji1)
                    .setOnClickListener(Emoji1ClickListener(this, root))
            root.findViewById<EmojiTextView>(VideoViewIds.emoji2)
                    .setOnClickListener(Emoji2ClickListener(this, root))
        }

        companion object {
            @JvmStatic
            fun onEmojiClicked(holder: StickerViewHolder, root: View) {
                // The task runs on Bolts' background executor, and the returned Task is not kept,
                // so no result or error reaches the caller.
                Task.callInBackground(StickerSnapshotTask(holder, root))
            }
        }
    }


}
