/*
 * Turns epoch-millisecond timestamps into display strings in the default time zone: fixed numeric
 * dates, and "friendly" forms that put a today or tomorrow label in place of the date. The
 * friendly formatters call getDayLabel first, and an empty label selects the full-date layout.
 * Each layout is built by formatting a slash-separated pattern, splitting it on slashes and
 * re-joining the pieces. Any exception inside those formatters yields an empty string.
 * isOverOneDayAgo is a separate age check.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.melderio.cyvonex.engine.language.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import locale.LocaleManager;
import app.util2.Logger;

/**
 * 时间工具类
 */
public class TimeFormatter {
    /**
     * 2019/04/23
     * @param timeMillis
     */
    public static String formatDate(long timeMillis){
        // A new formatter is built per call in the default locale, so no formatter state is shared
        // between callers.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        return simpleDateFormat.format(new Date(timeMillis));
    }
    public static String formatDateTime(long timeMillis){
        // Example: 23 April 2019 at 9:05 gives 2019.04.23 09:05, where HH is the 0–23 hour.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return simpleDateFormat.format(new Date(timeMillis));
    }
    /**
     * 计算时间（友好显示）
     * @param context
     */
    public static String formatRelativeDateTime(Context context, long timestamp) {
        // Only zh, en and vi have layouts below, and any other language falls back to the English
        // locale and layout.
        Locale locale = LocaleManager.getLocale(LocaleManager.current);
        String language = locale.getLanguage();
        if(!language.equals("zh") && !language.equals("en") && !language.equals("vi")) {
            locale = Locale.ENGLISH;
            language = "en";
        }
        try {


            //设置日期显示格式
            Date stringTime = new Date(timestamp);
            String dayLabel = getDayLabel(context, timestamp);//计算显示某天
            /**组装数据*/
            StringBuilder dateTimeStr=new StringBuilder();
            if(TextUtils.isEmpty(dayLabel)){//非今天、明天

                SimpleDateFormat newFormat;
                if (language.equals("zh")) {
                    newFormat = new SimpleDateFormat("kk:mm/M.d/EEEE", locale);
                } else if(language.equals("vi")){
                    newFormat = new SimpleDateFormat("kk:mm/EEE/d/MMM", locale);
                } else {
                    newFormat = new SimpleDateFormat("kk:mm/MMM/d/EEE.", locale);
                }
                // The slashes in each pattern are only separators for this split. kk is the hour
                // 1–24, so midnight prints as 24:00. In English, 9:05 on Tue 23 Apr formats as
                // 09:05/Apr/23/Tue. and becomes 09:05, a newline, then Apr 23 Tue.; the zh pattern
                // has only three pieces, so index 3 is read only for vi and en.
                String [] dateTimeStamp = newFormat.format(stringTime).split("/");
                dateTimeStr.append(dateTimeStamp[0]).append("\n");
                dateTimeStr.append(dateTimeStamp[1]);
                if(language.equals("vi")){
                    dateTimeStr.append(", ").append(dateTimeStamp[2]).append(" ").append(dateTimeStamp[3]);//这里日期中的年月日
                }else if(language.equals("en")){
                    dateTimeStr.append(" ").append(dateTimeStamp[2]).append(" ").append(dateTimeStamp[3]);
                }else {
                    dateTimeStr.append(" ").append(dateTimeStamp[2]);//这里日期中的年月日
                }
            }else{
                SimpleDateFormat newFormat;
                if (language.equals("zh")) {
                    newFormat = new SimpleDateFormat("kk:mm/EEEE", locale);
                }else if(language.equals("vi")){
                    newFormat = new SimpleDateFormat("kk:mm/EEE", locale);
                } else {
                    newFormat = new SimpleDateFormat("kk:mm/EEE.", locale);
                }
                String [] dateTimeStamp = newFormat.format(stringTime).split("/");
                dateTimeStr.append(dateTimeStamp[0]).append("\n");
                // Day-label layout: the time, a newline, then the label, a space and the weekday.
                dateTimeStr.append(dayLabel).append(" ").append(dateTimeStamp[1]);
            }

            Logger.debug("TimeTool","dateTimeStr="+dateTimeStr);
            return dateTimeStr.toString();

        }catch (Exception e){}

        // Reached after any exception in the try block, including a split with too few pieces.
        return "";
    }

