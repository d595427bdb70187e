/*
 * Maps each chat metatag string to the cell host class that renders it. The keys include the
 * "date", "reminder" and "unread_message" tags that BuddyChatViewHost passes to
 * BuddyChatCellFactory.createCell.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalCallItemHost;
import com.zalsabex.ui.view.chat.cell.buddy.publicaccount.BBChatPAHighlightHost;
import com.zalsabex.ui.view.chat.cell.buddy.publicaccount.BBChatPALinkHost;
import com.zalsabex.ui.view.chat.cell.buddy.publicaccount.BBChatPAVoiceHost;
import com.zalsabex.ui.view.chat.cell.buddy.publicaccount.BBChatPARemoteImageItemHost;
import com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatBuddyBaseHost;

import java.util.HashMap;

/**
 * Keys are exact, case-sensitive strings and each is put only once, so a lookup of a tag not
 * listed here gets null from HashMap.get.
 */
final class CellHostMap extends HashMap<String, Class>
{
    CellHostMap()
    {
        // A plain tag maps to a host in the local package, and the same tag with ".r" added maps
        // to its remote counterpart, for example "vn" and "vn.r" for voice notes.
        put("text", com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalTextItemHost.class);
        put("text.r", com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteTextItemHost.class);
        put("text.u.r", com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteTextItemHost.class);
        // Received images use the shared remote base host rather than a dedicated image host.
        put("img.r", BBChatBuddyBaseHost.class);
        put("img", com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalImageItemHost.class);
        // Tags starting with "ex." and ending in ".r" map to public-account hosts, except
        // "ex.request.r", which goes to the remote package.
        put("ex.img.r", BBChatPARemoteImageItemHost.class);
        put("vn.r", com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteVoiceNoteItemHost.class);
        put("vn", com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalVoiceNoteItemHost.class);
        put("loc.r", com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteLocationItemHost.class);
        put("loc", com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalLocationItemHost.class);
        put("vcard.r", com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteVCardItemHost.class);
        put("vcard", com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalVCardItemHost.class);
        // "date", "reminder" and "unread_message" are rows the view host inserts itself; they are
        // not messages, and their hosts come from the system package.
        put("date", com.zalsabex.ui.view.chat.cell.buddy.system.BBChatDateItemHost.class);
        put("vcinvite", com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalVcInviteItemHost.class);
        put("vcinvite.r", com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteVcInviteItemHost.class);
        put("ex.sm.r", BBChatPALinkHost.class);
        put("ex.li.r", BBChatPAHighlightHost.class);
        // "text.u" and "screenshot.r" share one notice host, while "text.u.r" maps to the same
        // host as "text.r".
        put("text.u", com.zalsabex.ui.view.chat.cell.buddy.system.BBChatNoticeItemHost.class);
        put("screenshot.r", com.zalsabex.ui.view.chat.cell.buddy.system.BBChatNoticeItemHost.class);
        put("reminder", com.zalsabex.ui.view.chat.cell.buddy.system.BBChatReminderItemHost.class);
        put("sticker.r", com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteStickerItemHost.class);
        put("sticker", com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalStickerItemHost.class);
        // "vcall" maps to a local-package host imported by simple name, unlike most local entries.
        put("vcall", BBChatLocalCallItemHost.class);
        put("vcall.r", com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteCallItemHost.class);
        put("ex.audio.r", BBChatPAVoiceHost.class);
        put("unread_message", com.zalsabex.ui.view.chat.cell.buddy.system.BBChatUnreadMessageItemHost.class);
        put("game.formatted", com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalGameFormattedItemHost.class);
        put("game.formatted.r", com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteGameFormattedItemHost.class);
        put("ex.request.r", com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteRequestItemHost.class);
        put("ex.request", com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalRequestItemHost.class);
        put("url", com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalUrlItemHost.class);
        put("url.r", com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteUrlItemHost.class);
        // "v1.text.u" uses a system-package notice host, but its ".r" form uses a remote-package
        // host.
        put("v1.text.u", com.zalsabex.ui.view.chat.cell.buddy.system.BBChatV1NoticeItemHost.class);
        put("v1.text.u.r", com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteV1NoticeItemHost.class);
        put("game.url", com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalGameUrlItemHost.class);
        put("game.url.r", com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteGameUrlItemHost.class);
        put("club.invite", com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalClubInviteItemHost.class);
        put("club.invite.r", com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteClubInviteItemHost.class);
        put("game.image", com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalGameImageItemHost.class);
        put("game.image.r", com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteGameImageItemHost.class);
        put("forum.share", com.zalsabex.ui.view.chat.cell.buddy.local.BBChatLocalForumShareItemHost.class);
        put("forum.share.r", com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteForumShareItemHost.class);
    }
}
