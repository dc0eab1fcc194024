/*
 * Handles the downloaded help zip. It writes the bytes to zipPath, rejects the archive if any
 * entry would land outside the app files directory, and moves the current help folder aside as a
 * ".bak" copy. It then extracts the archive into the files directory. On success it deletes the
 * backup and calls loadNewHelpPage. If extraction fails it restores the backup, clears the stored
 * md5 and skips the page load.
 */
package com.privetix.paidashi.presentation.activity;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.http.Header;

import com.privetix.framework.beans.net.ByteResponseHandler;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.ZipExtractor;

class HelperZipDownloadHandler extends ByteResponseHandler {
  final HelperActivity helperActivity;
  final String zipPath;
  final String zipName;

  HelperZipDownloadHandler(HelperActivity helperActivity, String zipPath, String zipName) {
    this.helperActivity = helperActivity;
    this.zipPath = zipPath;
    this.zipName = zipName;
  }
  
    protected void onRetry(int retryNo) {
    
  }

  @Override
  public void onBytes(int statusCode, Header[] headers, byte[] byteArray) {
    FileUtils.writeBytes(byteArray,new File(zipPath));
    try {
      // desc is the help folder, the files directory plus the helper name; extraction targets the
      // files directory, its parent.
      String desc = helperActivity.getApplicationContext()
          .getFilesDir()
          .getAbsolutePath()
          + "/" + helperActivity.helpRepository.getHelperName();
      // The archive is checked before the old folder is touched, so a rejected archive leaves the
      // current help pages in place.
      checkEntries(zipPath, helperActivity.getApplicationContext()
          .getFilesDir()
          .getAbsolutePath());
      // The old help folder is set aside and put back if extraction fails.
      File backup = new File(desc + ".bak");
      if (FileUtils.exists(desc)) {
        if (backup.exists()) {
          FileUtils.delete(backup);
        }
        // If the rename fails, the old folder is deleted instead, and then there is no backup to
        // restore if extraction fails.
        if (!new File(desc).renameTo(backup)) {
          FileUtils.delete(new File(desc));
        }
      }
      try {
        ZipExtractor.extract(zipPath, helperActivity.getApplicationContext()
            .getFilesDir()
            .getAbsolutePath());
      } catch (Exception e) {
        if (backup.exists()) {
          if (FileUtils.exists(desc)) {
            FileUtils.delete(new File(desc));
          }
          backup.renameTo(new File(desc));
        }
        // The stored md5 is cleared so the restored pages do not count as this version and
        // the next visit downloads the package again.
        helperActivity.helpRepository.setHelperMd5("");
        // Rethrowing sends control to the outer catch, so neither the backup deletion nor
        // loadNewHelpPage runs after a failed extraction.
        throw e;
      }
      if (backup.exists()) {
        FileUtils.delete(backup);
      }
      helperActivity.loadNewHelpPage(zipName);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Resolves each entry name against the canonical destination and throws IOException for the
   * first one that would land outside it. For example, with destDir "/f/files", the entry "../x"
   * resolves to "/f/x" and is rejected, while "help/a.html" gives "/f/files/help/a.html" and
   * passes. The separator appended to basePath keeps a sibling such as "/f/files2" from passing
   * the prefix test.
   */
  private static void checkEntries(String zipFilePath, String destDir) throws IOException {
    File baseDir = new File(destDir).getCanonicalFile();
    String basePath = baseDir.getPath() + File.separator;
    ZipFile zip = new ZipFile(zipFilePath);
    try {
      Enumeration<? extends ZipEntry> entries = zip.entries();
      while (entries.hasMoreElements()) {
        String name = entries.nextElement().getName();
        String target = new File(baseDir, name).getCanonicalPath();
        // The equality test lets an entry that resolves to the directory itself, such as "./",
        // pass.
        if (!target.equals(baseDir.getPath()) && !target.startsWith(basePath)) {
          throw new IOException("Invalid zip entry: " + name);
        }
      }
    } finally {
      // The zip is closed in finally, so the file handle is released even when an entry is
      // rejected.
      zip.close();
    }
  }

  @Override
  public void onBytesFailure(int statusCode, Header[] headers, byte[] byteArray, Throwable error) {
    // A failed download is only logged; the existing help folder and the stored md5 are not
    // touched.
    Log.d("HelperActivity", "download help zip error");
  }
}
