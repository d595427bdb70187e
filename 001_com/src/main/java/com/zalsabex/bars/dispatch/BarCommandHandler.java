/*
 * Routes packets of top-level command 0xa3 to the bar processors built in the constructor. Each
 * processor goes through registerProcessor, which hands it to both registerCommand and
 * registerTimeoutCommand of the inherited CommandRouter. When a packet arrives, process reads its
 * first byte as the sub-command and looks up the handler at that index of the inherited
 * m_processor table. It then calls that handler on the rest of the payload; an empty slot is only
 * logged. All registration happens in the constructor, so a processor has to be added there before
 * its sub-command can be dispatched.
 */
package com.zalsabex.bars.dispatch;

import com.zalsabex.bars.processor.AbstractTCPProcessor;
import com.zalsabex.bars.processor.BTBarAckNotificationProcessor;
import com.zalsabex.bars.processor.BTBarAdminListProcessor;
import com.zalsabex.bars.processor.BTBarApplyCreateBarProcessor;
import com.zalsabex.bars.processor.BTBarApplyOwnerProcessor;
import com.zalsabex.bars.processor.BTBarApplyUpdateBarProcessor;
import com.zalsabex.bars.processor.BTBarBanProcessor;
import com.zalsabex.bars.processor.BTBarCheckInProcessor;
import com.zalsabex.bars.processor.BTBarCreateCommentProcessor;
import com.zalsabex.bars.processor.BTBarCreateLikeProcessor;
import com.zalsabex.bars.processor.BTBarCreatePostProcessor;
import com.zalsabex.bars.processor.BTBarCreateThreadProcessor;
import com.zalsabex.bars.processor.BTBarDeleteCommentProcessor;
import com.zalsabex.bars.processor.BTBarDeleteLikeProcessor;
import com.zalsabex.bars.processor.BTBarDeletePostProcessor;
import com.zalsabex.bars.processor.BTBarDeleteThreadProcessor;
import com.zalsabex.bars.processor.BTBarGetBarAuditInfoProcessor;
import com.zalsabex.bars.processor.BTBarGetBarInfoProcessor;
import com.zalsabex.bars.processor.BTBarGetBarThreadListProcessor;
import com.zalsabex.bars.processor.BTBarGetCategoryProcessor;
import com.zalsabex.bars.processor.BTBarGetCommentFromMultiplePostsProcessor;
import com.zalsabex.bars.processor.BTBarGetCommentInfoProcessor;
import com.zalsabex.bars.processor.BTBarGetDailyProcessor;
import com.zalsabex.bars.processor.BTBarGetEditorChoiceThreadsProcessor;
import com.zalsabex.bars.processor.BTBarGetMemberListProcessor;
import com.zalsabex.bars.processor.BTBarGetNotificationProcessor;
import com.zalsabex.bars.processor.BTBarGetPostCommentListBriefProcessor;
import com.zalsabex.bars.processor.BTBarGetPostCommentListProcessor;
import com.zalsabex.bars.processor.BTBarGetPostFromMultipleThreadsProcessor;
import com.zalsabex.bars.processor.BTBarGetPostInfoProcessor;
import com.zalsabex.bars.processor.BTBarGetSavedThreadProcessor;
import com.zalsabex.bars.processor.BTBarGetThreadAuthorPostListProcessor;
import com.zalsabex.bars.processor.BTBarGetThreadInfoProcessor;
import com.zalsabex.bars.processor.BTBarGetThreadLikeListProcessor;
import com.zalsabex.bars.processor.BTBarGetThreadPostListProcessor;
import com.zalsabex.bars.processor.BTBarGetThreadsByPointProcessor;
import com.zalsabex.bars.processor.BTBarJoinBarProcessor;
import com.zalsabex.bars.processor.BTBarKickProcessor;
import com.zalsabex.bars.processor.BTBarLeaveBarProcessor;
import com.zalsabex.bars.processor.BTBarMemberInfoProcessor;
import com.zalsabex.bars.processor.BTBarMyBarListProcessor;
import com.zalsabex.bars.processor.BTBarNewNotificationProcessor;
import com.zalsabex.bars.processor.BTBarOneBarListProcessor;
import com.zalsabex.bars.processor.BTBarRecommendListProcessor;
import com.zalsabex.bars.processor.BTBarReportProcessor;
import com.zalsabex.bars.processor.BTBarSearchBarProcessor;
import com.zalsabex.bars.processor.BTBarSearchPostProcessor;
import com.zalsabex.bars.processor.BTBarSearchThreadProcessor;
import com.zalsabex.bars.processor.BTBarSetBarStatsProcessor;
import com.zalsabex.bars.processor.BTBarThreadIsLikedListProcessor;
import com.zalsabex.bars.processor.BTBarThreadIsLikedProcessor;
import com.zalsabex.bars.processor.BTBarUpdateAdminProcessor;
import com.zalsabex.bars.processor.BTBarUpdatePostInfoProcessor;
import com.zalsabex.bars.processor.BTBarUpdateThreadFlagProcessor;
import com.zalsabex.bars.processor.BTBarUserCommentsProcessor;
import com.zalsabex.bars.processor.BTBarUserDeleteSavedThreadProcessor;
import com.zalsabex.bars.processor.BTBarUserLikesProcessor;
import com.zalsabex.bars.processor.BTBarUserPostsProcessor;
import com.zalsabex.bars.processor.BTBarUserSaveThreadProcessor;
import com.zalsabex.bars.processor.BTBarUserStatsProcessor;
import com.zalsabex.bars.processor.BTBarUserThreadsProcessor;
import com.zalsabex.bars.processor.BTSetPostLikeProcessor;
import com.veltenex.log.Logger;
import com.veltenex.net.CommandRouter;
import com.veltenex.protocol.CommandHandler;

