package com.zalsabex.discussion.vote;

import Discussion.Vote.CastVote$Builder;
import Discussion.Vote.CreateVote$Builder;
import Discussion.Vote.VoteInfo;
import Discussion.Vote.VoteOption;

import com.renvemex.network.tcp.SubCommandPacket;
import com.veltenex.data.RequestId;
import com.veltenex.net.TcpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the votes made and cast in a discussion (command 160). The answers come back through
 * the processors beside this class: the new or changed vote as VoteChanged (18) and its details
 * as ResponseVoteInfo (17), a refusal as ErrorInfo (16).
 */
public final class VoteRequests {
    private static final int CMD_DISCUSSION = 160;
    private static final int SUB_CMD_CREATE_VOTE = 13;
    private static final int SUB_CMD_CAST_VOTE = 14;

    private VoteRequests() {
    }

    /**
     * Creates a vote in the discussion: its title, its options in order (ids from 1) and how long
     * it stays open, in seconds; allowMultiple lets a voter pick several options (flag 1).
     */
    public static boolean createVote(long discussionId, String title, List<String> options, int durationSec, boolean allowMultiple) {
        List<VoteOption> voteOptions = new ArrayList<VoteOption>();
        for (int i = 0; i < options.size(); i++) {
            voteOptions.add(new VoteOption.Builder().OptionId(i + 1).Title(options.get(i)).build());
        }
        VoteInfo vote = new VoteInfo.Builder()
                .Title(title)
                .Description("")
                .Duration(durationSec)
                .Flag(allowMultiple ? 1 : 0)
                .DiscussionId(discussionId)
                .Options(voteOptions)
                .build();
        CreateVote$Builder builder = new CreateVote$Builder()
                .Vote(vote)
                .RequestId(new RequestId().getProtocolId());
        return TcpClient.getInstance().sendPacket(new SubCommandPacket(CMD_DISCUSSION, SUB_CMD_CREATE_VOTE, builder.build().toByteArray()));
    }

    /** Casts the user's vote for the given options. */
    public static boolean castVote(int voteId, List<Integer> optionIds) {
        CastVote$Builder builder = new CastVote$Builder()
                .VoteId(voteId)
                .OptionId(optionIds)
                .RequestId(new RequestId().getProtocolId());
        return TcpClient.getInstance().sendPacket(new SubCommandPacket(CMD_DISCUSSION, SUB_CMD_CAST_VOTE, builder.build().toByteArray()));
    }
}
