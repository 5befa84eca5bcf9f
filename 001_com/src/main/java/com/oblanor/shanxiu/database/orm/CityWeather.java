/*
 * Caches current-weather readings per city in the database from DbCreator.getLogOutDb, with one
 * row per cityId. Static helpers upsert a reading, delete one by cityId, clear the table, list or
 * look up rows, and search by a fragment of the city name; each returns early, or returns null,
 * when no database is available.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.database.oodb.OODatabase;

import java.util.List;

public class CityWeather {
  @com.oblanor.shanxiu.database.oodb.annotation.Id(column = "cityId")
  private String cityId;
  private String cityName;
  private String time;
  private String temp;
  private String WD;
  private String weather;
  private String SD;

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

  public String getTime() {
    return time;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public String getTemp() {
    return temp;
  }

  public void setTemp(String temp) {
    this.temp = temp;
  }

  public String getWD() {
    return WD;
  }

  public void setWD(String wD) {
    WD = wD;
  }

  public String getWeather() {
    return weather;
  }

  public void setWeather(String weather) {
    this.weather = weather;
  }

  public String getSD() {
    return SD;
  }

  public void setSD(String sD) {
    SD = sD;
  }

  /**
   * 设置组
   * 
   */
  public static void setMarkGroup(CityWeather data) {
    OODatabase db = DbCreator.getLogOutDb();
    if (db == null) {
      return;
    }
    // The cityId lookup decides between update and insert, so a new reading for a known city
    // replaces its row.
    CityWeather existing = db.findById(data.cityId, CityWeather.class);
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
    db.clean(CityWeather.class);
  }

  /**
   * 删除组
   * 
   */
  public static void deleteMarkGroup(String cityId) {
    OODatabase db = DbCreator.getLogOutDb();
    // A null cityId is ignored rather than passed to deleteById.
    if (db == null || cityId == null) {
      return;
    }
    db.deleteById(CityWeather.class, cityId);
  }

  /**
   * 获得所有组
   * 
   */
  public static List<CityWeather> getAll() {
    OODatabase db = DbCreator.getLogOutDb();
    if (db == null) {
      return null;
    }
    return db.findAll(CityWeather.class);
  }

  /**
   * 获得组
   */
  public static CityWeather getMarkGroup(String id) {
    OODatabase db = DbCreator.getLogOutDb();
    CityWeather cityWeather = null;
    if (null != db) {
      // Null when the database is missing or no row has this id.
      cityWeather = db.findById(id, CityWeather.class);
    }
    return cityWeather;
  }

  public static List<CityWeather> findCityWeather(String cityName) {
    // 转义单引号，防止拼接的查询条件被改写
    String safeName = cityName == null ? null : cityName.replace("'", "''");
    // The % on both sides matches the fragment anywhere in cityName.
    String whereCase = "cityName" + " LIKE " + "'%" + safeName + "%'";// 查询条件
    OODatabase db = DbCreator.getLogOutDb();
    return db == null ? null : db.findListByWhere(CityWeather.class, whereCase);
  }
}
