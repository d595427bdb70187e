package com.zalsabex.bars.ui.search;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.SearchEvent;
import com.zalsabex.bars.network.SearchBarRequest;
import com.zalsabex.bars.network.SearchPostRequest;
import com.zalsabex.bars.network.SearchThreadRequest;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the bar search screen: the threads, posts or bars found for the keyword, listed by
 * their titles, texts or names.
 */
public class BTBarTabContent extends GBaseTabContentView {

    /** What a tab searches for. */
    public enum Type {
        THREAD, POST, BAR
    }

    private final Type mType;
    private final ArrayAdapter<String> mAdapter;
    private String mKeyword;

    private final BTBarEventUISubscriber mReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        @SuppressWarnings("unchecked")
        public void onEventReceived(Object data) {
            // The found ids of a successful search; a failed one leaves the list as it is.
            if (mKeyword == null) {
                return;
            }
            mAdapter.clear();
            mAdapter.addAll(textsOf((List<ObjectId>) data));
        }
    };

    public BTBarTabContent(Context context, Type type) {
        super(context);
        mType = type;
        ListView list = new ListView(context);
        mAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(mAdapter);
        addView(list);
    }

    /**
     * Searches for the keyword; an empty keyword clears the list. The same keyword twice searches
     * once.
     */
    public void setGlobalKeyword(String keyword) {
        if (keyword == null || keyword.trim().length() == 0) {
            mKeyword = null;
            mAdapter.clear();
            return;
        }
        if (keyword.equals(mKeyword)) {
            return;
        }
        mKeyword = keyword;
        TCPBarRequest request = request(keyword);
        mReceived.addRequestId(request.getId());
        request.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus2.register(eventName(), mReceived, BusType.NETWORK_BUS);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus2.unregister(eventName(), mReceived, BusType.NETWORK_BUS);
        super.onDetachedFromWindow();
    }

    private TCPBarRequest request(String keyword) {
        switch (mType) {
            case THREAD:
                return new SearchThreadRequest(keyword);
            case POST:
                return new SearchPostRequest(keyword);
            default:
                return new SearchBarRequest(keyword);
        }
    }

    private String eventName() {
        switch (mType) {
            case THREAD:
                return "search_thread_received";
            case POST:
                return "search_post_received";
            default:
                return "search_bar_received";
        }
    }

    private List<String> textsOf(List<ObjectId> ids) {
        List<String> texts = new ArrayList<String>();
        if (ids == null) {
            return texts;
        }
        for (ObjectId id : ids) {
            String text;
            switch (mType) {
                case THREAD:
                    text = new BTBarThreadInfo(id.getBarId(), id.getThreadId()).getTitle();
                    break;
                case POST:
                    text = new BTBarPostInfo(id.getPostId()).getContent();
                    break;
                default:
                    DBBarInfo bar = DatabaseManager.getInstance().getBarInfoDao().get(id.getBarId());
                    text = bar == null ? null : bar.getName();
                    break;
            }
            texts.add(text == null ? "" : text);
        }
        return texts;
    }
}
