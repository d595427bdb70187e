/*
 * Holds the ordered list of schema and data migration scripts for the app database and runs each
 * one whose version window the upgrade crosses. runAllUpgrades fills the list through loadScripts,
 * asks each script shouldRun with the stored old and new versions, and calls getSql only for those
 * that pass. It then splits the text on ';' and hands each non-empty piece to execSQL on the
 * stored database. Scripts run in list order rather than by version, and later ones rely on tables
 * or columns that earlier ones made.
 */
package com.veltenex.db.upgrade;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Handler the DB upgrade from the old version to the
 * new version following the upgrade SQL statements
 *
 */
public class DatabaseUpgrader {
    /**
     * Both versions are fixed in the constructor and compared against each script's window in
     * shouldRun.
     */
    protected int oldVersion;
    protected int newVersion;
    /**
     * Filled by loadScripts in the order the scripts must execute, and walked front to back by
     * runAllUpgrades.
     */
    protected ArrayList<UpgradeScript> scripts;
    /**
     * Target of every execSQL call made by runAllUpgrades.
     */
    protected SQLiteDatabase databaseDao;

    /**
     * These subclasses build their SQL, or do their side effect, inside getSql, so that work
     * happens only for a script whose window is crossed. Their constructors fix the ranges at 0 to
     * 45, 0 to 51 and 0 to 59.
     */
    private UpgradeScript createConfigTableScript = new ConfigTableScript(this, 0, 45);
    /**
     * Its getSql stores share_mode 3 through DailyLifeManager and returns an empty string, which
     * splits into one empty piece that runAllUpgrades skips, so it changes no table.
     */
    private UpgradeScript resetBuzzShareMode = new ShareModeScript(this, 0, 51);
    private UpgradeScript upgradeNewStickerStatus = new StickerStatusScript(this, 0, 59);

    /**
     * Stores the arguments only; the script list stays empty until runAllUpgrades calls
     * loadScripts, which appends to it without clearing.
     */
    public DatabaseUpgrader(SQLiteDatabase database, int oldVersion, int newVersion) {
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
        this.databaseDao = database;
        scripts = new ArrayList<UpgradeScript>();
    }

