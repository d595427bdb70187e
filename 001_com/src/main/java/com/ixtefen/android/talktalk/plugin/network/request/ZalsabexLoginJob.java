/*
 * Sends loginInfo as command 9; getResponse runs executeBlocking and then returns the response
 * field, which ZalsabexLoginEventReceiver fills from the posted reply.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginInfo;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

/**
 * Sends the login on command 9 and blocks until ZalsabexLoginEventReceiver stores the reply and
 * releases this job.
 */
public final class ZalsabexLoginJob extends BlockingRequest
{
	public static int NONE_CODE = 0;
	public static int FIRST_CODE = 1;
	public static int SECOND_CODE = 2;
	public static int THIRD_CODE = 3;
	public static int FOURTH_CODE = 4;
	public static int CODE_TEN = 10;
	private ZalsabexLoginInfo loginInfo;
	/**
	 * Volatile because the receiver writes it and the getResponse caller reads it; it stays null
	 * if no reply was stored, so getResponse can return null.
	 */
	volatile ZalsabexLoginResponse response;
	
	private EventReceiver receiver = new ZalsabexLoginEventReceiver(this);

    public ZalsabexLoginJob( ZalsabexLoginInfo loginInfo)
    {
    	this.loginInfo = loginInfo;
    }

    @Override
    public void execute()
    {
        super.send(9, loginInfo);
    }
    
    public ZalsabexLoginResponse getResponse()
    {
    	this.executeBlocking();
    	return this.response;
    }
    
	@Override
	protected EventReceiver getListener()
	{
		return receiver;
	}

}
