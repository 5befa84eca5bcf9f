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

public class ThemeLoader {


    /** Where the decoded jar goes: the files dir, where the call window reads it. */
    private static String themeJarPath() {
        return App.getAppContext().getFilesDir() + "/zhuti.jar";
    }
    public static void loadThemeJar(String styleId){
        try
        {
            // The theme file has just been copied to where its jar goes: decode it in place.
            String encdata = readTextFile(styleId);
            writeDecodedFile(encdata, themeJarPath());

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi") public static void extractAndLoadTheme(String styleId,Context c){
        FileOutputStream fos = null;
        InputStream is = null;
        int bytesRead = 0;
        Log.d("432432432432432", App.getAppContext().getFilesDir().toString());
        String zhutiPath = themeJarPath();
        try {
            byte[] buf = null;
            if("default".equals(styleId)){
                is = c.getAssets().open("zhuti.jar");
            }else{
                is = new FileInputStream(styleId);
            }
            fos = new FileOutputStream(new File(zhutiPath));
            buf = new byte[8192];
            while ((bytesRead = is.read(buf)) != -1) {
                fos.write(buf, 0, bytesRead);
            }

            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ThemeLoader.loadThemeJar(zhutiPath);
        File rootpath =null;
        File zhuti_jar_dex = null;
        DexClassLoader dexClass;
        rootpath = new File(themeJarPath());
        zhuti_jar_dex = new File(App.getAppContext().getFilesDir() + "/zhuti.dex");
        if (zhuti_jar_dex.exists()) {
            zhuti_jar_dex.delete();
        }
        dexClass = new DexClassLoader(
                rootpath.getAbsolutePath(),
                c.getFilesDir().toString(),
                null,
                c.getClassLoader());
    }


        public static String readTextFile(String filePath){
            File file = null;
            FileInputStream in = null;
            String enc_str =null;
            try {
                file = new File(filePath);
                in  = new FileInputStream(file);
                byte[] b   = new byte[(int) file.length()];
                in.read(b);
                in.close();
                enc_str = EncodingUtils.getString(b, "UTF-8");
            }
            catch(Throwable e){
                throw rethrow(e);
            }
            return enc_str;
        }
        public static void writeDecodedFile(String encData, String fileName) throws IOException{
            FileOutputStream    fin = null;
            byte[]  data = null;
            data = TextDecoder.decode(encData);
            fin= new FileOutputStream(fileName);
            fin.write(data);
            fin.close();
        }
        private static <T extends Throwable> RuntimeException rethrow( Throwable t) throws T {
            throw (T) t;
        }

}
