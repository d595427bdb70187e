/*
 * Pairs a file with its modification time and orders pairs by that time ascending, so sorting puts
 * the oldest file first for cleanFiles.
 */
package com.veltenex.manager.file;

import java.io.File;

final class FileByAge
  implements Comparable
{
  final FileSystemManager manager;
  public File file;
  public long lastModified;

  public FileByAge(FileSystemManager manager, File file)
  {
    this.manager = manager;
    this.file = file;
    // The time is read once here, so the sort compares fixed values even if files change
    // meanwhile.
    this.lastModified = file.lastModified();
  }

  @Override
  public final int compareTo(Object other)
  {
    long otherModified = ((FileByAge)other).lastModified;
    long ownModified = this.lastModified;
    if (ownModified < otherModified)
      return -1;
    if (ownModified == otherModified)
      return 0;
    return 1;
  }
}
