/*
 * ORMLite mapping of one sync key per command, with the command number as the primary key and the
 * key stored as raw bytes.
 */
package com.veltenex.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_sync_key_info")
public class BBSyncKeyInfo {
  
  @DatabaseField(id = true)
  private int command;
  
  @DatabaseField
  private String updateDate;
  
  @DatabaseField(dataType = DataType.BYTE_ARRAY)
  private byte[] syncKey;

  /**
   * Leaves the key bytes out of the text.
   */
  @Override
  public String toString() {
    return "BBSyncKeyInfo{" +
           "command=" + command +
           ", updateDate='" + updateDate + '\'' +
           '}';
  }

}
