/*
 * Opens the web screen for a tapped ranking banner, using an implicit intent whose extras carry
 * the banner's link as the page address.
 */
package com.zalsabex.liveshow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixtefen.android.talktalk.plugin.network.RankDjs;

final class BannerClickListener implements View.OnClickListener {
    final BannerViewHolder holder;
    final RankDjs djs;

    BannerClickListener(BannerViewHolder holder, RankDjs djs) {
        this.holder = holder;
        this.djs = djs;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("com.zalsabex.web");
        Bundle extras = new Bundle();
        extras.putString("b.url", djs.link);
        // Every banner tap sends an empty caption and a paid flag of -1.
        extras.putString("b.cap", "");
        extras.putInt("b.paid", -1);
        intent.putExtras(extras);
        view.getContext().startActivity(intent);
    }
}
