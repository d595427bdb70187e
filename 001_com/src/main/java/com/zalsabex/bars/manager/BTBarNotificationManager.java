package com.zalsabex.bars.manager;

import android.text.TextUtils;

import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.protocol.noti.MentionNotification;
import com.zalsabex.bars.protocol.noti.PromotionNotification;
import com.zalsabex.bars.protocol.noti.ReplyNotification;
import com.zalsabex.bars.protocol.noti.WarningNotification;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.result.CommandResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Fetches what forum notifications show (their bars and threads) and tells the screen when it is
 * in: the bars not yet stored and the threads are requested, and once every reply is back the
 * given event (by default "bar_got_notification_info") is posted on the network bus.
 */
public class BTBarNotificationManager {

    public static final String EVENT_GOT_NOTIFICATION_INFO = "bar_got_notification_info";

    private final boolean postInfoEvent;
    private final BTBarEventUISubscriber infoSubscriber = new InfoSubscriber(this);
    private String eventKey = EVENT_GOT_NOTIFICATION_INFO;

    /**
     * @param postInfoEvent whether the info event is posted once the requested info is in
     */
    public BTBarNotificationManager(boolean postInfoEvent) {
        this.postInfoEvent = postInfoEvent;
    }

    /** Listens for the bar and thread info replies to this manager's requests. */
    public void installNotification() {
        EventBus2.register("get_bar_info_received", infoSubscriber, BusType.NETWORK_BUS);
        EventBus2.register("get_threads_info_received", infoSubscriber, BusType.NETWORK_BUS);
    }

    /**
     * Requests the bars (those not stored yet) and threads the notifications name. eventKey is the
     * event posted when they are in; empty for "bar_got_notification_info". With nothing to
     * request the event is posted at once.
     */
    public void fetchNotificationInfo(List<DBBarNotification> notifications, String eventKey) {
        this.eventKey = TextUtils.isEmpty(eventKey) ? EVENT_GOT_NOTIFICATION_INFO : eventKey;
        Set<Integer> barIds = new LinkedHashSet<>();
        Set<Long> threadIds = new LinkedHashSet<>();
        for (DBBarNotification notification : notifications) {
            Number barId = null;
            Long threadId = null;
            switch (notification.getType()) {
                case DBBarNotification.TYPE_REPLY: {
                    ReplyNotification reply = notification.getReply();
                    if (reply != null) {
                        barId = reply.bar_id;
                        threadId = reply.thread_id;
                    }
                    break;
                }
                case DBBarNotification.TYPE_MENTION: {
                    MentionNotification mention = notification.getMention();
                    if (mention != null) {
                        barId = mention.bar_id;
                        threadId = mention.thread_id;
                    }
                    break;
                }
                case DBBarNotification.TYPE_WARNING: {
                    WarningNotification warning = notification.getWarning();
                    if (warning != null) {
                        barId = warning.bar_id;
                        threadId = warning.thread_id;
                    }
                    break;
                }
                case DBBarNotification.TYPE_PROMOTION: {
                    PromotionNotification promotion = notification.getPromotion();
                    if (promotion != null) {
                        barId = promotion.bar_id;
                        threadId = promotion.thread_id;
                    }
                    break;
                }
                default:
                    break;
            }
            if (barId != null && barId.intValue() != 0) {
                barIds.add(barId.intValue());
            }
            if (threadId != null && threadId != 0) {
                threadIds.add(threadId);
            }
        }

        BarInfoDao barInfoDao = DatabaseManager.getInstance().getBarInfoDao();
        List<Integer> missingBars = new ArrayList<>();
        for (Integer barId : barIds) {
            if (barInfoDao.get(barId) == null) {
                missingBars.add(barId);
            }
        }
        if (missingBars.isEmpty() && threadIds.isEmpty()) {
            postInfoReady();
            return;
        }
        // Ids are added before start() so the replies are recognised when they arrive.
        if (!missingBars.isEmpty()) {
            GetBarInfoRequest barRequest = new GetBarInfoRequest(missingBars);
            infoSubscriber.addRequestId(barRequest.getId());
            barRequest.start();
        }
        if (!threadIds.isEmpty()) {
            GetThreadInfoRequest threadRequest = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(new ArrayList<>(threadIds)));
            infoSubscriber.addRequestId(threadRequest.getId());
            threadRequest.start();
        }
    }

    final void postInfoReady() {
        if (postInfoEvent) {
            EventBus2.post(eventKey, null, BusType.NETWORK_BUS);
        }
    }

    /** Posts the info event once no request of this manager is still waiting for its reply. */
    static final class InfoSubscriber extends BTBarEventUISubscriber {
        final BTBarNotificationManager manager;

        InfoSubscriber(BTBarNotificationManager manager) {
            super(BTBarSubscriberCommon.OnEventType.FIRE_FOR_MULTIPLE_REQUEST_ID);
            this.manager = manager;
        }

        @Override
        public void onNetworkEvent(CommandResult event) {
            if (mRequestIdSet.isEmpty()) {
                manager.postInfoReady();
            }
        }
    }
}