public final class BarCommandHandler extends CommandRouter {

	/**
	 * Each processor is constructed once, here. Dispatch in process finds a handler by the
	 * sub-command byte, not by its place in this list.
	 */
	public BarCommandHandler() {
		registerProcessor(new BTBarAdminListProcessor());
		registerProcessor(new BTBarApplyOwnerProcessor());
		registerProcessor(new BTBarBanProcessor());
		registerProcessor(new BTBarCheckInProcessor());
		registerProcessor(new BTBarCreatePostProcessor());
		registerProcessor(new BTBarCreateThreadProcessor());
		registerProcessor(new BTBarApplyCreateBarProcessor());
		registerProcessor(new BTBarGetBarInfoProcessor());
		registerProcessor(new BTBarGetBarAuditInfoProcessor());
		registerProcessor(new BTBarGetBarThreadListProcessor());
		registerProcessor(new BTBarGetCategoryProcessor());
		registerProcessor(new BTBarJoinBarProcessor());
		registerProcessor(new BTBarLeaveBarProcessor());
		registerProcessor(new BTBarKickProcessor());
		registerProcessor(new BTBarGetMemberListProcessor());
		registerProcessor(new BTBarMyBarListProcessor());
		registerProcessor(new BTBarRecommendListProcessor());
		registerProcessor(new BTBarUpdateAdminProcessor());
		registerProcessor(new BTBarApplyUpdateBarProcessor());
		registerProcessor(new BTBarGetThreadInfoProcessor());
		registerProcessor(new BTBarCreateCommentProcessor());
		registerProcessor(new BTBarCreateLikeProcessor());
		registerProcessor(new BTBarGetThreadPostListProcessor());
		registerProcessor(new BTBarGetThreadAuthorPostListProcessor());
		registerProcessor(new BTBarGetPostInfoProcessor());
		registerProcessor(new BTBarGetPostCommentListBriefProcessor());
		registerProcessor(new BTBarDeleteCommentProcessor());
		registerProcessor(new BTBarDeleteLikeProcessor());
		registerProcessor(new BTBarDeletePostProcessor());
		registerProcessor(new BTBarDeleteThreadProcessor());
		registerProcessor(new BTBarMemberInfoProcessor());
		registerProcessor(new BTBarGetCommentInfoProcessor());
		registerProcessor(new BTBarUpdateThreadFlagProcessor());
		registerProcessor(new BTBarGetPostCommentListProcessor());
		registerProcessor(new BTBarReportProcessor());
		registerProcessor(new BTBarGetNotificationProcessor());
		registerProcessor(new BTBarAckNotificationProcessor());
		registerProcessor(new BTBarNewNotificationProcessor());
		registerProcessor(new BTBarUpdatePostInfoProcessor());
		registerProcessor(new BTBarThreadIsLikedProcessor());
		registerProcessor(new BTBarSearchBarProcessor());
		registerProcessor(new BTBarSearchThreadProcessor());
		registerProcessor(new BTBarSearchPostProcessor());
        registerProcessor(new BTBarGetPostFromMultipleThreadsProcessor());
		registerProcessor(new BTBarGetEditorChoiceThreadsProcessor());
		registerProcessor(new BTBarGetThreadsByPointProcessor());
		registerProcessor(new BTBarGetThreadLikeListProcessor());
		registerProcessor(new BTBarOneBarListProcessor());
		registerProcessor(new BTBarGetCommentFromMultiplePostsProcessor());
		registerProcessor(new BTBarUserStatsProcessor());
		registerProcessor(new BTBarUserThreadsProcessor());
		registerProcessor(new BTBarUserPostsProcessor());
        registerProcessor(new BTBarUserSaveThreadProcessor());
        registerProcessor(new BTBarUserDeleteSavedThreadProcessor());
        registerProcessor(new BTBarGetSavedThreadProcessor());
        registerProcessor(new BTBarUserCommentsProcessor());
        registerProcessor(new BTBarUserLikesProcessor());
        registerProcessor(new BTBarSetBarStatsProcessor());
        registerProcessor(new BTSetPostLikeProcessor());
        registerProcessor(new BTBarGetDailyProcessor());
		registerProcessor(new BTBarThreadIsLikedListProcessor());
	}

