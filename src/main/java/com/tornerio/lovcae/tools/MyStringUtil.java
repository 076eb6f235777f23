/*
 * Static helpers for text in an Android app. They convert prices held in cents to yuan strings,
 * turn second timestamps and date strings into formatted or relative-time text, and measure gaps
 * between dates. They also build random strings, read and validate EditText input, style TextView
 * text with spans, and turn image spans carrying bracketed hex codes back into Unicode characters.
 * The methods are independent, except that convertToMsg calls convertUnicode. No mutable state is
 * shared: each call builds its own Random, SimpleDateFormat or span objects.
 */
package com.tornerio.lovcae.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义的 字符串工具类
 */
public class MyStringUtil  {

    private static final int ONE_SECOND = 1000;
    private static final int ONE_MIN = 60000;
    private static final int ONE_HOUR = 3600000;


    /**
     * 获取位于 min 到 max 之间的 随机整数值。
     */
    public static int getRandNums(int min, int max){
        Random rand = new Random();
        // The result lies in [min, max), with max excluded; max must exceed min or nextInt throws
        // IllegalArgumentException.
        return rand.nextInt(max-min) + min ;
    }

    /**
     * 金额分换成元，去掉末尾的 .0 / .00
     */
    public static String priceFormat(int priceInCents){
        // Divides by 100 as a double and turns the result into text, with a zero result written
        // directly as "0". For example, 1050 gives "10.5", and 1000 gives "10.0", whose trailing
        // ".0" is then removed to leave "10".
        String priceResult = (priceInCents * 1.0 / 100 == 0 ? "0" : priceInCents * 1.0 / 100)+ "";
        if (priceResult.endsWith(".0")) {
            priceResult = priceResult.replace(".0", "");
        }
        if (priceResult.endsWith(".00")) {
            priceResult = priceResult.replace(".00", "");
        }
        return priceResult;
    }
    /**
     * Same conversion as the int overload after Integer.parseInt, so text that is not an integer
     * throws NumberFormatException.
     */
    public static String priceFormat(String priceInCents){
        String priceResult = (Integer.parseInt(priceInCents) * 1.0 / 100 == 0 ? "0" : Integer.parseInt(priceInCents)* 1.0 / 100)+ "";
        if (priceResult.endsWith(".0")) {
            priceResult = priceResult.replace(".0", "");
        }
        if (priceResult.endsWith(".00")) {
            priceResult = priceResult.replace(".00", "");
        }
        return priceResult;
    }
    /**
     * Same as the int overload but keeps fractions of a cent, e.g. 1234.5 gives "12.345".
     */
    public static String priceFormat(double priceInCents){
        String priceResult = (priceInCents / 100 == 0 ? "0" : priceInCents / 100)+ "";
        if (priceResult.endsWith(".0")) {
            priceResult = priceResult.replace(".0", "");
        }
        if (priceResult.endsWith(".00")) {
            priceResult = priceResult.replace(".00", "");
        }
        return priceResult;
    }
    public static String priceFormatForDouble(double doublePrice){
        // Rounds the yuan value half-up to two places and drops the sign, so -1234 cents gives
        // "12.34". The doubleValue text drops trailing zeros, so 1000 cents gives "10.0".
        return "" + new BigDecimal(doublePrice / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).abs().doubleValue();
    }

    /**
     * 将时间戳(秒)转为字符串
     *
     * @param seconds
     * @param format
     * @return
     */
    public static String timeStamp2Date(String seconds, String format) {
        // Null, empty or the literal text "null" yield an empty string rather than an exception.
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending "000" to the seconds text makes milliseconds, e.g. "1500" becomes 1500000 ms;
        // non-numeric text throws NumberFormatException from Long.valueOf.
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }

    /**
     * 将时间戳(秒)转为字符串
     *
     * @param seconds
     * @param format
     * @return
     */
    public static String timeStamp2Date(long seconds, String format) {
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Same string trick on the long; a negative value such as -5 becomes "-5000", which is
        // still the right millisecond count.
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }


