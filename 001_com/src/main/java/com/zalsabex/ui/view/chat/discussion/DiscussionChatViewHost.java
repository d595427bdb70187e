package com.zalsabex.ui.view.chat.discussion;

import android.content.Context;
import android.widget.ListView;

import com.zalsabex.ui.view.chat.ChatInputPanel;
import com.zalsabex.ui.view.chat.buddy.BuddyChatAdapter;
import com.zalsabex.ui.view.chat.buddy.BuddyChatCellFactory;
import com.zalsabex.ui.view.chat.cell.buddy.BBChatBuddyHost;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBDiscussionChat;
import com.veltenex.log.TimeUtils;
import com.veltenex.loop.LoopScheduler;
import com.veltenex.manager.MyInfoManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.EventBus2;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.SectionAdapter;
import com.veltenex.ui.base.ViewTypedSection;

import java.util.List;

/**
 * Backs a discussion chat's ListView: date and message cells for the discussion's stored chats,
 * made by the buddy chat cells (a chat of another member is shown as a received one). It reloads
 * when a chat of the discussion is shown ("discussion_msg_show"), from setListView until hide.
 */
final class DiscussionChatViewHost implements ChatInputPanel
{
	long discussionId;
	ListView listView;
	final BuddyChatAdapter chatAdapter = new BuddyChatAdapter();
	private boolean pendingRefresh;

	private final SectionAdapter sectionAdapter = new SectionAdapter()
	{
		@Override
		protected ViewTypedSection _getSection()
		{
			return chatAdapter;
		}

		@Override
		protected Context _getContext()
		{
			return listView.getContext();
		}
	};

	private final MainThreadListener messageShowListener = new MainThreadListener()
	{
		@Override
		public void onEvent(BusEvent event)
		{
			reloadChatCells();
		}
	};

	private final Runnable scrollBottom = new Runnable()
	{
		@Override
		public void run()
		{
			if (listView != null)
			{
				listView.setSelection(sectionAdapter.getCount() - 1);
			}
		}
	};

	final void setDiscussionId(long discussionId)
	{
		this.discussionId = discussionId;
	}

	@Override
	public final void setListView(ListView view)
	{
		listView = view;
		listView.setAdapter(sectionAdapter);
		EventBus2.getNetworkBus().registerListener("discussion_msg_show", messageShowListener);
		reloadChatCells();
	}

	/** A full rebuild of the cells from the stored chats. */
	final void reloadChatCells()
	{
		int shown = chatAdapter.getCount();
		chatAdapter.clearCells();
		List<BBDiscussionChat> chats = UserDatabase.getDiscussionChatDao().getChatsInDiscussion(discussionId);
		String sessionKey = "discussion." + discussionId;
		String lastDate = "";
		for (BBDiscussionChat chat : chats)
		{
			BBBuddyChat item = toBuddyChat(chat);
			String date = TimeUtils.formatSlashDate((int) item.getTimestamp());
			if (!date.equals(lastDate))
			{
				chatAdapter.addCell(BuddyChatCellFactory.createCell("date", item));
				lastDate = date;
			}
			BBChatBuddyHost cell = BuddyChatCellFactory.createCell(item.getMetatag(), item);
			cell.sessionKey = sessionKey;
			chatAdapter.addCell(cell);
		}
		// a chat more than shown before (one that arrived or was sent) is scrolled into view
		pendingRefresh |= chatAdapter.getCount() > shown;
		show();
	}

	/** The chat as a buddy chat cell shows it: another member's chat gets the received tag ".r". */
	private static BBBuddyChat toBuddyChat(BBDiscussionChat chat)
	{
		BBBuddyChat item = new BBBuddyChat();
		String tag = chat.getMetatag() == null ? "" : chat.getMetatag();
		boolean received = chat.getUserId() != 0 && !MyInfoManager.getInstance().isMe(chat.getUserId());
		item.setMetatag(received && !tag.endsWith(".r") ? tag + ".r" : tag);
		item.setMsgid(chat.getMsgid());
		item.setFromId(chat.getUserId());
		item.setUserId(chat.getUserId());
		item.setSubMetaTag(chat.getSubMetaTag());
		// a discussion text (ChatItemInfo wrapping a TextInfo) in the buddy chat's text form the cell reads
		android.util.Pair<String, String> text = "text".equals(tag) ? new com.veltenex.chat.ChatItem(chat).getContentParser().parseText(chat.getContent()) : null;
		item.setContent(text == null ? chat.getContent() : com.veltenex.chatcodec.ChatMessageCodec.createTextChat(chat.getMsgid(), text.first).getContent());
		item.setTimestamp(chat.getTimestamp());
		item.setState(chat.getState());
		item.setType(chat.getType());
		if (chat.getUserId() != 0)
		{
			item.setUserInfo(UserInfoManager.getInstance().getUserInfo(chat.getUserId()));
		}
		return item;
	}

	@Override
	public final void reset()
	{
		pendingRefresh = true;
	}

	@Override
	public final boolean isShowing()
	{
		reloadChatCells();
		return true;
	}

	@Override
	public final void show()
	{
		sectionAdapter.notifyDataSetChanged();
		if (pendingRefresh)
		{
			pendingRefresh = false;
			LoopScheduler.getInstance().post(scrollBottom);
		}
	}

	@Override
	public final boolean hasItems()
	{
		if (listView == null)
		{
			return false;
		}
		int first = Math.max(0, listView.getFirstVisiblePosition() - listView.getHeaderViewsCount());
		int last = Math.min(listView.getLastVisiblePosition() - listView.getHeaderViewsCount(), chatAdapter.getCount() - 1);
		for (int position = first; position <= last; position++)
		{
			if (((BBChatBuddyHost) chatAdapter.getItem(position)).needsRefresh())
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public final void refresh()
	{
		reloadChatCells();
	}

	@Override
	public final void hide()
	{
		EventBus2.getNetworkBus().unregisterListener("discussion_msg_show", messageShowListener);
		LoopScheduler.getInstance().remove(scrollBottom);
		if (listView != null)
		{
			listView.setAdapter(null);
			listView = null;
		}
	}

	@Override
	public final void setVisible(boolean visible)
	{
		if (visible)
		{
			LoopScheduler.getInstance().post(scrollBottom);
		}
	}

	/** The date of the cell at the position, or null past the end. */
	final String getTimestampTextAt(int position)
	{
		if (position < chatAdapter.getCount())
		{
			Object data = ((BBChatBuddyHost) chatAdapter.getItem(position)).getData();
			if (data instanceof BBBuddyChat)
			{
				return TimeUtils.formatDateSmart((int) ((BBBuddyChat) data).getTimestamp());
			}
		}
		return null;
	}
}
