package com.zalsabex.bars.processor;

import com.zalsabex.bars.protocol.cmd.UpdateThreadFlag;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.network.UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo2;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.data.RequestId;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;

/**
 * Handles the ack for a thread flag change: updates the thread flag
 * and the bar's sticky thread list in the local database.
 */
public class BTBarUpdateThreadFlagProcessor extends AbstractTCPProcessor{

	@Override
	public void processLogic(byte[] buffer, int offset, int length) throws IOException {
		CommonAck logic = MediaProtocol.wire.parseFrom(buffer, offset, length, CommonAck.class);
		if (logic.error != null && logic.error != 0) {
			Logger.error("Ack error=" + ErrorCodes.getErrorMessage(logic.error) + ", code=" + logic.error);
			// Errors 4, 16 and 17 consume the stored context and notify listeners with the error.
			// Other errors leave the context stored and post nothing.
			switch (logic.error) {
			case 4:
			case 16:
			case 17:
				RequestId model = new RequestId(logic.requestid);
				Object context = TCPBarRequest.removeContext(model);
				if (context != null && context instanceof UpdateThreadFlagExtraInfo) {
					UpdateThreadFlagExtraInfo info = (UpdateThreadFlagExtraInfo)context;
					
					long threadId = info.mThreadId;
					int barId = info.mBarId;
					
					NetworkEvent evt = new NetworkEvent(model, logic.error,
														 new ObjectId(barId, threadId, -1L));
					ack(logic.requestid);
					EventBus2.getNetworkBus().postEvent("update_thread_flag_received", evt);
				}
				break;
			default:
				break;
			}
		} else {
			RequestId model = new RequestId(logic.requestid);
			Object context = TCPBarRequest.removeContext(model);
			// The context is removed on success too, so each request id is handled once. A missing
			// or foreign context posts no event and changes nothing.
			if (context != null && context instanceof UpdateThreadFlagExtraInfo) {
				UpdateThreadFlagExtraInfo info = (UpdateThreadFlagExtraInfo)context;
				
				long threadId = info.mThreadId;
				int flag = info.mFlag;
				int barId = info.mBarId;
				
				// Update the flag
				DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
				if (threadInfo != null) {
					threadInfo.setFlag(flag);
					DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
				}
				
				// Update the Bar
				DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
				if (barInfo != null) {
					BarExtraInfo2 info2 = barInfo.getStickyInfo();
					// The sticky ids are copied into a new list and a new BarExtraInfo2 is built.
					// The contains check keeps the list free of duplicates.
					List<Long> list = new ArrayList<Long>();
					if (info2 != null && info2.stickythreads != null) {
						list.addAll(info2.stickythreads);
					}
					if (DBBarThreadInfo.isSticky(flag)) {
						if (!list.contains(threadId)) {
							list.add(threadId);
						}
					} else {
						// threadId is a primitive long, so this boxes to Long and calls
						// remove(Object). An int argument would remove by index instead.
						list.remove(threadId);
					}
					BarExtraInfo2.Builder buider = new BarExtraInfo2.Builder();
					buider.stickythreads(list);
					barInfo.setStickyInfo(buider.build());
					DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
					
				}
				
				NetworkEvent evt = new NetworkEvent(new RequestId(logic.requestid), 
													 new ObjectId(barId, threadId, -1L));
				ack(logic.requestid);
				EventBus2.getNetworkBus().postEvent("update_thread_flag_received", evt);
			}
		}
	}

	@Override
	public int getCommand() {
		return 34;
	}

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        UpdateThreadFlag request = MediaProtocol.wire.parseFrom(data, 0, length, UpdateThreadFlag.class);
        fireNetworkErrorEvent("update_thread_flag_received", new RequestId(request.requestid));
    }
}
