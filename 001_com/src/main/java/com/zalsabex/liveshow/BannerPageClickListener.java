/*
 * Handles a tap on one banner page. Links under the channel prefix are parsed into a channel id
 * and an optional sub channel id. ChannelInfoCallable then looks up the channel endpoint in the
 * background, and MediaFetchHandler starts the live show on the UI thread. Any other link goes to
 * the web activity as an intent extra.
 */
package com.zalsabex.liveshow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.network.Banner;
import com.ixtefen.android.talktalk.protocol.RequestChannelEndPoint;

final class BannerPageClickListener implements View.OnClickListener {
    final BannerPagerAdapter adapter;
    final Banner banner;

    BannerPageClickListener(BannerPagerAdapter bannerPagerAdapter, Banner banner) {
        this.adapter = bannerPagerAdapter;
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {
        // channel links open the live show, any other link opens in the web view
        if (this.banner.link.trim().startsWith("http://t.liveshow.example/")) {
            // The rest of the link is read as "<channel>/<sub channel>". ".../12/3" gives channel
            // 12 and sub channel 3. ".../12" gives sub channel -1, which makes ChannelInfoCallable
            // pick the first live sub channel. A segment that is not a number makes
            // Integer.valueOf throw.
            String[] split = this.banner.link.trim().replace("http://t.liveshow.example/", "").split("/");
            int intValue = split.length > 0 ? Integer.valueOf(split[0]).intValue() : 0;
            int intValue2 = split.length >= 2 ? Integer.valueOf(split[1]).intValue() : -1;
            RequestChannelEndPoint.Builder builder = new RequestChannelEndPoint.Builder();
            builder.ChannelId(Integer.valueOf(intValue));
            builder.NeedExtra(true);
            RequestChannelEndPoint build = builder.build();
            Logger.debug("fetch media %d %d", Integer.valueOf(intValue), Integer.valueOf(intValue2));
            bolts.Task.callInBackground(new ChannelInfoCallable(this, build, intValue2)).continueWith(new MediaFetchHandler(this, view), bolts.Task.UI_THREAD_EXECUTOR);
            return;
        }
        Intent intent = new Intent("com.zalsabex.web");
        Bundle bundle = new Bundle();
        bundle.putString("b.url", this.banner.link);
        bundle.putString("b.cap", "");
        bundle.putInt("b.paid", -1);
        intent.putExtras(bundle);
        view.getContext().startActivity(intent);
    }
}
