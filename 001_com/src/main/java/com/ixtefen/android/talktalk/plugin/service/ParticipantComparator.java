/*
 * Orders participants for the user list: a higher weight from RankWeightMap comes first, and equal
 * weights fall back to display-name order.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.util.SparseIntArray;

import com.ixtefen.android.talktalk.plugin.data.Participant;

import java.util.Comparator;

final class ParticipantComparator implements Comparator {
  final StreamingBaseService service;
  /**
   * Each comparator builds its own weight table, and a SparseIntArray lookup gives 0 for any user
   * type that is not in it.
   */
  private final SparseIntArray weights;

  ParticipantComparator(StreamingBaseService service) {
    super();
    this.service = service;
    weights = new RankWeightMap(this);
  }

  @Override
  public final int compare(Object lhs, Object rhs) {
    Participant p1 = (Participant) lhs;
    Participant p2 = (Participant) rhs;
    if (weights.get(p2.userType)
        != weights.get(p1.userType)) {
      // Subtracting p1's weight from p2's puts heavier users first. For example, type 256 (weight
      // 8) against type 1 (weight 1) gives 1 - 8 = -7, so the type-256 user sorts ahead.
      return weights.get(p2.userType) - weights.get(p1.userType);
    }
    // Ties use String.compareTo, which is case-sensitive.
    return p1.displayName.compareTo(p2.displayName);
  }
}
