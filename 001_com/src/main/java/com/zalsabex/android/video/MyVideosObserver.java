/*
 * Lifecycle observer for MyVideosActivity that switches between the video list and the no-videos
 * layout each time the observed list changes. When the list has items, it also passes them to the
 * activity's adapter.
 */
package com.zalsabex.android.video;

import android.arch.lifecycle.Observer;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.ResourceIds;
import com.zalsabex.video.ListViewWithLoadMore;

import java.util.ArrayList;

final class MyVideosObserver<T> implements Observer<ArrayList> {
    final MyVideosActivity activity;

    @Override
    public final void onChanged(ArrayList arrayList) {
        // A null list is treated like an empty one; INVISIBLE lets the list keep its layout
        // space while hidden.
        if ((arrayList == null || arrayList.isEmpty())) {
            ListViewWithLoadMore listViewWithLoadMore = (ListViewWithLoadMore) this.activity.findCachedView(ResourceIds.myVideosList);
            listViewWithLoadMore.setVisibility(View.INVISIBLE);
            LinearLayout linearLayout = (LinearLayout) this.activity.findCachedView(ResourceIds.noVideoLayout);
            linearLayout.setVisibility(View.VISIBLE);
            return;
        }
        ListViewWithLoadMore listViewWithLoadMore = (ListViewWithLoadMore) this.activity.findCachedView(ResourceIds.myVideosList);
        listViewWithLoadMore.setVisibility(View.VISIBLE);
        LinearLayout linearLayout = (LinearLayout) this.activity.findCachedView(ResourceIds.noVideoLayout);
        linearLayout.setVisibility(View.INVISIBLE);
        // Only this path reaches the adapter. After a null or empty list the early return hides
        // the list but leaves the adapter's previous items in place.
        MyVideosActivity.access$getAdapter(this.activity).setItems(arrayList);
    }

    MyVideosObserver(MyVideosActivity myVideosActivity) {
        this.activity = myVideosActivity;
    }
}
