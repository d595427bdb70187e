/*
 * Turns a gift banner notification reply into a LevelItem, run as a Callable. The gift is looked
 * up in GiftCache by id, and an unknown id yields null instead of a banner. The banner's level
 * comes from the reply's Level field when present, otherwise from thresholds on the banner total.
 */
package com.ixtefen.android.talktalk.plugin.network.handler.event;

import android.text.TextUtils;

import com.ixtefen.android.talktalk.plugin.core.GiftCache;
import com.ixtefen.android.talktalk.plugin.data.GiftInfo;
import com.ixtefen.android.talktalk.plugin.data.Level;
import com.ixtefen.android.talktalk.plugin.data.LevelItem;
import com.ixtefen.android.talktalk.plugin.util.AvatarUrlBuilder;
import com.ixtefen.android.talktalk.protocol.GiftBannerNotifyReply;

import java.util.concurrent.Callable;

final class GiftBannerMapper implements Callable {
    final GiftBannerNotifyHandler owner;
    final GiftBannerNotifyReply reply;

    GiftBannerMapper(GiftBannerNotifyHandler owner, GiftBannerNotifyReply reply) {
        this.owner = owner;
        this.reply = reply;
    }

    @Override
    public final Object call() {
        LevelItem result;
        // GiftId is unboxed, so the reply must carry a gift id; a gift missing from the cache
        // leads to the null returned at the bottom.
        GiftInfo gift = GiftCache.getGift(this.reply.GiftId.intValue());
        if (gift == null) {
            result = null;
        } else {
            LevelItem leveled;
            // The avatar URL is built only when both sender id and icon are present; otherwise an
            // empty string is passed, never null.
            String fullIconUrl = (this.reply.FromUser == null || TextUtils.isEmpty(this.reply.FromIcon)) ? "" : AvatarUrlBuilder.build(this.reply.FromIcon, this.reply.FromUser.intValue());
            // LEVEL4 is the starting level, and a missing ChannelId becomes 0.
            LevelItem banner = new LevelItem(this.reply.FromName, this.reply.ToName, fullIconUrl, this.reply.Amount, gift, Level.LEVEL4, this.reply.ChannelId != null ? this.reply.ChannelId.intValue() : 0);
            if (this.reply.Level != null) {
                switch (this.reply.Level) {
                    case 1:
                        banner.setLevel(Level.LEVEL1);
                        leveled = banner;
                        break;
                    case 2:
                        banner.setLevel(Level.LEVEL2);
                        leveled = banner;
                        break;
                    case 3:
                        banner.setLevel(Level.LEVEL3);
                        leveled = banner;
                        break;
                    case 4:
                        banner.setLevel(Level.LEVEL4);
                        leveled = banner;
                        break;
                    // Level values outside 1 to 4 keep the LEVEL4 given to the constructor.
                    default:
                        leveled = banner;
                        break;
                }
                return leveled;
            }
            // No level sent by the server: derive it from the banner total
            int total = banner.getTotal();
            // Thresholds are checked from the highest down, so each total gets the first band it
            // reaches: 300000 fails 1998000 and 499500 and gets LEVEL2, while 259999 falls through
            // to LEVEL1.
            if (total >= 1998000) {
                banner.setLevel(Level.LEVEL4);
                return banner;
            } else if (total >= 499500) {
                banner.setLevel(Level.LEVEL3);
                return banner;
            } else if (total >= 260000) {
                banner.setLevel(Level.LEVEL2);
                return banner;
            } else {
                banner.setLevel(Level.LEVEL1);
                return banner;
            }
        }
        // Reached only when the gift lookup failed, so this returns null.
        return result;
    }
}
