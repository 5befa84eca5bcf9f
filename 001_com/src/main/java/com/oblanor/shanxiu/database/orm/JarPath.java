/*
 * Maps a url key to a stored jar file path, kept in the database returned by
 * DbCreator.getLogOutDb(). Every static helper fetches that database first, and it does nothing or
 * returns null when the database is null. setState upserts: it calls findById on the url and then
 * chooses update or insert, so a second call with the same url replaces the stored path.
 * getStateByUrl resolves a theme's jar. A fixed set of theme names map to paths under external
 * storage, and any other name falls through to getStateByUrl2, which reads the stored row.
 */
package com.oblanor.shanxiu.database.orm;

import android.os.Environment;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.io.File;
import java.util.List;

public class JarPath {
	/**
	 * The url column is the primary key. setState, deleteState and getStateByUrl2 all find rows by
	 * it.
	 */
	@Id(column = "url")
	private String url;
	private String jarPath;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getJarPath() {
		return jarPath;
	}

	public void setJarPath(String jarPath) {
		this.jarPath = jarPath;
	}

	public static void setState(JarPath bean) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null) {
			// An existing row is updated, otherwise a new one is inserted. bean must not be null,
			// since its url is read directly.
			if (db.findById(bean.url, JarPath.class) != null){
				db.update(bean);
			}else{
				db.insert(bean);
			}
		}
	}

	public static void clean() {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null)
			db.clean(JarPath.class);
	}

	public static void deleteState(String url) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db != null && url != null)
			db.deleteById(JarPath.class, url);
	}

	public static List<JarPath> getAll() {
		OODatabase db = DbCreator.getLogOutDb();
		return db != null ? db.findAll(JarPath.class) : null;
	}

	// Built-in themes use a fixed jar on external storage; others are looked up by url
	public static String getStateByUrl(String theme,String url) {
		// The comparison calls equals on the literal, so a null theme matches none of the six
		// names and falls through to getStateByUrl2.
		if("iOS主题".equals(theme))
			return Environment.getExternalStorageDirectory().toString()+File.separator+"/Shiningshow/theme/ios/zhuti.jar";
		if("MIUI主题".equals(theme))
			return Environment.getExternalStorageDirectory().toString()+File.separator+"/Shiningshow/theme/xm/zhuti.jar";
		if("WP主题".equals(theme))
			return Environment.getExternalStorageDirectory().toString()+File.separator+"/Shiningshow/theme/wp/zhuti.jar";
		if("水果糖".equals(theme))
			return Environment.getExternalStorageDirectory().toString()+File.separator+"/Shiningshow/theme/two/zhuti.jar";
		if("BlackBerry主题".equals(theme))
			return Environment.getExternalStorageDirectory().toString()+File.separator+"/Shiningshow/theme/hm/zhuti.jar";
		if("时尚简约".equals(theme))
			return Environment.getExternalStorageDirectory().toString()+File.separator+"/Shiningshow/theme/in/zhuti.jar";
		return getStateByUrl2(url);
	}	
	
	public static String getStateByUrl2(String url) {
		OODatabase db = DbCreator.getLogOutDb();
		
		JarPath path = null;
		
		if(db!=null)
			path = db.findById(url, JarPath.class);
		
		// A missing row or a missing database yields an empty bean, so the method returns null
		// instead of throwing.
		if(path==null)	{
			path = new JarPath();
		}
		return path.getJarPath();
	}	
}
