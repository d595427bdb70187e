package com.zalsabex.game.orm;

import android.database.sqlite.SQLiteDatabase;

import com.veltenex.upgrade.BaseUpgradeHelper;

/**
 * Schema changes of the game database between versions. The game tables have had no column
 * changes that need a script, so no script is registered.
 */
public class UpgradeHelper extends BaseUpgradeHelper {

	public UpgradeHelper(SQLiteDatabase db, int oldVersion, int newVersion) {
		super(db, oldVersion, newVersion);
	}

	@Override
	protected void loadScripts() {
	}
}
