package com.veltenex.db.upgrade;

/**
 * Definition of the upgrade script and the conditions
 * to toggle the script to run or not
 *
 */
public class UpgradeScript {
    /**
     * A script applies when upgrading from a version in [minVersion, maxVersion) to maxVersion or
     * later.
     */
    private int minVersion;
    private int maxVersion;
    
    private StringBuilder sqlBuilder;

    public UpgradeScript(int min, int max) {
        sqlBuilder = new StringBuilder();
        minVersion = min;
        maxVersion = max;
    }
    
    /**
     * Append a statement to this upgrade script
     * 
     * @param sqlStmt the SQL statement to append
     * @return this upgrade script instance
     */
    public final UpgradeScript addStatement(String sqlStmt) {
        // No separator goes before the first statement. A statement ending in ';' leaves an empty
        // piece, which the runner skips.
        if (sqlBuilder.length() > 0) {
            sqlBuilder.append(";");
        }
        sqlBuilder.append(sqlStmt);
        return this;
    }
    
    /**
     * With (0, 45), upgrading 44 to 50 runs; 45 to 50 and 40 to 44 do not.
     */
    public final boolean shouldRun(int oldVersion, int newVersion) {
        // Upgrade scripts is defined for a range of versions
        return oldVersion >= minVersion && oldVersion < maxVersion
                && newVersion >= maxVersion;
    }
    
    public String getSql() {
        return sqlBuilder.toString();
    }
}
