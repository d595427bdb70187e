/*
 * Callback a VoteTimer fires after requesting its vote again; VoteManager uses it to drop the
 * timer.
 */
package com.veltenex.manager.vote;

public interface VoteListener {

    void onVoteExpired(int voteId);

}
