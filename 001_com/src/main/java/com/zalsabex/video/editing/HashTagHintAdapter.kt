/*
 * Shows search hints as a horizontal run of '#'-prefixed tag labels in a RecyclerView. setHints
 * turns each hint key into a tag string and redraws the whole list. Binding puts the string in
 * both the label's text and its tag and attaches the shared click listener, so the listener can
 * read the clicked tag from the view.
 */
package com.zalsabex.video.editing

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalsabex.video.LayoutIds
import com.zalsabex.video.SearchHint
import com.veltenex.log.Dimens

class HashTagHintAdapter(private val onClickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setHints is first called, and the list then reports zero items.
     */
    private var hashTags: Array<String>? = null


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = holder as HashTagViewHolder
        item.tagLabel?.let {
            it.text = hashTags!![i]
        }
        item.tagLabel?.let {
            it.tag = hashTags!![i]
        }
        item.tagLabel?.let {
            it.setOnClickListener(onClickListener)
        }
    }

    override fun getItemCount(): Int {
        return if (hashTags == null) 0 else hashTags!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(LayoutIds.item_hashtag_hint, null)
        // The view is inflated without a parent, so its layout params are set here: it wraps its
        // content with equal left and right margins.
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.leftMargin = Dimens.itemMargin
        params.rightMargin = Dimens.itemMargin
        view.layoutParams = params
        return HashTagViewHolder(view)
    }

    fun setHints(hints: List<SearchHint>) {
        // For example, a hint whose key is "cats" becomes "#cats".
        hashTags = Array(hints.size) {index -> "#" + hints[index].key }
        notifyDataSetChanged()
    }
}
