/*
 * Accepts a file when its whole name is a fixed prefix, a run of digits and an apk ending, so old
 * update packages can be deleted.
 */
package com.veltenex.service;

import java.io.File;
import java.io.FileFilter;

final class ApkFileFilter implements FileFilter {
  @Override
  public final boolean accept(File pathname) {
    return pathname.getName().matches("beetalk_v[0-9]*.apk$");
  }

  final BTAppUpdateService service;

  ApkFileFilter(BTAppUpdateService service) {
    this.service = service;
  }
}
