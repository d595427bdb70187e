/*
 * Handles the server's acknowledgement of a create-thread request, using the pending CreatePost
 * stored under the request id for the bar id and thread metadata. On success it saves a local
 * thread row under the server-assigned thread id and bumps the bar's active time. It then fetches
 * the thread with its first post, acks the request and posts "create_thread_received". If the
 * row's extra JSON asks for it, a Buzz share is built from the thread title, the first post's
 * content and the first attachment. Any nonzero error posts "create_post_failed", and error 16
 * also marks the bar deleted.
 */
package com.zalsabex.bars.processor;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.orm.dao.BarSendingInfoDao;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.protocol.cmd.AttachmentRawUrl;
import com.zalsabex.bars.protocol.cmd.AttachmentShortVideo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.share.BTBarShareProxy;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.data.share.BuzzShareInfo;
import com.veltenex.log.TimeUtils;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.log.Logger;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;
import java.io.IOException;

public class BTBarCreateThreadProcessor extends AbstractTCPProcessor
{
    @Override
    public int getCommand()
    {
        return 32;
    }

    @Override
    public void processLogic(byte[] data, int offset, int size) throws JSONException, IOException
    {
        CommonAck commonAck = MediaProtocol.WIRE.parseFrom(data, offset, size, CommonAck.class);
        RequestId requestId = new RequestId(commonAck.requestid);

        // A null or zero error takes the success branch.
        if (commonAck.error != null && commonAck.error != 0)
        {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(commonAck.error) + ", code=" + commonAck.error);
            switch (commonAck.error)
            {
                // Only code 16 gets extra handling, and every nonzero code, 16 included, then
                // reaches the failure event after the switch. For other codes the pending row
                // stays in place and no ack is sent.
                case 16:
                {
                    // The ids are read from the pending row before it is deleted; deleting first
                    // would make getIDEvent return null.
                    IDEvent idEvent = getIDEvent(requestId.getId());
                    DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getId());

                    if (idEvent != null)
                    {
                        DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(idEvent.mBarId);
                        if (barInfo != null)
                        {
                            barInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
                        }

                        // The posted IDEvent carries the bar id and thread id from the stored
                        // post, with -1 for the post.
                        EventBus2.post("bar_removed_detected", idEvent, BusType.NETWORK_BUS);
                    }

                    break;
                }
            }

