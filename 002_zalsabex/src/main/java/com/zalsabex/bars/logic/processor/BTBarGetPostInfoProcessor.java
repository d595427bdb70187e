/*
 * Handles the reply to command 51, which carries post details. On an error reply, a Long request
 * context is used as a post id. For codes 16 and 17 it marks that cached post's bar or thread
 * deleted, or requests it again, and posts an error event; other codes return at once. Posts in
 * the reply are merged into cached rows where they exist, new rows are created otherwise, and all
 * are written in one batch. The final event carries the server's post id list and cursor start
 * from the request's extra info, or no data when that context is absent.
 */
package com.zalsabex.bars.logic.processor;

import android.util.Pair;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetPostInfoRequest;
import com.zalsabex.bars.network.bar.GetPostInfoRequest$GetPostInfoRequestExtraInfo;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.model.PasswordModel;
import com.veltenex.util.Log2;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BTBarGetPostInfoProcessor extends AbstractTCPProcessor
{
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        ResponsePostInfo response = ProtoCodec.WIRE.parseFrom(data, offset, length, ResponsePostInfo.class);

        if (response.error != null && response.error != 0)
        {
            Log2.warn("Get Post Info error, error code: %d", response.error);
            final PasswordModel requestPassword = new PasswordModel(response.requestid);
            // Only a Long context is used as a post id; for codes 16 and 17, that post's cached
            // row decides what is marked or requested.
            Object context = TCPBarNetworkRequest.removeContext(requestPassword);
            final DBBarPostInfo postInfo;
            if (context != null && context instanceof Long)
            {
                postInfo = DatabaseManager.getInstance().getBarPostDao().get(((Long) context).longValue());
            }
            else
            {
                postInfo = null;
            }
            switch (response.error)
            {
                // bar deleted
                case 16:
                {
                    if (postInfo != null)
                    {
                        // set bar status deleted
                        DBBarInfo dbBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(postInfo.getBarId());
                        if (dbBarInfo != null)
                        {
                            dbBarInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarInfoDao().save(dbBarInfo);
                        }
                        else
                        {
                            // Here the bar request takes only the id, unlike the three-argument
                            // form used by the comment processor.
                            GetBarInfoRequest request = new GetBarInfoRequest(postInfo.getBarId());
                            request.start();
                        }
                    }
                    // send out error to UI
                    NetworkEvent error = new NetworkEvent(requestPassword, response.error.intValue(), null);
                    EventBus.getDefault().post("get_thread_post_list_or_info_received", error);
                    // After the break, control continues to the post list below, which returns at
                    // once when the reply carries no posts.
                    break;
                }
                // thread deleted
                case 17:
                {
                    if (postInfo != null)
                    {
                        DBBarThreadInfo dbThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(postInfo.getThreadId());
                        if (dbThreadInfo != null)
                        {
                            dbThreadInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarThreadDao().save(dbThreadInfo);
                        }
                        else
                        {
                            GetThreadInfoRequest request = new GetThreadInfoRequest(false, postInfo.getThreadId(), null);
                            request.start();
                        }
                    }
                    // send out error to UI
                    NetworkEvent error = new NetworkEvent(requestPassword, response.error.intValue(), null);
                    EventBus.getDefault().post("get_thread_post_list_or_info_received", error);
                    break;
                }
                default:
                    // Codes other than 16 and 17 return without posting any event.
                    return;
            }
        }
        List<PostInfo> postList = response.posts;

        // An empty list returns before the context is removed and before any event is posted.
        if (postList == null || postList.size() <= 0)
        {
            return;
        }

        BarPostDao postDao = DatabaseManager.getInstance().getBarPostDao();
        // Ids are collected in reply order so that all cached rows can be looked up in one call.
        List<Long> postIdList = new ArrayList<Long>(postList.size());
        for (PostInfo item : postList)
        {
            postIdList.add(item.postid);
        }
        // A null result from the batch lookup is treated as no cached posts.
        HashMap<Long, DBBarPostInfo> postMap = postDao.get(postIdList);
        if (postMap == null)
        {
            postMap = new HashMap<Long, DBBarPostInfo>();
        }
        List<DBBarPostInfo> insertPostList = new ArrayList<DBBarPostInfo>(postList.size());
        for (PostInfo item : postList)
        {
            DBBarPostInfo tmpPost = postMap.get(item.postid);
            if (tmpPost == null)
            {
                tmpPost = new DBBarPostInfo(item.postid);
            }
            // Existing rows are updated in place instead of being replaced by a fresh object, the
            // opposite of the comment processor.
            tmpPost.update(item);
            insertPostList.add(tmpPost);
        }

        postDao.createOrUpdate(insertPostList);

        final PasswordModel requestPassword = new PasswordModel(response.requestid);
        Object context = TCPBarNetworkRequest.removeContext(requestPassword);
        if (context != null && context instanceof GetPostInfoRequest$GetPostInfoRequestExtraInfo)
        {
            final GetPostInfoRequest$GetPostInfoRequestExtraInfo extraInfo = (GetPostInfoRequest$GetPostInfoRequestExtraInfo) context;
            // The event reports the server's post id list held by the request, not the ids in this
            // reply, paired with the cursor start.
            postIdList = extraInfo.getServerPostIdList();
            int start = extraInfo.getCursorStart();
            EventBus.getDefault().post("get_thread_post_list_or_info_received", new NetworkEvent(requestPassword, new Pair<List<Long>, Integer>(postIdList, start)));
        }
        else
        {
            // Without that extra info the event carries only the request identity and no data.
            EventBus.getDefault().post("get_thread_post_list_or_info_received", new NetworkEvent(requestPassword, null));
        }
    }

    public int getCommand()
    {
        return 51;
    }
}
