/*
 * Singleton for file I/O on absolute paths: read, write, append, copy, delete and zip. It also
 * reads and writes text in the app's private files directory and trims cache folders to byte
 * limits. It extends BasePreferences under the profile name file_system_check, whose stored
 * last_check time limits cleanFiles to one run per hour. Most instance methods are synchronized on
 * the singleton, so file operations through it run one at a time; writeText is static and
 * cleanFiles is not synchronized.
 */
package com.veltenex.manager.file;

import android.util.Pair;

import com.veltenex.app.AppContext;
import com.veltenex.log.Logger;
import com.veltenex.log.TimeUtils;
import com.veltenex.manager.StoragePaths;
import com.veltenex.manager.core.BasePreferences;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileSystemManager extends BasePreferences
{
  /**
   * Volatile so the unlocked null check in getInstance sees a fully built instance.
   */
  private static volatile FileSystemManager instance = null;

  public static FileSystemManager getInstance()
  {
    if (instance == null)
    {
      synchronized (FileSystemManager.class)
      {
        if (instance == null)
          instance = new FileSystemManager();
      }
    }
    return instance;
  }

  @Override
  protected String _getUserProfileName()
  {
    // Name of the preferences store that holds last_check.
    return "file_system_check";
  }

  private FileSystemManager()
  {
    // Runs the inherited check() once, when the singleton is first built.
    check();
  }

  private synchronized void writeFile(String path, byte[] data, int length)
    throws IOException
  {
    // Opening truncates an existing file; the finally closes it even when the write throws.
    FileOutputStream output = new FileOutputStream(path);
    try
    {
      // Writes only the first length bytes. A length above data.length throws
      // IndexOutOfBoundsException, which is not an IOException and so escapes the caller's catch.
      output.write(data, 0, length);
      output.flush();
    }
    finally
    {
      output.close();
    }
  }

  public final synchronized void writeIfAbsent(String path, byte[] data, int length)
  {
    try
    {
      File file = new File(path);
      // An existing file is left untouched, so a second call for the same path does nothing. The
      // check and the write share one monitor, so two threads cannot both write the same path
      // here.
      if (!file.exists())
        writeFile(path, data, length);
    }
    catch (IOException e)
    {
      Logger.error("Write File :%s error:%s", new Object[] { path, e.toString() });
    }
  }

  private synchronized void appendFile(String path, byte[] data, int length)
    throws IOException
  {
    // The true flag appends instead of truncating; a missing file is created.
    FileOutputStream output = new FileOutputStream(path, true);
    output.write(data, 0, length);
    output.flush();
    output.close();
  }

  public final synchronized void appendBytes(String path, byte[] data, int length)
  {
    try
    {
      appendFile(path, data, length);
    }
    catch (IOException e)
    {
      // Failures are only logged, and the caller cannot tell whether any bytes were appended.
      Logger.error("Write File :%s error:%s", new Object[] { path, e.toString() });
    }
  }

  public final synchronized String readFile(String name)
  {
    String content = null;
    // name is a file in the app's private files directory, not a path; a missing file gives null.
    if (AppContext.getApplication().getFileStreamPath(name).exists())
    {
      try
      {
        InputStream input = AppContext.getApplication().openFileInput(name);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try
        {
          // Decodes UTF-8 in chunks of 1024 chars. Any failure is logged and leaves the result
          // null.
          Reader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
          while (true)
          {
            int read = reader.read(buffer);
            if (read == -1)
              break;
            writer.write(buffer, 0, read);
          }
        }
        finally
        {
          if (input != null)
            input.close();
        }
        content = writer.toString();
      }
      catch (Exception e)
      {
        Logger.logException(e);
      }
    }
    return content;
  }

  /**
   * Static and not synchronized, so it does not wait on the manager's monitor.
   */
  public static void writeText(String name, String text)
  {
    try
    {
      // Mode 0 is Context.MODE_PRIVATE, which replaces any existing content; errors are only
      // logged.
      FileOutputStream output = AppContext.getApplication().openFileOutput(name, 0);
      output.write(text.getBytes("UTF-8"));
      output.close();
      return;
    }
    catch (Exception e)
    {
      Logger.logException(e);
    }
  }

  public final synchronized byte[] readBytes(String path)
  {
    byte[] result = null;
    File file = new File(path);
    // A missing file gives null.
    if (file.exists())
    {
      FileInputStream input = null;
      try
      {
        input = new FileInputStream(file);
        byte[] buffer = new byte[4096];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        while (true)
        {
          int read = input.read(buffer);
          if (read == -1)
          {
            // reading a file marks it as recently used for the cleanup
            file.setLastModified(TimeUtils.nowMillis());
            // Closed here and again in the finally; closing a closed FileInputStream has no
            // effect.
            input.close();
            // An empty file gives a zero-length array, not null.
            result = output.toByteArray();
            break;
          }
          output.write(buffer, 0, read);
        }
      }
      catch (IOException e)
      {
        Logger.logException(e);
      }
      finally
      {
        if (input != null)
        {
          try
          {
            input.close();
          }
          catch (IOException e)
          {
            Logger.logException(e);
          }
        }
      }
    }
    return result;
  }

  public final synchronized void deleteFile(String path)
  {
    // A failed delete, including one on a missing file, is only logged.
    if (!new File(path).delete())
      Logger.error("Can not delete file:%s", new Object[] { path });
    else
      Logger.debug("delete file:%s", new Object[] { path });
  }

  public final synchronized boolean copyFile(String sourcePath, String targetPath)
  {
    InputStream input = null;
    OutputStream output = null;
    try
    {
      File source = new File(sourcePath);
      File target = new File(targetPath);
      input = new FileInputStream(source);
      // The target is created or truncated before the copy starts.
      output = new FileOutputStream(target);
      byte[] buffer = new byte[4096];
      while (true)
      {
        int read = input.read(buffer);
        if (read <= 0)
          break;
        output.write(buffer, 0, read);
      }
      output.flush();
      input.close();
      output.close();
      // Returns true only when every byte was copied and both streams closed. On IOException both
      // are closed quietly and false is returned.
      return true;
    }
    catch (IOException e)
    {
      if (input != null)
      {
        try
        {
          input.close();
        }
        catch (IOException ignored)
        {
        }
      }
      if (output != null)
      {
        try
        {
          output.close();
        }
        catch (IOException ignored)
        {
        }
      }
    }
    return false;
  }

  public final synchronized boolean zipFiles(String[] paths, String targetPath)
  {
    boolean done = false;
    FileOutputStream fileOutput = null;
    ZipOutputStream zipOutput = null;
    BufferedInputStream input = null;
    try
    {
      fileOutput = new FileOutputStream(targetPath);
      zipOutput = new ZipOutputStream(new BufferedOutputStream(fileOutput));
      byte[] buffer = new byte[4096];
      for (String path : paths)
      {
        FileInputStream fileInput = new FileInputStream(path);
        input = new BufferedInputStream(fileInput, 4096);
        // The entry name is the text after the last slash, so folders are flattened. Two paths
        // with the same file name make putNextEntry throw ZipException, which aborts the zip and
        // returns false.
        ZipEntry entry = new ZipEntry(path.substring(1 + path.lastIndexOf("/")));
        zipOutput.putNextEntry(entry);
        while (true)
        {
          int read = input.read(buffer, 0, 4096);
          if (read == -1)
            break;
          zipOutput.write(buffer, 0, read);
        }
        input.close();
        input = null;
        zipOutput.closeEntry();
      }
      // Closing here finishes the archive before done is set. The close calls in the finally then
      // act on already-closed streams.
      zipOutput.close();
      done = true;
    }
    catch (Exception e)
    {
      Logger.logException(e);
    }
    finally
    {
      closeQuietly(input);
      closeQuietly(zipOutput);
      closeQuietly(fileOutput);
    }
    return done;
  }

  public static void closeQuietly(Closeable stream)
  {
    // Accepts null so callers can close streams that were never opened.
    if (stream == null)
      return;
    try
    {
      stream.close();
    }
    catch (IOException ignored)
    {
    }
  }

  public final void cleanFiles()
  {
    // last_check holds Unix seconds from the last completed run; it is 0 when there has been none,
    // so the first call always cleans.
    int lastCheck = _getInt("last_check", 0);
    // Runs that start less than 3600 seconds after the last completed clean are skipped.
    if (TimeUtils.currentUnixSeconds() - lastCheck < 3600)
    {
      Logger.debug("clean_files action aborted");
    }
    else
    {
      // each folder with the most bytes it may hold
      ArrayList folders = new ArrayList();
      // 10485760 bytes is 10 MiB; the voice-note limit is 20 MiB and the avatar limit 30 MiB.
      folders.add(new Pair(StoragePaths.getInstance().getBuzzImageFolder(), Long.valueOf(10485760L)));
      folders.add(new Pair(StoragePaths.getInstance().getWebFolder(), Long.valueOf(10485760L)));
      folders.add(new Pair(StoragePaths.getInstance().getBuzzThumbFolder(), Long.valueOf(10485760L)));
      folders.add(new Pair(StoragePaths.getInstance().getImagesFolder(), Long.valueOf(10485760L)));
      folders.add(new Pair(StoragePaths.getInstance().getVoiceNoteDir(), Long.valueOf(20971520L)));
      folders.add(new Pair(StoragePaths.getInstance().getAvatarFolder(), Long.valueOf(31457280L)));
      // Hidden files are neither counted nor deleted.
      NonHiddenFilter filter = new NonHiddenFilter(this);
      Iterator iterator = folders.iterator();
      while (iterator.hasNext())
      {
        Pair folder = (Pair)iterator.next();
        File[] files = new File((String)folder.first).listFiles(filter);
        // listFiles returns null when the folder is missing or unreadable; such folders are
        // skipped.
        if (files == null)
          continue;
        long total = 0L;
        for (File file : files)
          total += file.length();
        if (total <= ((Long)folder.second).longValue())
          continue;
        Logger.debug("clean_files size before clean up %d %s", new Object[] { Long.valueOf(total), folder.first });
        FileByAge[] byAge = new FileByAge[files.length];
        for (int index = 0; index < files.length; index++)
          byAge[index] = new FileByAge(this, files[index]);
        // oldest files are deleted first
        Arrays.sort(byAge);
        // Example: a 10485760-byte limit with files of 6, 5 and 4 MiB, oldest first, totals 15
        // MiB. Deleting the 6 MiB file leaves 9 MiB, which is under the limit, so the loop stops.
        // A failed delete leaves the total unchanged and moves to the next file.
        for (FileByAge entry : byAge)
        {
          if (total <= ((Long)folder.second).longValue())
            break;
          // The size is read before deleting, because length on a deleted file gives 0.
          long size = entry.file.length();
          if (entry.file.delete())
            total -= size;
        }
        Logger.debug("clean_files size after clean up %d", new Object[] { Long.valueOf(total) });
      }
      int now = TimeUtils.currentUnixSeconds();
      // The time is stored only after every folder has been handled, so it marks the end of the
      // run.
      _setInt("last_check", now);
      Logger.debug("clean_files action completed %d", new Object[] { Integer.valueOf(now) });
    }
  }
}
