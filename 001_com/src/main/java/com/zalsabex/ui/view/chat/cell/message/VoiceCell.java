/*
 * Chat row for a voice message bound through BaseChatCell, with view type 5. Binding passes the
 * note id, duration and auto-play flag from its VoiceCellData to a BBVoiceItemUIView. It also
 * moves the long-press menu onto the voice content view. The menu offers items 3 and 0, and
 * choices go to ChatMenuHelper.handleMenuItem. A VoiceWhisperListener stays registered on the
 * event bus from construction until onDestroy.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.content.Context;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.view.BBVoiceItemUIView;
import com.veltenex.chat.ChatKeyHolder;
import com.veltenex.data.cell.BaseCellData;
import com.veltenex.data.cell.VoiceCellData;
import com.veltenex.manager.registry.ManagerRegistry;
import com.veltenex.notify.Listener;

public class VoiceCell extends BaseChatCell {

    private Listener whisperListener;
    private BBVoiceItemUIView voiceView;

    public VoiceCell() {
        // Each instance registers its own listener, which reacts only to the note id this cell
        // shows; onDestroy unregisters it.
        whisperListener = new VoiceWhisperListener(this);
        ManagerRegistry.getInstance().getEventBus().register(whisperListener);
    }

    @Override
    public void onDestroy() {
        // Removes the listener added in the constructor, so a destroyed row stops reacting to
        // playing events.
        ManagerRegistry.getInstance().getEventBus().unregister(whisperListener);
        super.onDestroy();
    }

    @Override
    protected final BaseCellData createCellData() {
        return new VoiceCellData((ChatKeyHolder) m_data);
    }

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public void onBindData(final View view) {
        super.onBindData(view);
        voiceView = (BBVoiceItemUIView) view;
        final VoiceCellData voiceData = (VoiceCellData) cellData;
        // The tag under voice_note_info points back to this cell, so code holding only the view
        // can reach it.
        voiceView.setTag(R.id.voice_note_info, this);
        voiceView.setVoiceNoteInfo(voiceData.getVoiceNoteId(), voiceData.getVoiceDuration(), voiceData.isAutoPlay());

        // This second bind gives cellView a fresh ChatMenuHelper and anchors this long-press menu
        // on the voice content.
        bindLongPress(voiceView.getVoiceContentView(), voiceView.getVoiceContentView());
    }

    @Override
    protected final void onMenuItemSelected(Object itemId) {
        cellView.handleMenuItem((Integer) itemId);
    }

    @Override
    protected final void prepareMenu() {
        cellView.showMenuItems(3);
        cellView.showMenuItems(0);
    }

    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public View createUI(Context context) {
        return (View) new BBVoiceItemUIView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BBVoiceItemUIView;
    }

    /**
     * Needs cellData, so it works only once data has been set or the cell has been bound.
     */
    public final String getVoiceNoteId() {
        return ((VoiceCellData) cellData).getVoiceNoteId();
    }
}
