/*
 * Runnable that later runs one club sub-command handler on the loop scheduler, skipping the
 * leading sub-command byte as the direct path does.
 */
package com.zalsabex.location;

import com.veltenex.protocol.CommandHandler;

final class ClubSubCommandTask implements Runnable
{
    final ClubCommandProcessor owner;
    final CommandHandler processor;
    final byte[] data;
    final int length;

    ClubSubCommandTask(ClubCommandProcessor owner, CommandHandler processor, byte[] data, int length) {
        this.owner = owner;
        this.processor = processor;
        this.data = data;
        this.length = length;
    }

    @Override
    public final void run()
    {
        processor.process(data, 1, length - 1);
    }

}
