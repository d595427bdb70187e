/*
 * ORMLite mapping of a stored notification, keyed by a caller-supplied message id, with a title,
 * raw byte content, a timestamp and an option value.
 */
package com.veltenex.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_notification_info")
public class BBNotificationInfo {

  @DatabaseField(id = true)
  private String msgid;

  @DatabaseField
  private String title;
  
  @DatabaseField(dataType = DataType.BYTE_ARRAY)
  private byte[] content;
  
  @DatabaseField
  private int timestamp;
  
  @DatabaseField
  private int option;
 
  
}
