package com.zalsabex.bars.ui.user;

import android.content.Context;
import android.util.Pair;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.network.UserCommentsRequest;
import com.zalsabex.bars.network.UserLikesRequest;
import com.zalsabex.bars.network.UserPostsRequest;
import com.zalsabex.bars.network.UserThreadsRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommentExtraInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.result.CommandResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One tab of a user's bar page: the threads they started, the posts or comments they wrote, or the
 * threads they liked, as a list of their titles or texts, newest page from the server.
 */
public class BTBarUserTabContent extends ListView {

    /** The tabs, in the order the page shows them. */
    public enum Type {
        THREAD, POST, COMMENT, LIKE
    }

    private final int mUserId;
    private final Type mType;
    private final ArrayAdapter<String> mAdapter;

    private final BTBarEventUISubscriber mReceived = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
        @Override
        public void onEventReceived(Object data) {
            List<Long> ids = ((Pair<List<Long>, Integer>) data).first;
            mAdapter.clear();
            mAdapter.addAll(textsOf(ids));
        }
    };

    public BTBarUserTabContent(Context context, int userId, Type type) {
        super(context);
        mUserId = userId;
        mType = type;
        mAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        setAdapter(mAdapter);
    }

    /** Asks the server for the first page of this tab and shows it when it arrives. */
    public void load() {
        EventBus2.register(eventName(), mReceived, BusType.NETWORK_BUS);
        TCPBarRequest request = request();
        mReceived.addRequestId(request.getId());
        request.start();
    }

    /** Stops listening; the tab is no longer shown. */
    public void release() {
        EventBus2.unregister(eventName(), mReceived, BusType.NETWORK_BUS);
    }

    private TCPBarRequest request() {
        switch (mType) {
            case POST:
                return new UserPostsRequest(mUserId, -1);
            case COMMENT:
                return new UserCommentsRequest(mUserId, -1);
            case LIKE:
                return new UserLikesRequest(mUserId, -1);
            default:
                return new UserThreadsRequest(mUserId, -1);
        }
    }

    private String eventName() {
        switch (mType) {
            case POST:
                return "user_posts_received";
            case COMMENT:
                return "user_comments_received";
            case LIKE:
                return "user_likes_received";
            default:
                return "user_threads_received";
        }
    }

    /** The stored titles (threads) or texts (posts, comments) of the listed ids, in list order. */
    private List<String> textsOf(List<Long> ids) {
        List<String> texts = new ArrayList<String>();
        if (ids == null || ids.isEmpty()) {
            return texts;
        }
        if (mType == Type.POST) {
            HashMap<Long, DBBarPostInfo> posts = DatabaseManager.getInstance().getBarPostDao().get(ids);
            for (Long id : ids) {
                DBBarPostInfo post = posts == null ? null : posts.get(id);
                PostExtraInfo extra = post == null ? null : post.getPostExtraInfo();
                texts.add(extra == null || extra.content == null ? "" : extra.content);
            }
        } else if (mType == Type.COMMENT) {
            List<DBBarCommentInfo> comments = DatabaseManager.getInstance().getBarCommentDao().get(ids);
            if (comments != null) {
                for (DBBarCommentInfo comment : comments) {
                    CommentExtraInfo extra = comment.getCommentExtraInfo();
                    texts.add(extra == null || extra.content == null ? "" : extra.content);
                }
            }
        } else {
            HashMap<Long, DBBarThreadInfo> threads = DatabaseManager.getInstance().getBarThreadDao().get(ids);
            for (Long id : ids) {
                DBBarThreadInfo thread = threads == null ? null : threads.get(id);
                ThreadExtraInfo extra = thread == null ? null : thread.getThreadExtraInfo();
                texts.add(extra == null || extra.title == null ? "" : extra.title);
            }
        }
        return texts;
    }
}
