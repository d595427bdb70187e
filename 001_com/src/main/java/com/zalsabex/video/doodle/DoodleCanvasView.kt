/*
 * Keeps a stack of text and sticker items on screen and lets the user move and rotate them by
 * touch. An item dropped on a target at the bottom center is deleted. Every touch event goes first
 * to DoodleGestureHelper, which calls back into this view in order: findItemAt picks the item,
 * readItemTransform seeds its state, applyItemTransform runs for each change, and
 * commitItemTransform runs at the end. onTouchEvent records whether the finger is over the delete
 * background. onDraw combines that flag with the helper's mode to draw the target, shrink the
 * hovering item into it and vibrate once per entry.
 */
package com.zalsabex.video.doodle

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.zalsabex.video.DrawableRes
import com.zalsabex.video.StringIds
import com.veltenex.log.Dimens
import com.veltenex.log.ResourceUtil
import com.veltenex.manager.core.ToastManager
import com.veltenex.ui.view.doodle.DoodleGestureHelper
import com.veltenex.ui.view.doodle.DoodleItem
import com.veltenex.ui.view.doodle.DoodlePoint
import com.veltenex.ui.view.doodle.DoodleTransform
import com.veltenex.ui.view.doodle.DoodleTransformHost
import com.veltenex.ui.view.doodle.DoodleTransformSource

