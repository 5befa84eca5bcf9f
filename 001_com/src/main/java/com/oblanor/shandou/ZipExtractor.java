/*
 * Extracts every zip entry under outputDir and returns the path of the last .jar entry seen, or ""
 * if there is none. Entry names are joined to outputDir by plain concatenation, so outputDir must
 * end with a separator. Image entries are written without their extension.
 */
package com.oblanor.shandou;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor
{
  @Override
  public void finalize()
  {
  }

  public static String unzip(String zipPath, String outputDir)
    throws IOException
  {
    String jarPath = "";
    Log.v("XZip", "UnZipFolder(String, String)");
    ZipInputStream zipStream = new ZipInputStream(new FileInputStream(zipPath));
    while (true)
    {
      ZipEntry entry = zipStream.getNextEntry();
      if (entry == null)
      {
        zipStream.close();
        return jarPath;
      }
      String name = entry.getName();
      // Entries that would leave the output folder are skipped
      if (name.contains(".."))
        continue;
      // With outputDir "/sdcard/out/", the entry "a/b.png" gives "/sdcard/out/a/b.png". Its folder
      // "/sdcard/out/a" is created, and the file is written as "/sdcard/out/a/b". Any '*' in the
      // path becomes '/'.
      String path = (outputDir + name).replaceAll("\\*", "/");
      // A path with no '/' makes lastIndexOf return -1, and then substring throws.
      File folder = new File(path.substring(0, path.lastIndexOf("/")));
      // A later .jar entry overwrites this, so the last one in the archive wins.
      if (path.endsWith(".jar"))
        jarPath = path;
      if (!folder.exists())
        folder.mkdirs();
      // A directory entry such as "lib/" ends in '/', so the mkdirs above already created it and
      // nothing is written for it here.
      if (!new File(path).isDirectory())
      {
        // The extension test ignores case, so "A.PNG" is written as "A".
        if ((path != null) && ((path.toLowerCase().endsWith(".jpg")) || (path.toLowerCase().endsWith(".png")) || (path.toLowerCase().endsWith(".bmp"))))
          path = path.substring(0, path.lastIndexOf("."));
        Log.d("CUI", name);
        File file = new File(path);
        // An existing file is overwritten: createNewFile just returns false, and the stream
        // truncates the file.
        file.createNewFile();
        FileOutputStream outputStream = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        while (true)
        {
          // read returns -1 at the end of the current entry, not of the whole archive, so this
          // loop copies one entry only.
          int read = zipStream.read(buffer);
          if (read == -1)
          {
            outputStream.close();
            break;
          }
          outputStream.write(buffer, 0, read);
          outputStream.flush();
        }
      }
    }
  }
}
