/*
 * Runs on the player's looper as a task that reposts itself. Each run peeks at the head of
 * player.frameBuffer, renders and dequeues it, then posts itself again through player.handler
 * after a delay in milliseconds. Once a sync offset for player.userId is known and PlayerHandler
 * has stored a sync time, it compares the playback position with that clock and either renders
 * several frames at once or waits. Empty polls are counted in player.waitCount, and
 * player.dataReadySent makes the ready and not-ready events fire once per change.
 */
package com.ixtefen.android.talktalk.media.av.video;

import android.os.Message;

import com.ixtefen.android.talktalk.plugin.util.EventBus2;

final class FrameScheduler implements Runnable {

    final VideoPlayer player;

    FrameScheduler(VideoPlayer player){
        this.player = player;
    }

    @Override
    public final void run() {

        // delay used to reschedule this task when a run fails
        int retryDelay = 0;
        // Every branch below sets this, and it becomes the postDelayed delay when the run finishes
        // without an exception.
        int delay;
        try {
            VideoFrame frame = player.frameBuffer.peekFirstFrame();
            VideoFrame next;

            if (frame != null) {


                // dataReadySent works as a 0/1 flag, so the ready event is posted only for the
                // first frame after a gap, not on every run.
                if (player.dataReadySent == 0) {
                    EventBus2.post(VideoEvents.createDataStatusEvent(true));
                    player.dataReadySent = 1;
                }
                // A frame ends the wait streak. The count is reset here, and the same 0 is also
                // sent as an arg1 6 message, which PlayerHandler stores back into waitCount.
                if (player.waitCount > 0) {
                    player.waitCount = 0;
                    Message msg = new Message();
                    msg.arg1 = 6;
                    msg.arg2 = player.waitCount;

                    player.handler.sendMessage(msg);
                }


                // received the frame that is already played?
                // dequeue several frames then
                if (frame.getTimestamp() < player.lastPlayedTs) {
                    do {
                        // Polls until the entry with the stale head's timestamp comes out,
                        // dropping it unrendered; delay 0 lets the next run check the new head at
                        // once.
                        next = player.frameBuffer.pollFrame();
                    } while (next != null && next.getTimestamp() != frame.getTimestamp());
                    delay = 0;
                } else {
                    if (!player.synced && player.userId != -1) {
                        // The offset is read only once: after synced turns true it stays true, so
                        // later changes to syncDiffs are not picked up here.
                        if (player.syncDiffs.get(player.userId) != null) {
                            player.synced = true;
                            // when sync check for the first time set the syncOffset
                            player.syncOffset = player.syncDiffs.get(player.userId);
                        }
                    }
                    if (player.synced && player.syncTime != -1 && player.lastPlayedTs != -1) {
                        // A positive diff means playback is behind the clock. For example,
                        // syncTime 5000, lastPlayedTs 4700 and syncOffset 0 give 300, so frames
                        // are caught up; lastPlayedTs 5250 gives -250, so the next run waits 250
                        // ms. Gaps of at most 100 or over 2000 play one frame normally.
                        int diff = (int) (player.syncTime - player.lastPlayedTs - player.syncOffset);

                        // determine if the video position is out of sync

                        if (Math.abs(diff) > 100 && Math.abs(diff) <= 2000) {
                            // if the video lags behind then play frames until it catches up
                            // otherwise wait

                            if (diff >= 0) {
                                // The frame that reaches the sync clock is left in the buffer.
                                do {

                                    frame = player.frameBuffer.peekFirstFrame();
                                    // Only frames whose shifted timestamp is still before syncTime
                                    // are rendered and removed, so the first frame at or past the
                                    // clock stays for a later run.
                                    if (frame != null && (frame.getTimestamp() + player.syncOffset < player.syncTime)) {
                                        player.frameBuffer.pollFrame();
                                        if (player.renderer != null) {
                                            player.renderer.renderFrame(frame);
                                        }
                                        player.lastPlayedTs = frame.getTimestamp();
                                    }

                                } while (frame != null && (frame.getTimestamp() + player.syncOffset < player.syncTime));
                                delay = 1;

                            } else {
                                // When ahead of the clock, nothing is rendered and the task
                                // reschedules after exactly the lead in milliseconds.
                                delay = -diff;
                            }
                        } else {
                            if (player.renderer != null) {
                                player.renderer.renderFrame(frame);
                            }
                            player.lastPlayedTs = frame.getTimestamp();
                            // The frame was rendered from a peek, so this loop removes it by
                            // polling until the entry with the same timestamp comes out.
                            do {

                                next = player.frameBuffer.pollFrame();

                            } while (next != null && next.getTimestamp() != frame.getTimestamp());
                            delay = 1;
                        }
                    } else {
                        if (player.renderer != null) {
                            player.renderer.renderFrame(frame);
                        }
                        player.lastPlayedTs = frame.getTimestamp();
                        do {

                            next = player.frameBuffer.pollFrame();

                        } while (next != null && next.getTimestamp() != frame.getTimestamp());
                        delay = 1;

                    }

                }

            } else {
                // An empty buffer is polled every 40 ms, and 40 is also the retry delay if
                // anything later in this branch throws.
                delay = 40;
                retryDelay = 40;
                // After 200 empty polls (about 8 s at 40 ms each) the count stops rising. The
                // not-ready event is then posted once, and dataReadySent is cleared so the next
                // frame posts ready again.
                if (player.waitCount < 200) {
                    player.waitCount = player.waitCount + 1;
                 Message msg = new Message();
                    msg.arg1 = 6;
                    msg.arg2 = player.waitCount;

                    player.handler.sendMessage(msg);
                } else  {
                    if (player.dataReadySent == 1) {
                        EventBus2.post(VideoEvents.createDataStatusEvent(false));
                        player.dataReadySent = 0;
                    }
                }
            }

        } catch (Throwable e) {
            // Thread.interrupted also clears the flag. Once VideoPlayer.interrupt has interrupted
            // this thread, the task is not reposted; otherwise it is queued again before the
            // throwable is rethrown to the looper.
            if (!Thread.interrupted()) {
                player.handler.postDelayed(this, retryDelay);
            }
            throw e;
        }

        if (!Thread.interrupted()) {
            player.handler.postDelayed(this, delay);
        }

    }

}