class DoodleCanvasView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet),
        DoodleTransformHost {

    /**
     * Bit flags combined into touchFlags; applyItemTransform hands them to the item, and
     * readItemTransform uses them to decide which scale and rotation values are reported.
     */
    private val FLAG_ROTATE = 0x01
    private val FLAG_SCALE = 0x02

    /**
     * Only the rotate bit is set, so per-axis scaling is off and readItemTransform reports a
     * single averaged scale.
     */
    private val touchFlags = FLAG_ROTATE

    private val deleteIcon = ResourceUtil.getDrawable(DrawableRes.video_ic_sticker_deleted)
    private val deleteBackground = ResourceUtil.getDrawable(DrawableRes.video_ic_sticker_delete_bg)
    private val deleteBackgroundRed = ResourceUtil.getDrawable(DrawableRes.video_ic_sticker_delete_bg_red)
    /**
     * Set after the single vibration on entering the delete zone. Cleared when the finger leaves
     * the zone or lifts, so each new entry vibrates once.
     */
    private var hasVibrated = false

    /**
     * True while the latest DOWN or MOVE point lies inside deleteBackground's bounds; reset on UP
     * and CANCEL.
     */
    private var inDeleteZone = false

    /**
     * List order is paint order: later entries draw over earlier ones and win hit tests in
     * findItemAt.
     */
    internal val items = ArrayList<DoodleSticker>()

    private val gestureHelper = DoodleGestureHelper(this)

    /**
     * Compared against gestureHelper.mode: this value blocks deletion on release, and modeDrag is
     * the value during which the delete target is shown.
     */
    private val modeIdle = 2

    private val modeDrag = 1

    /**
     * Receives true on each transform an item accepts and false on every UP or CANCEL.
     */
    var enterDragMode : DoodleToggleCallback? = null

    private val gestureDetector = GestureDetector(context, DoodleCanvasGestureListener(this))

    /**
     * Written by findItemAt and null when nothing was hit; decides whether gestureDetector
     * receives events.
     */
    internal var selectedItem : DoodleSticker? = null

    var onDoodleTextClicked : DoodleTextClickListener? = null

    /**
     * Both delete drawables are centered horizontally and anchored above the bottom edge. For
     * example, a 1080 px wide view with a 96 px icon gives a left of 492 and a right of 588;
     * integer halving drops a pixel for odd sizes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val left = w/2 - deleteIcon.intrinsicWidth/2
        val right = w/2 + deleteIcon.intrinsicWidth/2
        val top = h - deleteIcon.intrinsicHeight - Dimens.deleteIconMarginBottom
        val bottom = h - Dimens.deleteIconMarginBottom
        deleteIcon.setBounds(left, top, right, bottom)
        val l = w/2 - Dimens.deleteBackgroundSize/2
        val r = w/2 + Dimens.deleteBackgroundSize/2
        val t = h - Dimens.deleteBackgroundSize - Dimens.deleteBackgroundMarginBottom
        val b = h - Dimens.deleteBackgroundMarginBottom
        deleteBackground.setBounds(l, t, r, b)
        deleteBackgroundRed.setBounds(l, t, r, b)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        items.forEach {
            val bounds = deleteBackground.copyBounds()
            // Selection is recomputed every frame: an item is selected only while the helper is
            // dragging and the item's bounds meet the delete background. copyBounds gives each
            // item a fresh rectangle.
            it.isSelected = it.bounds.intersect(bounds) && modeDrag == gestureHelper.mode
            // While the finger is inside the zone, the selected item is drawn into the delete
            // background's bounds instead of its own transform.
            if (it.isSelected && inDeleteZone) {
                it.draw(canvas, bounds)
            } else {
                it.draw(canvas)
            }
        }

        // draw delete icon
        if (items.isNotEmpty()) {
            // The target appears only while dragging and only when at least one item exists.
            if (modeDrag == gestureHelper.mode) {
                if (inDeleteZone) {
                    deleteBackgroundRed.draw(canvas)
                    if (!hasVibrated) {
                        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // A 100 ms pulse at amplitude 10 on a 1–255 scale on API 26 and above;
                            // older devices use the duration-only call.
                            vibrator.vibrate(VibrationEffect.createOneShot(100, 10))
                        } else {
                            vibrator.vibrate(100)
                        }
                        hasVibrated = true
                    }
                } else {
                    deleteBackground.draw(canvas)
                    hasVibrated = false
                }
                deleteIcon.draw(canvas)
            }
        }
    }

    /**
     * Paints all items onto a given canvas without the delete target or selection state.
     */
    fun drawItems(canvas: Canvas) {
        items.forEach {
            it.draw(canvas)
        }
    }

    /**
     * Text items are capped at 10, counted by type. Data without a transform gets one at the
     * view's center, and existing transforms are kept. A null data still adds a popup.
     */
    fun addText(data : DoodleText?) {
        val textCount = items.count { it is DoodleTextPopup }
        if (textCount < 10) {
            if (data?.doodleView == null && data != null) {
                data.doodleView = createCenterTransform()
            }

            val textPopup = DoodleTextPopup(context, data)
            items.add(textPopup)

            invalidate()
        } else {
            ToastManager.showToastRes(StringIds.hint_max_text)
        }
    }

    /**
     * Stickers are capped at 10 separately from text. Unlike addText, any existing transform is
     * replaced with a centered one.
     */
    fun addSticker(data : StickerDrawable?) {
        val stickerCount = items.count { it is StickerView }

        if (stickerCount < 10) {
            data?.doodleView = createCenterTransform()
            val sticker = StickerView(context, data)
            items.add(sticker)

            invalidate()
        } else {
            ToastManager.showToastRes(StringIds.hint_max_stickers)
        }
    }

    /**
     * Reads the current view size, so a 1080×1920 view gives (540, 960). Before layout, width and
     * height are 0 and the item lands at (0, 0).
     */
    private fun createCenterTransform() : DoodleTransform {
        val transform = DoodleTransform()
        val cX = width / 2
        val cY = height / 2

        transform.x = cX.toFloat()
        transform.y = cY.toFloat()
        transform.scaleX = 1f
        transform.scaleY = 1f
        transform.rotation = 0f
        return transform
    }

    /**
     * A disabled view returns false so the event goes elsewhere. Otherwise the gesture helper sees
     * every event before the delete logic below.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled) {
            return false
        }

        gestureHelper.onTouchEvent(event)
        // The GestureDetector (taps on text) is fed only while the item under the gesture is a
        // text popup.
        if (selectedItem is DoodleTextPopup) {
            gestureDetector.onTouchEvent(event)
        }

        when (event?.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val selected = items.firstOrNull { it.isSelected }
                // Deletion needs three things: an item flagged selected by the last onDraw, a
                // helper that is not idle, and a release point inside the delete background.
                if (selected != null && modeIdle != gestureHelper.mode) {
                    if (deleteBackground.copyBounds().contains(event!!.x.toInt(), event.y.toInt())) {
                        items.remove(selected)
                    }
                }
                // Sent on every release or cancel, whether or not an item was moved or deleted.
                enterDragMode?.onToggle(false)

                inDeleteZone = false
                hasVibrated = false
                invalidate()
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                inDeleteZone = deleteBackground.copyBounds().contains(event!!.x.toInt(), event.y.toInt())
                // The redraw is posted, so it runs after the current event is handled.
                post { invalidate() }
            }
        }

        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * Also overwrites selectedItem, so a miss clears it and stops the tap detector feed.
     */
    override fun findItemAt(point: DoodlePoint?): DoodleItem? {
        // Among overlapping items, the latest in the list (drawn on top) wins. A null point throws here.
        selectedItem = items.lastOrNull { it.hitTest(point?.x!!, point?.y!!) }
        return selectedItem
    }

    /**
     * With only FLAG_ROTATE set, the averaged scale is marked active and the per-axis values
     * inactive. For example, scaleX 1.2 and scaleY 0.8 report 1.0. A null item leaves out
     * untouched.
     */
    override fun readItemTransform(item: DoodleItem?, out: DoodleTransformSource) {
        if (item != null) {
            out.setPositionAndScale(
                    // read position
                    item.x,
                    item.y,
                    // read scale
                    (touchFlags and FLAG_SCALE) == 0,
                    (item.scaleX + item.scaleY) / 2.0f,
                    (touchFlags and FLAG_SCALE) != 0,
                    item.scaleX,
                    item.scaleY,
                    // read rotation
                    (touchFlags and FLAG_ROTATE) != 0,
                    item.rotation)
        }
    }

    /**
     * The item decides whether it accepts the change. Only then does the view redraw and report
     * drag mode; a null item returns false.
     */
    override fun applyItemTransform(item: DoodleItem?, out: DoodleTransformSource?): Boolean {
        if (item?.applyTransform(out, touchFlags) == true) {
            invalidate()
            enterDragMode?.onToggle(true)
            return true
        }
        return false
    }

    /**
     * The item must be a DoodleSticker or the cast throws; moving it to the end puts it on top for
     * drawing and later hit tests.
     */
    override fun commitItemTransform(item: DoodleItem?) {
        if (item != null) {
            // resort so that last touched item is moved to the top
            items.remove(item)
            items.add(item as DoodleSticker)
            invalidate()
        }
    }
}
