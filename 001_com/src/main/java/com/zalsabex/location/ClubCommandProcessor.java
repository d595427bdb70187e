/*
 * Routes every packet of command 162 to a club sub-command handler chosen by the packet's first
 * byte. The constructor registers the handlers once; process then looks the first byte up in the
 * inherited m_processor table. Bytes with no handler are dropped. Sub-commands 21 and 16 run on
 * the caller's thread, and all others are posted to the loop scheduler inside a ClubSubCommandTask
 * that holds the same data array. On both paths the handler reads from offset 1, so it never sees
 * the sub-command byte.
 */
package com.zalsabex.location;

import com.zalsabex.club.logic.processor.BTClubAddMembersProcessor;
import com.zalsabex.club.logic.processor.BTClubChatOthersProcessor;
import com.zalsabex.club.logic.processor.BTClubChatSelfProcessor;
import com.zalsabex.club.logic.processor.BTClubCheckInProcessor;
import com.zalsabex.club.logic.processor.BTClubListProcessor;
import com.zalsabex.club.logic.processor.BTClubMemberListProcessor;
import com.zalsabex.club.logic.processor.BTClubMemberSetOptProcessor;
import com.zalsabex.club.logic.processor.BTClubQuitProcessor;
import com.zalsabex.club.logic.processor.BTClubRemoveMembersProcessor;
import com.zalsabex.club.logic.processor.BTClubSetAdminProcessor;
import com.zalsabex.club.logic.processor.BTFindClubPartitionProcessor;
import com.zalsabex.club.logic.processor.BTFindClubProcessor;
import com.zalsabex.club.logic.processor.BTGetMemberTitleProcessor;
import com.zalsabex.club.logic.processor.BTJoinClubProcessor;
import com.zalsabex.club.logic.processor.BTRecommendClubProcessor;
import com.zalsabex.club.logic.processor.ClubDeleteProcessor;
import com.zalsabex.club.logic.processor.ClubGetYourListProcessor;
import com.zalsabex.club.logic.processor.ClubSysEventProcessor;
import com.zalsabex.club.logic.processor.ClubSysMsgProcessor;
import com.zalsabex.club.logic.processor.ClubTransferProcessor;
import com.zalsabex.club.logic.processor.ClubUpdateProcessor;
import com.zalsabex.club.logic.processor.CreatePoiProcessor;
import com.zalsabex.club.logic.processor.GetClubInfoProcessor;
import com.zalsabex.club.logic.processor.GetLevelRuleProcessor;
import com.zalsabex.club.logic.processor.HideMyClubProcessor;
import com.zalsabex.club.logic.processor.MemberAcceptProcessor;
import com.zalsabex.club.logic.processor.QueryPoiProcessor;
import com.zalsabex.club.logic.processor.UserHasClubProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzCommentCreateProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzCommentDeleteProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzCommentGetInfoProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzCommentGetListProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzPostCreateProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzPostDeleteProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzPostGetInfoProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzPostGetListProcessor;
import com.zalsabex.club.logic.processor.buzz.BuzzStickyUpdateProcessor;
import com.zalsabex.club.logic.processor.buzz.GetPublicBuzzSimpleProcessor;
import com.zalsabex.club.logic.processor.club.ClubCreateProcessor;
import com.zalsabex.club.logic.processor.club.ClubLimitProcessor;
import com.zalsabex.club.logic.processor.club.ClubSearchProcessor;
import com.zalsabex.club.logic.processor.sysmessage.ClubBuzzMessageProcessor;
import com.zalsabex.buzz.processor.BuzzClubItemsProcessor;
import com.veltenex.log.Logger;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.net.CommandRouter;
import com.veltenex.protocol.CommandHandler;

/**
 * Extends the shared command router, whose m_processor table, indexed by sub-command number, is
 * what process consults.
 */
public final class ClubCommandProcessor extends CommandRouter {

