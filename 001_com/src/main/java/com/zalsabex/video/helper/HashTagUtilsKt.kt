@file:JvmName("HashTagUtilsKt")

package com.zalsabex.video.helper

import android.graphics.Typeface
import android.text.Editable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import kotlin.text.MatchResult

/**
 * '#' followed by one character that is not '#', space or tab, then up to 99 characters that are
 * neither whitespace nor '#', so at most 101 characters. A following '#' starts the next tag.
 */
private val hashTagPattern = Regex("#[^# \t]([^#\\s]{0,99})")

// A match that runs into a following '#' is cut off just before it
fun MatchResult.toHashTagRange(): HashTagMatch {
    // The search starts at 1 to skip the leading '#'. A match "#cat#dog" at 5 gives end 9
    // (exclusive) and value "#cat".
    val nextHashTagIndex = value.indexOf('#', 1)
    return HashTagMatch(
            range.start,
            range.start + (if (nextHashTagIndex >= 0) nextHashTagIndex else value.length),
            if (nextHashTagIndex >= 0) value.substring(0, nextHashTagIndex) else value)
}

fun highlightHashTags(input: String): SpannableStringBuilder {
    val spannable = SpannableStringBuilder(input)
    hashTagPattern.findAll(input)
            .map(MatchResult::toHashTagRange)
            .forEach { (start, end, matchValue) ->
                val annotation = HashTagSpan(matchValue)
                val style = StyleSpan(Typeface.BOLD)
                // Inclusive at both edges, so text typed at either edge of a tag gets the same
                // spans.
                spannable.setSpan(annotation, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                spannable.setSpan(style, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
    return spannable
}

fun applyHashTagStyle(editable: Editable) {
    // Every StyleSpan is removed, not just the hashtag ones, and the bold spans are rebuilt from
    // scratch on each call.
    editable.getSpans(0, editable.length, StyleSpan::class.java).forEach { editable.removeSpan(it) }
    hashTagPattern.findAll(editable.toString())
            .map(MatchResult::toHashTagRange)
            .forEach { (start, end, _) ->
                val style = StyleSpan(Typeface.BOLD)
                editable.setSpan(style, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
}

// Each hashtag is returned only once
fun String?.findHashTags(): Sequence<CharSequence>? =
        this?.let { text ->
            hashTagPattern.findAll(text)
                    .map { it.value }
                    .distinctBy { it }
        }
