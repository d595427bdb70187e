/*
 * ORMLite mapping of one photo row in bb_dl_photo_info, tied to a BBBuzzItemInfo through the
 * item_id foreign column. A photo is identified by either its generated photo id or its file id,
 * and its thumbnail id is built from the file id.
 */
package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;

@DatabaseTable(tableName = "bb_dl_photo_info")
public class BBDailyPhotoInfo {

  /**
   * Column names are kept as constants so that queries can filter on the item link and the file id
   * without repeating the strings.
   */
  public static final String FIELD_DL_ITEM = "item_id";
  public static final String FIELD_FILE_ID = "file_id";
  
  /**
   * ORMLite generates this on insert, so it is 0 on an instance that has not been stored yet.
   */
  @DatabaseField(columnName = "photo_id", generatedId = true)
  private long photoId;
  
  @DatabaseField(columnName = "file_id")
  private String fileId = "";      //file id
  
  @DatabaseField(columnName = "meta_tag")
  private String metaTag;
  
  @DatabaseField(columnName = "submetatag")
  private String subMetaTag;
  
  @DatabaseField()
  private String memo;
  
  /**
   * The column holds the referenced item's id, and foreignAutoRefresh makes ORMLite load that item
   * whenever this row is read.
   */
  @DatabaseField(columnName = FIELD_DL_ITEM, foreign = true, foreignAutoRefresh = true)
  private BBBuzzItemInfo itemInfo;     //photo to dl item
  
  @DatabaseField(defaultValue = "0")
  private int voiceLength;
  
  @Override
  public String toString() {
    return "BBDailyPhotoInfo{" +
           "photoId=" + photoId +
           ", fileId='" + fileId + '\'' +
           ", metaTag='" + metaTag + '\'' +
           ", memo='" + memo + '\'' +
           ", itemInfo=" + itemInfo +
           '}';
  }

  /**
   * Matches on either key: photos with different photo ids still compare equal when their file ids
   * are the same, and two unsaved instances, both with photo id 0, also match.
   */
  @Override
  public boolean equals(Object o) {
    return (o instanceof BBDailyPhotoInfo) &&
           ((((BBDailyPhotoInfo)o).photoId == photoId) || (fileId.equals(((BBDailyPhotoInfo)o).fileId)));
  }
  
  public String getFileId() {
    return fileId;
  }

  /**
   * Built by adding a suffix, so file id "abc" gives thumbnail id "abc_tn".
   */
  public String getThumbFileId() {
    return getFileId() + "_tn";
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  public long getPhotoId() {
    return photoId;
  }

  public void setPhotoId(long photoId) {
    this.photoId = photoId;
  }
 
  public String getMetaTag() {
    return metaTag;
  }

  public void setMetaTag(String metaTag) {
    this.metaTag = metaTag;
  }
  

  public String getMemo() {
    return memo;
  }

  public void setMemo(String memo) {
    this.memo = memo;
  }

  public BBBuzzItemInfo getItemInfo() {
    return itemInfo;
  }

  public void setItemInfo(BBBuzzItemInfo itemInfo) {
    this.itemInfo = itemInfo;
  }

  public int getVoiceLength() {
    return voiceLength;
  }

  public void setVoiceLength(int voiceLength){
    this.voiceLength = voiceLength;
  }

  public String getSubMetaTag() {
    return subMetaTag;
  }

  public void setSubMetaTag(String subMetaTag) {
    this.subMetaTag = subMetaTag;
  }
}
