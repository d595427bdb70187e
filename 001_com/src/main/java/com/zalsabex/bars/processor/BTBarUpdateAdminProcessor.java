/*
 * Applies the result of a member role change for command 19. On a non-zero error it logs, shows a
 * toast for codes 16 and 13, acknowledges, and posts "update_admin_received" with the code and the
 * raw reply. On success it takes the UpdateAdminEvent stored as the request context and saves the
 * member's new role, creating the row if needed. It then shows a promote or remove toast,
 * acknowledges, and posts that same event under the same name, so listeners tell the outcomes
 * apart by event type.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.event.UpdateAdminEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.chatcodec.MediaProtocol;
import com.veltenex.data.RequestId;
import com.veltenex.log.Logger;
import com.veltenex.log.ResourceUtil;
import com.veltenex.manager.core.ToastManager;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.protocol.ErrorCodes;
import java.io.IOException;

public class BTBarUpdateAdminProcessor extends AbstractTCPProcessor
{
	@Override
	public int getCommand()
	{
		return 19;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) throws IOException
	{
		CommonAck resp = MediaProtocol.wire.parseFrom(data, offset, length, CommonAck.class);
		// A null error counts as success and goes to the context branch.
		if (resp.error != null && resp.error.intValue() != 0)
		{
			Logger.error("Ack error=" + ErrorCodes.getErrorMessage(resp.error) + ", code=" + resp.error);
			if (resp.error.intValue() == 16)
			{
				ToastManager.showToastRes(R.string.label_bar_notification_bar_not_found);
			}
			if (resp.error.intValue() == 13)
			{
				ToastManager.showToastRes(R.string.bt_bar_admin_limit_error);
			}
			// Failures are acknowledged and posted too, so listeners learn that the change did not
			// happen.
			ack(resp.requestid);

			EventBus2.getNetworkBus().postEvent("update_admin_received", new NetworkEvent(resp.requestid, resp.error.intValue(), resp));
		}
		else
		{
			// The context is removed, so a second reply for the same id finds null and stops at
			// the warning, with no ack and no event.
			UpdateAdminEvent updateAdminEvent = (UpdateAdminEvent) TCPBarRequest.removeContext(new RequestId(resp.requestid));
			if (updateAdminEvent == null)
			{
				Logger.warn("update admin event is null");
				return;
			}
			DBBarMemberInfo info = DatabaseManager.getInstance().getBarMemberDao().get(updateAdminEvent.mBarId, updateAdminEvent.mUserId);
			if (info == null)
			{
				// A member not yet stored locally gets a new row, so the role is still recorded.
				info = new DBBarMemberInfo(updateAdminEvent.mBarId, updateAdminEvent.mUserId);
			}

			info.setRole(updateAdminEvent.mRole);
			DatabaseManager.getInstance().getBarMemberDao().createOrUpdate(info);
			String message;
			// Role 2 picks the promote message; any other role picks the remove message.
			if (updateAdminEvent.mRole == 2)
			{
				message = ResourceUtil.getString(R.string.bt_bar_promote_admin_successfully, updateAdminEvent.mUserName);
			}
			else
			{
				message = ResourceUtil.getString(R.string.bt_bar_remove_admin_successfully, updateAdminEvent.mUserName);
			}

			ToastManager.showToast(message);

			ack(resp.requestid);
			EventBus2.getNetworkBus().postEvent("update_admin_received", updateAdminEvent);
		}
	}

	@Override
	public void handleTimeout(byte[] data, int length) throws IOException
	{
		UpdateBarMember request = MediaProtocol.wire.parseFrom(data, 0, length, UpdateBarMember.class);
		fireNetworkErrorEvent("update_admin_received", new RequestId(request.requestid));
	}
}
