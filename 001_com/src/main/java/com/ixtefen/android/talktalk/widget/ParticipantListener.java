/*
 * Extends RankPopupListener with callbacks for choosing a participant by index or by object.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.Participant;

public interface ParticipantListener extends RankPopupListener {
 void onSelectIndex(int i);

 void onSelectParticipant(Participant participant);
}
