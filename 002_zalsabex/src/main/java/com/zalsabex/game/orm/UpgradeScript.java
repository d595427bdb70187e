package com.zalsabex.game.orm;

/**
 * One schema change of a module database, applied when upgrading from a version in
 * [minVersion, maxVersion) to maxVersion or later.
 */
public abstract class UpgradeScript {
	private final int mMinVersion;
	private final int mMaxVersion;

	public UpgradeScript(int minVersion, int maxVersion) {
		mMinVersion = minVersion;
		mMaxVersion = maxVersion;
	}

	public boolean shouldRunScript(int oldVersion, int newVersion) {
		return oldVersion >= mMinVersion && oldVersion < mMaxVersion && newVersion >= mMaxVersion;
	}

	/**
	 * The statements of this change, each ending with ';'.
	 */
	public abstract String getScriptSQL();
}
