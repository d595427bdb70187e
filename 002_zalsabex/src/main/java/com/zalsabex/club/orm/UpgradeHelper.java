/*
 * Applies schema changes to the club SQLite database for the move from oldVersion to newVersion.
 * The constructor registers a fixed list of UpgradeScript objects. runAllUpgrades walks them in
 * registration order and asks each whether it applies to the version pair. For each script that
 * does, it splits the SQL on semicolons and runs every non-empty piece with execSQL. A
 * SQLException is rethrown to the caller.
 */
package com.zalsabex.club.orm;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zalsabex.game.orm.UpgradeScript;

import java.util.ArrayList;

public class UpgradeHelper
{
	private SQLiteDatabase databaseDao;
	private int oldVersion;
	private int newVersion;
	private ArrayList<UpgradeScript> scripts;
	
	public UpgradeHelper(SQLiteDatabase database, int oldVersion, int newVersion)
	{
		this.oldVersion = oldVersion;
		this.newVersion = newVersion;
		this.databaseDao = database;
		this.scripts = new ArrayList<UpgradeScript>();
		
		// Field initializers for the script objects below run before this constructor body, so
		// loadScripts adds objects that are already built.
		loadScripts();
	}

	/**
	 * Holds two ALTER statements joined by ';'. runAllUpgrades splits them apart because execSQL
	 * runs a single statement.
	 */
	private UpgradeScript mIncludeLevelFeature = new UpgradeScript(0, 5)
	{
		@Override
		public String getScriptSQL()
		{
			return "ALTER TABLE " + ClubInfo.TABLE_NAME+ " ADD " + ClubInfo.LEVEL + " int default -1 ;"+
					"ALTER TABLE " + ClubInfo.TABLE_NAME+ " ADD " + ClubInfo.JOINED + " int default 0 ;";
		}
	};
	
	private UpgradeScript mCreateUserClubTable = new UpgradeScript(0, 7)
	{
		@Override
		public String getScriptSQL()
		{
			return UserClubManager.CREATE_USERCLUB_TABLE + ";"
					+UserClubManager.CREATE_USERCLUB_TABLE_INDEX+ ";";
		}
	};
	
	private UpgradeScript mAddMemberCountColumn = new UpgradeScript(0, 8)
	{
		@Override
		public String getScriptSQL()
		{
			return "ALTER TABLE " + ClubInfo.TABLE_NAME+ " ADD " + ClubInfo.MEMBER_COUNT + " int default -1 ;"+
					"ALTER TABLE " + ClubInfo.TABLE_NAME+ " ADD " + ClubInfo.MEMBER_MAX + " int default -1 ;";
		}
	};
	
	private UpgradeScript mAddClubBuzzCoverId = new UpgradeScript(0, 9)
	{
		@Override
		public String getScriptSQL()
		{
			return "ALTER TABLE " + ClubInfo.TABLE_NAME+ " ADD " + ClubInfo.CLUB_BUZZ_COVER_ID + " int default 0 ;";
		}
	};

	/**
	 * The empty string splits into a single empty piece, which runAllUpgrades skips, so no SQL
	 * runs even when this script applies.
	 */
	private UpgradeScript mGetClubTitleInfo = new UpgradeScript(0, 10)
	{
		@Override
		public String getScriptSQL()
		{
			return "";
		}
	};

	private UpgradeScript mAddDist2DBSysEvent = new UpgradeScript(0, 11)
	{
		@Override
		public String getScriptSQL()
		{
			return "ALTER TABLE " + DBSysEvent.TABLE_NAME + " ADD " + DBSysEvent.DIST + " double default 0 ;";
		}
	};
	
	/**
	 * The order of these adds is the order runAllUpgrades checks and runs the scripts.
	 */
	private void loadScripts()
	{
		scripts.add(mIncludeLevelFeature);
		scripts.add(mCreateUserClubTable);
		scripts.add(mAddMemberCountColumn);
		scripts.add(mAddClubBuzzCoverId);
		scripts.add(mGetClubTitleInfo);
		scripts.add(mAddDist2DBSysEvent);
	}
	
	public void runAllUpgrades()
	{
		try
		{
			for (int i = 0; i < scripts.size(); ++i)
			{
				if (scripts.get(i).shouldRunScript(oldVersion, newVersion))
				{
					String scriptSQL = scripts.get(i).getScriptSQL();
					// String.split drops trailing empty pieces, so the final ';' adds no extra
					// statement. The isEmpty check below handles an empty script.
					String[] upgradeSQLArgs = scriptSQL.split(";");
					for (int j = 0; j < upgradeSQLArgs.length; ++j)
					{
						if (TextUtils.isEmpty(upgradeSQLArgs[j]))
							continue;
						databaseDao.execSQL(upgradeSQLArgs[j]);
					}
				}
			}
		}
		catch (SQLException e)
		{
			throw e;
		}
	}
}
