/*
 * Caches forecast rows (date, low and high temperature, weather) keyed by cityId in the
 * DbCreator.getLogOutDb database, with the same helpers as the current-weather cache plus
 * deleteAll. Since cityId is the only key, a city holds one forecast row at a time.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;

import java.util.List;

public class CityWeatherYuBao {
	@com.oblanor.shanxiu.database.oodb.annotation.Id(column = "cityId")
	private String cityId;
	private String cityName;
	private String Date;
	private String tempL;
	private String tempH;
	private String weather;

	public String getDate() {
		return Date;
	}

	public void setDate(String date) {
		this.Date = date;
	}

	public String getTempH() {
		return tempH;
	}

	public void setTempH(String tempH) {
		this.tempH = tempH;
	}

	public String getTempL() {
		return tempL;
	}

	public void setTempL(String tempL) {
		this.tempL = tempL;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	/**
	 * 设置组
	 * 
	 */
	public static void setMarkGroup(CityWeatherYuBao data) {

		OODatabase db = DbCreator.getLogOutDb();
		if (db == null) {
			return;
		}
		// Upsert by cityId: saving a forecast for a city that already has one updates that row, so
		// an earlier Date for the city is replaced.
		CityWeatherYuBao existing = db.findById(data.cityId, CityWeatherYuBao.class);
		if (existing != null) {
			db.update(data);
		} else {
			db.insert(data);
		}

	}

	/**
	 * 清除
	 */
	public static void clean() {
		OODatabase db = DbCreator.getLogOutDb();
		if (db == null) {
			return;
		}
		db.clean(CityWeatherYuBao.class);
	}

	/**
	 * 删除组
	 * 
	 */
	public static void deleteMarkGroup(String cityId) {
		OODatabase db = DbCreator.getLogOutDb();
		if (db == null || cityId == null) {
			return;
		}
		db.deleteById(CityWeatherYuBao.class, cityId);
	}

	public static void deleteAll() {
		OODatabase db = DbCreator.getLogOutDb();
		if (db == null) {
			return;
		}
		// The always-true condition 1=1 matches every row, so this removes all forecasts through
		// deleteByWhere.
		db.deleteByWhere(CityWeatherYuBao.class, "1=1");
	}

	/**
	 * 获得所有组
	 * 
	 */
	public static List<CityWeatherYuBao> getAll() {
		OODatabase db = DbCreator.getLogOutDb();
		if (db == null) {
			return null;
		}
		return db.findAll(CityWeatherYuBao.class);
	}

	/**
	 * 获得组
	 */
	public static CityWeatherYuBao getMarkGroup(String id) {
		OODatabase db = DbCreator.getLogOutDb();
		CityWeatherYuBao cityWeather = null;
		if (null != db) {
			// Null when the database is missing or no forecast is stored for this id.
			cityWeather = db.findById(id, CityWeatherYuBao.class);
		}
		return cityWeather;
	}

	public static List<CityWeatherYuBao> findCityWeather(String cityName) {
		// 转义单引号，防止拼接的查询条件被改写
		String safeName = cityName == null ? null : cityName.replace("'", "''");
		String whereCase = "cityName" + " LIKE " + "'%" + safeName + "%'";// 查询条件
		OODatabase db = DbCreator.getLogOutDb();
		// Returns null, not an empty list, when no database is available.
		return db == null ? null : db.findListByWhere(CityWeatherYuBao.class, whereCase);
	}
}
