/*
 * Show settings for one cid, keyed by the cid column. The static helpers in the CRUD section
 * delegate reads, writes, listing and deletes to CRUD for this class, so the storage rules live in
 * CRUD. The int fields default to 0 when never set, and that 0 is what gets stored.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.CRUD;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.util.List;

public class MyShowSettings {

	@Id(column = "cid")
	private String cid;
	private String greeting;
	/**
	 * A primitive int, so an unset value is saved as 0, never as null.
	 */
	private int timing;
	private String tid;
	private String settingTime;
	private String tidUrl;
	/**
	 * Same default as timing: 0 unless set, and no range is checked here.
	 */
	private int mediaOrigin;
	private int settingMode;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getGreeting() {
		return greeting;
	}

	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}

	public int getTiming() {
		return timing;
	}

	public void setTiming(int timing) {
		this.timing = timing;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getSettingTime() {
		return settingTime;
	}

	public void setSettingTime(String settingTime) {
		this.settingTime = settingTime;
	}

	public String getTidUrl() {
		return tidUrl;
	}

	public void setTidUrl(String tidUrl) {
		this.tidUrl = tidUrl;
	}

	public int getMediaOrigin() {
		return mediaOrigin;
	}

	public void setMediaOrigin(int mediaOrigin) {
		this.mediaOrigin = mediaOrigin;
	}

	public int getSettingMode() {
		return settingMode;
	}

	public void setSettingMode(int settingMode) {
		this.settingMode = settingMode;
	}

	// ******************** CURD **********************//

	public static MyShowSettings get(String cid) {
		return CRUD.get(MyShowSettings.class, cid);
	}

	/**
	 * Unlike MyRock.set, this passes true as CRUD.set's second argument, so both classes must be
	 * changed together if that flag's handling matters.
	 */
	public static void set(MyShowSettings model) {
		CRUD.set(model, true);
	}
	
	/**
	 * The list comes straight from CRUD.getAll; no ordering is applied here.
	 */
	public static List<MyShowSettings> getAll(){
		return CRUD.getAll(MyShowSettings.class);
	}
	
	public static void delete(String cid) {
		CRUD.delete(MyShowSettings.class, cid);
	}

}
