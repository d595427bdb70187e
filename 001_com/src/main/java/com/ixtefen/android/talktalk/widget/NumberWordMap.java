/*
 * Maps each number-pad button id to its digit from 0 to 9; LinkedHashMap keeps insertion order, so
 * iteration runs from zero to nine.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.R;

import java.util.LinkedHashMap;

final class NumberWordMap extends LinkedHashMap<Integer, Integer> {
  NumberWordMap() {
    put(R.id.ttNumberZero, 0);
    put(R.id.ttNumberOne, 1);
    put(R.id.ttNumberTwo, 2);
    put(R.id.ttNumberThree, 3);
    put(R.id.ttNumberFour, 4);
    put(R.id.ttNumberFive, 5);
    put(R.id.ttNumberSix, 6);
    put(R.id.ttNumberSeven, 7);
    put(R.id.ttNumberEight, 8);
    put(R.id.ttNumberNine, 9);
  }
}
