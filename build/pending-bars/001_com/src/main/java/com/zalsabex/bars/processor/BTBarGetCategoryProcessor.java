package com.zalsabex.bars.processor;

import com.veltenex.data.RequestId;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.zalsabex.bars.protocol.cmd.CategoryInfo;
import com.zalsabex.bars.protocol.cmd.ResponseCategory;
import com.veltenex.log.Logger;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.chatcodec.MediaProtocol;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Stores the category list from the server and marks categories as fetched for this session.
 */
public class BTBarGetCategoryProcessor extends AbstractTCPProcessor
{
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        ResponseCategory response = MediaProtocol.wire.parseFrom(data, offset, length, ResponseCategory.class);
        // A null error counts as success. On any nonzero code nothing is stored, the session flag
        // stays unset and no event is posted.
        if (response.error != null && response.error != 0)
        {
            Logger.error("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
            return;
        }

        ArrayList<DBBarCategory> barCategoryList = new ArrayList<DBBarCategory>();
        for (CategoryInfo info : response.infos)
        {
            Logger.debug("id=" + info.cateid + ", country=" + info.country + ", name=" + info.name);

            // persist
            DBBarCategory item = new DBBarCategory();
            item.init(info);
            barCategoryList.add(item);
        }
        // All categories are written in one batch after the loop.
        DatabaseManager.getInstance().getBarCategoryDao().createOrUpdate(barCategoryList);

        // Recorded only on success and only after the batch write.
        LocalStorage.getInstance().updateCategoryRequestTime();

        // post
        ack(response.requestid);
        EventBus2.getNetworkBus().postEvent("get_category_received", new NetworkEvent(response.requestid));
    }

    public int getCommand()
    {
        return 7;
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectList request = MediaProtocol.wire.parseFrom(data, 0, length, RequestObjectList.class);
        fireNetworkErrorEvent("get_category_received", new RequestId(request.requestid));
    }
}
