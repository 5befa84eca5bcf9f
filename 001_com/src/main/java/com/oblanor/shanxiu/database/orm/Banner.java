/*
 * Keeps banners keyed by image URL in the common_res database and returns those still valid at a
 * given moment. Expiry strings use yyyyMMddHHmmss, and get deletes expired rows from storage while
 * it filters them.
 */
package com.oblanor.shanxiu.database.orm;

import android.util.Log;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.database.oodb.OODatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Banner {
  @com.oblanor.shanxiu.database.oodb.annotation.Id(column = "image_url")
  private String ImageUrl;
  private String LinkUrl;
  private String Expire;
  private String Label;

  public String getLabel() {
    return Label;
  }

  public void setLabel(String label) {
    this.Label = label;
  }

  public String getImageUrl() {
    return ImageUrl;
  }

  public void setImageUrl(String imageUrl) {
    ImageUrl = imageUrl;
  }

  public String getLinkUrl() {
    return LinkUrl;
  }

  public void setLinkUrl(String linkUrl) {
    LinkUrl = linkUrl;
  }

  public String getExpire() {
    return Expire;
  }

  public void setExpire(String expire) {
    // A bare yyyyMMdd value gets 235959 appended, so it expires at the last second of that day
    // rather than at the start of it.
    if (expire.length() == 8) {
      expire += "235959";
    }
    Expire = expire;
  }

  public static List<Banner> get(Date date) {
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
    return get(format.format(date));
  }

  /**
   * 
   * @param date
   *        yyyyMMddHHmmss
   */
  public static List<Banner> get(String date) {
    // Stays null when the table is empty or when an exception is thrown before the list is built.
    List<Banner> banners = null;
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
    try {
      OODatabase db = OODatabase.create(App.getAppContext(), "common_res");
      List<Banner> all = db.findAll(Banner.class);
      if (all != null && all.size() > 0) {
        Date current = format.parse(date);
        banners = new ArrayList<Banner>();
        for (Banner banner : all) {
          // If one banner's expiry fails to parse, the catch below returns the banners collected
          // so far and skips the rest.
          Date expiry = format.parse(banner.getExpire());
          // 有效期或当日有效
          if (expiry.after(current) || expiry.equals(current)) {
            banners.add(banner);
          } else {
            // 删除过期数据
            delete(banner);
          }
        }
      }
    } catch (Exception e) {
      // Appending an empty string turns a null message into the text null before it reaches Log.e.
      Log.e("Banner", e.getMessage() + "");
      e.printStackTrace();
    }
    return banners;
  }

  public static void set(Banner banner) {
    OODatabase db = OODatabase.create(App.getAppContext(), "common_res");
    if (null != db) {
      if (null != db) {
        // Upsert keyed by image_url: an existing row is updated, otherwise the banner is inserted.
        if (null != db.findById(banner)) {
          db.update(banner);
        } else {
          db.insert(banner);
        }
      }
    }
  }

  public static void delete(Banner banner) {
    OODatabase db = OODatabase.create(App.getAppContext(), "common_res");
    if (null != db) {
      try {
        db.deleteById(banner);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

}
