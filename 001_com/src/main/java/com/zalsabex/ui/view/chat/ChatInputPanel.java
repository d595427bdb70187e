/*
 * Contract for a chat panel that can be shown, hidden, refreshed, reset and bound to a ListView.
 */
package com.zalsabex.ui.view.chat;

import android.widget.ListView;

public interface ChatInputPanel {
  void reset();

  boolean isShowing();

  void show();

  boolean hasItems();

  void refresh();

  void hide();

  void setVisible(boolean visible);

  void setListView(ListView view);
}
