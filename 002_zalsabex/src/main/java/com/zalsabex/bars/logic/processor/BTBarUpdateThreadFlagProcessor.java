/*
 * Runs when the reply to command 34 arrives. The flag, thread id and bar id are not in the ack;
 * they come from the UpdateThreadFlagExtraInfo context stored for the request, looked up by the
 * ack's request id, and nothing happens when that context is absent or of another type. Success
 * writes the flag to the thread row and the bar's sticky list, then posts
 * "update_thread_flag_received". Failures use the same event name, and listeners tell them apart
 * by the error code.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.network.bar.UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo2;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.PasswordModel;
import com.veltenex.proto.ProtoCodec;
import com.veltenex.util.Log2;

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
		CommonAck logic = ProtoCodec.codec.parseFrom(buffer, offset, length, CommonAck.class);
		if (logic.error != null && logic.error != 0) {
			Log2.error("Ack error=" + ErrorCodes.getErrorMessage(logic.error) + ", code=" + logic.error);
			// Only error codes 4, 16 and 17 post an event, and it carries the error; other errors
			// are just logged.
			switch (logic.error) {
			case 4:
			case 16:
			case 17:
				PasswordModel model = new PasswordModel(logic.requestid);
				Object context = TCPBarNetworkRequest.removeContext(model);
				if (context != null && context instanceof UpdateThreadFlagExtraInfo) {
					UpdateThreadFlagExtraInfo info = (UpdateThreadFlagExtraInfo)context;
					
					long threadId = info.mThreadId;
					int barId = info.mBarId;
					
					NetworkEvent evt = new NetworkEvent(model, logic.error,
														 new TCPBarDBNetworkRequest.IDsExtraInfo(barId, threadId, -1L));
					EventBus.getInstance().post("update_thread_flag_received", evt);
				}
				break;
			default:
				break;
			}
		} else {
			PasswordModel model = new PasswordModel(logic.requestid);
			Object context = TCPBarNetworkRequest.removeContext(model);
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
					// The new list starts as a copy of the stored sticky ids, or empty when the
					// bar has none, and the rebuilt BarExtraInfo2 has only stickythreads set.
					List<Long> list = new ArrayList<Long>();
					if (info2 != null && info2.stickythreads != null) {
						list.addAll(info2.stickythreads);
					}
					// For stored ids [5, 9]: making thread 7 sticky gives [5, 9, 7], making 9
					// sticky again leaves [5, 9], and unsticking 9 gives [5].
					if (DBBarThreadInfo.isSticky(flag)) {
						if (!list.contains(threadId)) {
							list.add(threadId);
						}
					} else {
						// threadId is a long, so it boxes to Long and calls remove(Object), which
						// drops the matching id rather than an index.
						list.remove(threadId);
					}
					BarExtraInfo2.Builder buider = new BarExtraInfo2.Builder();
					buider.stickythreads(list);
					barInfo.setStickyInfo(buider.build());
					DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
					
				}
				
				// The success event is keyed by the raw request id and carries no error code,
				// unlike the error event above.
				NetworkEvent evt = new NetworkEvent(logic.requestid, 
													 new TCPBarDBNetworkRequest.IDsExtraInfo(barId, threadId, -1L));
				EventBus.getInstance().post("update_thread_flag_received", evt);
			}
		}
	}

	public int getCommand() {
		return 34;
	}

}
