package com.ixtefen.android.talktalk.plugin.service;

import android.util.SparseIntArray;

// Maps a participant's user type to its sort weight; higher weights sort first.
final class RankWeightMap extends SparseIntArray {
  final ParticipantComparator owner;

  RankWeightMap(ParticipantComparator comparator) {
    super();
    owner = comparator;
    // Unlisted types also read as 0 from get(), so they sort with type 0.
    put(0, 0);
    put(1, 1);
    put(3, 2);
    put(4, 3);
    // Type 2 ranks above 3 and 4, since it maps to weight 4.
    put(2, 4);
    put(8, 5);
    put(16, 6);
    put(32, 7);
    put(256, 8);
  }
}
