/*
 * Callbacks for a chosen row index and for a cleared selection.
 */
package com.zalsabex.locationservice.location;

public abstract interface SelectionListener {
  public abstract void onItemSelected(int paramInt);

  public abstract void onSelectionCleared();
}
