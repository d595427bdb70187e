package com.zalsabex.game.beetalkapi;

/**
 * Local file paths through ApiManager.getFileSystemAPI().
 */
public interface IFileSystemAPI {

	String getFilePath(String fileName);
}