    /**
     * Load all scripts definition
     */
    protected void loadScripts() {
        // Window 0 to 42 runs for an old version below 42 upgraded to 42 or later, as with every
        // UpgradeScript(min, max) below.
        UpgradeScript chatMsgTableScript = new UpgradeScript(0, 42);
        // Copies whisper data into bb_whisper_info, then rebuilds both message tables without the
        // whisper and whispertimer columns: rows go to a temporary backup, the table is dropped
        // and recreated, and rows are copied back. The whisper INSERTs must come before the drops
        // while the columns still exist. The suffixes keep an id found in both tables apart on the
        // chat_id key, so msgid 7 becomes 7_chat and 7_discussion.
        String statement = "CREATE TABLE IF NOT EXISTS `bb_whisper_info` (`chat_id` VARCHAR , `start_time` INTEGER DEFAULT 0 , `status` INTEGER , "
                + "`timer` INTEGER DEFAULT 10, PRIMARY KEY (`chat_id`) );\n"
                + "INSERT INTO `bb_whisper_info`(`chat_id`,`status`,`timer`) SELECT (`msgid`||'_chat'),`whisper`,`whispertimer` from bb_chat_msg_info WHERE type=1;\n" +
                "INSERT INTO `bb_whisper_info`(`chat_id`,`status`,`timer`) SELECT (`msgid`||'_discussion'),`whisper`,`whispertimer` from bb_discussion_chat_msg_info WHERE type=1;\n"
                +
                // Create temp table for message table
                "CREATE TEMPORARY TABLE `bb_chat_msg_info_backup` (`content` BLOB , `userid` INTEGER , `metatag` VARCHAR , `submetatag` VARCHAR , `createtime` BIGINT , `msgid` BIGINT , `fromId` INTEGER , `timestamp` INTEGER , `type` INTEGER , `state` INTEGER DEFAULT -1 , PRIMARY KEY (`msgid`) );\n"
                +
                "INSERT INTO `bb_chat_msg_info_backup` SELECT `content`,`userid`,`metatag`,`submetatag`,`createtime`,`msgid`,`fromId`,`timestamp`,`type`,`state` FROM `bb_chat_msg_info`;\n"
                +
                "DROP TABLE `bb_chat_msg_info`;\n" +
                "CREATE TABLE `bb_chat_msg_info`(`content` BLOB , `userid` INTEGER , `metatag` VARCHAR , `submetatag` VARCHAR , `createtime` BIGINT , `msgid` BIGINT , `fromId` INTEGER , `timestamp` INTEGER , `type` INTEGER , `state` INTEGER DEFAULT -1 , PRIMARY KEY (`msgid`) );\n"
                +
                "INSERT INTO `bb_chat_msg_info` SELECT * FROM `bb_chat_msg_info_backup`;\n"
                +
                "DROP TABLE `bb_chat_msg_info_backup`;\n" +
                // Create temp table for group backup
                "CREATE TEMPORARY TABLE IF NOT EXISTS `bb_discussion_chat_msg_info_backup` (`content` BLOB , `submetatag` VARCHAR , `metatag` VARCHAR , `msgid` BIGINT , `discussionid` BIGINT , `createtime` BIGINT , `timestamp` INTEGER , `type` INTEGER , `userId` INTEGER , `state` INTEGER DEFAULT -1 , PRIMARY KEY (`msgid`) );\n"
                +
                "INSERT INTO `bb_discussion_chat_msg_info_backup` SELECT `content`,`submetatag`, `metatag`, `msgid`,`discussionid`,`createtime`,`timestamp`,`type`,`userid`,`state` FROM `bb_discussion_chat_msg_info`;\n"
                +
                "DROP TABLE `bb_discussion_chat_msg_info`;\n" +
                "CREATE TABLE `bb_discussion_chat_msg_info`(`content` BLOB , `submetatag` VARCHAR , `metatag` VARCHAR , `msgid` BIGINT , `discussionid` BIGINT , `createtime` BIGINT , `timestamp` INTEGER , `type` INTEGER , `userId` INTEGER , `state` INTEGER DEFAULT -1 , PRIMARY KEY (`msgid`) );\n"
                +
                "INSERT INTO `bb_discussion_chat_msg_info` SELECT * FROM `bb_discussion_chat_msg_info_backup`;\n"
                +
                "DROP TABLE `bb_discussion_chat_msg_info_backup`;";

        // The block is added as one statement, and runAllUpgrades later splits it on ';' so each
        // CREATE, INSERT and DROP reaches execSQL on its own.
        chatMsgTableScript.addStatement(statement);
        scripts.add(chatMsgTableScript);

        UpgradeScript flakeTableScript = new UpgradeScript(0, 43);
        statement = "CREATE TABLE IF NOT EXISTS `bb_flake_info` (`flake_id` INTEGER, `version` INTEGER DEFAULT 0, "
                + "`type` INTEGER DEFAULT 0, `image` VARCHAR DEFAULT ``, `pattern` VARCHAR DEFAULT ``, "
                + "`valid_start` VARCHAR DEFAULT ``, `valid_days` INTEGER DEFAULT 0, `repeat` INTEGER DEFAULT 1, "
                + "PRIMARY KEY (`flake_id`) );";
        flakeTableScript.addStatement(statement);
        scripts.add(flakeTableScript);

        UpgradeScript buddyMergeTagScript = new UpgradeScript(0, 44);

        statement = "ALTER TABLE `bb_buddy_alias_info` ADD COLUMN source INT DEFAULT `0`;";
        buddyMergeTagScript.addStatement(statement);
        scripts.add(buddyMergeTagScript);
        
        // add table for bbUserChatConfigInfo
        scripts.add(createConfigTableScript);

        // add table for non-buddy chat messages
        UpgradeScript nonBuddyChatMsgTableScript = new UpgradeScript(0, 48);
        statement = "CREATE TABLE `bb_nonbuddy_chat_msg_info` (`content` BLOB , `user_id` INTEGER , `usage` VARCHAR , `metatag` VARCHAR , `submetatag` VARCHAR , `from_id` INTEGER , `create_time` BIGINT , `msgid` BIGINT , `timestamp` INTEGER , PRIMARY KEY (`msgid`) );";
        // Statements that already end in ';' get a second one from addStatement, and the empty
        // piece between the two is dropped by the isEmpty check in runAllUpgrades.
        nonBuddyChatMsgTableScript.addStatement(statement);

        statement = "CREATE INDEX `bb_nonbuddy_chat_msg_info_usage_idx` ON `bb_nonbuddy_chat_msg_info` ( `usage` );";
        nonBuddyChatMsgTableScript.addStatement(statement);

        statement = "ALTER TABLE `bb_extra_buddy_info` ADD COLUMN last_update INT DEFAULT `0`;";
        nonBuddyChatMsgTableScript.addStatement(statement);

        // Must follow the ALTER that adds last_update; rows with remote_state 0 and a state other
        // than 3 get -1, and the rest keep the column default.
        statement = "UPDATE `bb_extra_buddy_info` SET last_update = -1 WHERE remote_state = 0 AND state <> 3;";
        nonBuddyChatMsgTableScript.addStatement(statement);

        // add bb_look_around_info table.
        statement = "CREATE TABLE `bb_look_around_info` (`id` INTEGER, " +
                "`latitude` FLOAT , `longitude` FLOAT , `userid` INTEGER, " +
                "PRIMARY KEY (`id`) );";
        // bb_look_around_info is created at 48, gains timestamp at 50 and is dropped at 56, so an
        // upgrade from 47 to 56 creates and drops it in one run.
        nonBuddyChatMsgTableScript.addStatement(statement);
        scripts.add(nonBuddyChatMsgTableScript);
        
        // bb_user_info creat extensive user info table 
        UpgradeScript extensiveUserInfoTableScript = new UpgradeScript(0,49);
        statement = "ALTER TABLE 'bb_user_info' ADD COLUMN birthday VARCHAR DEFAULT '';";
        extensiveUserInfoTableScript.addStatement(statement);
        statement = "ALTER TABLE 'bb_user_info' ADD COLUMN relationship int DEFAULT '0';";
        extensiveUserInfoTableScript.addStatement(statement);
        statement ="CREATE TABLE 'bb_user_info_extensive' ("
            + "'extra_info' BLOB, "
            + "'icon_list' BLOB, "
             + "'userid' INTEGER, "
            + "'version' BIGINT DEFAULT 0, "
            + "PRIMARY KEY('userid'));";
        extensiveUserInfoTableScript.addStatement(statement);
        scripts.add(extensiveUserInfoTableScript);

        UpgradeScript lookAroundTimestampScript = new UpgradeScript(0, 50);
        statement = "ALTER TABLE 'bb_look_around_info' ADD COLUMN timestamp int DEFAULT '0';";
        lookAroundTimestampScript.addStatement(statement);
        scripts.add(lookAroundTimestampScript);

        // reset the share mode setting
        scripts.add(resetBuzzShareMode);

        // for like
        UpgradeScript bbUserInfoAddLikeScript = new UpgradeScript(0, 52);
        statement = "ALTER TABLE 'bb_user_info' ADD COLUMN like int DEFAULT '0';";
        bbUserInfoAddLikeScript.addStatement(statement);
        scripts.add(bbUserInfoAddLikeScript);

        UpgradeScript updateUneadCountScript = new UpgradeScript(0, 53);
        // Removes every unread-count row whose sessionId starts with buddy., for example buddy.42,
        // while a sessionId such as group.42 stays.
        statement = "DELETE FROM bb_unread_count_info WHERE sessionId LIKE 'buddy.%';";
        updateUneadCountScript.addStatement(statement);
        scripts.add(updateUneadCountScript);

        // for user info extras flag
        UpgradeScript userExtrasScript = new UpgradeScript(0,54);
        statement = "ALTER TABLE 'bb_user_info' ADD COLUMN extras int DEFAULT '0';";
        userExtrasScript.addStatement(statement);
        scripts.add(userExtrasScript);

        // look around distance
        UpgradeScript bbExtraBuddyDistance = new UpgradeScript(0, 55);
        statement = "ALTER TABLE `bb_extra_buddy_info` ADD COLUMN distance FLOAT DEFAULT `-1`;";
        bbExtraBuddyDistance.addStatement(statement);
        scripts.add(bbExtraBuddyDistance);

        // Shares window 0 to 56 with the drop script below, so the two always run together, with
        // these three tables created before the drop.
        UpgradeScript bbFlip = new UpgradeScript(0, 56);
        statement = "CREATE TABLE `bb_user_flip_info` (`reason` INTEGER DEFAULT 0 , `status` INTEGER DEFAULT 0 , `post_status` INTEGER DEFAULT 0, `timestamp` INTEGER DEFAULT 0 , `user_id` INTEGER , PRIMARY KEY (`user_id`) );";
        bbFlip.addStatement(statement);

        statement = "CREATE TABLE `bb_user_geo_info` (`latitude` FLOAT DEFAULT 0.0 , `longitude` FLOAT DEFAULT 0.0 , `timestamp` INTEGER DEFAULT 0 , `uid` INTEGER , PRIMARY KEY (`uid`) );";
        bbFlip.addStatement(statement);

        statement = "CREATE TABLE `bb_look_around_listing_info` (`timestamp` INTEGER DEFAULT 0 ," +
                "`uid` INTEGER , PRIMARY KEY (`uid`) );";
        bbFlip.addStatement(statement);

        scripts.add(bbFlip);

        // This runs for every start below 56, so bb_look_around_info is dropped whether it was
        // created by the script above or already existed.
        UpgradeScript bbFlipDrop = new UpgradeScript(0, 56);
        statement = "DROP TABLE bb_look_around_info";
        bbFlipDrop.addStatement(statement);
        scripts.add(bbFlipDrop);

        UpgradeScript flipProfileImages = new UpgradeScript(0, 57);
        statement = "ALTER TABLE `bb_user_flip_info` ADD COLUMN profile_images INT DEFAULT `0`;";
        flipProfileImages.addStatement(statement);
        scripts.add(flipProfileImages);

        UpgradeScript bannerAd = new UpgradeScript(0, 59);
        // Created here at 59 and altered by the 67 script just below; list order puts the create
        // first whenever both run.
        statement = "CREATE TABLE `bb_banner_ad_info` (`title` VARCHAR , `caption` VARCHAR , `countries` VARCHAR , `indicator` VARCHAR , `icon_url` VARCHAR , `game_id` INTEGER , `banner_id` INTEGER PRIMARY KEY AUTOINCREMENT , `weightage` INTEGER );";
        bannerAd.addStatement(statement);
        scripts.add(bannerAd);

        // The 67 script sits before the 59, 61 and 60 scripts, because list position alone, not
        // the version number, decides when a script executes.
        UpgradeScript bannerAdHex = new UpgradeScript(0, 67);
        statement = "ALTER TABLE `bb_banner_ad_info` ADD COLUMN android VARCHAR '';";
        bannerAdHex.addStatement(statement);

        statement = "ALTER TABLE `bb_banner_ad_info` ADD COLUMN download VARCHAR '';";
        bannerAdHex.addStatement(statement);
        scripts.add(bannerAdHex);

        scripts.add(upgradeNewStickerStatus); 

        // The 61 script comes before the 60 one, and both add columns that the 62 script discards.
        // Going from 60 to 62 runs the 61 and 62 scripts but not the 60 one, since shouldRun needs
        // the old version to be below max.
        UpgradeScript anonymityIncognito = new UpgradeScript(0, 61);
        statement = "ALTER TABLE `bb_dl_item_info` ADD COLUMN flags INTEGER DEFAULT '0';";
        anonymityIncognito.addStatement(statement);
        statement = "ALTER TABLE `bb_dl_item_info` ADD COLUMN longitude DOUBLE PRECISION;";
        anonymityIncognito.addStatement(statement);
        statement = "ALTER TABLE `bb_dl_item_info` ADD COLUMN latitude DOUBLE PRECISION;";
        anonymityIncognito.addStatement(statement);
        scripts.add(anonymityIncognito);

        UpgradeScript extrasColumnToDlItem = new UpgradeScript(0, 60);
        statement = "ALTER TABLE `bb_dl_item_info` ADD COLUMN extras VARCHAR DEFAULT `{}`;";
        extrasColumnToDlItem.addStatement(statement);
        scripts.add(extrasColumnToDlItem);

        UpgradeScript recreateDlItemInfoTable = new UpgradeScript(0, 62);
        // Both tables are dropped along with their rows, and bb_dl_item_info comes back empty with
        // a user_id index, without the longitude, latitude and extras columns added at 60 and 61.
        statement = "DROP TABLE `bb_dl_photo_info`;";
        recreateDlItemInfoTable.addStatement(statement);
        statement = "DROP TABLE `bb_dl_item_info`;";
        recreateDlItemInfoTable.addStatement(statement);
        statement = "CREATE TABLE `bb_dl_item_info` (`circleIds` VARCHAR , `share_user_ids` VARCHAR , `mediaBytesInfo` BLOB , `item_id` BIGINT , `itemType` INTEGER DEFAULT 0 , `item_state` INTEGER , `lastRequestComment` INTEGER DEFAULT 0 , `flags` INTEGER , `commentVersion` INTEGER DEFAULT 0 ,`timeStamp` INTEGER DEFAULT 0 , `user_id` INTEGER , `voice_length` INTEGER , PRIMARY KEY (`item_id`) );";
        recreateDlItemInfoTable.addStatement(statement);
        statement = "CREATE INDEX `bb_dl_item_info_user_id_idx` ON `bb_dl_item_info` ( `user_id` );";
        recreateDlItemInfoTable.addStatement(statement);
        scripts.add(recreateDlItemInfoTable);

        UpgradeScript pendingTaskInfoTable = new UpgradeScript(0, 63);
        // task_id is AUTOINCREMENT, so inserts need not supply it; the task_type index must follow
        // the table it names.
        statement = "CREATE TABLE `bb_pending_task_info` (`extra_info` BLOB , `task_id` INTEGER PRIMARY KEY AUTOINCREMENT , `task_type` INTEGER );";
        pendingTaskInfoTable.addStatement(statement);
        statement = "CREATE INDEX `bb_pending_task_info_task_type_idx` ON `bb_pending_task_info` ( `task_type` );";
        pendingTaskInfoTable.addStatement(statement);
        scripts.add(pendingTaskInfoTable);
        
        UpgradeScript clubIdForWorldIdentity = new UpgradeScript(0, 64);
        // Alters the table as rebuilt at 62, so on upgrades from below 62 it must run after that
        // script, which list order ensures.
        statement = "ALTER TABLE 'bb_dl_item_info' ADD COLUMN 'club_id' INTEGER DEFAULT 0;";
        clubIdForWorldIdentity.addStatement(statement);
        scripts.add(clubIdForWorldIdentity);
        
        UpgradeScript clearTimerValues = new UpgradeScript(0, 65);
        // Empties the three tables created at 56 and keeps their schema.
        statement = "DELETE FROM bb_look_around_listing_info;";
        clearTimerValues.addStatement(statement);
        statement = "DELETE FROM bb_user_flip_info;";
        clearTimerValues.addStatement(statement);
        statement = "DELETE FROM bb_user_geo_info;";
        clearTimerValues.addStatement(statement);
        scripts.add(clearTimerValues);
        
        UpgradeScript whisperDisplayOrder = new UpgradeScript(0, 66);
        statement = "ALTER TABLE 'bb_discussion_chat_msg_info' ADD COLUMN 'display_order' INTEGER DEFAULT 0;";
        whisperDisplayOrder.addStatement(statement);
        scripts.add(whisperDisplayOrder);
    }

    /**
     * Execute all upgrade scripts in order
     */
    public void runAllUpgrades() {
        // load all scripts
        loadScripts();
        try {
            // Each script's window is checked on its own, so skipping one never skips another.
            for (UpgradeScript script : scripts) {
                // With oldVersion 58 and newVersion 65, the scripts with max 59 to 65 run and the
                // 66 and 67 ones do not, because newVersion must reach max and oldVersion must be
                // below it. min is 0 for every script here.
                if (script.shouldRun(oldVersion, newVersion)) {
                    // Separate the scripts with ';' if there're more than
                    // one SQL statement in the script
                    String[] statements = script.getSql().split(";");
                    for (String s : statements) {
                        if (!TextUtils.isEmpty(s)) {
                            // execSQL takes one statement at a time, which is why each script's
                            // text is split first. isEmpty checks only length, so a piece holding
                            // only whitespace would still be passed here.
                            databaseDao.execSQL(s);
                        }
                    }
                }
            }
        }
        catch (SQLException e) {
            if (e.getMessage() != null) {
                new StringBuilder().append("Upgrade SQL fails").append(e.getMessage());
            }
            // Rethrowing ends the loop, so nothing after the failing statement runs and the caller
            // receives the original exception.
            throw e;
        }
    }
}
