package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.annotation.Id;

/**
 * 我的来电设置
 */
public class SettingsForMe {
	//用户id
	@Id(column = "cid")
	private String cid;
	//来电对象电话
	private String buddyMsisdn;
	//来电对象昵称
	private String buddyNick;
	/**
	 * The setter checks no unit or range; any int is kept as given.
	 */
	private int timing;
	//问候语
	private String greeting;
	//铃音id
	private String tid;
	//设置时间
	private String settingTime;
	//铃音缩略图
	private String tidUrl;
	
	/**
	 * @return the cid
	 */
	public String getCid() {
		// cid is the @Id column, so two settings with the same cid map to the same row.
		return cid;
	}
	/**
	 * @param cid the cid to set
	 */
	public void setCid(String cid) {
		this.cid = cid;
	}
	/**
	 * @return the buddyMsisdn
	 */
	public String getBuddyMsisdn() {
		return buddyMsisdn;
	}
	/**
	 * @param buddyMsisdn the buddyMsisdn to set
	 */
	public void setBuddyMsisdn(String buddyMsisdn) {
		this.buddyMsisdn = buddyMsisdn;
	}
	/**
	 * @return the buddyNick
	 */
	public String getBuddyNick() {
		return buddyNick;
	}
	/**
	 * @param buddyNick the buddyNick to set
	 */
	public void setBuddyNick(String buddyNick) {
		this.buddyNick = buddyNick;
	}
	/**
	 * @return the timing
	 */
	public int getTiming() {
		return timing;
	}
	/**
	 * @param timing the timing to set
	 */
	public void setTiming(int timing) {
		this.timing = timing;
	}
	/**
	 * @return the greeting
	 */
	public String getGreeting() {
		return greeting;
	}
	/**
	 * @param greeting the greeting to set
	 */
	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}
	/**
	 * @return the tid
	 */
	public String getTid() {
		return tid;
	}
	/**
	 * @param tid the tid to set
	 */
	public void setTid(String tid) {
		this.tid = tid;
	}
	/**
	 * @return the settingTime
	 */
	public String getSettingTime() {
		return settingTime;
	}
	/**
	 * @param settingTime the settingTime to set
	 */
	public void setSettingTime(String settingTime) {
		this.settingTime = settingTime;
	}
	/**
	 * @return the tidUrl
	 */
	public String getTidUrl() {
		return tidUrl;
	}
	/**
	 * @param tidUrl the tidUrl to set
	 */
	public void setTidUrl(String tidUrl) {
		this.tidUrl = tidUrl;
	}
	
	
}
