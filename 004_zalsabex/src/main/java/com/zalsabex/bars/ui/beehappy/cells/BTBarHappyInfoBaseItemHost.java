package com.zalsabex.bars.ui.beehappy.cells;

import com.zalsabex.bars.data.BTBarHappyInfo;

public abstract class BTBarHappyInfoBaseItemHost extends BTBarHappyBaseItemHost<BTBarHappyInfo> 
{
	/**
	 * Chooses the concrete host class for a happy-info item from its attachment count; data must
	 * be non-null.
	 */
	public static BTBarHappyInfoBaseItemHost createHost(BTBarHappyInfo data)
	{
		BTBarHappyInfoBaseItemHost host = null;
		int imageCount = data.getAttachmentsNum();
		
		// For example, 7 attachments gives the six-image host, 4 gives the three-image host, and 0
		// to 2 fall through to the single host.
		if (imageCount >= 6)
		{
			host = new BTBarHappyInfoSixImageItemHost(data);
		}
		else if (imageCount >= 3 && imageCount <= 5)
		{
			host = new BTBarHappyInfoThreeImageItemHost(data);
		}
		else
		{
			host = new BTBarHappyInfoSingleItemHost(data);
		}

		return host;		
	}
}
