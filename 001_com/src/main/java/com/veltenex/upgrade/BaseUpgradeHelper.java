package com.veltenex.upgrade;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zalsabex.game.orm.UpgradeScript;

import java.util.ArrayList;

/**
 * Runs a module database's upgrade scripts, in the order loadScripts adds them, when upgrading from
 * one version to another.
 */
public abstract class BaseUpgradeHelper {
    protected final SQLiteDatabase database;
    protected final int oldVersion;
    protected final int newVersion;
    protected final ArrayList<UpgradeScript> scripts = new ArrayList<UpgradeScript>();

    public BaseUpgradeHelper(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.database = db;
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    /**
     * Adds the scripts to {@link #scripts}; called by runAllUpgrades, after the subclass's fields
     * are set.
     */
    protected abstract void loadScripts();

    /**
     * Executes each matching script one statement at a time (execSQL runs a single statement).
     */
    public void runAllUpgrades() {
        scripts.clear();
        loadScripts();
        for (UpgradeScript script : scripts) {
            if (script.shouldRunScript(oldVersion, newVersion)) {
                for (String statement : script.getScriptSQL().split(";")) {
                    if (!TextUtils.isEmpty(statement.trim())) {
                        database.execSQL(statement);
                    }
                }
            }
        }
    }
}
