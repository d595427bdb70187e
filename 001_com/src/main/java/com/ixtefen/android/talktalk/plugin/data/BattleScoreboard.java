/*
 * Keeps a running battle tally. addScore adds a gift's silver total to an overall sum and to the
 * tracked user's entry, then re-sorts the list and finds that user's position. Nothing is counted
 * while battleEvent is null, and isActive defers to a TimeWindow.
 */
package com.ixtefen.android.talktalk.plugin.data;

import android.util.Pair;

import com.ixtefen.android.talktalk.protocol.TrueTeamBattleEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class BattleScoreboard {

    private int targetIndex;
    private int targetUserId;
    private int totalScore;

    private TrueTeamBattleEvent battleEvent;
    private TimeWindow timeWindow;
    private ArrayList<Pair<Integer, Integer>> scores;//Id, Score
    private Comparator<Pair<Integer, Integer>> comparator;

    public final boolean isActive() {
        return timeWindow.isInWindow();
    }

    public final void addScore(final GiftRecord giftRecord) {
        if (battleEvent != null) {
            final int giftAmount = giftRecord.getTotalSilver();
            totalScore += giftAmount;

            int i = 0;
            while (i < scores.size()) {
                // Every pair that matches is replaced with a new Pair, since Pair fields are
                // final. If no pair matches, only totalScore grows.
                if (scores.get(i).first == targetUserId) {
                    scores.set(i, new Pair<>(targetUserId, scores.get(i).second + giftAmount));
                }
                i++;
            }
            updateRanking();
        }
    }

    private void updateRanking() {
        Collections.sort(scores, comparator);
        targetIndex = 0;
        // After sorting, targetIndex ends at scores.size() when the tracked user has no entry.
        while (targetIndex < scores.size()) {
            if (scores.get(targetIndex).first == targetUserId) {
                break;
            }
            targetIndex++;
        }
    }
}
