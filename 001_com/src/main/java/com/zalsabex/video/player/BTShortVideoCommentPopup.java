/*
 * Builds the bottom comment sheet for a short video. The view inflates its own layout as children
 * and wires a RecyclerView of comments to CommentListAdapter. It then wraps itself in a focusable
 * PopupWindow, which show opens at the bottom of the anchor's window. setComments switches between
 * the list and an empty view, while the listeners given to the constructor are handed to each row
 * by the adapter. Child lookups go through findCachedView, so each id is searched for once after
 * the layout is inflated.
 */
package com.zalsabex.video.player;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalsabex.video.LayoutIds;
import com.zalsabex.video.ListViewWithLoadMore;
import com.zalsabex.video.VideoViewIds;
import com.veltenex.ui.control.BTChatEditText;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.HashMap;

public final class BTShortVideoCommentPopup extends LinearLayout {
    /**
     * Created on first use by findCachedView; the keys are the boxed view ids.
     */
    private HashMap viewCache;

    private final PopupWindow popUp;
    private View.OnLongClickListener mItemLongClickListener;
    private final View.OnClickListener mItemShortClickListener;
    private final CommentTextWatcher textWatcher;
    private final View.OnClickListener userClickListener;
    private final BTShortVideoCommentPopup$CommentListAdapter adapter;
    /**
     * Set to true by setComments on every call, whether or not any comments arrived; nothing here
     * sets it back to false.
     */
    private boolean loaded;
    private boolean sendingComment;

    /**
     * Static accessor the adapter uses to reach the private user click listener when it creates a
     * row.
     */
    public static final View.OnClickListener access$getUserClickListener$p(BTShortVideoCommentPopup popup) {
        return popup.userClickListener;
    }

    public final PopupWindow getPopUp() {
        return this.popUp;
    }

    public final View.OnLongClickListener getMItemLongClickListener() {
        return this.mItemLongClickListener;
    }

    public final void setMItemLongClickListener(View.OnLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }

    public final View.OnClickListener getMItemShortClickListener() {
        return this.mItemShortClickListener;
    }

    public final boolean getLoaded() {
        return this.loaded;
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public final boolean getSendingComment() {
        return this.sendingComment;
    }

    public final void setSendingComment(boolean sendingComment) {
        this.sendingComment = sendingComment;
    }

    /**
     * The sheet sits at the bottom of the anchor's window with no offset.
     * A second call while it is visible does nothing.
     */
    public final void show(View anchor) {
        if(!this.popUp.isShowing()) {
            this.popUp.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }

    }

    public final void setComments(ArrayList<VideoCard> comments) {
            this.loaded = true;
            // Null and empty lists are treated alike: both mark the popup loaded and show the
            // empty view.
            boolean hasComments = comments != null && !comments.isEmpty();

            if(hasComments) {
                ListViewWithLoadMore commentList = (ListViewWithLoadMore)this.findCachedView(VideoViewIds.commentList);
                // The list and the empty view are always set to opposite states.
                commentList.setVisibility(View.VISIBLE);
                BTextView emptyView = (BTextView) this.findCachedView(VideoViewIds.emptyView);
                emptyView.setVisibility(View.GONE);
                this.adapter.setComments(comments);
            } else {
                // The adapter is not cleared here, so any earlier rows it holds remain but stay
                // hidden with the list.
                ListViewWithLoadMore commentList = (ListViewWithLoadMore) this.findCachedView(VideoViewIds.commentList);
                commentList.setVisibility(View.GONE);
                BTextView emptyView = (BTextView) this.findCachedView(VideoViewIds.emptyView);
                emptyView.setVisibility(View.VISIBLE);
            }

    }

    // Looks a child view up once and keeps it by id.
    public final View findCachedView(int id) {
            if (this.viewCache == null) {
                    this.viewCache = new HashMap();
            }
            View view = (View) this.viewCache.get(id);
            // A stored null reads the same as a miss, so an id not found yet is searched again on
            // the next call rather than cached as absent.
            if (view == null) {
                    view = this.findViewById(id);
                    this.viewCache.put(id, view);
            }
            return view;
    }

    public BTShortVideoCommentPopup(Activity activity, View.OnLongClickListener itemLongClickListener, View.OnClickListener itemShortClickListener) {
        super(activity);
        this.adapter = new BTShortVideoCommentPopup$CommentListAdapter(this);
        this.mItemLongClickListener = itemLongClickListener;
        this.mItemShortClickListener = itemShortClickListener;
        this.textWatcher = new CommentTextWatcher(this);
        this.userClickListener = (View.OnClickListener) TagUserInfoClickListener.INSTANCE;

        // The layout must be inflated into this view before any findCachedView call below, since
        // lookups search this view's children.
        LayoutInflater.from(this.getContext()).inflate(LayoutIds.video_comment_list_popup, (ViewGroup)this);
        ListViewWithLoadMore commentList = (ListViewWithLoadMore)this.findCachedView(VideoViewIds.commentList);
        commentList.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.getContext())));
        commentList = (ListViewWithLoadMore)this.findCachedView(VideoViewIds.commentList);
        commentList.setAdapter((RecyclerView.Adapter)this.adapter);
        // The content of the window is this view itself; the last argument makes the window
        // focusable so the comment input can take keyboard focus.
        this.popUp = new PopupWindow((View)this, -1, -2, true);
        this.popUp.setSoftInputMode(18);
        // A transparent background is set together with outside touchability so a touch outside
        // the sheet can dismiss the window.
        this.popUp.setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
        this.popUp.setOutsideTouchable(true);
        this.setOrientation(LinearLayout.VERTICAL);
        ((BTChatEditText)this.findCachedView(VideoViewIds.commentInput)).addTextChangedListener((TextWatcher)this.textWatcher);
    }
}
