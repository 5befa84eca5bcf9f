/*
 * Per-number call relations kept in the logged-out database and keyed by msisdn, plus an
 * out-calling row marked by mode 1. setOutCalling removes any earlier mode-1 row and the row with
 * a fixed msisdn, then inserts the given object under that fixed msisdn with mode 1. getOutCalling
 * reads the first mode-1 row back. When that row has no play URL but has a local file path that
 * exists, it maps the path to a URL through UrlLocalMap and returns the row with rewritten URLs.
 * The delete helpers swallow or print exceptions.
 */
package com.oblanor.shanxiu.database.orm;

import android.database.DatabaseUtils;
import android.util.Log;

import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.io.File;
import java.util.List;

public class NoLoginRelations {

	@Id(column = "msisdn")
	private String msisdn;
	private String buddyNick;
	private int mode;

	private String greeting;
	private String cid;
	private String tid;
	private String crsUrl;
	private String posterUrl;
	private String diyLocalPath;
	private int timing;

	public String getDiyLocalPath() {
		return diyLocalPath;
	}

	public void setDiyLocalPath(String diyLocalPath) {
		this.diyLocalPath = diyLocalPath;
	}

	public String getPosterUrl() {
		return posterUrl;
	}

	public void setPosterUrl(String posterUrl) {
		this.posterUrl = posterUrl;
	}

	public String getCrsUrl() {
		return crsUrl;
	}

	public void setCrsUrl(String crsUrl) {
		this.crsUrl = crsUrl;
	}

	public int getTiming() {
		return timing;
	}

	public void setTiming(int timing) {
		this.timing = timing;
	}

	public String getBuddyNick() {
		return buddyNick;
	}

	public void setBuddyNick(String buddyNick) {
		this.buddyNick = buddyNick;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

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

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Escapes the number with sqlEscapeString, so a null msisdn becomes the text 'null'. Only the
	 * first match is returned, and null means either no database or no row.
	 */
	public static NoLoginRelations getByMsisdn(String msisdn) {
		OODatabase db = DbCreator.getLogOutDb();
		NoLoginRelations noLoginRelations = null;
		if (null != db) {
			List<NoLoginRelations> list = db.findListByWhere(NoLoginRelations.class,
					"msisdn = " + DatabaseUtils.sqlEscapeString(String.valueOf(msisdn)));
			if (null != list && list.size() > 0) {
				noLoginRelations = list.get(0);
			}
		}
		return noLoginRelations;
	}

	/**
	 * Returns null when there is no database or no mode-1 row; otherwise it returns the first such
	 * row, possibly with its URLs rewritten below.
	 */
	public static NoLoginRelations getOutCalling() {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			Log.d("NO","getOutCalling");
			List<NoLoginRelations> list = db.findListByWhere(NoLoginRelations.class,
					"mode = 1");
			if (null != list && list.size() > 0) {
				Log.d("NO","!null");
				NoLoginRelations noLoginRelations = list.get(0);
				if (noLoginRelations != null) {
					Log.d("NO","orderRelations != null");
					String crsUrl = noLoginRelations.crsUrl;
					// A non-empty crsUrl wins: the row is returned as stored, and posterUrl is
					// only logged, not checked.
					if (crsUrl != null && crsUrl.length() > 0) {
						Log.d("NO","crsURL != null "+crsUrl);
						String posterUrl = noLoginRelations.posterUrl;
						if (posterUrl != null) {
							Log.d("NO","posterUrl != null "+posterUrl);
						}
						return noLoginRelations;
					}
					// 播放地址是自定义断点下载
					String diyLocalPath = noLoginRelations.diyLocalPath;
					// Reached only when crsUrl is null or empty. The local path is used only if it
					// is non-empty and the file exists on disk.
					if (diyLocalPath != null && diyLocalPath.length() > 0) {
						// 判断文件是否存在
						if (new File(diyLocalPath).exists()) {
							// 建立map地址
							UrlLocalMap urlLocalMap = new UrlLocalMap();
							// The mapped URL is the fixed prefix followed by the path, so a path
							// /sdcard/a.mp4 yields that prefix plus /sdcard/a.mp4. setOutCalling
							// builds the same form, so the two must stay in step.
							String urlMap = "http://diy.local.path" + diyLocalPath;
							urlLocalMap.setUrl(urlMap);
							urlLocalMap.setLocalPath(diyLocalPath);
							// The mapping is saved through UrlLocalMap.set before the URLs are
							// rewritten, so whatever resolves the mapped URL can find the local
							// path.
							UrlLocalMap.set(urlLocalMap);
							// 设置出播的播放/显示地址
							noLoginRelations.setCrsUrl(urlMap);
							noLoginRelations.setPosterUrl(urlMap);
							// These setters change only the returned object. The stored
							// NoLoginRelations row is not updated here, and the cid is overwritten
							// with the same fixed value setOutCalling uses for an empty cid.
							noLoginRelations.setCid("5544332211");
						}
					}
				}

				// With no usable crsUrl and no existing local file, the row comes back unchanged,
				// with an empty or null crsUrl.
				return noLoginRelations;
			}
		}
		return null;
	}

