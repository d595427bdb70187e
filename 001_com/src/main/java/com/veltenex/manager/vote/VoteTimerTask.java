/*
 * Runs when a VoteTimer elapses. It requests the vote again without a callback and notifies each
 * listener still held of the expiry. In every case it clears the timer's task so the timer can be
 * started again. An exception from a listener is logged and ends the remaining notifications.
 */
package com.veltenex.manager.vote;

import com.veltenex.log.Logger;

import java.util.Iterator;

final class VoteTimerTask implements Runnable {

    final VoteTimer timer;

    VoteTimerTask(VoteTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {
        Logger.debug("Vote Timer Vote Id %s expired duration %s, firing a retrieve request", timer.voteId, timer.durationSeconds);
        VoteManager.getInstance().requestVote(timer.voteId, null);
        try {
            Iterator<VoteListener> iter = timer.listeners.keySet().iterator();
            while (iter.hasNext()) {
                VoteListener listener = iter.next();
                if (listener != null) {
                    listener.onVoteExpired(timer.voteId);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            timer.task = null;
        }
    }

}
