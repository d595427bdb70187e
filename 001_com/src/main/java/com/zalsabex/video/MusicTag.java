/*
 * named music tag whose JSON key list maps to files; the list starts empty.
 */
package com.zalsabex.video;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class MusicTag
{

  @SerializedName("name")
  private String name = "";

  @SerializedName("list")
  private ArrayList<FileInfo> files = new ArrayList<>();

  public final ArrayList<FileInfo> getFiles()
  {
	return this.files;
  }
}