	/**
	 * Receives the whole payload of a 0xa3 packet starting at index 0. The first byte picks the
	 * processor and is stripped before that processor sees the data.
	 */
	@Override
	public void process(byte data[], int length) {
		// Masking with 0xff turns the signed byte into 0..255. A byte 0xA0 therefore gives index
		// 160 and not -96, which would be a negative array index.
		int subCommand = data[0] & 0xff;
		// The table is read directly with the sub-command as index. The same value reaches the log
		// below when the slot is empty.
		CommandHandler handler =  m_processor[subCommand];
		// A null slot means no processor is held for this byte. The packet is dropped after
		// logging, and nothing is sent back from here.
		if(handler == null) {
			Logger.error("Can not get the sub command:%d, may be you forget to register such processor?",
                subCommand);
		}
		else {
			// The simple class name in the log shows which processor took the packet, since the
			// sub-command number itself is not logged on this path.
			Logger.info("Call processor in " + handler.getClass().getSimpleName());
			// Offset 1 and length-1 skip the sub-command byte. For a 10-byte payload starting with
			// 0x05, the processor in slot 5 reads bytes 1 through 9, nine bytes in all.
			handler.process(data, 1, length-1);
		}
	}


	/**
	 * Top-level command id this router reports. Sub-commands under it are told apart in process by
	 * the first payload byte.
	 */
	@Override
	public int getCommand() {
        return 0xa3;
	}
	
	/**
	 * Every processor in the constructor goes through here, so each one is given to
	 * registerCommand and registerTimeoutCommand alike. Calling registerCommand alone would leave
	 * a processor out of the timeout registration.
	 */
	private void registerProcessor(AbstractTCPProcessor processor) {
		registerCommand(processor);
		registerTimeoutCommand(processor);
	}
}