	/**
	 * Mutates the caller's object, forcing the fixed msisdn, mode 1, an empty nick and tid, and
	 * timing 0. It then inserts the object as the new out-calling row; a null argument or a
	 * missing database does nothing.
	 */
	public static void setOutCalling(NoLoginRelations outCalling) {
		Log.d("NO","setOutCalling----");
		if (null != outCalling) {
			OODatabase db = DbCreator.getLogOutDb();
			if (null != db) {
				try {
					List<NoLoginRelations> list = db.findListByWhere(
							NoLoginRelations.class, "mode = 1");
					// Each delete runs only after a lookup finds rows; both sit in one try, so an
					// exception in either skips what follows in the try but still lets the insert
					// run.
					if (null != list && list.size() > 0) {
						db.deleteByWhere(NoLoginRelations.class, "mode = 1");
					}

					List<NoLoginRelations> fixedMsisdnRows = db.findListByWhere(
							NoLoginRelations.class, "msisdn = 1122334455");
					if (null != fixedMsisdnRows && fixedMsisdnRows.size() > 0) {
						db.deleteByWhere(NoLoginRelations.class, "msisdn = 1122334455");
					}
				} catch (Exception e) {
					Log.d("NO","setOutCalling delete e:" + e.getMessage());
				}
				outCalling.setMsisdn("1122334455");
				outCalling.setMode(1);
				outCalling.setBuddyNick("");
				outCalling.setTiming(0);
				outCalling.setTid("");
				// An empty or null cid gets the same fixed value that getOutCalling assigns to
				// file-mapped rows.
				if (null == outCalling.cid || outCalling.cid.equals("")) {
					outCalling.cid = "5544332211";
				}
				String crsURL = outCalling.getCrsUrl();
				if (null == crsURL || crsURL.equals("")) {
					Log.d("NO","1");
					String diyLocalPath = outCalling.diyLocalPath;
					Log.d("NO","diy:"+ diyLocalPath);
					// Unlike getOutCalling, there is no length check, but an empty path fails
					// exists(), so no mapping is made.
					if (diyLocalPath != null && new File(diyLocalPath).exists()) {
						UrlLocalMap urlLocalMap = new UrlLocalMap();
						String urlMap = "http://diy.local.path" + diyLocalPath;
						urlLocalMap.setUrl(urlMap);
						urlLocalMap.setLocalPath(outCalling.diyLocalPath);
						UrlLocalMap.set(urlLocalMap);
						// 设置出播的播放/显示地址
						outCalling.setCrsUrl(urlMap);
					}
				}

				
				// The poster falls back to crsUrl, which can still be null or empty when no local
				// file was mapped.
				if (null == outCalling.posterUrl
						|| outCalling.posterUrl.equals("")) {
					outCalling.posterUrl = outCalling.crsUrl;
					Log.d("NO","outCalling.posterUrl:"+ outCalling.posterUrl);
				}
				
				try {
					// A plain insert rather than an upsert; failures are logged and not rethrown.
					db.insert(outCalling);
				} catch (Exception e) {
					Log.d("NO","insert e:"+e.getMessage() );
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * A msisdn longer than one character deletes by msisdn. Otherwise, only mode 1 deletes by the
	 * quoted mode '1', and any other combination removes nothing.
	 */
	public static void delete(NoLoginRelations relations) {
		if (null != relations) {
			OODatabase db = DbCreator.getLogOutDb();
			if (null != db) {
				try {
					if (null != relations.getMsisdn() && relations.getMsisdn().length() > 1) {
						db.deleteByWhere(NoLoginRelations.class,
								"msisdn = " + DatabaseUtils.sqlEscapeString(relations.getMsisdn()));
					} else if (relations.getMode() == 1) {
						db.deleteByWhere(NoLoginRelations.class,
								"mode = '" + relations.getMode() + "'");
					}
				} catch (Exception e) {
				}
			}
		}
	}

	public static void delete(String msisdn) {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			try {

				// Same escaping as getByMsisdn: a null msisdn targets rows whose msisdn is the
				// text 'null'.
				db.deleteByWhere(NoLoginRelations.class, "msisdn = " + DatabaseUtils.sqlEscapeString(String.valueOf(msisdn)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void delete(int mode) {
		OODatabase db = DbCreator.getLogOutDb();
		if (null != db) {
			try {
				Log.d("NO", "delete 1");
				// mode is joined into the where clause unquoted, so whatever mode value is
				// passed gets deleted.
				db.deleteByWhere(NoLoginRelations.class, "mode = " + mode);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
