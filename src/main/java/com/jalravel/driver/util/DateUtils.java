/*
 * Static helpers that convert between date strings, Date objects, epoch milliseconds or seconds,
 * and Chinese or relative day labels, all in the device's default time zone. Each call builds its
 * own SimpleDateFormat, so no formatter state is shared between calls or threads. Parse failures
 * are mostly printed and turned into null, 0 or an empty string rather than thrown. The default
 * pattern for formatDate(Date) and parseDateTime comes from dateTimeFormat through
 * defaultDateTimePattern.
 */
package com.jalravel.driver.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils { 

    public static String yearFormat = "yyyy";
    public static String dateFormat = "yyyy-MM-dd";
    public static final String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    public static final String dateTimeMillisFormat = "yyyy-MM-dd HH:mm:ss.SSS";
    public static String chineseDateFormat = "yyyy年MM月dd";
    public static String chineseDateTimeFormat = "yyyy年MM月dd日  HH时mm分ss秒";
    public static String chineseDateTimeMillisFormat = "yyyy年MM月dd日  HH时mm分ss秒SSS毫秒";
	
    /**
     * Throws even when reached by reflection, so the class is only a holder for its static
     * members.
     */
    private DateUtils(){
        throw new UnsupportedOperationException("cannot be instantiated");
        
    }
    
    /**
     * Calendar.add carries over month and year boundaries, e.g. 31 January plus 1 gives 1
     * February; a negative amount goes back.
     */
    public static Date addDays(Date date, int amount) {
        Calendar now =Calendar.getInstance();
        now.setTime(date);
        now.add(Calendar.DATE,amount);
        return now.getTime();
    }
    
    /**
     * The day of month is kept where it exists and otherwise clamped, e.g. 31 January plus 1 month
     * gives the last day of February.
     */
    public static Date addMonths(Date date, int amount) {
        Calendar now =Calendar.getInstance();
        now.setTime(date);
        now.add(Calendar.MONTH,amount);
        return now.getTime();
    }

    /**
     * the days from the date to today
     * @param date format: yyyy-MM-dd HH:mm:ss
     * @return int
     */
    public static int daysSinceDate(String date) {
    	long start = Calendar.getInstance().getTime().getTime(); // 后
    	Calendar mCalendar = Calendar.getInstance();
    	Date parsed = parseDateTime(date);
    	// An unparsable string yields 0, the same result as a time within the last 24 hours.
    	if (parsed == null) {
    		return 0;
    	}
    	mCalendar.setTime(parsed);//需要将字符串转成Date类型，否则无法设置

    	long end = mCalendar.getTime().getTime();// 前
    	// Both instants are cut to whole seconds before subtracting; the (int) cast applies to the
    	// seconds and the integer divisions truncate toward zero, so 36 hours ago gives 1 and a
    	// future time gives 0 or a negative count.
    	long diff = start/1000 - end/1000;    //差值为秒
    	int days = (int) diff/3600/24;
    	return days;
    }
    
    /**
     * the days from the date in the given format to today
     * @param date
     * @param format
     */
    public static int daysSinceDateFormat(String date,String format) {
    	long start = Calendar.getInstance().getTime().getTime(); // 后
    	Calendar mCalendar = Calendar.getInstance();
    	// Same calculation as daysSinceDate but with the caller's pattern; a parse failure again
    	// yields 0.
    	Date parsed = parseDate(date,format);
    	if (parsed == null) {
    		return 0;
    	}
    	mCalendar.setTime(parsed);//需要将字符串转成Date类型，否则无法设置

    	long end = mCalendar.getTime().getTime();// 前
    	long diff = start/1000 - end/1000;    //差值为秒
    	int days = (int) diff/3600/24;
    	
    	return days;
    }

    public static String formatDate(Date date) {
        // Uses yyyy-MM-dd HH:mm:ss; a null date gives an empty string.
        return formatDate(date, defaultDateTimePattern());
    }

    public static String formatDate(Date date, String pattern) {
        String result = "";
        if (date != null) {
        	SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        	result = formatter.format(date);
        }
        
        return result;
    }
    
    /**
     * format time to relative day
     * @param dateStr
     * @param pattern
     * @return 返回相对日期：今天、昨天，其余为 MM-dd
     */
    public static String formatRelativeDay(String dateStr,String pattern) {
		String result;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date = null;
        // Null, empty and unparsable strings all return an empty string before any calendar work.
        if (dateStr != null && !"".equals(dateStr)) {
        	try {
        		date = sdf.parse(dateStr);
            } catch (ParseException e) {
            	e.printStackTrace();
            	return "";
            }
        } else {
        	return "";
        }
        
		Calendar todayCalendar = Calendar.getInstance();

		// nowCalendar becomes today's midnight and yesterdayCalendar the previous midnight;
		// todayCalendar must still hold the current time while its fields are copied, because it
		// is overwritten with the parsed date afterwards.
		Calendar nowCalendar = Calendar.getInstance();
		nowCalendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
		nowCalendar.set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH));
		nowCalendar.set(Calendar.DATE, todayCalendar.get(Calendar.DATE));
		nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
		nowCalendar.set(Calendar.MINUTE, 0);
		nowCalendar.set(Calendar.SECOND, 0);
		nowCalendar.set(Calendar.MILLISECOND, 0);

		Calendar yesterdayCalendar = Calendar.getInstance();
		yesterdayCalendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
		yesterdayCalendar.set(Calendar.MONTH,
				todayCalendar.get(Calendar.MONTH));
		// On the first of a month the day becomes 0, which the lenient Calendar normalizes to the
		// last day of the previous month.
		yesterdayCalendar.set(Calendar.DATE,
				todayCalendar.get(Calendar.DATE) - 1);
		yesterdayCalendar.set(Calendar.HOUR_OF_DAY, 0);
		yesterdayCalendar.set(Calendar.MINUTE, 0);
		yesterdayCalendar.set(Calendar.SECOND, 0);
		yesterdayCalendar.set(Calendar.MILLISECOND, 0);

		// Any time from today's midnight on, a future one included, counts as 今天; with pattern
		// yyyy-MM-dd, a string for the day before yesterday falls through to the MM-dd branch.
		todayCalendar.setTime(date);
		// 晚于今天零点
		if (todayCalendar
				.getTimeInMillis() >= nowCalendar
				.getTimeInMillis()) {
			result = "今天";
		} 
		// 早于今天零点且晚于昨天零点
		else if (todayCalendar.getTimeInMillis() < nowCalendar
				.getTimeInMillis()
				&& todayCalendar.getTimeInMillis() >= yesterdayCalendar
						.getTimeInMillis()) {
			result = "昨天";
		} else {
			// Re-parses dateStr with the same pattern to get its millisecond value.
			long dateTime = parseToMillis(dateStr,pattern);
			
			String formatDay = new SimpleDateFormat("MM-dd",Locale.CHINA).format(new Date(dateTime));
			result = formatDay;
		}
		return result;
	}
    
    public static String formatDuration(long milli) {
        // Hours are not wrapped at 24, so 3,725,000 ms gives 1 h 2 min 5 s and the text 01:02:05,
        // while 125,000 ms has no hours and gives 02:05.
        int hours = (int) (milli / (60 * 60 * 1000)); 
        int minutes = (int) ((milli / (60 * 1000)) % 60); 
        int seconds = (int) ((milli / 1000) % 60); 
        
        String sHours = String.format(Locale.getDefault(), "%02d", hours);
        String sMinutes = String.format(Locale.getDefault(), "%02d", minutes);
        String sSeconds = String.format(Locale.getDefault(), "%02d", seconds);
        
        String duration;
        if (hours > 0) {
            duration = "HH:mm:ss"
                    .replace("HH", sHours)
                    .replace("mm", sMinutes)
                    .replace("ss", sSeconds);
            
        } else {
            duration = "mm:ss"
                    .replace("mm", sMinutes)
                    .replace("ss", sSeconds);
        }
        return duration;
    }
    
    /**
     * date to day offset in this year
     * @param date format: yyyy-MM-dd
     */
    public static int dayOffsetInYear(String date) {
        // Counts the days from today until the date's month and day next come round.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
    	Calendar todayCalendar = Calendar.getInstance();
		Calendar dateCalendar = Calendar.getInstance();
		try {
			// If parsing fails, dateCalendar keeps the current time and the result is 0.
			dateCalendar.setTime(sdf.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Moving the date into the current year lets the two day-of-year numbers be compared
		// directly.
		dateCalendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR));
        int offset;
		if (dateCalendar.get(Calendar.DAY_OF_YEAR) < todayCalendar
				.get(Calendar.DAY_OF_YEAR)) {
            // The date has already passed this year, so the count wraps using this year's length,
            // e.g. today day 360 of 365 and date day 5 give 365 - 360 + 5 = 10.
            offset = todayCalendar.getActualMaximum(Calendar.DAY_OF_YEAR)
                    - todayCalendar.get(Calendar.DAY_OF_YEAR)
                    + dateCalendar.get(Calendar.DAY_OF_YEAR);
        } else {
            offset = dateCalendar.get(Calendar.DAY_OF_YEAR)
                    - todayCalendar.get(Calendar.DAY_OF_YEAR);
        }
		
		return offset;
    }
    
    /**
     * @param timeStamp
     * @param format
     */
    public static String formatTimestamp(String timeStamp, String format) {
        Date date = new Date();
        // timeStamp is epoch milliseconds in decimal text; a non-numeric or null string throws
        // NumberFormatException, which is not caught here.
        date.setTime(Long.parseLong(timeStamp));

        // No locale is passed, so the device default locale formats any text fields.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }
    
    /**
     * compares the day of the date with today plus one, two and three days
     * @param dateMillis
     */
	public static int getRelativeDayIndex(long dateMillis) {
    	
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
		// Worked through at 15:00: a target later tomorrow becomes tomorrow's midnight, which now
		// plus one day passes, giving 1; the day after tomorrow gives 2, three days ahead 3, four
		// or more 0, and today or any earlier day also 1.
		Calendar todayCalendar = Calendar.getInstance();
		Calendar targetCalendar = Calendar.getInstance();
		
		Date date = new Date(dateMillis);
		try {
			// Formatting to yyyy-MM-dd and parsing back drops the time of day, leaving the target
			// at its local midnight.
			date = sdf.parse(sdf.format(date.getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		targetCalendar.setTime(date);

		todayCalendar.compareTo(targetCalendar);
		// The nearest offset is checked last so it wins: a target midnight before now plus one day
		// yields 1, before now plus two days 2, before now plus three days 3, and 0 otherwise.
		// Each -N undoes the previous +N so the next offset starts again from now.
		todayCalendar.add(Calendar.DATE, 3);
		int dayIndex = 1 == todayCalendar.compareTo(targetCalendar) ? 3 : 0;
		todayCalendar.add(Calendar.DATE, -3);
		todayCalendar.add(Calendar.DATE, 2);
		dayIndex = 1 == todayCalendar.compareTo(targetCalendar) ? 2 : dayIndex;
		todayCalendar.add(Calendar.DATE, -2);
		todayCalendar.add(Calendar.DATE, 1);
		return 1 == todayCalendar.compareTo(targetCalendar) ? 1 : dayIndex;
    }

	
    /**
     * month is 1-based, January being 1 unlike Calendar.MONTH; any other number, 0 or 13 included,
     * falls to the default of 30.
     */
    public static int daysInMonth(int year, int month) {
    	int days;
    	
        boolean isLeap = year % 4 == 0;
        
        switch(month){
        case 1:
        	// January
        	days = 31;
        	break;
        case 2:
        	// February
            days = isLeap ? 29 : 28;
        	break;
        case 3:
        	// March
        case 5:
        	// May
        case 7:
        	// Jul
        case 8:
        	// Aug
        case 10:
        	// Oct
        case 12:
        	// Dec
        	days = 31;
        	break;
        default:
        	days = 30;
        }
        
        return days;
    }
    
    /**
     * 计算当前日期 
     */
    public static String currentDate() {
        // Current moment as yyyy-MM-dd HH:mm:ss.
        return DateUtils.formatDate(new Date());
    }
    
    /**
     * 计算当前日期 
     */
    public static String currentDateWithFormat(String format) {
        return DateUtils.formatDate(new Date(),format);
    }
    
    /**
     * 获取当前 yyyy-MM-dd HH:mm:ss.SSS
     */
    public static String currentDateTimeMillis() {
    	SimpleDateFormat formatter = new SimpleDateFormat(dateTimeMillisFormat,Locale.CHINA);
        return formatter.format(Calendar.getInstance().getTime());
    }
    
    /**
     * format day
     */
    public static String formatDay(long timeMillis) {
    	// Formatted in the device time zone, so the same milliseconds can give a different day on
    	// a device in another zone.
    	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        return formatter.format(new Date(timeMillis));
    }

    public static String yearOf(Date date) {
        // Takes the first four characters of the yyyy-MM-dd HH:mm:ss text; a null date makes
        // formatDate return an empty string, and substring then throws.
        return DateUtils.formatDate(date).substring(0,4);
    }
    
    /**
     * 
     * @param elapsedTime
     * @return	[天] [小时] [分钟] [秒]
     */
    public static String formatElapsed(long elapsedTime, boolean showSeconds){
        // Whole days, hours, minutes and seconds are peeled off in turn and leftover milliseconds
        // are dropped; e.g. 90,061,000 ms with showSeconds gives 1天1小时1分钟1秒. Zero units are
        // skipped, so anything under a minute without seconds gives an empty string.
        long elapsedDays = elapsedTime / (24 * 60 * 60 * 1000);
        
        elapsedTime = elapsedTime - (elapsedDays * 24 * 60 * 60 * 1000);
        long hours = elapsedTime / (60 * 60 * 1000);
        
        elapsedTime  = elapsedTime - (hours * 60 * 60 * 1000);
        long minutes = elapsedTime / (60 * 1000);
        
        elapsedTime = elapsedTime- (minutes * 60 * 1000);
        long seconds = elapsedTime / 1000;
        
        StringBuilder statusBuilder = new StringBuilder();
        if(elapsedDays > 0){
            statusBuilder.append(elapsedDays);
            statusBuilder.append("天");
        }
        
        if(hours > 0){
            statusBuilder.append(hours);
            statusBuilder.append("小时");
        }
        
        if(minutes > 0){
            statusBuilder.append(minutes);
            statusBuilder.append("分钟");
        }
        
        if(showSeconds) {
        	if(seconds > 0) {
        		statusBuilder.append(seconds);
        		statusBuilder.append("秒");
        	}
        }
        
        return statusBuilder.toString();
    }


    /**
     * parseDateTime
     * @param date
     */
    private static Date parseDateTime(String date) {
        // Parses with the default pattern and returns null on failure.
        return parseDate(date, defaultDateTimePattern());
    }

    /**
     * parseDate
     * @param date
     * @param pattern
     */
    public static Date parseDate(String date, String pattern) {
        // Returns null instead of throwing on ParseException; daysSinceDate and
        // daysSinceDateFormat check for that null.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
    

    public static String formatUnixTime(long unixTime, String pattern) {
        Calendar cal = Calendar.getInstance();
        // unixTime is in seconds and is scaled to milliseconds, e.g. 60 becomes 60,000 ms.
        cal.setTimeInMillis(unixTime*1000);
        Date date = cal.getTime();  
        return new SimpleDateFormat(pattern, Locale.CHINESE).format(date);
    }

    /** 将日期转为毫秒 */
    public static long parseToMillis(String dateToParse, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        // A failed parse leaves 0, which cannot be told apart from the epoch itself.
        long date = 0;
        try {
            date = sdf.parse(dateToParse).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    
    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间转为 HH:mm
     * @param formatDate
     */
    public static String formatHourMinute(String formatDate){
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    	long date = 0;
    	try {
            // If parsing fails, date stays 0 and the epoch start is formatted in the device time
            // zone instead.
            date = sdf.parse(formatDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    	
    	SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return format.format(new Date(date));
    }

    /**
     * format time to unix timeStamp
     * @param time format: yyyy-MM-dd HH:mm:ss
     * @return time 对应的秒数，如果时间有问题则返回null
     */
    public static String toUnixSeconds(String time) throws ParseException {
        // The declared ParseException is never thrown from here, since the only parse call catches
        // it; callers must still catch or declare it.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
        Date date =null;
        try {
            date = dateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Milliseconds are truncated to whole seconds; null marks an unparsable string.
        return (date == null) ? null : String.valueOf(date.getTime()  / 1000);
    }

    /**
     * Single source of the default pattern used by formatDate(Date) and parseDateTime.
     */
    private static String defaultDateTimePattern() {
        return DateUtils.dateTimeFormat;
    }
}