            EventBus2.post("create_post_failed", new NetworkEvent(requestId, commonAck.error, null), BusType.NETWORK_BUS);
        }
        else
        {
            // In a success ack, objid is the new thread's server id.
            long threadId = commonAck.objid;
            BarSendingInfoDao dao = DatabaseManager.getInstance().getBarSendingInfoDao();
            DBBarSendingInfo sendingInfo = dao.get(requestId.getId());
            // With no pending row there is nothing to save, but the request is still acked and the
            // event carries null bar and thread ids.
            if (sendingInfo == null)
            {
                ack(commonAck.requestid);
                EventBus2.getNetworkBus().postEvent("create_thread_received", new ThreadEvent(requestId, null, null));
            }
            else
            {
                byte[] content = sendingInfo.getData();
                // The row is deleted before parsing, so if parsing fails below, the IOException
                // propagates with the row already gone.
                dao.delete(requestId.getId());

                CreatePost post = MediaProtocol.WIRE.parseFrom(content, CreatePost.class);
                // threadprotoinfo holds a nested encoded ThreadExtraInfo, which seeds the new
                // local thread row.
                ThreadExtraInfo threadExtraInfo = MediaProtocol.WIRE.parseFrom(post.threadprotoinfo.toByteArray(), ThreadExtraInfo.class);
                int barId = post.barid;
                DBBarThreadInfo threadInfo = new DBBarThreadInfo(barId, threadId, threadExtraInfo);
                DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);

                BarInfoDao barInfoDao = DatabaseManager.getInstance().getBarInfoDao();
                DBBarInfo barInfo = barInfoDao.get(barId);
                if (barInfo != null)
                {
                    barInfo.setActiveTime(TimeUtils.currentUnixSeconds());
                    barInfoDao.save(barInfo);
                }

                // The one-element id list asks the server for this thread's full info, and
                // setRequestFirstPost(true) asks for its first post as well.
                GetThreadInfoRequest request = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(Collections.singletonList(threadId)));
                request.setRequestFirstPost(true);
                request.start();

                ack(commonAck.requestid);

                EventBus2.getNetworkBus().postEvent("create_thread_received", new ThreadEvent(requestId, barId, threadId));

                // protoinfo holds the first post's PostExtraInfo, whose content becomes the share
                // text.
                PostExtraInfo postExtraInfo = MediaProtocol.WIRE.parseFrom(post.protoinfo.toByteArray(), PostExtraInfo.class);

                JSONObject object;
                boolean shareToBuzz = false;
                // Missing or empty extra info leaves shareToBuzz false. A malformed JSON string
                // throws JSONException out of processLogic after the ack and event have already
                // been sent.
                if (!TextUtils.isEmpty(sendingInfo.getExtraInfo()))
                {
                    object = new JSONObject(sendingInfo.getExtraInfo());
                    shareToBuzz = object.optBoolean("share_created_thread_to_buzz", false);
                }

                if (shareToBuzz)
                {
                    // The thread title is passed in the userName slot of the share.
                    String userName = threadExtraInfo.title;
                    String content2 = postExtraInfo.content;
                    String barCountryCode = BTBarManager.getBarCountryCode();
                    String cover = BTBarManager.getCover(barId);

                    BuzzShareInfo buzzShareInfo = null;

                    // Only the first attachment shapes the share. For example, tag "image" with
                    // metaInfo "gif" gives an image share flagged true with that file's thumb id.
                    // A tag that matches none of the three checks leaves buzzShareInfo null, so
                    // nothing is shared.
                    if (threadExtraInfo.attachments != null && threadExtraInfo.attachments.size() > 0)
                    {
                        Attachment attachment = threadExtraInfo.attachments.get(0);
                        if ("url".equals(attachment.tag))
                        {
                            // The attachment's info bytes are decoded over their full size into
                            // the type that matches the tag.
                            AttachmentRawUrl rawUrl = MediaProtocol.WIRE.parseFrom(attachment.info.toByteArray(), 0, attachment.info.size(), AttachmentRawUrl.class);
                            buzzShareInfo = BuzzShareInfo.createUrlShareInfo(userName, content2, rawUrl.thumbUrl, rawUrl.url, barId, threadId, 0, barCountryCode, cover, 1);
                        }
                        else if ("s_video".equals(attachment.tag))
                        {
                            AttachmentShortVideo shortVideo = MediaProtocol.WIRE.parseFrom(attachment.info.toByteArray(), 0, attachment.info.size(), AttachmentShortVideo.class);
                            // A short video is shared as a url share with its thumbnail and an
                            // empty url.
                            buzzShareInfo = BuzzShareInfo.createUrlShareInfo(userName, content2, shortVideo.thumbUrl, "", barId, threadId, 0, barCountryCode, cover, 1);
                        }
                        else if ("image".equals(attachment.tag))
                        {
                            AttachmentRawImage imageUrl = MediaProtocol.WIRE.parseFrom(attachment.info.toByteArray(),
                                    0, attachment.info.size(),
                                    AttachmentRawImage.class);
                            String urlId = BTBarImageManager.getInstance().getThumbId(imageUrl.filename);
                            if ("gif".equals(attachment.metaInfo))
                            {
                                buzzShareInfo = BuzzShareInfo.createImageShareInfo(true, userName, content2, urlId, barId, threadId, 0, barCountryCode, cover, 1);
                            }
                            else
                            {
                                buzzShareInfo = BuzzShareInfo.createImageShareInfo(false, userName, content2, urlId, barId, threadId, 0, barCountryCode, cover, 1);
                            }
                        }
                    }
                    else
                    {
                        // A thread without attachments is shared as a non-gif image share with an
                        // empty image id.
                        buzzShareInfo = BuzzShareInfo.createImageShareInfo(false, userName, content2, "", barId, threadId, 0, barCountryCode, cover, 1);
                    }

                    if (buzzShareInfo != null)
                    {
                        BTBarShareProxy.shareThreadToBuzz(buzzShareInfo);
                    }
                }
            }
        }
    }

    /**
     * Reads the pending CreatePost for a request id and returns its bar and thread ids as an
     * IDEvent with -1 for the post, or null when no row exists. Throws IOException if the stored
     * bytes fail to parse.
     */
    @Nullable
    private static IDEvent getIDEvent(long requestId) throws IOException
    {
        IDEvent event = null;
        DBBarSendingInfo sendingInfo = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId);
        if (sendingInfo != null)
        {
            byte[] content = sendingInfo.getData();
            CreatePost post = MediaProtocol.WIRE.parseFrom(content, CreatePost.class);
            event = new IDEvent(post.barid, post.threadid, -1);
        }

        return event;
    }
}
