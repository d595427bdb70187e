/*
 * Handles the reply to command 7: decodes a category list, stores each category through the
 * category DAO in one batch, marks categories as fetched for the session and posts a
 * get_category_received event tagged with the request id.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.zalsabex.bars.protocol.cmd.CategoryInfo;
import com.zalsabex.bars.protocol.cmd.ResponseCategory;
import com.veltenex.util.Log2;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.proto.ProtoCodec;

import java.io.IOException;
import java.util.ArrayList;

public class BTBarGetCategoryProcessor extends AbstractTCPProcessor
{
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        ResponseCategory response = ProtoCodec.WIRE.parseFrom(data, offset, length, ResponseCategory.class);
        // A null error counts as success, the same as zero; only a present nonzero code stops
        // here, leaving the database and the session flag untouched.
        if (response.error != null && response.error != 0)
        {
            Log2.error("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
            return;
        }

        ArrayList<DBBarCategory> barCategoryList = new ArrayList<DBBarCategory>();
        for (CategoryInfo info : response.infos)
        {
            Log2.debug("id=" + info.cateid + ", country=" + info.country + ", name=" + info.name);

            // persist
            DBBarCategory item = new DBBarCategory();
            item.init(info);
            barCategoryList.add(item);
        }
        DatabaseManager.getInstance().getBarCategoryDao().createOrUpdate(barCategoryList);

        // Set only after the batch write, so an error reply or a parse failure leaves the flag as
        // it was.
        BTBarSessionManager.categoryRequested = true;

        // post
        EventBus.getDefault().post("get_category_received", new NetworkEvent(response.requestid));
    }

    public int getCommand()
    {
        return 7;
    }
}
