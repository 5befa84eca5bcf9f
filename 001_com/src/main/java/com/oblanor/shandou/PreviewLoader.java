/*
 * Prepares a theme archive for preview. The archive, either a bundled asset or a file, is copied
 * to preview.jar in the app's files dir. That file's text is decoded in place with TextDecoder,
 * and a DexClassLoader is built over the result. Copy, decode and load must run in that order,
 * since loadPreviewJar reads and overwrites the same path the copy wrote. Any existing preview.dex
 * is deleted before the loader is created.
 */
package com.oblanor.shandou;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.oblanor.shanxiu.App;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class PreviewLoader {


    /** Where the decoded jar goes: the files dir, where the theme page's preview reads it. */
    private static String previewJarPath() {
        return App.getAppContext().getFilesDir() + "/preview.jar";
    }
    /**
     * Reads the whole file as UTF-8 text and writes the decoded bytes to the preview jar path.
     * When given that same path, it replaces the file's contents. Errors are printed and
     * swallowed, so the file may stay as copied.
     */
    public static void loadPreviewJar(String path){
        try
        {
            // The theme file has just been copied to where its jar goes: decode it in place.
            String encodedText = readTextFile(path);
            writeDecodedFile(encodedText, previewJarPath());

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    @SuppressLint("NewApi") public static void extractAndLoadPreview(String path,Context context){
        // A null path does nothing.
        if(path != null){
            FileOutputStream fos = null;
            InputStream is = null;
            int bytesRead = 0;
            Log.d("432432432432432",App.getAppContext().getFilesDir().toString());
            String previewPath = previewJarPath();
            try {
                byte[] buf = null;
                // "default" selects the bundled zhuti.jar asset, the same one ThemeLoader uses;
                // any other value is read as a file path.
                if("default".equals(path)){
                    is = context.getAssets().open("zhuti.jar");
                }else{
                    is = new FileInputStream(path);
                }
                // Copied in 8 KB chunks. An IOException is printed, and the method still goes on
                // to decode and load whatever is at the path.
                fos = new FileOutputStream(new File(previewPath));
                buf = new byte[8192];
                while ((bytesRead = is.read(buf)) != -1) {
                    fos.write(buf, 0, bytesRead);
                }

                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Must follow the copy, because decoding reads the file just written.
            PreviewLoader.loadPreviewJar(previewPath);
            File jarFile =null;
            File dexFile = null;
            DexClassLoader classLoader;
            jarFile = new File(previewJarPath());
            dexFile = new File(App.getAppContext().getFilesDir() + "/preview.dex");
            if (dexFile.exists()) {
                dexFile.delete();
            }
            // The parent is the context's class loader; no native library path is given.
            classLoader = new DexClassLoader(
                    jarFile.getAbsolutePath(),
                    context.getFilesDir().toString(),
                    null,
                    context.getClassLoader());
        }
    }

    public static String readTextFile(String filePath){
        File file = null;
        FileInputStream in = null;
        String text =null;
        try {
            file = new File(filePath);
            in  = new FileInputStream(file);
            // The buffer is sized from file.length(), cast to int.
            byte[] bytes   = new byte[(int) file.length()];
            in.read(bytes);
            in.close();
            text = EncodingUtils.getString(bytes, "UTF-8");
        }
        catch(Throwable e){
            // rethrow throws the original throwable, checked or not, without wrapping it. The cast
            // to T is erased, and the throw here only satisfies the compiler.
            throw rethrow(e);
        }
        return text;
    }
    public static void writeDecodedFile(String encData, String fileName) throws IOException{
        FileOutputStream    out = null;
        byte[]  data = null;
        // Exceptions from decoding or writing go to the caller; loadPreviewJar catches them.
        data = TextDecoder.decode(encData);
        out= new FileOutputStream(fileName);
        out.write(data);
        out.close();
    }
    private static <T extends Throwable> RuntimeException rethrow( Throwable t) throws T {
        throw (T) t;
    }

}
