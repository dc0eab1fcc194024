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
      String desc = helperActivity.getApplicationContext()
          .getFilesDir()
          .getAbsolutePath()
          + "/" + helperActivity.helpRepository.getHelperName();
      // Entries are checked before the old help folder is deleted, so a rejected archive leaves
      // the existing pages in place.
      checkEntries(zipPath, helperActivity.getApplicationContext()
          .getFilesDir()
          .getAbsolutePath());
      if (FileUtils.exists(desc)) {
        FileUtils.delete(new File(desc));
      }
      ZipExtractor.extract(zipPath, helperActivity.getApplicationContext()
          .getFilesDir()
          .getAbsolutePath());
      helperActivity.loadNewHelpPage(zipName);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Throws if any entry resolves outside destDir. Example: with destDir /data/files, entry ../x
   * becomes /data/x and is rejected.
   */
  private static void checkEntries(String zipFilePath, String destDir) throws IOException {
    File baseDir = new File(destDir).getCanonicalFile();
    // The trailing separator stops a sibling such as /data/files2/a from passing the prefix test.
    String basePath = baseDir.getPath() + File.separator;
    ZipFile zip = new ZipFile(zipFilePath);
    try {
      Enumeration<? extends ZipEntry> entries = zip.entries();
      while (entries.hasMoreElements()) {
        String name = entries.nextElement().getName();
        String target = new File(baseDir, name).getCanonicalPath();
        if (!target.equals(baseDir.getPath()) && !target.startsWith(basePath)) {
          throw new IOException("Invalid zip entry: " + name);
        }
      }
    } finally {
      zip.close();
    }
  }

  @Override
  public void onBytesFailure(int statusCode, Header[] headers, byte[] byteArray, Throwable error) {
    Log.d("HelperActivity", "download help zip error");
  }
}
