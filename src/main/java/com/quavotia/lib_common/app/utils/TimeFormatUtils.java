/*
 * Static helpers that turn dates, timestamps and second counts into display strings, and date
 * strings into Calendars, day counts and hour counts. Each method makes its own SimpleDateFormat
 * per call, so they share no formatter state and can be called in any order. Parse failures are
 * mostly caught and printed, and each method then falls back to its own default: an empty string,
 * the input unchanged, null or zero. Day and hour differences are measured against the device
 * clock.
 */
package com.quavotia.lib_common.app.utils;

import android.text.TextUtils;

import com.quavotia.common.utils.LogCcUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatUtils {
    /**
     * 年月日时间格式
     */
    public static final String  dateFormatYMD = "yyyy-MM-dd";


    public static String getTime(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String strToDate(String strDate, String format) {// 格式化时间，String型-----》更改格式
        // Null or empty input returns "" before any parsing. Otherwise the string is parsed and
        // formatted again with the same pattern, so text that matches comes back in the pattern's
        // padded form.
        if(TextUtils.isEmpty(strDate)) return "";

        SimpleDateFormat formatter2 = new SimpleDateFormat(format);
        Date date = formatter2.parse(strDate, new ParsePosition(0));

        return getTime(date, format);
    }

    public static String strToDate2(String dateStr) {
        if(TextUtils.isEmpty(dateStr)) return "";
        SimpleDateFormat  simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date.getTime());

            calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH)+1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Only month and day are returned, as "MM-dd", each padded by convetDouble. A parse
            // failure returns "".
            return  convetDouble(month)+"-"+convetDouble(day) ;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Pads to at least two digits: 7 gives "07", while 12 stays "12".
     */
    public static String convetDouble(int i) {
        String s;
        if (i < 10) {
            s = "0" + i;
        } else {
            s = i + "";
        }
        return s;
    }

    public static final String ORIGINAL_TIME = "1999-01-01 10:10";
    public static String convertTimeLag(long dateLong) {
        String stamp;

        // Age of the timestamp in milliseconds. Under 3 minutes gives "刚刚". Under an hour gives
        // whole minutes, so 600000 gives "10分钟前". Under a day gives whole hours. Anything older
        // gives the date from formatTime with dateFormatYMD.
        long difference = System.currentTimeMillis() - dateLong;
        if(difference >=0 && difference < 3*60*1000){
            return "刚刚";
        } else if (difference < 1000 * 60 * 60) {
            return difference / (60 * 1000) + "分钟前";
        } else if (difference < 1000 * 60 * 60 * 24) {
            return difference / (60 * 60 * 1000) + "小时前";
        } else {
            stamp = formatTime(dateLong, dateFormatYMD);
        }
        return stamp;
    }

    /**
     * 格式化时间戳
     */
    public static String formatTime(long time, String format) {
        // An invalid pattern makes the SimpleDateFormat constructor throw; that is caught, and
        // null is returned.
        String date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            date = sdf.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
    /**
     * Takes seconds. Above an hour it shows hours and minutes, with a zero minute part shown as 1:
     * 3725 gives "1小时2分钟" and 3610 gives "1小时1分钟". Exactly 3600 falls to the minute branch and
     * gives "60分钟". Under 60 it shows plain seconds.
     */
    public static String getFriendlyTime(long duration) {
        if (duration > 3600) {
            long h = duration / 3600;
            long m = duration % 3600 / 60;
            return h + "小时" + (m > 0 ? m : 1) + "分钟";
        }else if(duration >= 60){
            long m = duration / 60;
            return (m > 0 ? m : 1) + "分钟";
        }else {
            return duration + "秒";
        }
    }
    /**
     * Same rules as getFriendlyTime, except that anything under 60 seconds, zero included, reads
     * "1分钟".
     */
    public static String getRetainTime(int duration) {
        if (duration > 3600) {
            long h = duration / 3600;
            long m = duration % 3600 / 60;
            return h + "小时" + (m > 0 ? m : 1) + "分钟";
        }else if(duration >= 60){
            long m = duration / 60;
            return (m > 0 ? m : 1) + "分钟";
        }else {
            return "1分钟";
        }
    }

    /**
     * If parsing with oFormat fails, the original string is returned unchanged.
     */
    public static String transformTimeFormat(String date , String oFormat , String nFormat){
        SimpleDateFormat format1 = new SimpleDateFormat(oFormat);
        SimpleDateFormat format2 = new SimpleDateFormat(nFormat);
        Date parse = null;
        try {
            parse = format1.parse(date);
            date = format2.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }
    /**
     * Converts seconds to minutes and seconds: 125 gives "2分5秒", and 45 gives "45秒" because the
     * minute part is 0. Values of -60 or less give "".
     */
    public static String startPointTimeFormat(long startTime){
        long fen = startTime / 60;
        long miao = startTime % 60;
        if (fen == 0) {
           return miao+"秒"  ;
        }
        if (fen > 0) {
            return fen+"分"+miao+"秒"  ;
        } else {
            return "";
        }
    }
    /**
     *
     * 获取当前更新时间
     */
    public static String getCurrentUpdateTime(){

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    /**
     * 获取当前时间加上 num 天后的日期
     */
    public static String getCalculateTime(int  num){

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH,num);
        // The pattern ends in a space, so the returned string does too.
        return new SimpleDateFormat("yyyy-MM-dd ").format(calendar.getTime());
    }

    /**
     * 获取当月第一天
     *
     */
    public static String  getCurrentFirstDay(){
        SimpleDateFormat ft = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        //当前月
        c.add(Calendar.MONTH, 0);
        //设置为1号,当前日期既为本月第一天
        c.set(Calendar.DAY_OF_MONTH,1);
        //将小时至0
        c.set(Calendar.HOUR_OF_DAY, 0);
        //将分钟至0
        c.set(Calendar.MINUTE,0);
        //将秒至0
        c.set(Calendar.SECOND,0);
        // Milliseconds are not reset, but the pattern has no millisecond field, so the text always
        // ends in 00:00:00.
        String  firstDay = ft.format(c.getTime());
        LogCcUtils.i("jsc_0526","获取当月第一天："+  firstDay);
        return firstDay;
    }

    public static int getWeekFormCalendar(Calendar calendar) {
        // c starts at the current time, so its time of day is kept. Only the date fields are
        // replaced, which is all the weekday depends on.
        Calendar c = Calendar.getInstance();
        // The year, month and day are copied from the given calendar. The result is
        // DAY_OF_WEEK, giving a range of 1 (Sunday) to 7 (Saturday).
        c.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return c.get(Calendar.DAY_OF_WEEK);
    }

    public static Calendar canvertStrCalendar(String time){
        // Returns null when time does not match "yyyy-MM-dd HH:mm:ss", so callers must check for
        // null.
        Calendar calendar = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(time);
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return calendar;
        }
        return calendar;
    }


    public static String getWeekOfDate(String createTime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt = sdf.parse(createTime);
            String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            Calendar cal = Calendar.getInstance();
            cal.setTime(dt);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes weekDays starting at
            // 周日. Any exception, including a parse failure, yields "".
            int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (w < 0) {
                w = 0;
            }
            return weekDays[w];//直接返回星期数据
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     *
     * 获取当前更新时间
     */
    public static String getCurrentUpdateTime(String timePattern) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(timePattern);
        // The same Date is formatted for the log and for the result, so both show the same time.
        LogCcUtils.i("20220512" , "保存的时间：" + sdf.format(date));
        return sdf.format(date);
    }

    /**
     * 计算距今的时间间隔 天
     */
    public static int timeIntervalDay(String time){
        int temp = 0 ;
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        String nowTime = sdf.format(new Date());
        try {
            // The day-only pattern reduces both dates to midnight before subtracting, so time of
            // day never counts. A past date gives a positive count, and a parse failure leaves 0.
            temp = (int) ((sdf.parse(nowTime).getTime() - sdf.parse(time).getTime())  / (24 * 60 * 60 * 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LogCcUtils.i("20220512" , "聚合弹框时间间隔：" + temp);
        return temp  ;
    }
    public static int timeInterval(String paramsTime){
        int hour = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String nowTime = simpleDateFormat.format(new Date());
        System.out.println(simpleDateFormat.format(new Date()));
        try {
            // Both times have minute precision. min is the minutes left after whole days and
            // hours. hour is the total whole hours, plus one when minutes remain, so 2 h 30 min
            // gives 3 and exactly 2 h gives 2. A parse failure returns 0.
            long diff = simpleDateFormat.parse(nowTime).getTime() - simpleDateFormat.parse(paramsTime).getTime();//时间差【单位：毫秒】

            long day = diff / (24 * 60 * 60 * 1000);
            long hour2 = diff / (60 * 60 * 1000) - day * 24;
            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour2 * 60);
            long s = (diff / 1000 - day * 24 * 60 * 60 - hour2 * 60 * 60 - min * 60);
            hour = (int)(diff*1.0/(60 * 60 * 1000));
            if(min > 0){
                hour = hour+1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hour  ;
    }

}
