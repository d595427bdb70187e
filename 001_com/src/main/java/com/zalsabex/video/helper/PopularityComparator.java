/*
 * Sorts SearchHint elements by score; elements of any other type fail the cast.
 */
package com.zalsabex.video.helper;

import com.zalsabex.video.SearchHint;

import java.util.Comparator;

public final class PopularityComparator<T> implements Comparator<T> {
   // Orders hints by descending score
   @Override
   public final int compare(T first, T second) {
      Comparable secondScore = (Comparable)Integer.valueOf(((SearchHint)second).getScore());
      Comparable firstScore = (Comparable)Integer.valueOf(((SearchHint)first).getScore());
      // The arguments are swapped: a first score of 3 and a second of 8 give 8 compareTo 3, which
      // is positive, so the 8 sorts ahead.
      return secondScore == firstScore ? 0
            : secondScore == null ? -1 : firstScore == null ? 1 : secondScore.compareTo(firstScore);
   }
}
