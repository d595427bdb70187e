/*
 * Orders pending items in a TreeSet by LevelItem's natural ordering, and poll and peek hand out
 * the greatest first. A combo message whose stage is not 1 merges into the open combo of the same
 * id, raising its count instead of adding an item. Replacing the primary or secondary combo drops
 * the old combo's id mapping once it is closed.
 */
package com.ixtefen.android.talktalk.plugin.data;

import java.util.HashMap;
import java.util.TreeSet;

public final class ComboTracker {

  /**
   * A TreeSet keeps no two items that compare equal, so such an add is dropped.
   */
  private TreeSet<LevelItem> pendingCombos;
  private HashMap<Integer, ComboMessage> combosById;
  private ComboMessage primaryCombo;
  private ComboMessage secondaryCombo;

  public ComboTracker() {
    pendingCombos = new TreeSet<>();
    combosById = new HashMap<>();
    pendingCombos.clear();
    combosById.clear();
  }

  public final void add(LevelItem item) {
    if (item instanceof ComboMessage) {
      int id = ((ComboMessage) item).getComboId();
      int count = ((ComboMessage) item).getCount();
      // stage 1 starts a new combo
      if (((ComboMessage) item).getStage() == 1) {
        pendingCombos.add(item);
        combosById.put(id, (ComboMessage) item);
      } else {
        ComboMessage previous = combosById.get(id);
        if (previous != null && !previous.isClosed()) {
          previous.updateCount(count);
          // force a re-sort
          if (pendingCombos.remove(previous)) {
            pendingCombos.add(previous);
          }
        } else {
          // A closed or unknown id starts a fresh combo and replaces the mapping.
          pendingCombos.add(item);
          combosById.put(id, (ComboMessage) item);
        }
      }
    } else {
      pendingCombos.add(item);
    }
  }

  public final LevelItem poll() {
    return pendingCombos.pollLast();
  }

  public final LevelItem peek() {
    return pendingCombos.size() == 0 ? null : pendingCombos.last();
  }

  public final void setPrimaryCombo(ComboMessage combo) {
    if (primaryCombo != null) {
      int comboId = primaryCombo.getComboId();
      ComboMessage existing = combosById.get(comboId);
      if (existing != null && existing.isClosed()) {
        combosById.remove(comboId);
      }
    }
    primaryCombo = combo;
  }

  public final void setSecondaryCombo(ComboMessage combo) {
    if (secondaryCombo != null) {
      int comboId = secondaryCombo.getComboId();
      ComboMessage existing = combosById.get(comboId);
      if (existing != null && existing.isClosed()) {
        combosById.remove(comboId);
      }
    }
    secondaryCombo = combo;
  }
}
