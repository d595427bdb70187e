/*
 * Plays queued voice notes one after another and marks each one as played in the chat list it
 * belongs to. Ids are added at the tail and taken from the head by playNext. A cached note plays
 * with the queue as its PlayNextListener; an uncached one is downloaded with callbacks that play
 * it or, on failure, move on to the next note. The list adapter is held weakly, and both setting
 * and releasing it empty the queue.
 */
package com.zalsabex.features;

import com.zalsabex.ui.view.chat.cell.buddy.remote.BBChatRemoteVoiceNoteItemHost;
import com.zalsabex.ui.view.chat.cell.message.VoiceNoteCell;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.manager.PlayNextListener;
import com.veltenex.manager.VoiceNoteManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.BasicListAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

public final class VoicePlayQueue
  implements PlayNextListener
{
  private static VoicePlayQueue instance = null;
  /**
   * Weak, so the queue does not keep the adapter alive; both the reference and its target are
   * checked for null before use.
   */
  private WeakReference<BasicListAdapter> listViewRef;
  private ArrayDeque<String> pendingVoiceIds = new ArrayDeque();

  private VoicePlayQueue()
  {
  }

  public static VoicePlayQueue getInstance()
  {
    if (instance == null)
      instance = new VoicePlayQueue();
    return instance;
  }

  public final synchronized void enqueue(String voiceId)
  {
    this.pendingVoiceIds.add(voiceId);
  }

  public final synchronized void clear()
  {
    this.pendingVoiceIds.clear();
  }

  @Override
  public final synchronized void playNext()
  {
    // An empty queue ends the chain quietly.
    if (this.pendingVoiceIds.size() == 0)
      return;
    String voiceId = this.pendingVoiceIds.pop();
    VoiceNoteManager voiceNoteManager = VoiceNoteManager.getInstance();
    if (VoiceNoteManager.isVoiceNoteCached(voiceId))
      voiceNoteManager.playVoiceNoteWithCallback(voiceId, this);
    else
      VoiceNoteManager.downloadVoiceNote(voiceId, new VoicePlayFailureNotifier(this), new VoicePlayRetryTask(this, voiceId, voiceNoteManager), new AccountCallback(this, voiceId));
    // Marking runs right after playback or download is started, not when it finishes. Only the
    // first cell whose id matches is handled, then the method returns.
    if ((this.listViewRef != null) && (this.listViewRef.get() != null))
    {
      BasicListAdapter adapter = this.listViewRef.get();
      int count = adapter.getCount();
      // Mark the matching cell as played and persist it
      for (int position = 0; position < count; position++)
      {
        if ((adapter.getItem(position) instanceof BBChatRemoteVoiceNoteItemHost))
        {
          BBChatRemoteVoiceNoteItemHost buddyCell = (BBChatRemoteVoiceNoteItemHost)adapter.getItem(position);
          if (buddyCell.getVoiceId().equals(voiceId))
          {
            // A buddy note is set to state 5 and saved only if it is still unplayed; a matching
            // cell of the other type is marked only if it is auto-play.
            if (buddyCell.isUnplayed())
            {
              ((BBBuddyChat)buddyCell.getData()).setState(5);
              UserDatabase.getBuddyChatDao().update((BBBuddyChat)buddyCell.getData());
            }
            return;
          }
        }
        if ((adapter.getItem(position) instanceof VoiceNoteCell))
        {
          VoiceNoteCell voiceNoteCell = (VoiceNoteCell)adapter.getItem(position);
          if (voiceNoteCell.getVoiceNoteId().equals(voiceId))
          {
            if (voiceNoteCell.isAutoPlay())
            {
              ((ChatKeyHolder)voiceNoteCell.getData()).setState(5);
              ((ChatKeyHolder)voiceNoteCell.getData()).save();
            }
            return;
          }
        }
      }
    }
  }

  public final void setListView(BasicListAdapter adapter)
  {
    clear();
    this.listViewRef = new WeakReference(adapter);
  }

  public final void release()
  {
    if (this.listViewRef != null)
      this.listViewRef.clear();
    this.listViewRef = null;
    clear();
  }
}
