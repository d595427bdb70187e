package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.ComboMessage;
import com.ixtefen.android.talktalk.plugin.data.LevelItem;

/**
 * Setters take a LevelItem while getters return a ComboMessage, for both primary and secondary.
 */
public interface StreamDataSource {

 ComboMessage getPrimary();

 void setPrimary(LevelItem levelItem);

 ComboMessage getSecondary();

 void setSecondary(LevelItem levelItem);
}