    /**
     * Repeats getDayLabel's test inline, then prints either the full date or the label plus
     * weekday and time. It uses the LocaleManager locale for any language, with no English
     * fallback, and the language value is not read.
     */
    public static String formatDateWithDayLabel(Context context, long timestamp) {
        try {
            Date stringTime = new Date(timestamp);
            String daylabel="";
            SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-d", Locale.getDefault());
            String [] strarray = temp.format(stringTime).split("-");
            int year1=Integer.parseInt(strarray[0]);
            int month1=Integer.parseInt(strarray[1]);
            int day1=Integer.parseInt(strarray[2]);

            SimpleDateFormat temp1 = new SimpleDateFormat("yyyy-MM-d", Locale.getDefault());
            String [] strarray1 = temp1.format(new Date(System.currentTimeMillis())).split("-");
            int year2=Integer.parseInt(strarray1[0]);
            int month2=Integer.parseInt(strarray1[1]);
            int day2=Integer.parseInt(strarray1[2]);

            if(year2>year1){

            }else{
                if(year2-year1==-1){//跨年 年末31号比较特殊 year1=year2+1

                    if(day2==31 && month2==12 && month1==1 && day1 ==1) {

                        daylabel = LocaleManager.getString(context, R.string.config_tomorrow);
                    }
                }else if(year2==year1){
                    if(month2==month1 && day2==day1) {
                        daylabel = context.getString(R.string.config_today);
                    }
                    if(isTomorrow(year1, month1, day1)) {
                        daylabel = context.getString(R.string.config_tomorrow);
                    }
                }

            }

            Locale locale = LocaleManager.getLocale(LocaleManager.current);
            String language = locale.getLanguage();
                /**组装数据*/
            StringBuilder dateTimeStr=new StringBuilder();
            if(TextUtils.isEmpty(daylabel)){//非今天、明天
                // With no label, an English locale gives, for example, 2019/04/23 Tuesday 09:05.
                SimpleDateFormat time=new SimpleDateFormat("yyyy/MM/dd EEEE HH:mm", locale);
                dateTimeStr.append(time.format(stringTime));
            }else{
                ///今天、明天范围内，前缀是今天、明天
                SimpleDateFormat time=new SimpleDateFormat("EEEE HH:mm", locale);
                // With a label: the label, a space, then for example Tuesday 09:05.
                dateTimeStr.append(daylabel).append(" ").append(time.format(stringTime));
            }

            return dateTimeStr.toString();

        }catch (Exception e){}

        return "";
    }

