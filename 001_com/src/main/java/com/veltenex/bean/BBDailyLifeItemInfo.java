package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite row for one daily-life (buzz) item, the owner that each BBDailyPhotoInfo points to
 * through its item_id column.
 */
@DatabaseTable(tableName = "bb_dl_item_info")
public class BBDailyLifeItemInfo {

  @DatabaseField(columnName = "item_id", id = true)
  private long itemId;

  @Override
  public String toString() {
    return "BBDailyLifeItemInfo{itemId=" + itemId + '}';
  }
}
