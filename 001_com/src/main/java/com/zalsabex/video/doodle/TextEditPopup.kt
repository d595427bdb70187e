/*
 * Shows a full-screen, focusable popup for editing one doodle text: an EditText plus controls for
 * color, fill mode, alignment and font scale, all of which read and write the shared state object.
 * The init block inflates the layout and attaches a listener object to each control. It then
 * copies the state's fill, alignment, font scale and text into the views, posts a keyboard
 * runnable and registers a dismiss listener that carries the caller's callback. Private helpers
 * keep the views and state in step, and the companion exposes them along with the font and submit
 * steps. submitText runs a snapshot task in the background and continues on the UI thread.
 */
package com.zalsabex.video.doodle

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import bolts.Task
import com.zalsabex.video.ColorResources
import com.zalsabex.video.DrawableRes
import com.zalsabex.video.LayoutIds
import com.zalsabex.video.VideoViewIds
import com.veltenex.log.Logger
import com.veltenex.log.ResourceUtil
import com.ixtefen.android.widget.BTextView

class TextEditPopup(
    context: Context,
    initialState: DoodleText?,
    callback: OnStickerLoadedListener?,
    listener: PopupWindow.OnDismissListener?
) :
    PopupWindow(FrameLayout(context), MATCH_PARENT, MATCH_PARENT, true) {

    /**
     * When no state is given, a fresh DoodleText is used; init then reads its fill, alignment and
     * fontScale with !!, so those fields must be set.
     */
    var state: DoodleText? = initialState ?: DoodleText()
        private set

    init {
        View.inflate(context, LayoutIds.layout_doodle_edit, contentView as ViewGroup)
        // Everything behind the editor is dimmed with the black_70 color instead of the window
        // being transparent.
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(ColorResources.black_70)))
        contentView.setOnClickListener(PopupDoneClickListener(this))
        contentView.findViewById<BTextView>(VideoViewIds.buttonDone)
            .setOnClickListener(PopupCancelClickListener(this))
        contentView.findViewById<DoodleColorPicker>(VideoViewIds.doodleColorPicker)
            .changeColor = ColorPickListener(this)
        contentView.findViewById<ImageView>(VideoViewIds.textColorMode)
            .setOnClickListener(FillModeToggleListener(this))
        contentView.findViewById<ImageView>(VideoViewIds.textAlignmentMode)
            .setOnClickListener(AlignToggleListener(this))

        contentView.findViewById<VerticalSeekBar>(VideoViewIds.changeFont)
            .setOnSeekBarChangeListener(FontScaleSeekListener(this))
        (contentView.findViewById<DoodleColorPicker>(VideoViewIds.doodleColorPicker)
            .findCachedViewById(VideoViewIds.colorExp) as ImageView).apply {
                setOnClickListener(FontSliderToggleListener(this@TextEditPopup))
            }

        // applyColorMode also writes the mode back into state and reapplies the text colors, so
        // the colors are already correct after this line.
        applyColorMode(state?.fill!!)
        applyAlignment(state?.alignment!!)
        // fontScale maps to seek bar progress at 100 per unit, so 0.35 gives 35, with any fraction
        // dropped by toInt.
        contentView.findViewById<VerticalSeekBar>(VideoViewIds.changeFont)
            .setProgress((state?.fontScale!! * 100).toInt())


        contentView.findViewById<EditText>(VideoViewIds.editText).apply {
            setText(state?.text)
            if (state?.text?.isNotEmpty() == true) {
                // The cursor goes after the existing text so typing continues from its end.
                setSelection(state?.text!!.length)
            }
        }
        applyTextColors()
        // The runnable is posted instead of run now, because the popup is not yet shown while its
        // constructor runs; it executes only after the current main-thread work finishes.
        contentView.post(ShowKeyboardRunnable(this))
        setOnDismissListener(PopupDismissListener(this, context, callback, listener))
    }

    /**
     * The text and background colors are chosen from state.fill, with state.color used as an index
     * into that mode's palette map; the !! throws if the map has no entry for that index, and a
     * null fill changes nothing.
     */
    private fun applyTextColors() {
        when (state?.fill) {
            ColorTarget.FONT -> {
                contentView.findViewById<EditText>(VideoViewIds.editText).setTextColor(
                    ResourceUtil.getColor(
                        ColorPickerResources.pickColorAltResIds[state?.color!!]!!
                    )
                )
                // In font mode only the glyphs are colored, so the background is cleared to
                // transparent.
                contentView.findViewById<EditText>(VideoViewIds.editText)
                    .setBackgroundColor(0)
            }
            ColorTarget.BG_HALF -> {
                contentView.findViewById<EditText>(VideoViewIds.editText).apply {
                    // -0x1 is 0xFFFFFFFF, which is opaque white.
                    setTextColor(-0x1)
                    setBackgroundResource(ColorPickerResources.bgColorTranslucentResIds[state?.color!!]!!)
                }
            }
            ColorTarget.BG -> {
                contentView.findViewById<EditText>(VideoViewIds.editText).apply {
                    // In solid-background mode, palette index 0 gets opaque black text (-0x1000000
                    // is 0xFF000000) and every other index gets white.
                    if (state?.color == 0) {
                        setTextColor(-0x1000000)
                    } else {
                        setTextColor(-0x1)
                    }
                    setBackgroundResource(ColorPickerResources.bgColorResIds[state?.color!!]!!)
                }
            }
        }
    }

    /**
     * This method sets only the mode icon itself, and state.fill has to be written before
     * applyTextColors runs, because that method reads the fill from state rather than from the
     * argument.
     */
    private fun applyColorMode(mode: ColorTarget) {
        when (mode) {
            ColorTarget.FONT -> {
                contentView.findViewById<ImageView>(VideoViewIds.textColorMode).setImageResource(
                    DrawableRes.video_ic_test_default
                )
            }
            ColorTarget.BG_HALF -> {
                contentView.findViewById<ImageView>(VideoViewIds.textColorMode).setImageResource(
                    DrawableRes.video_ic_test_opacity
                )
            }
            ColorTarget.BG -> {
                contentView.findViewById<ImageView>(VideoViewIds.textColorMode).setImageResource(
                    DrawableRes.video_ic_test_bgcolor
                )
            }
        }
        state?.fill = mode
        applyTextColors()
    }

    private fun applyAlignment(alignment: TextAlignment) {
        val params = contentView.findViewById<EditText>(VideoViewIds.editText).layoutParams
                as FrameLayout.LayoutParams
        // Both the EditText's gravity inside its FrameLayout parent and the gravity of its text
        // are set, and any value other than LEFT or RIGHT is treated as centered.
        when (alignment) {
            TextAlignment.LEFT -> {
                contentView.findViewById<ImageView>(VideoViewIds.textAlignmentMode)
                    .setImageResource(DrawableRes.video_ic_left)
                params.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                contentView.findViewById<EditText>(VideoViewIds.editText)
                    .gravity = Gravity.LEFT
            }
            TextAlignment.RIGHT -> {
                contentView.findViewById<ImageView>(VideoViewIds.textAlignmentMode)
                    .setImageResource(DrawableRes.video_ic_right)
                params.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                contentView.findViewById<EditText>(VideoViewIds.editText)
                    .gravity = Gravity.RIGHT
            }
            else -> {
                contentView.findViewById<ImageView>(VideoViewIds.textAlignmentMode)
                    .setImageResource(DrawableRes.video_ic_middle)
                params.gravity = Gravity.CENTER
                contentView.findViewById<EditText>(VideoViewIds.editText)
                    .gravity = Gravity.CENTER
            }
        }
        // Assigning the params back makes the view request a new layout, which changing the
        // gravity on the existing params object does not do by itself.
        contentView.findViewById<EditText>(VideoViewIds.editText).layoutParams = params
        state?.alignment = alignment
    }

    /**
     * These static entry points expose the private helpers and the font and submit steps to code
     * outside the class, each taking the popup explicitly.
     */
    companion object {
        @JvmStatic
        fun refreshColors(popup: TextEditPopup) {
            popup.applyTextColors()
        }

        @JvmStatic
        fun setAlignment(popup: TextEditPopup, alignment: TextAlignment) {
            popup.applyAlignment(alignment)
        }

        @JvmStatic
        fun setColorMode(popup: TextEditPopup, mode: ColorTarget) {
            popup.applyColorMode(mode)
        }

        @JvmStatic
        fun updateFontSize(popup: TextEditPopup, progress: Float) {
            // Any scale left on the state's doodle view is reset to 1 before the new text size is
            // applied.
            popup.state?.doodleView?.scaleX = 1f
            popup.state?.doodleView?.scaleY = 1f
            // The base size is 26 and progress adds a multiple of it: progress 0 gives 26, 0.5
            // gives 39 and 1 gives 52, and the textSize setter treats the value as sp.
            val finalSize = 26f * (1f + progress)
            Logger.log("updateFontSize %.2f final size $finalSize", progress)
            popup.contentView.findViewById<EditText>(VideoViewIds.editText).textSize = finalSize
        }

        @JvmStatic
        fun submitText(
            popup: TextEditPopup,
            context: Context,
            callback: OnStickerLoadedListener?
        ) {
            // Blank or whitespace-only text does nothing here, so no task runs and the callback is
            // not reached.
            if (popup.contentView.findViewById<EditText>(VideoViewIds.editText).text.isNotBlank()) {
                popup.contentView.findViewById<EditText>(VideoViewIds.editText).apply {
                    // The cursor is turned off before the background task reads the view.
                    isCursorVisible = false
                }

                // The snapshot runs on a background thread, the continuation holding the popup and
                // callback runs on the UI thread, and the last step only logs a fault raised
                // anywhere in the chain.
                Task.callInBackground(EditTextSnapshotTask<DoodleText>(popup, context))
                    .continueWith(PopupResultContinuation<Any, Any>(popup, callback), Task.UI_THREAD_EXECUTOR)
                    .continueWith(ErrorLoggingContinuation.INSTANCE)
            }
        }
    }

}
