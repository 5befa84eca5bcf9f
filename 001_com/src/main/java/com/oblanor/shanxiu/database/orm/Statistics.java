/*
 * Records timestamped events (type, define, date in epoch milliseconds, ext) in a database named
 * "statistic" and answers per-day queries over them. Each static helper opens that database
 * through OODatabase.create with the app context on every call, and the static methods are
 * synchronized on the class, so writes and day queries run one at a time. Day queries turn a
 * yyyyMMdd string into a local-time millisecond window sent as where text; the count helpers
 * return list sizes, and getExtsByDefine reduces ext values to distinct ones. Parse failures are
 * printed and turned into null or 0 results.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class Statistics {
    /**
     * The key column is "_id"; put never assigns this field, so the object it inserts keeps the
     * int default of 0 here.
     */
    @Id(column = "_id")
    int id;
    String type;
    String define;
    /**
     * Epoch milliseconds; the day queries compare this column numerically against millisecond
     * bounds.
     */
    long date;
    String ext;

    /**
     * Instance accessors lock on the instance, which is a separate lock from the class lock that
     * the static helpers take.
     */
    @Deprecated
    public synchronized int getId() {
        return id;
    }
    @Deprecated
    public synchronized void setId(int id) {
        this.id = id;
    }
    public synchronized String getType() {
        return type;
    }
    public synchronized void setType(String type) {
        this.type = type;
    }
    public synchronized String getDefine() {
        return define;
    }
    public synchronized void setDefine(String define) {
        this.define = define;
    }

    @Deprecated
    public synchronized long getDate() {
        return date;
    }

    /*取得yyyyMMdd格式的日期*/
    public synchronized String getCurrentDate() {
        String curDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // DateFormat.format accepts a Number as epoch milliseconds, so the boxed date is
            // formatted directly; if formatting throws, the stack trace is printed and null is
            // returned.
            curDate = sdf.format(Long.valueOf(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return curDate;
    }


    @Deprecated
    public synchronized void setDate(long date) {
        this.date = date;
    }

    /*存当前时间戳*/
    public synchronized void setCurrentDate() {
        this.date = System.currentTimeMillis();
    }

    public synchronized String getExt() {
        return ext;
    }
    public synchronized void setExt(String ext) {
        this.ext = ext;
    }

    public synchronized static void putOnCurrentTime(String type, String define, String ext) {
        // Holding the class lock while put takes it again is allowed, because Java monitors are
        // reentrant for the same thread.
        put(type, define, System.currentTimeMillis(), ext);
    }

    public synchronized static void put(String type, String define, long date, String ext) {
        // When the database is null, the event is dropped without any signal to the caller.
        OODatabase db = OODatabase.create(App.getAppContext(), "statistic");
        if(db != null) {
            Statistics stat = new Statistics();
            stat.type = type;
            stat.define = define;
            stat.date = date;
            stat.ext = ext;
            db.insert(stat);
        }
    }

    /** 获得今天的统计数据*/
    public final synchronized static List<Statistics> getToday() {
        Date date = new Date(System.currentTimeMillis());
        // Formats in the default time zone, so "today" follows the device's local calendar.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return getWhichDay(sdf.format(date));
    }
    /** 获得本地时间 yyyyMMdd格式*/
    public final synchronized static String getCurrentDay() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(date);
    }

    /** 获得本地时间 yyyyMMddHH格式*/
    public final synchronized static String getCurrentHour() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");
        return sdf.format(date);
    }
    /** 获得前一天的本地时间 yyyyMMdd格式*/
    public final synchronized static String getBeforeDay() {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so on the first of a month this gives the
        // last day of the previous month.
        c.add(Calendar.DATE, -1);
        Date date = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(date);
    }


    /** 获得本地某一天的统计数据*/
    public final synchronized static List<Statistics> getWhichDay(String day) {
        List<Statistics> list = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            // day must be yyyyMMdd. The window runs from local 00:00:00.000 to 23:59:59.999 of
            // that day. A malformed day throws ParseException, which is caught below, leaving the
            // result null.
            Date start = sdf.parse(day + "000000");
            Date end = sdf.parse(day + "235959");
            OODatabase db = OODatabase.create(App.getAppContext(), "statistic");
            if(db != null) {
                String from = "date >= " + start.getTime();
                // end is parsed only to the second, so 999 ms are added to include events logged
                // during the final second.
                String to = "date <= " + (end.getTime() + 999);
                list = db.findListByWhere(Statistics.class,  from + " and " + to);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /** 删除某一天的数据*/
    public synchronized static void deleteWhichDay(String day) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            // Uses the same window as getWhichDay, so exactly the rows that getWhichDay would
            // return for this day are deleted.
            Date start = sdf.parse(day + "000000");
            Date end = sdf.parse(day + "235959");
            OODatabase db = OODatabase.create(App.getAppContext(), "statistic");
            if(db != null) {
                String from = "date >= " + start.getTime();
                String to = "date <= " + (end.getTime() + 999);
                db.deleteByWhere(Statistics.class, from + " and " + to);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 清空本地数据*/
    public synchronized static void clean() {
        OODatabase db = OODatabase.create(App.getAppContext(), "statistic");
        if(db != null) {
            db.clean(Statistics.class);
        }
    }

    /** 今日中的define字段数量*/
    public synchronized static int getDefineCountOnToday(String define) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // Delegates with today's local yyyyMMdd, so the count covers local midnight to midnight.
        return getDefineCountOnWhichDay(define, sdf.format(date));
    }

    /** 获得某一天的define字段数量*/
    public synchronized static int getDefineCountOnWhichDay(String define,
                                                            String day) {
        int count = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date start = sdf.parse(day + "000000");
            Date end = sdf.parse(day + "235959");
            OODatabase db = OODatabase.create(App.getAppContext(), "statistic");
            if(db != null) {
                String from = "date >= " + start.getTime();
                String to = "date <= " + (end.getTime() + 999);
                // Single quotes are doubled so that the value stays inside the literal, e.g. it's
                // becomes 'it''s'; String.valueOf turns a null define into the text null, which is
                // then matched literally.
                String defineClause = "define = '" + String.valueOf(define).replace("'", "''") + "'";
                // The define clause is passed as a separate argument next to the date range; a
                // null list leaves the count at 0, as does a parse failure or a null database.
                List<Statistics> list = db.findListByWhere(Statistics.class, from + " and " + to, defineClause);
                if(list != null)
                    count = list.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }



    /** 获得某一天同时符合某个ext和define字段的记录数量*/
    public synchronized static int getWhichExtCount(
            String ext , String define ,
            String day) {
        int count = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date start = sdf.parse(day + "000000");
            Date end = sdf.parse(day + "235959");
            OODatabase db = OODatabase.create(App.getAppContext(), "statistic");
            if(db != null) {
                String from = "date >= " + start.getTime();
                String to = "date <= " + (end.getTime() + 999);
                String defineClause = "define = '" + String.valueOf(define).replace("'", "''") + "'";
                // ext is quoted the same way as define, so a null ext matches the stored text
                // null.
                String extClause = "ext = '" + String.valueOf(ext).replace("'", "''") + "'";
                List<Statistics> list = db.findListByWhere(Statistics.class, from + " and " + to, defineClause,extClause);
                if(list != null)
                    count = list.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    /** 获得某一天某个define字段下出现的不重复ext列表 */
    public synchronized static List<String> getExtsByDefine(String define,
                                                            String day) {
        List<String> exts = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date start = sdf.parse(day + "000000");
            Date end = sdf.parse(day + "235959");
            OODatabase db = OODatabase.create(App.getAppContext(), "statistic");
            if(db != null) {
                String from = "date >= " + start.getTime();
                String to = "date <= " + (end.getTime() + 999);
                String defineClause = "define = '" + String.valueOf(define).replace("'", "''") + "'";
                List<Statistics> list = db.findListByWhere(Statistics.class, from + " and " + to, defineClause);
                if(null != list) {
                    // A null list leaves exts null, while an empty list gives an empty result, so
                    // callers can tell a failed lookup from a day with no matches.
                    exts = new ArrayList<String>();
                    Iterator<Statistics> itor = list.iterator();
                    for(;itor.hasNext(); ) {
                        Statistics stat = itor.next();
                        // The linear contains check keeps first-seen order and makes the pass
                        // quadratic in the number of rows; a null ext is kept once, since
                        // ArrayList.contains handles null.
                        if(!exts.contains(stat.ext))
                            exts.add(stat.ext);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exts;
    }
}
