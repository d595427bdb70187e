package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.ComboMessage;
import com.ixtefen.android.talktalk.plugin.data.LevelItem;

/**
 * Getters return a LevelItem while setters take a ComboMessage, for both primary and secondary.
 */
public interface StreamDataSource {

 LevelItem getPrimary();

 void setPrimary(ComboMessage comboMessage);

 LevelItem getSecondary();

 void setSecondary(ComboMessage comboMessage);
}
