/*
 * Saves and loads objects with Java serialization, checks external storage state and free space,
 * and builds app paths through App. Also measures files and folders. getFileSize picks a recursive
 * folder walk or a single-file length, then formatSize scales the byte count and rounds it to two
 * decimals. The two serialization methods are synchronized on the class, so threads using them
 * never run them at the same time.
 */
package com.oblanor.shandou;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.oblanor.shanxiu.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileUtils {

	/**
	 * 反序列化对象，失败时返回null
	 */
	public static synchronized Object deserializeObject(String file){
		// Returns null when the file is absent or when reading fails for any reason, including
		// unreadable data or an unknown class.
		Object object=null;
		if(new File(file).exists())
		try {		
			FileInputStream fileIn = new FileInputStream(file);
			ObjectInputStream in = new ObjectInputStream(fileIn);
			object=in.readObject();
			in.close();
		} catch (Exception e) {
			// 读取失败时返回null
		}
		return object;
	}
	
	/**
	 * 序列化对象
	 */
	public static synchronized boolean serializeObject(Object object,String file){
		// Overwrites the file. Returns true only after write, flush and close all succeed; any
		// failure is logged and gives false.
		boolean result=false;
		try {
	 			File f=new File(file);		
			FileOutputStream fileOut = new FileOutputStream(f);
			ObjectOutputStream out = new ObjectOutputStream(fileOut);
			out.writeObject(object);
			out.flush();
			fileOut.close();	
			result=true;
		} catch (Exception e) {
			Log.e("FileUtils", "serializeObject:"+e.getMessage());
		}
		return result;
	}


	/**
	 * 判断EXTERNAL_STORAGE是否存在
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取ExternalStorage可用空间大小(MB)
	 */
	public static long getAvailableExternalSize() {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getAbsolutePath());
		// Block size and count are stored as long before multiplying, so the product is in long
		// arithmetic. The divisions truncate, so 3.9 MB free reports 3.
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		return availableBlocks * blockSize / 1024 / 1024;
	}
	public static String getAltlasFolder(String path){
		// Uses the URL's file name for App's atlas folder lookup and appends a trailing slash.
		return App.getAltlasPath(App.getFileNameFromUrl(path)) + "/";
	}
	public static String getPersonalPhotoPath(String path){
		return App.getPersonalPhotoPath(path);
	}
	public static String getAltlasPath(String path){
		// Builds the app directory plus "/altlas/" plus the URL's file name, with no trailing
		// slash.
		return App.getAppDirectory()+"/altlas/"+App.getFileNameFromUrl(path);
	}
	
	/** 
	 * 获取文件指定文件的指定单位的大小 
	 * @param filePath 文件路径 
	 * @param sizeType 获取大小的类型1为B、2为KB、3为MB、4为GB 
	 * @return double值的大小 
	 */  
	public static double getFileSize(String filePath, int sizeType){  
	    File file = new File(filePath);  
	    long blockSize = 0;  
	    try {  
	        // Any exception is logged and leaves the size at 0, so failures report 0 instead of
	        // throwing.
	        if(file.isDirectory()){
	            blockSize = getDirectoryLength(file);  
	        }else{  
	            blockSize = getFileLength(file);  
	        }  
	    } catch (Exception e) {  
	        e.printStackTrace();  
	       Log.e("获取文件大小", "获取失败!");  
	    }  
	      
	    return formatSize(blockSize, sizeType);  
	      
	}  
	/** 
	 * 获取文件指定文件的大小 
	 */  
	private static long getFileLength(File file) throws IOException {  
	    long size = 0;  
	    if (file.exists()){  
	        FileInputStream fis = null;  
	        fis = new FileInputStream(file);  
	        // The length is the stream's available() count on a freshly opened stream. A missing
	        // file logs and counts as 0.
	        size = fis.available();  
	        fis.close();  
	    }else{  
	        Log.e("获取文件大小", "文件不存在!");  
	    }  
	   return size;  
	}  
	/** 
	 * 获取指定文件夹的大小 
	 * @throws IOException 
	 */  
	private static long getDirectoryLength(File directory) throws IOException{  
	    long size = 0;  
	    // Sums the sizes of nested folders by recursion and of plain files by getFileLength.
	    File files[] = directory.listFiles();  
	    for (int i = 0; i < files.length; i++){  
	        if (files[i].isDirectory()){  
	            size = size + getDirectoryLength(files[i]);  
	        }else{  
	            size =size + getFileLength(files[i]);  
	        }  
	       }  
	   return size;  
	}  
	   
	/** 
	  * 转换文件大小,指定转换的类型 
	  */  
	 private static  double formatSize(long size,int sizeType) {    
	    // US symbols force a '.' separator, so Double.valueOf can parse the text in any locale.
	    // For example, 1536 bytes with sizeType 2 gives "1.50" and then 1.5. Any sizeType outside
	    // 1..4 returns 0.
	    DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));    
	    double fileSize = 0;  
	    switch (sizeType) {  
	        case 1:  
	            fileSize = Double.valueOf(df.format((double) size));  
	            break;  
	        case 2:  
	            fileSize = Double.valueOf(df.format((double) size / 1024));  
	            break;  
	        case 3:  
	            fileSize = Double.valueOf(df.format((double) size / 1048576));  
	            break;  
	        case 4:  
	            fileSize = Double.valueOf(df.format((double) size / 1073741824));  
	            break;  
	        default:  
	            break;  
	    }  
	    return fileSize;    
	}
}
