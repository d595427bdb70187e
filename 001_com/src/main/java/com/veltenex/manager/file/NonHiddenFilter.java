/*
 * File name filter used by cleanFiles that rejects names beginning with a dot, keeping hidden
 * files out of size totals and deletion.
 */
package com.veltenex.manager.file;

import java.io.File;
import java.io.FilenameFilter;

final class NonHiddenFilter implements FilenameFilter 
{
  NonHiddenFilter(FileSystemManager manager)
  {
    this.manager = manager;
  }
  
  final FileSystemManager manager;
  
  @Override
  public final boolean accept(File dir, String name)
  {
    return !name.startsWith(".");
  }
}
