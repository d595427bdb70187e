package com.zalsabex.ui.view.chat.cell.buddy.local;

/**
 * An application request message (an "ex.request"; its content has the game message layout), one sent oneself, in the one-to-one chat. Its menu offers delete.
 */
public class BBChatLocalRequestItemHost extends BBChatLocalGameFormattedItemHost
{
    public BBChatLocalRequestItemHost()
    {
        this(0, 29);
    }

    protected BBChatLocalRequestItemHost(int side, int type)
    {
        super(side, type);
    }
}
