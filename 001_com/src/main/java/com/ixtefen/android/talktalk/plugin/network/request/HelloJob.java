/*
 * Sends the shared HELLO_INFO packet as command 1 and reports through isAlive whether a keep-alive
 * reply came back, overriding getTimeoutSeconds to 5 for this request. HelloEventReceiver sets
 * alive and releases the job.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.core.AppConfig;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import Auth.C2S.HelloInfo;

public final class HelloJob extends BlockingRequest
{
    public static HelloInfo HELLO_INFO = new HelloInfo(AppConfig.clientType, 121 );
    private EventReceiver receiver = new HelloEventReceiver(this);
    /**
     * Volatile so a write by the receiver is seen by the isAlive caller; it starts false, so
     * isAlive reports false unless a reply was recorded.
     */
    volatile boolean alive = false;
    
    @Override
    protected EventReceiver getListener()
    {
            return this.receiver;
    }
    
    @Override
    protected long getTimeoutSeconds()
    {
        return 5;
    }
    
    public boolean isAlive() {
        this.executeBlocking();
        return (this.alive);
    }

    @Override
    public void execute()
    {
        super.send(1, HELLO_INFO);
    }
}