    /**
     * 判断文件是否是图片
     *
     * @param path
     * @return
     */
    public static boolean validateIsPic(String path) {
        // Case-insensitive and anchored at the end, so "a.JPG" matches and "a.jpg.txt" does not.
        String reg = "\\.(jpg|gif|jpeg|bmp|png)+$";
        Pattern p = Pattern.compile(reg, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(path);
        return m.find();
    }

    /**
     * 判断是否是常用OFFICE文档
     *
     * @param path
     * @return
     */
    public static boolean validateIsWPS(String path) {
        // Same end-anchored, case-insensitive check over text and office document extensions, so
        // "report.DOCX" matches.
        String reg = "\\.(txt|pdf|doc|ppt|xls|docx|xlsx)+$";
        Pattern p = Pattern.compile(reg, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(path);
        return m.find();
    }

    /**
     * 判断字符串是否是整数
     *
     * @param str
     * @return
     */
    public static  boolean isNumeric00(String str) {
        try{
            // Accepts only values in int range with an optional sign. "12.0" or an overflowing
            // number goes to the catch, which also prints the text to standard output.
            Integer.parseInt(str);
            return true;
        }catch(NumberFormatException nfe){
            System.out.println("异常：\""+str+"\"不是数字/整数...");
            return false;
        }
    }

    /**
     * 将秒转成 时分秒
     */
    public static String formatSecond(Object second) {
        // Returned unchanged when second is null.
        String mTime = "0秒";
        if (second != null) {
            // The argument must be a Double; any other boxed type throws ClassCastException.
            Double secondDouble = (Double)second;
            Integer h = (int)(secondDouble / 3600);
            Integer m = (int)((secondDouble / 60) - h * 60);
            // Each unit is truncated: 3725.9 gives h=1, m=2, s=5, formatted as "1时2分5秒". The %,d
            // flag adds grouping separators to large values.
            Integer s = (int)(secondDouble - m * 60 - h *60*60);
            // Leading zero units are left out: under an hour shows only minutes and seconds, and
            // under a minute shows only seconds.
            if(h>0){
                mTime = String.format("%1$,d时%2$,d分%3$,d秒",h,m,s);
            }else{
                if(m>0){
                    mTime = String.format("%1$,d分%2$,d秒",m,s);
                }else{
                    mTime = String.format("%1$,d秒",s);
                }
            }
        }
        return mTime;
    }

    /**
     * 毫秒转 00:00:00 规格的 小时:分钟:秒钟
     */
    public static String formatTime(long second) {
        StringBuilder time = new StringBuilder();
        // The argument is in milliseconds despite its name; any sub-second remainder is dropped.
        long totalSeconds = second / 1000;
        int hours = (int) (totalSeconds / (60 * 60));
        int minutes = (int) ((totalSeconds % (60 * 60))/60);
        int seconds = (int) (totalSeconds % 60);

        // Hours appear only when non-zero, so 3725000 ms gives "01:02:05" while 65000 ms gives
        // "01:05".
        if (hours != 0) {
            if (hours < 10) {
                time.append("0").append(hours).append(":");
            } else {
                time.append(hours).append(":");
            }
        }

        if (minutes == 0) {
            time.append("00:");
        } else if (minutes < 10) {
            time.append("0").append(minutes).append(":");
        } else {
            time.append(minutes).append(":");
        }

        if (seconds == 0) {
            time.append("00");
        } else if (seconds < 10) {
            time.append("0").append(seconds);
        } else {
            time.append(seconds);
        }
        return time.toString();
    }

    /**
     * 获取随机字符串(小写字母和数字)
     */
    public static String getRandomString(int length) {
        // Each position is drawn from 36 characters; a length of zero or less yields an empty
        // string.
        char[] strings = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
        Random rand = new Random();
        StringBuffer strBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            strBuffer.append(strings[rand.nextInt(strings.length)]);
        }
        return strBuffer.toString();
    }

    /**
     * 获取随机数字串(1-9)
     */
    public static String getRandomNums(int length) {
        // Zero is excluded, so the result never starts with 0 and keeps its full length when read
        // as a number.
        char[] strings = "123456789".toCharArray();
        Random rand = new Random();
        StringBuffer strBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            strBuffer.append(strings[rand.nextInt(strings.length)]);
        }
        return strBuffer.toString();
    }