    /**
     * 计算时间（友好显示）
     * @param context
     */
    public static String formatRelativeDateTimeCompact(Context context, long timestamp) {
        // Same layouts and English fallback as formatRelativeDateTime, but the pieces are joined
        // by a space instead of a newline, so 9:05 on Tue 23 Apr in English reads 09:05 Apr 23
        // Tue.
        Locale locale = LocaleManager.getLocale(LocaleManager.current);
        String language = locale.getLanguage();
        if(!language.equals("zh") && !language.equals("en") && !language.equals("vi")) {
            locale = Locale.ENGLISH;
            language = "en";
        }
        try {


            //设置日期显示格式
            Date stringTime = new Date(timestamp);
            String dayLabel = getDayLabel(context, timestamp);//计算显示某天
                /**组装数据*/
            StringBuilder dateTimeStr=new StringBuilder();
            if(TextUtils.isEmpty(dayLabel)){//非今天、明天

                SimpleDateFormat newFormat;
                if (language.equals("zh")) {
                    newFormat = new SimpleDateFormat("kk:mm/M.d/EEEE", locale);
                } else if(language.equals("vi")){
                    newFormat = new SimpleDateFormat("kk:mm/EEE/d/MMM", locale);
                } else {
                    newFormat = new SimpleDateFormat("kk:mm/MMM/d/EEE.", locale);
                }
                String [] dateTimeStamp = newFormat.format(stringTime).split("/");
                dateTimeStr.append(dateTimeStamp[0]).append(" ");
                dateTimeStr.append(dateTimeStamp[1]);
                if(language.equals("vi")){
                    dateTimeStr.append(", ").append(dateTimeStamp[2]).append(" ").append(dateTimeStamp[3]);//这里日期中的年月日
                }else if(language.equals("en")){
                    dateTimeStr.append(" ").append(dateTimeStamp[2]).append(" ").append(dateTimeStamp[3]);
                }else {
                    dateTimeStr.append(" ").append(dateTimeStamp[2]);//这里日期中的年月日
                }
            }else{
                SimpleDateFormat newFormat;
                if (language.equals("zh")) {
                    newFormat = new SimpleDateFormat("kk:mm/EEEE", locale);
                }else if(language.equals("vi")){
                    newFormat = new SimpleDateFormat("kk:mm/EEE", locale);
                } else {
                    newFormat = new SimpleDateFormat("kk:mm/EEE.", locale);
                }
                String [] dateTimeStamp = newFormat.format(stringTime).split("/");
                dateTimeStr.append(dateTimeStamp[0]).append(" ");
                dateTimeStr.append(dayLabel).append(" ").append(dateTimeStamp[1]);
            }

            Logger.debug("TimeTool","dateTimeStr="+dateTimeStr);
            return dateTimeStr.toString();

        }catch (Exception e){}

        return "";
    }
    /**
     * Returns the tomorrow label, the today label, or an empty string for every other calendar
     * date. Exceptions are not caught here; the relative formatters call it inside their try
     * blocks.
     */
    public static String getDayLabel(Context context, long timestamp) {
        String daylabel="";
        Date stringTime = new Date(timestamp);
        SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-d", Locale.getDefault());
        // Both dates are printed as yyyy-MM-d and split on dashes to get a numeric year, month
        // (1–12) and day.
        String [] strarray = temp.format(stringTime).split("-");
        int year1=Integer.parseInt(strarray[0]);
        int month1=Integer.parseInt(strarray[1]);
        int day1=Integer.parseInt(strarray[2]);

        SimpleDateFormat temp1 = new SimpleDateFormat("yyyy-MM-d", Locale.getDefault());
        String [] strarray1 = temp1.format(new Date(System.currentTimeMillis())).split("-");
        int year2=Integer.parseInt(strarray1[0]);
        int month2=Integer.parseInt(strarray1[1]);
        int day2=Integer.parseInt(strarray1[2]);
        // Any timestamp in an earlier year leaves the label empty.
        if(year2>year1){

        }else{
            if(year2-year1==-1){//跨年 年末31号比较特殊 year1=year2+1

                // The same-year branch never sees a next-year timestamp, so a tomorrow that falls
                // across New Year is caught here. For example, now 2019-12-31 and timestamp
                // 2020-01-01 give the tomorrow label, while timestamps two or more years ahead
                // stay empty.
                if(day2==31 && month2==12 && month1==1 && day1 ==1) {

                    daylabel=LocaleManager.getString(context, R.string.config_tomorrow);
                }
            }
            else if(year2==year1){
                if(month2==month1 && day2==day1) {
                    // Today and tomorrow cannot both hold, so the order of these two checks does
                    // not change the result.
                    daylabel = context.getString(R.string.config_today);
                }
                if(isTomorrow(year1, month1, day1)) {
                    daylabel = context.getString(R.string.config_tomorrow);
                }

            }

        }
        return daylabel;
    }

    private static boolean isTomorrow(int year, int month, int day) {
        // Compares against the current date plus one day. Calendar months are 0-based, hence the +
        // 1; on 30 April, (year, 5, 1) matches.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        return tomorrow.get(Calendar.YEAR) == year && tomorrow.get(Calendar.MONTH) + 1 == month
                && tomorrow.get(Calendar.DAY_OF_MONTH) == day;
    }

    /**
     * 判断一个时间是否是超过一天了
     * @param timestamp
     */
    public static boolean isOverOneDayAgo(long timestamp) {
        // Non-positive timestamps count as old and future ones as not. Only a gap strictly above
        // 24 hours returns true: 25 hours is 90,000,000 ms, divided by 3,600,000 is 25.0 > 24,
        // while exactly 24 hours returns false.
        long current = System.currentTimeMillis();
        if(timestamp<=0){
            return true;
        }
        long dayInterval = current - timestamp;
        if(dayInterval<0){
            return false;
        }else{
            if(((double)dayInterval)/(60*60*1000)>24){//超过一天
                return true;
            }
        }
        return false;
    }
}
