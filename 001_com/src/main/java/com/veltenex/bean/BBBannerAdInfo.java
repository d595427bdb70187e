package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite row for one banner ad of the look-around list, as the banner download fills it from the server's JSON.
 */
@DatabaseTable(tableName = "bb_banner_ad_info")
public class BBBannerAdInfo {

  @DatabaseField(generatedId = true)
  private long id;

  @DatabaseField(columnName = "icon_url")
  private String iconUrl;

  @DatabaseField
  private String title;

  @DatabaseField
  private String caption;

  @DatabaseField
  private String countries;

  @DatabaseField(columnName = "game_id")
  private int gameId;

  @DatabaseField
  private String indicator;

  @DatabaseField
  private int weightage;

  @DatabaseField
  private String android;

  @DatabaseField
  private String download;

  public String getIconUrl() {
    return iconUrl;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getCaption() {
    return caption;
  }

  public void setCaption(String caption) {
    this.caption = caption;
  }

  public String getCountries() {
    return countries;
  }

  public void setCountries(String countries) {
    this.countries = countries;
  }

  public int getGameId() {
    return gameId;
  }

  public void setGameId(int gameId) {
    this.gameId = gameId;
  }

  public String getIndicator() {
    return indicator;
  }

  public void setIndicator(String indicator) {
    this.indicator = indicator;
  }

  public int getWeightage() {
    return weightage;
  }

  public void setWeightage(int weightage) {
    this.weightage = weightage;
  }

  public String getAndroid() {
    return android;
  }

  public void setAndroid(String android) {
    this.android = android;
  }

  public String getDownload() {
    return download;
  }

  public void setDownload(String download) {
    this.download = download;
  }
}
