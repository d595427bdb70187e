/*
 * Backs BImageGridView: it holds a copy of the image items, creates one ThumbView per cell wrapped
 * in a ThumbHolder, and binds items by position. It also chooses a URI suffix that ThumbHolder
 * appends when loading each image. It keeps the click listener, which the holders read at click
 * time.
 */
package com.veltenex.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BImageGridView$GridThumbAdapter extends RecyclerView.Adapter {
    /**
     * Appended to every image URI on load: "_tn" when more than one item is shown, and empty for a
     * single image.
     */
    String suffix;
    ArrayList<ImageGridItem> items;
    ImageClickListener clickListener;

    public BImageGridView$GridThumbAdapter() {
        this.items = new ArrayList<>();
        this.clickListener = null;
        this.suffix = "";
    }

    /**
     * The wrap-content params are temporary; ThumbHolder.bind replaces them with the item's own
     * size.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BImageGridView$GridThumbAdapter$ThumbView thumbView = new BImageGridView$GridThumbAdapter$ThumbView(parent.getContext());
        thumbView.setLayoutParams(new GridLayoutManager.LayoutParams(-2, -2));
        return new ThumbHolder(this, thumbView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ThumbHolder)holder).bind(this.items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    final void setItems(List<ImageGridItem> imageList) {
        // A null list is ignored and the previous items are kept.
        if(imageList != null) {
            this.items.clear();
            this.items.addAll(imageList);
            if(imageList.size() > 1) {
                this.suffix = "_tn";
            }
            else {
                this.suffix = "";
            }

            this.notifyDataSetChanged();
        }
    }
}