    /**
     * 如果edittext ==null,   则返回"" 不为null 返回其 string 值
     */
    public static String formatEditText(EditText editText) {
        // Returns the trimmed text, or "" when the view or its text is null or the trimmed text is
        // empty.
        if (editText != null && editText.getText() != null
                && !editText.getText().toString().trim().equals("")) {
            return editText.getText().toString().trim();
        }
        return "";
    }

    /**
     * 如果edittext 值为 null 或者"" 返回false  表示为空
     */
    public static boolean checkEditText(EditText editText) {
        if ((editText != null)
                && (editText.getText() != null)
                && (!"".equals(editText.getText().toString().trim()))) {
            // Side effect: a non-blank field's text is replaced by its trimmed form.
            editText.setText(editText.getText().toString().trim());
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only for non-null strings that are not blank after trimming.
     */
    public static boolean checkString(String str) {
        if ((str != null) && (!"".equals(str.toString().trim()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     *
     * @param value
     * @param maxLen  截取的最大长度，超出部分以 ... 代替
     * @return
     */
    public static String getNewShortStr(String value, int maxLen) {

        // value must be non-null. A longer string becomes its first maxLen characters plus "...",
        // so maxLen 3 turns "abcdef" into "abc...".
        if (value.length() <= maxLen) {
            return value;
        }
        return value.substring(0, maxLen) + "...";
    }

    /**
     * 全角字符转半角
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Character 12288 becomes an ordinary space (32).
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Characters strictly between 65280 and 65375 move down by 65248, e.g. 65313 becomes
            // 65.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * 将string按 proportion 比例的字号 append 到 textview 后，始终返回 null
     */
    public static SpannableString toSpannAble(TextView textView, String str,
                                              float proportion) {
        // Appends str with its size scaled by proportion, e.g. 0.5 for half size. Exceptions, such
        // as one from a null textView, are printed and swallowed.
        try {
            SpannableString sp = new SpannableString(str);
            sp.setSpan(new RelativeSizeSpan(proportion), 0, str.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.append(sp);
        } catch (Exception e) {
            System.out.println("已知错误    工具类  mystingutils");
            e.printStackTrace();
        }
        return null;
    }

    public static String getCurrentTime() {
        // The day and hour fields are joined with no separator between them.
        SimpleDateFormat TT = new SimpleDateFormat("yyyy-MM-ddHHmmss");
        return TT.format(new Date());
    }



    /**
     * 将String 型的数据 转换成 Date型，解析失败返回 null
     *
     * @param x
     * @param type 日期格式，为空时使用 yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static Date parseStrToDate(String x, String type) {
        SimpleDateFormat sdf = null;

        if (type != null && !"".equals(type)) {
            sdf = new SimpleDateFormat(type);
        } else {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        try {
            // Parsing starts at the beginning of x, and any text after a parsable prefix is
            // ignored. Unparseable or null input prints a message and returns null.
            return sdf.parse(x);
        } catch (Exception e) {
            System.out.println("MyStringUtil  捕捉到异常 " + e.getMessage());
            return null;
        }

    }

    /**
     * 将String型的数据转换成下面的两种
     * <p/>
     * 2015-10-12 23:30:42 或 2015-10-12 233042
     * <p/>
     * tag 为 1 时格式是yyyy-MM-dd HH:mm:ss
     *
     * @param x
     * @param tag
     * @return
     */
    public static String parseDateStrToStr(String x, int tag) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HHmmss");
        try {
            if (tag == 1) {
                // Parsing then formatting normalizes the text, e.g. single-digit fields come back
                // zero-padded. Any failure returns null.
                return sdf.format(sdf.parse(x));
            } else {
                return sdf2.format(sdf2.parse(x));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将时间转为相差的时间
     * 算法详解 yyyy-MM-dd HH:mm:ss   传进来一个时间，然后用现在的时间和传进来的时间做差，
     * 如果差大于一年 返回  xx年前，不到一年就显示月，依次为天、小时、分钟，
     * 不到一分钟返回 刚刚
     *
     * @param timeString
     * @return
     */
    public static String getTimeFormatText(String timeString) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        if (timeString == null) {
            return "未知";
        }
        Date date = null;
        try {
            date = sdf.parse(timeString);

        } catch (ParseException e) {
            e.printStackTrace();
            return "未知";
        }
        long diff = new Date().getTime() - date.getTime();

        // A "year" here is 12 × 31 days (32140800000 ms), and a month is one twelfth of it, 31
        // days.
        long year = 32140800000L;
        long moon = 32140800000L / 12;
        long day = 24 * 60 * 60000L;
        long hour = 3600000;
        long min = 60000;

        // Each branch uses a strict comparison and integer division. So 90 minutes gives "1个小时前",
        // and a gap of exactly one day still reports "24个小时前".
        if (diff > year) {
            return (diff / year) + "年前";
        }


        if (diff > (moon)) {
            return (diff / (moon)) + "个月前";
        }
        if (diff > (day)) {
            return (diff / (day)) + "天前";
        }
        if (diff > (hour)) {
            return (diff / (hour)) + "个小时前";
        }
        if (diff > (min)) {
            return (diff / (min)) + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * 将时间转为相差的时间
     * 算法详解 yyyy-MM-dd HH:mm:ss   传进来一个时间，然后用现在的时间和传进来的时间做差，
     * 返回 xx天
     *
     * @param timeString
     * @return
     */
    public static long getTimeFormatTextForDay(String timeString) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        if (timeString == null) {
            // Null or unparseable input returns 1000 instead of a day count.
            return 1000;
        }
        Date date = null;
        try {
            date = sdf.parse(timeString);

        } catch (ParseException e) {
            e.printStackTrace();
            return 1000;
        }
        long diff = new Date().getTime() - date.getTime();

        long day = 24 * 60 * 60000L;


        // Returns whole days elapsed, truncated; anything up to one day, including future times,
        // gives 0.
        if (diff > day) {
            return (diff / (day));
        }
        else{
            return 0;
        }
    }


    /**
     * 将时间转为相差的时间
     * 按 yyyy-MM-dd 计算，用结束时间和开始时间做差，
     * 返回 xx天
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static String getTimeFormatForDay(String startTime,String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int day = 0;
        try {
            // 只解析开头的 yyyy-MM-dd 部分，忽略时分秒
            Date startD=sdf.parse(startTime);
            Date endD=sdf.parse(endTime);

            long times=endD.getTime() - startD.getTime();

            // rounded, as a day across a daylight-saving change has 23 or 25 hours
            day=(int) Math.round(times/(24*60*60*1000.0));


        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(""+e.getLocalizedMessage());
        }
        // A failed parse leaves day at 0, so "0" is returned; an end before the start gives a
        // negative count.
        return day + "";
    }
    /**
     * 计算两个时间相差的天数（不分先后）
     *
     * @param begintime
     * @param endTime
     * @param format
     * @return
     */
    public static String getDifferenceTime(String begintime ,String endTime ,String format) {

        DateFormat df = new SimpleDateFormat(format);

        Date beginDate = null,endDate = null;
        try {
            beginDate = df.parse(begintime);
            endDate = df.parse(endTime);
            long diff ;
            // Swaps the operands so the difference is never negative, whichever date comes first.
            if(beginDate.getTime() < endDate.getTime()){
                diff = endDate.getTime() - beginDate.getTime();
            }else {
                diff = beginDate.getTime() - endDate.getTime();
            }

            // Whole days, truncated, so 36 hours gives "1"; only the day count is returned.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = diff / (1000 * 60 * 60);
            long minutes = diff / (1000 * 60);
            long s = diff / 1000;
            return days+"";
        } catch (ParseException e) {
            e.printStackTrace();
            // Either string failing to parse gives "0".
            return 0+"";
        }

    }

    /**
     * 判断begintime和endTime的开始时间先后
     * @param begintime
     * @param endTime
     * @return begintime 不晚于 endTime 时返回 true
     */
    public static boolean checkDifferenceTime(String begintime ,String endTime ,String format) {

        DateFormat df = new SimpleDateFormat(format);

        Date beginDate = null,endDate = null;
        try {
            beginDate = df.parse(begintime);
            endDate = df.parse(endTime);

            long b = beginDate.getTime();
            long e = endDate.getTime();

            // Equal times count as in order; either string failing to parse yields false.
            if(b <= e){
                return true;
            }else{
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

    }


    public static int getTimeFormatTextForMinute(Date x, Date maxTime) {

        try {
            // Signed minutes from maxTime to x, truncated toward zero: 90 seconds later gives 1
            // and 90 seconds earlier gives -1. A null argument is caught and yields 0.
            long diff = x.getTime() - maxTime.getTime();
            long day = diff / (24 * 60 * 60 * 1000);
            long min = diff / (1000 * 60);
            return (int) min;
        }catch ( Exception e){
        }
        return 0;
    }


    /**
     * 截取时间字符串的前10位(yyyy-MM-dd)
     *
     * @return
     */
    public static String getTimeDate (String maxTime) {
        String result = "";
        try {
            // Null or strings shorter than 10 characters throw inside the try and leave result as
            // "".
            result = maxTime.substring (0 ,10);
            return result;
        }catch (Exception e){
        }
       return result;
    }


    /**
     * 将时间转为相差的时间
     * 算法详解 yyyy-MM-dd HH:mm:ss   传进来一个时间，然后用现在的时间和传进来的时间做差，
     * 返回 xx秒
     *
     * @param timeString
     * @return
     */
    public static long getTimeFormatTextForMinite(String timeString) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        if (timeString == null) {
            // Null or unparseable input returns 1000 instead of a second count.
            return 1000;
        }
        Date date = null;
        try {
            date = sdf.parse(timeString);

        } catch (ParseException e) {
            e.printStackTrace();
            return 1000;
        }
        long diff = new Date().getTime() - date.getTime();


        // Whole seconds elapsed; one second or less, including future times, gives 0.
        if (diff > 1000) {
            return (diff / (1000));
        }
        else{
            return 0;
        }
    }

    public static String getConstellation(int month, int date) {
        // Thirteen two-character names; the first is repeated at the end so that index 24 also has
        // an entry.
        String constellation = "魔羯水瓶双鱼牡羊金牛双子巨蟹狮子处女天秤天蝎射手魔羯";
        // Indexed by month-1; a day below the entry selects the earlier of the two names the month
        // can map to.
        int split[] = new int[] { 20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22 };
        // month must be 1 to 12. Month 1 day 5 gives i=0, month 1 day 25 gives i=2, and month 12
        // day 25 gives i=24, the last entry.
        int i = month * 2 - (date < split[month - 1] ? 2 : 0);
        return constellation.substring(i, i + 2);
    }

    /**
     * 比较两个时间的大小
     * @param startTime
     * @param endTime
     * @return 返回true表示  前面的时间小于后面的时间
     */
    public static boolean isDateSmall(String startTime,String endTime){
        boolean doRel = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(startTime));
            calendar2.setTime(sdf.parse(endTime));
            // Equal times and parse failures both give false; only a strictly earlier start gives
            // true.
            int result = calendar.compareTo(calendar2);
            if(result == 0){//两个时间是相等的
                doRel = false;
            }else if ( result < 0  ){//calendar比calendar2的时间靠前
                doRel = true;
            }else{// calendar2比calendar的时间靠前
                doRel = false;
            }

        } catch (ParseException e) {
            System.err.println("格式不正确");
            return false;
        }
        return doRel;
    }

    /**
     * 手机号码简单验证，长度为11位
     */
    public static boolean isMobileLength(EditText edittext) {
        if (edittext == null) {
            return false;
        } else if (edittext.getText().toString() == null || edittext.getText().toString().length()!=11) {
            return false;
        }
        return true;
    }
    public static void main(String[] args) {
        ArrayList<String> allResume = new ArrayList<>();

        allResume.add("15ffd920-0b8a-11e6-822a-4d9ec2386672");

        allResume.add("8e699570-0b8c-11e6-822a-4d9ec2386672");

    }

    /**
     * 将文本编辑框的输入文字转为发送的文本
     */
    public static String convertToMsg(CharSequence cs, Context context) {
        // Works on a copy, so the caller's text is left untouched.
        SpannableStringBuilder ssb = new SpannableStringBuilder(cs);
        ImageSpan[] spans = ssb.getSpans(0, cs.length(), ImageSpan.class);
        for (int i = 0; i < spans.length; i++) {
            ImageSpan span = spans[i];
            String buf = span.getSource();
            // Span positions are read inside the loop after earlier replacements, so they reflect
            // shifts caused by replacing spans with text of a different length.
            int start = ssb.getSpanStart(span);
            int end = ssb.getSpanEnd(span);
            // Only spans whose source contains "[" are replaced; the others keep their placeholder
            // text. clearSpans then drops every span, so toString yields plain text.
            if (buf.contains("[")){
                ssb.replace(start, end, convertUnicode(buf));
            }

        }
        ssb.clearSpans();
        return ssb.toString();
    }

    private static String convertUnicode(String ori) {
        // Strips the first and last character, the brackets, e.g. "[41]" becomes "41".
        ori = ori.substring(1, ori.length() - 1);
        if (ori.length() < 6) {//不足6位时为单个码点
            // "41" parses as hex 0x41 and yields "A"; text that is not valid hex throws
            // NumberFormatException.
            return new String(Character.toChars(Integer.parseInt(ori, 16)));
        }
        // Longer codes must be two hex values joined by "_", e.g. "[0041_0042]" gives "AB".
        String[] strU = ori.split("_");
        //由下划线分隔的两个码点组合而成
        char[] c1 = Character.toChars(Integer.parseInt(strU[0], 16));//转换第一组emoji
        char[] c2 = Character.toChars(Integer.parseInt(strU[1], 16));//第二组emoji
        char[] cc = new char[c1.length + c2.length]; //连接emoji

        for (int i = 0; i < c1.length; i++)
            cc[i] = c1[i];
        for (int i = c1.length; i < cc.length; i++)
            cc[i] = c2[i - c1.length]; //把c2拷贝到cc的尾部
        return new String(cc);

    }


    // 判断字符串是否包含字母
    public static boolean judgeContainsStr(String cardNum) {
        // matches() needs the whole string to match; the surrounding .* lets anything appear
        // around at least one ASCII letter.
        String regex = ".*[a-zA-Z]+.*";
        Matcher m = Pattern.compile(regex).matcher(cardNum);
        return m.matches();
    }


    //算一个字符串的ASCII值之和
    public  static  int  SumStrAscii(String s){
        int answer=0;

        // Bytes use the platform default charset and are signed, so bytes of non-ASCII characters
        // add negative values; "AB" gives 65 + 66 = 131.
        byte[] ss=s.getBytes();
        for(int i=0 ;i<ss.length ; i++){
            answer+=ss[i];
        }
        return answer;

    }


    //判断是否全是数字
    public static boolean isALLNum(String s){
        // Whole-string match of an optional leading minus then digits, so "-12" passes while "",
        // "+1" and "1.5" fail.
        Pattern pattern = Pattern.compile("^-?[0-9]+");
        Matcher isNum = pattern.matcher(s);
        if (!isNum.matches()) {
            return false;
        }
        else return true;
    }


    public static void setTextBold(String str, TextView textView) {
       SpannableString  boldText=new SpannableString(str);
        StyleSpan bold =new StyleSpan(Typeface.BOLD);
        StyleSpan italic =new StyleSpan(Typeface.ITALIC);
        // Bold and the fixed color span both cover the whole string, and the view's own text color
        // is set to the same value.
        boldText.setSpan(bold, 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//字体加粗
        boldText.setSpan(new ForegroundColorSpan(Color.parseColor("#564d46")), 0, boldText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setTextColor(Color.parseColor("#564d46"));
        textView.setText(boldText);

    }

}
