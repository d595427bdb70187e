/*
 * Builds one UPDATE that rewrites every package_state in bb_sticker_pkg_info through a CASE that
 * maps old states -1 to 4 to the values from BBStickerPackageInfo.convertNewStatusFromOld;
 * DatabaseUpgrader runs it for upgrades crossing 59.
 */
package com.veltenex.db.upgrade;

import com.veltenex.bean.BBStickerPackageInfo;

/**
 * The script to convert the stored sticker package states to the new status values
 *
 */
final class StickerStatusScript extends UpgradeScript {
    StickerStatusScript(DatabaseUpgrader upgrader, int min, int max) {
        super(0, 59);
    }

    @Override
    public final String getSql() {
        String sql = "UPDATE 'bb_sticker_pkg_info' SET  "
                + "package_state" + " = ";
                sql = sql + " CASE ";
        String STATUS_INACTIVE  = " WHEN package_state = -1 THEN "+ BBStickerPackageInfo.convertNewStatusFromOld(-1);
        String STATUS_DOWNLOADING = " WHEN package_state = 0 THEN "+ BBStickerPackageInfo.convertNewStatusFromOld(0);
        String STATUS_DOWNLOADED  = " WHEN package_state = 1 THEN "+ BBStickerPackageInfo.convertNewStatusFromOld(1);
        String STATUS_INSTALLING  = " WHEN package_state = 2 THEN "+ BBStickerPackageInfo.convertNewStatusFromOld(2);
        String STATUS_ACTIVE      = " WHEN package_state = 3 THEN "+ BBStickerPackageInfo.convertNewStatusFromOld(3);
        String STATUS_RESTING     = " WHEN package_state = 4 THEN "+ BBStickerPackageInfo.convertNewStatusFromOld(4);
        // Any other old value falls to ELSE with the conversion of 10, and since CASE reads each
        // row's value before the update, no row is converted twice.
        String STATUS_DEFAULT     = " ELSE "+ BBStickerPackageInfo.convertNewStatusFromOld(10);
        sql += STATUS_INACTIVE+STATUS_DOWNLOADING+STATUS_DOWNLOADED+STATUS_INSTALLING+STATUS_ACTIVE+ STATUS_RESTING+STATUS_DEFAULT;
        sql +=" END;";
        return sql;
    }
}
