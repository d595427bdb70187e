package com.zalsabex.ui.view.buddy.add

import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import com.zalsabex.R
import com.veltenex.log.Dimens
import com.veltenex.manager.MyInfoManager
import com.ixtefen.android.widget.BTextView
import java.util.Locale
import java.util.regex.Pattern

/**
 * Dialog displayed which informs an user that they can't add the target user through direct add
 */
class BTAddBuddyDirectRejectDialog(context: Context) : android.app.AlertDialog(context) {
    private val messageView = BTextView(context)
    private var linkClickListener: ((String) -> Unit)? = null

    init {
        val guidelinesKeyword = context.getString(R.string.bt_add_buddy_community_guidelines)
        val message: CharSequence = context.getString(R.string.bt_add_buddy_reject_message, guidelinesKeyword)
        val spannableMessageText = SpannableString(message)
        val transform: Linkify.TransformFilter = Linkify.TransformFilter { _, _ -> communityGuidelinesUrl }
        // The keyword is compiled as a regex, so every occurrence in the message becomes a link
        // and any regex characters in the translated keyword act as pattern syntax. The transform
        // filter ignores the matched text, so every match links to the country-specific guidelines
        // URL.
        Linkify.addLinks(spannableMessageText, Pattern.compile(guidelinesKeyword), null, null, transform)

        // hijack url span and replace it with custom span
        linkClickListener = LinkClickHandler(context, guidelinesKeyword)
        // Each URLSpan is swapped for a LinkSpan over the same range, so clicks reach the listener
        // instead of the default URLSpan behaviour. The start and end are read before removeSpan
        // because they are no longer available once the span is removed.
        val urlSpans = spannableMessageText.getSpans(0, spannableMessageText.length, URLSpan::class.java)
        for (urlSpan in urlSpans) {
            val url = urlSpan.url
            val newSpan = LinkSpan(url)
            newSpan.setLinkClickListener(linkClickListener)

            spannableMessageText.setSpan(newSpan, spannableMessageText.getSpanStart(urlSpan), spannableMessageText.getSpanEnd(urlSpan),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableMessageText.removeSpan(urlSpan)
        }

        val messageUnitLeftPadding = Dimens.contentHorizontalPadding
        val messageUnitTopPadding = Dimens.contentTopPadding
        val messageUnitRightPadding = Dimens.contentHorizontalPadding
        val messageUnitBottomPadding = 0

        messageView.setPadding(messageUnitLeftPadding, messageUnitTopPadding, messageUnitRightPadding, messageUnitBottomPadding)
        messageView.setTextAppearance(context, R.style.bt_alert_dialog_message)
        // Without this movement method the spans in the text never receive clicks.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        messageView.text = spannableMessageText

        // The back key and outside touches do not dismiss the dialog, so the user has to press OK.
        setCancelable(false)
        setTitle(R.string.bt_request_failed)
        setView(messageView)
        setButton(DialogInterface.BUTTON_POSITIVE, context.resources.getString(R.string.bt_ok), OkClickListener(this))
    }

    class LinkSpan(string: String) : URLSpan(string) {
        private var linkClickListener: ((String) -> Unit)? = null

        /**
         * Sets the listener to be called when link field is clicked. The caller is responsible
         * for analyzing the passed url and handling it.
         *
         * @param listener setter to listener
         */
        fun setLinkClickListener(listener: ((String) -> Unit)?) {
            linkClickListener = listener
        }

        /**
         * Invokes click listener with the Url which was clicked
         *
         * @param widget clicked widget
         */
        override fun onClick(widget: View?) {
            // Nothing happens if the span has no url or no listener has been set.
            url?.let {
                linkClickListener?.invoke(it)
            }
        }
    }

    /**
     * Returns URL with community guidelines based on the phone country of the current user
     *
     * @return url string
     */
    private val communityGuidelinesUrl: String
        get() {
            val countryCode = MyInfoManager.getCountryCode()
            // The code is uppercased with Locale.ENGLISH so a device locale such as Turkish cannot
            // turn "id" into a dotted-capital form that never matches. Any unlisted country falls
            // back to the generic URL.
            return when (countryCode.toUpperCase(Locale.ENGLISH)) {
                "ID" -> "https://messenger-id.example/community-guidance.html"
                "TW" -> "http://messenger-tw.example/guideline.html"
                "TH" -> "http://messenger-th.example/guideline"
                else -> "http://messenger.example/tos/"
            }
        }
}
