/*
 * Binds one video notification row: it loads the cover thumbnail with Picasso, sets the row's tag
 * and enabled state, and builds the row text for the video notification kinds the base holder
 * leaves unsupported. Each of these kinds picks a string template from the item's name, total and
 * comment. Where a name is placed in the text, it is bolded with a span on its first occurrence.
 * Other kinds, and single notifications without a name, fall back to the parent's text.
 */
package com.zalsabex.android.video

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import com.zalsabex.R
import com.zalsabex.ResourceIds
import com.veltenex.log.Dimens
import com.squareup.picasso.Picasso
class NotificationVideoViewHolder(itemView: View) : NotificationViewHolder(itemView) {

    init {
        // The click listener is attached once, when the holder is created; bind only changes the
        // tag and enabled state for each item.
        itemView.setOnClickListener(VideoActionHolder.getFirstClickListener())
    }

    /**
     * Target thumbnail width: twice the padding plus the spacing. For example, padding 8 and
     * spacing 4 give 20. The height comes from Dimens.thumbnailHeight.
     */
    private val thumbnailSize = Dimens.thumbnailPadding * 2 + Dimens.spacing

    override fun bind(item: VideoNotification) {
        super.bind(item)
        // With an empty cover nothing is loaded, so any pending load is cancelled and the
        // preview is cleared.
        if (item.videoCover.isNotEmpty()) {
            // onlyScaleDown keeps covers smaller than the target from being enlarged, and
            // centerCrop trims the rest to fill the target box.
            Picasso.with(itemView.context)
                .load(item.videoCover)
                .resize(thumbnailSize, Dimens.thumbnailHeight)
                .onlyScaleDown()
                .centerCrop()
                .into(itemView.findViewById<ImageView>(ResourceIds.videoPreview))
        } else {
            val preview = itemView.findViewById<ImageView>(ResourceIds.videoPreview)
            Picasso.with(itemView.context).cancelRequest(preview)
            preview.setImageDrawable(null)
        }
        // Report notifications are disabled, and their tag is not reassigned.
        if (item.type != VideoNotifications.getTypeReport()) {
            itemView.tag = item
            itemView.isEnabled = true
        } else {
            itemView.isEnabled = false
        }
    }

    override fun getUnsupportedText(item: VideoNotification, context: Context): CharSequence {
        return when (item.type) {
            VideoNotifications.getTypeMulti() -> {
                val name = getFirstItemName(item)
                // A blank name uses the count-only template with the full total. A total above 1
                // shows the name plus total minus 1 others, so a total of 4 passes 3. Otherwise
                // the single-person template is used.
                val formatted = if (name.isBlank()) {
                    context.getString(R.string.bt_video_likes_others_template_no_name, item.total)
                } else if (item.total > 1) {
                    context.getString(R.string.bt_video_likes_others_template, name, item.total - 1)
                } else {
                    context.getString(R.string.bt_video_likes_single_template, name)
                }
                val span = SpannableStringBuilder(formatted)
                // Finds the first occurrence of the name in the formatted text, so the bold span
                // covers the name's own characters.
                val index = formatted.indexOf(name)
                span.setSpan(StyleSpan(Typeface.BOLD), index, index + name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                span
            }
            VideoNotifications.getTypeGroup() -> {
                val name = getFirstItemName(item)
                val formatted: String
                var bold = false
                // Several commenters or a blank name give a count-only message with no bold. Only
                // a single named commenter gets the comment text and a bolded name.
                formatted = if (item.total > 1 || name.isBlank()) {
                    context.getString(R.string.bt_video_comment_others_template_no_name, item.total)
                } else {
                    bold = true
                    // Long comments are cut to their first 50 characters and an ellipsis is added.
                    // An 80-character comment therefore shows 51 characters.
                    val comment = if (item.comment.length > 50) {
                        item.comment.substring(0, 50) + "…"
                    } else {
                        item.comment
                    }
                    // Replies and plain comments share the same name and comment arguments but use
                    // different templates.
                    if (item.isReply) {
                        context.getString(R.string.bt_video_reply_template, name, comment)
                    } else {
                        context.getString(R.string.bt_video_comment_template, name, comment)
                    }
                }
                val span = SpannableStringBuilder(formatted)
                if (bold) {
                    val index = formatted.indexOf(name)
                    span.setSpan(StyleSpan(Typeface.BOLD), index, index + name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                span
            }
            // Report text shows the deletion reason only when the comment is not blank. It is
            // returned as plain text with no span.
            VideoNotifications.getTypeReport() -> if (item.comment.isNotBlank()) {
                context.getString(R.string.bt_video_deleted_reason, item.comment)
            } else {
                context.getString(R.string.bt_video_deleted_why)
            }
            VideoNotifications.getTypeSingle() -> {
                val name = getFirstItemName(item)
                // With no name, a single notification falls back to the parent's text.
                if (name.isBlank()) {
                    super.getUnsupportedText(item, context)
                } else {
                    val formatted = context.getString(R.string.bt_video_first_created_by_template, name)
                    val span = SpannableStringBuilder(formatted)
                    val index = formatted.indexOf(name)
                    span.setSpan(StyleSpan(Typeface.BOLD), index, index + name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    span
                }
            }
            else -> super.getUnsupportedText(item, context)
        }
    }
}
