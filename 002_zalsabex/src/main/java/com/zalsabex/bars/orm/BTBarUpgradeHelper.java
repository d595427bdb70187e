/*
 * Registers the bars database's schema upgrade scripts with an upgrade base class that is built
 * from the open database and the old and new versions. Each script is an anonymous UpgradeScript
 * whose SQL comes from getScriptSQL: one adds a user_id column to the audit table, and the other
 * creates the draft table and its three indexes.
 */
package com.zalsabex.bars.orm;

import android.database.sqlite.SQLiteDatabase;

import com.veltenex.upgrade.BaseUpgradeHelper;
import com.zalsabex.game.orm.UpgradeScript;

public class BTBarUpgradeHelper extends BaseUpgradeHelper {

    private UpgradeScript mAddApplicantId = new UpgradeScript(0, 2) {
        @Override
        public String getScriptSQL() {
            return "ALTER TABLE 'bb_bar_audit_info' ADD COLUMN 'user_id' INTEGER DEFAULT 0;";
        }
    };

    private UpgradeScript mAddBarDraft = new UpgradeScript(0, 2) {
        @Override
        public String getScriptSQL() {
            return "CREATE TABLE `bb_bar_draft` (`draft_id` VARCHAR, `bar_id` INTEGER, `thread_id` BIGINT, `post_id` BIGINT, `content_info` VARCHAR, PRIMARY KEY (`draft_id`) ) ; "
                   + "CREATE INDEX `bb_bar_draft_bar_id_idx` ON `bb_bar_draft` (`bar_id`) ;"
                    + "CREATE INDEX `bb_bar_draft_thread_id_idx` ON `bb_bar_draft` (`thread_id`) ;"
                    + "CREATE INDEX `bb_bar_draft_post_id_idx` ON `bb_bar_draft` (`post_id`) ;";
        }
    };

    public BTBarUpgradeHelper(SQLiteDatabase db, int from, int to) {
        super(db, from, to);
    }

    @Override
    protected void loadScripts() {
        // Scripts are appended in this order, so the audit-table column script is queued before
        // the draft-table script.
        scripts.add(mAddApplicantId);
        scripts.add(mAddBarDraft);
    }
}