    /**
     * Registration happens only here, so the set of club sub-commands this router serves is fixed
     * once it is built.
     */
    public ClubCommandProcessor(){
        registerCommand(new BTClubListProcessor());
        registerCommand(new ClubCreateProcessor());
        registerCommand(new GetClubInfoProcessor());
        registerCommand(new BTClubQuitProcessor());
        registerCommand(new ClubUpdateProcessor());
        registerCommand(new BTFindClubProcessor());
        registerCommand(new BTFindClubPartitionProcessor());
        registerCommand(new BTJoinClubProcessor());
        registerCommand(new ClubDeleteProcessor());
        registerCommand(new ClubLimitProcessor());
        registerCommand(new GetLevelRuleProcessor());
        registerCommand(new ClubGetYourListProcessor());
        registerCommand(new UserHasClubProcessor());
        registerCommand(new ClubSearchProcessor());
        registerCommand(new ClubTransferProcessor());
        registerCommand(new QueryPoiProcessor());
        registerCommand(new CreatePoiProcessor());

        registerCommand(new BTClubSetAdminProcessor());
        registerCommand(new BTClubAddMembersProcessor());
        registerCommand(new BTClubMemberListProcessor());
        registerCommand(new BTClubRemoveMembersProcessor());
        registerCommand(new BTClubMemberSetOptProcessor());
        registerCommand(new MemberAcceptProcessor());

        registerCommand(new ClubSysEventProcessor());
        registerCommand(new ClubSysMsgProcessor());
        registerCommand(new ClubBuzzMessageProcessor());
        registerCommand(new BTClubChatSelfProcessor());
        registerCommand(new BTClubChatOthersProcessor());
        registerCommand(new BTClubCheckInProcessor());
        registerCommand(new BuzzCommentGetInfoProcessor());
        registerCommand(new BuzzCommentGetListProcessor());
        registerCommand(new BuzzCommentDeleteProcessor());
        registerCommand(new BuzzCommentCreateProcessor());
        registerCommand(new BuzzPostDeleteProcessor());
        registerCommand(new BuzzPostGetInfoProcessor());
        registerCommand(new BuzzPostGetListProcessor());
        registerCommand(new BuzzPostCreateProcessor());
        registerCommand(new BTGetMemberTitleProcessor());
        registerCommand(new BuzzClubItemsProcessor());
        registerCommand(new GetPublicBuzzSimpleProcessor());
        registerCommand(new BuzzStickyUpdateProcessor());
        registerCommand(new HideMyClubProcessor());
        registerCommand(new BTRecommendClubProcessor());
    }

    /**
     * Expects data to begin with the sub-command byte, followed by that sub-command's body, with
     * len counting both; for data [7, a, b] and len 3, the handler for 7 gets offset 1 and length
     * 2.
     */
    @Override
    public void process(byte[] data, int len){
        // Masking turns the signed byte into 0..255, so a first byte of -1 becomes index 255
        // rather than a negative index.
        int subCmd = ((int)data[0]) & 0xff;


        CommandHandler processor = m_processor[subCmd];
        if(processor == null){
            // sub commands 20, 49 and 50 have no processor here and are skipped silently
            if (subCmd != 20
                    && subCmd != 49
                    && subCmd != 50) {
                // A missing handler for any other sub-command is logged, and the packet is
                // dropped.
                Logger.log("Can not get the sub command.%d", Integer.valueOf(subCmd));
            }
        } else {
            // sub commands 21 and 16 are processed on the calling thread
            if (subCmd == 21
                    || subCmd == 16)
                processor.process(data, 1, len - 1);
            else
                LoopScheduler.getInstance().post(new ClubSubCommandTask(this, processor, data, len));
        }
    }

    /**
     * Top-level command number this router answers for; the choice among club handlers is made by
     * the sub-command byte instead.
     */
    @Override
    public final int getCommand()
    {
        return 162;
    }

}
