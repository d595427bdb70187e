/*
 * Builds chat cells from a message's extendedData tag: cellClasses maps each tag to a
 * BBChatBuddyHost class, which is instantiated reflectively and bound to the data. Unknown tags
 * and any exception while creating or binding fall back to a bound UnsupportedChatCell.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyHost;
import com.zalsabex.ui.view.chat.cell.buddy.item.UnsupportedChatCell;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.log.Logger;

import java.util.Map;

final public class BuddyChatCellFactory
{
	static final Map<String, Class> cellClasses = new CellHostMap();
	private static BuddyChatCellFactory sharedInstance = new BuddyChatCellFactory();

	public static BuddyChatCellFactory getInstance()
	{
		return sharedInstance;
	}

	private BuddyChatCellFactory()
	{
	}

	public static BBChatBuddyHost createCell(String extendedData, BBBuddyChat data)
	{
		BBChatBuddyHost result = null;
		Class theClass = cellClasses.get(extendedData);
		if (theClass != null)
		{
			try
			{
				// newInstance needs an accessible no-argument constructor; a cell that fails in
				// bind is dropped for the fallback.
				result = (BBChatBuddyHost)theClass.newInstance();
				result.bind(data);
				return result;
			}
			catch (Exception e)
			{
				Logger.exception(e);
			}
		}

		Logger.error("This version Not support Tag:%s", extendedData);
		UnsupportedChatCell unknownTypeCell = new UnsupportedChatCell();
		result = unknownTypeCell;
		result.bind(data);

		return result;
	}

	/**
	 * Counts only mapped classes; the unsupported fallback is not included.
	 */
	public static int getCellTypeCount()
	{
		return cellClasses.size();
	}
}
