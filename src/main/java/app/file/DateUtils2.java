/*
 * Date and time helpers built on Calendar and SimpleDateFormat, mostly converting between compact
 * digit strings (yyyyMMdd, yyyyMMddHHmmss) and Date values. Shifting methods parse the input,
 * often padding a day string with "000000" to reach midnight, change one Calendar field and format
 * the result back, cut to the date or month prefix. Week methods derive a year-plus-week code and
 * the first and last day of that week, and the difference methods subtract parsed instants. Each
 * call builds its own formatter and Calendar, so methods share no state beyond the logger.
 */
package app.file;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {
	private static final Log logger = LogFactory.get();
	 
	 /**
	  * Null input yields 0 instead of an exception; otherwise the text is parsed with the given
	  * pattern into epoch milliseconds, and a mismatch propagates as ParseException.
	  */
	 public static Long parseToMillis(String src, String format) throws ParseException {
			if (src == null) {
				return 0l;
			}
			SimpleDateFormat fmt = new SimpleDateFormat(format);
			return fmt.parse(src).getTime();
		}
	/*
	 *功能： 生成某月的最后一天
	 *输入： 日期字符串：格式：yyyyMMdd  */
	 public static String monthEnd(String srcYm)throws Exception{
		  	  Calendar calendar=Calendar.getInstance();
		  	  
			  SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
			  // Appending "000000" turns the yyyyMMdd input into midnight of that day so the
			  // 14-digit pattern can parse it; the same padding recurs in the shifting methods
			  // below.
			  calendar.setTime(formatter.parse(srcYm+"000000"));
			  calendar.set(Calendar.DAY_OF_MONTH,1);
			  // Rolling day 1 back by one wraps inside the same month, since roll leaves larger
			  // fields alone, so it lands on the month's last day; yyyy0215 in a leap year gives
			  // yyyy0229.
			  calendar.roll(Calendar.DAY_OF_MONTH,   -1);
			  java.util.Date   d=calendar.getTime();
			  return formatter.format(d).substring(0,8);
	  }
	     /*	*功能： //上一个月
	        *输入： 日期字符串：格式：yyyyMMdd  
		 */
		 public static String prevMonth(String srcYm)throws Exception{
		  	  Calendar calendar=Calendar.getInstance();
			  SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
			  calendar.setTime(formatter.parse(srcYm+"000000"));
			  // Moving to day 1 first stops the month change from overflowing: yyyy0331 becomes
			  // yyyy0301, then yyyy0201, returned as yyyy02. For January the lenient Calendar
			  // carries month -1 into December of the previous year.
			  calendar.set(Calendar.DAY_OF_MONTH,1);
			  calendar.set(Calendar.MONTH,calendar.get(Calendar.MONTH )  - 1 );
			  java.util.Date   d=calendar.getTime();
			  return formatter.format(d).substring(0,6);
	  }
	 public static String nextYear(){
	    Date now = new Date();        //初始化date
	    Calendar c = Calendar.getInstance();
	    c.setTime(now);
	    // Only the year digits of now plus one year are kept.
	    c.add(Calendar.YEAR,1); //日期加1年
	    Date tomorrow=c.getTime();
	    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	    String nextYear=dateFormat.format(tomorrow);
	    return nextYear.substring(0,4);
	  }
 
	  
   
		 
        /*	 *功能： //前一天
	     *输入： 日期字符串：格式：yyyyMMdd    */
		 public static String prevDay(String srcDay)throws Exception{
		  	  Calendar calendar=Calendar.getInstance();
			  SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
			  calendar.setTime(formatter.parse(srcDay+"000000"));
			  // The lenient Calendar turns day 0 into the last day of the previous month, so
			  // yyyy0301 gives the last day of February.
			  calendar.set(Calendar.DATE,calendar.get(Calendar.DATE ) - 1 );
			  java.util.Date   d=calendar.getTime();
			  return formatter.format(d).substring(0,8);
	  }
		 
		 /*	*功能： //下一个月
		     *输入： 日期字符串：格式：yyyyMMdd  
		 */
		 public static String nextMonth(String srcYm)throws Exception{
		  	  Calendar calendar=Calendar.getInstance();
			  SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
			  calendar.setTime(formatter.parse(srcYm+"000000"));
			  calendar.set(Calendar.DAY_OF_MONTH,1);
			  // Day 1 again prevents overflow: yyyy0131 becomes yyyy0201, then yyyy0301, returned
			  // as yyyy03; December carries into January of the next year.
			  calendar.set(Calendar.MONTH,calendar.get(Calendar.MONTH )  + 1 );
			  java.util.Date   d=calendar.getTime();
			  return formatter.format(d).substring(0,6);
	  }
		 
		/*	 *功能： //下一天
		     *输入： 日期字符串：格式：yyyyMMdd    */
		 public static String nextDay(String srcDay)throws Exception{
		  	  Calendar calendar=Calendar.getInstance();
			  SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
			  calendar.setTime(formatter.parse(srcDay+"000000"));
			  // A day past the month's end normalizes into the next month, so yyyy0131 gives
			  // yyyy0201.
			  calendar.set(Calendar.DATE,calendar.get(Calendar.DATE ) + 1 );
			  java.util.Date   d=calendar.getTime();
			  return formatter.format(d).substring(0,8);
	  }
		 
		 public static String addDays(String srcDay, int days)throws Exception{
		  	  Calendar calendar=Calendar.getInstance();
			  SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
			  calendar.setTime(formatter.parse(srcDay+"000000"));
			  // days may be negative or larger than a month; leniency carries the excess, so
			  // yyyy0130 plus 3 gives yyyy0202.
			  calendar.set(Calendar.DATE,calendar.get(Calendar.DATE ) + days );
			  java.util.Date   d=calendar.getTime();
			  return formatter.format(d).substring(0,8);
		}
		 
		public static String addHours(String srcDay, int hours)throws Exception{
		  	  Calendar calendar=Calendar.getInstance();
			  SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
			  calendar.setTime(formatter.parse(srcDay+"000000"));
			  // HOUR is the 12-hour field, 0 at midnight; leniency turns a large value into whole
			  // days, and only yyyyMMdd is returned, so 30 hours moves one day ahead while
			  // anything from 0 to 23 keeps the same date.
			  calendar.set(Calendar.HOUR,calendar.get(Calendar.HOUR) + hours);
			  java.util.Date   d=calendar.getTime();
			  return formatter.format(d).substring(0,8);
	  }
		 
		public static String addHoursTimestamp(String srcDay, int hours)throws Exception{
		  	  Calendar calendar=Calendar.getInstance();
			  SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
			  // Input and output are full 14-digit timestamps; hours -2 applied to 010000 moves to
			  // 230000 of the day before.
			  calendar.setTime(formatter.parse(srcDay));
			  calendar.set(Calendar.HOUR,calendar.get(Calendar.HOUR) + hours);
			  java.util.Date   d=calendar.getTime();
			  return formatter.format(d);
		}
		
		public static String addMinutes(String srcDay, int minutes)throws Exception{
		  	  Calendar calendar=Calendar.getInstance();
			  SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
			  calendar.setTime(formatter.parse(srcDay+"000000"));
			  // As in addHours only the date survives, so the day changes once the minutes cross
			  // 1440.
			  calendar.set(Calendar.MINUTE,calendar.get(Calendar.MINUTE) + minutes);
			  java.util.Date   d=calendar.getTime();
			  return formatter.format(d).substring(0,8);
	  }
		 
		public static String addMinutesTimestamp(String srcDay, int minutes)throws Exception{
		  	  Calendar calendar=Calendar.getInstance();
			  SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
			  // Full timestamp in and out; minutes beyond 59 carry into hours and days.
			  calendar.setTime(formatter.parse(srcDay));
			  calendar.set(Calendar.MINUTE,calendar.get(Calendar.MINUTE) + minutes);
			  java.util.Date   d=calendar.getTime();
			  return formatter.format(d);
	      }
			
		public static String addMonths(String srcDay, int months)throws Exception{
		  	  Calendar calendar=Calendar.getInstance();
			  SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
			  calendar.setTime(formatter.parse(srcDay+"000000"));
			  // The day is kept rather than reset, so a day missing in the target month overflows:
			  // yyyy0131 plus 1 becomes February 31, normalized into early March.
			  calendar.set(Calendar.MONTH,(calendar.get(Calendar.MONTH) + months));
			  java.util.Date   d=calendar.getTime();
			  return formatter.format(d).substring(0,8);
		}
		 
		public static String addSeconds(String srcDay, int seconds)throws Exception{
		  	  Calendar calendar=Calendar.getInstance();
			  SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
			  calendar.setTime(formatter.parse(srcDay+"000000"));
			  // Only the date survives, so the day changes once the seconds cross 86400.
			  calendar.set(Calendar.SECOND,calendar.get(Calendar.SECOND) + seconds);
			  java.util.Date   d=calendar.getTime();
			  return formatter.format(d).substring(0,8);
	  }
		 
		public static String addSecondsTimestamp(String srcDay, int seconds)throws Exception{
		  	  Calendar calendar=Calendar.getInstance();
			  SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
			  // Full timestamp in and out; seconds carry into minutes and beyond.
			  calendar.setTime(formatter.parse(srcDay));
			  calendar.set(Calendar.SECOND,calendar.get(Calendar.SECOND) + seconds);
			  java.util.Date   d=calendar.getTime();
			  return formatter.format(d);
		}
		
		public static String nowPlusSeconds(int seconds)throws Exception{
		  	  Calendar calendar=Calendar.getInstance();
			  SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
			  // Starts from the current moment; values beyond 59 carry through leniency.
			  calendar.set(Calendar.SECOND,calendar.get(Calendar.SECOND) + seconds);
			  java.util.Date   d=calendar.getTime();
			  return formatter.format(d);
		}
		
		public static String formatNow(String format )throws Exception{
			// format is any SimpleDateFormat pattern; an illegal pattern makes the constructor
			// throw IllegalArgumentException.
			SimpleDateFormat   sdf =   new   SimpleDateFormat(format);
			return  sdf.format(Calendar.getInstance().getTime()); 
		}
		 
	    /*	 *功能： //取某天所在的 星期范围(星期一[1]到星期日[7]；
	     *输入： 日期字符串：格式：yyyyMMdd    */
		 public static String weekRangeMonday(String day) throws Exception{
			    // Returns yearWeek followed by the Monday and the Sunday of the day's week, each
			    // as yyyyMMdd.
			    Calendar c = Calendar.getInstance();
			    SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
			    java.util.Date date=formatter.parse(day+"000000");
			    // Monday-first makes WEEK_OF_YEAR count weeks that start on Monday.
			    c.setFirstDayOfWeek(Calendar.MONDAY);
			    c.setTime(date);
				//日期所在是星期几？【注意】：在calendar中1--7对应的是星期日到星期六；在欧洲，星期一是一个星期的第一天
			    int dayofweek = c.get(Calendar.DAY_OF_WEEK);
			  	// Sunday (1) becomes 8, so Monday to Sunday run 2 to 8 and Sunday ends the week
			  	// instead of starting it.
			  	if(dayofweek==Calendar.SUNDAY){
					dayofweek +=7;
				} 
				String week=c.get(Calendar.WEEK_OF_YEAR)+"";
				String yearWeek="";
				// A December day that WEEK_OF_YEAR puts in week 1 belongs to the next year's first
				// week, so the year is raised by one.
				if(day.substring(4, 6).equals("12")&&Integer.parseInt(week)==1){
					yearWeek=(Integer.parseInt(day.substring(0, 4))+1)+Hex2.leftPad(week,2);
				}else{
					yearWeek=day.substring(0, 4)+Hex2.leftPad(week,2);
				}
				// Clones let each bound be moved without disturbing c.
				Calendar celCurr2 = (Calendar)c.clone();
				celCurr2.setFirstDayOfWeek(Calendar.MONDAY);
				// getActualMinimum of DAY_OF_WEEK is 1, so the shift is 2 - dayofweek: Monday
				// stays, Wednesday (4) goes back 2, Sunday (8) back 6.
				celCurr2.add(celCurr2.DATE, c.getActualMinimum(Calendar.DAY_OF_WEEK) -   dayofweek + 1);
 			    String first= formatter.format(celCurr2.getTime()).substring(0,8); 
 			    
				Calendar celCurr3 =  (Calendar)c.clone();
				celCurr3.setFirstDayOfWeek(Calendar.MONDAY);
 				// getActualMaximum of DAY_OF_WEEK is 7, so the shift is 8 - dayofweek: Monday goes
 				// forward 6, Sunday stays.
 				celCurr3.add(celCurr3.DATE, c.getActualMaximum(Calendar.DAY_OF_WEEK) -   dayofweek + 1);
				String last=	formatter.format(celCurr3.getTime()).substring(0,8);
			    return  yearWeek+first+last; 
		}
		 
		 
		public static String weekRange(String day) throws Exception{
			    Calendar c = Calendar.getInstance();
			    SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
			    c.setTime(formatter.parse(day+"000000"));
				//日期所在是星期几？【注意】：在calendar中1--7对应的是星期日到星期六
			    int dayofweek = c.get(Calendar.DAY_OF_WEEK);
			    
				String week=c.get(Calendar.WEEK_OF_YEAR)+"";
				String yearWeek="";
				if(day.substring(4, 6).equals("12")&&Integer.parseInt(week)==1){
					yearWeek=(Integer.parseInt(day.substring(0, 4))+1)+Hex2.leftPad(week,2);
				}else{
					yearWeek=day.substring(0, 4)+Hex2.leftPad(week,2);
				}
				
				Calendar celCurr2 = (Calendar)c.clone();
				// The shift 1 - dayofweek reaches Sunday; a Wednesday (4) goes back 3.
				celCurr2.add(celCurr2.DATE, c.getActualMinimum(Calendar.DAY_OF_WEEK) -   dayofweek);
 			    String first= formatter.format(celCurr2.getTime()).substring(0,8); 
 			    
				Calendar celCurr3 =  (Calendar)c.clone();
 				// The shift 7 - dayofweek reaches Saturday; a Wednesday goes forward 3.
 				celCurr3.add(celCurr3.DATE, c.getActualMaximum(Calendar.DAY_OF_WEEK) -   dayofweek);
				String last=	formatter.format(celCurr3.getTime()).substring(0,8);
			    return  yearWeek+first+last; 
		}
	 	 
	 
		 
	   
		   
		   
	  /*	   *功能： //取某天所在的年份与周数(星期一为一周的第一天)；
		     *输入： 日期字符串：格式：yyyyMMdd    */
			 public static String yearWeekMonday(String day) throws Exception{
				    Calendar c = Calendar.getInstance();
				    SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
				    java.util.Date date=formatter.parse(day+"000000");
				    c.setFirstDayOfWeek(Calendar.MONDAY);
				    c.setTime(date);
					// Same December week-1 year bump as the range methods; the result is the year
					// digits then the week through Hex2.leftPad with width 2.
					String week=c.get(Calendar.WEEK_OF_YEAR)+"";
					
					String yearWeek="";
					if(day.substring(4, 6).equals("12")&&Integer.parseInt(week)==1){
						yearWeek=(Integer.parseInt(day.substring(0, 4))+1)+Hex2.leftPad(week,2);
					}else{
						yearWeek=day.substring(0, 4)+Hex2.leftPad(week,2);
					}
				    return  yearWeek; 
			}
			 
			 
		public static String yearWeek(String day) throws Exception{
			    Calendar c = Calendar.getInstance();
			    SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
			    java.util.Date date=formatter.parse(day+"000000");
			    c.setTime(date);
				// The week is counted with the default Calendar's first day of week, unlike
				// yearWeekMonday.
				String week=c.get(Calendar.WEEK_OF_YEAR)+"";
 				String yearWeek="";
				if(day.substring(4, 6).equals("12")&&Integer.parseInt(week)==1){
					yearWeek=(Integer.parseInt(day.substring(0, 4))+1)+Hex2.leftPad(week,2);
				}else{
					yearWeek=day.substring(0, 4)+Hex2.leftPad(week,2);
				}
			    return  yearWeek; 
			}
	 
	    
	    /* 功能： 验证是否有效的日期
		* 输入：  日期字符串
		*/
	   public static boolean isValidDate(String s) {
	        boolean bDate = true;
	        // Only 8-character strings that pass NumericChecks.isNumeric reach parsing; everything
	        // else is false at once.
	        if (!(NumericChecks.isNumeric(s) && (s.length() == 8)) )
	            { bDate = false; }
	        else
	            { 
	              SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
	              try {
	                    // Non-lenient parsing rejects impossible dates such as February 30 instead
	                    // of rolling them into March.
	                    df.setLenient(false);
	                    df.parse(s);
	                   } catch (Exception e) {
	                // 如果throw java.text.ParseException或者NullPointerException，就说明格式不对
	                bDate = false;
	              }
	            }

	        return bDate;
	      }
	   
	   public static boolean isValidTime(String s) {
	        boolean bDate = true;
	        // Only 6-character strings that pass DigitChecks.isDigits reach parsing.
	        if (!( DigitChecks.isDigits(s) && (s.length() == 6)) )
	            { bDate = false; }
	        else
	            { 
	              SimpleDateFormat df = new SimpleDateFormat("HHmmss");
	              try {
	                    // Non-lenient HHmmss rejects hours above 23 and minutes or seconds above
	                    // 59.
	                    df.setLenient(false);
	                    df.parse(s);
	                   } catch (Exception e) {
	                // 如果throw java.text.ParseException或者NullPointerException，就说明格式不对
	                bDate = false;
	              }
	            }

	        return bDate;
	      }

	    public static final Date parseDate(String s) {
	        // Null or empty input gives null, and a parse failure is logged and also gives null,
	        // so callers must handle null.
	        if (s == null || s.length() == 0) {
	            return null;
	        }
	        DateFormat formatter = new SimpleDateFormat("yyyyMMdd");

	        Date result = null;
	        try {
	        	result = (Date) formatter.parse(s);
	        } catch (ParseException e) {
	           logger.error("Error:"+e );
	        }

	        return result;
	    }
	    public static final Date parseDateTime(String s) {
	        // Same null rules as parseDate, for the 14-digit pattern.
	        if (s == null || s.length() == 0) {
	            return null;
	        }
	        DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");

	        Date result = null;
	        try {
	        	result = (Date) formatter.parse(s);
	        } catch (ParseException e) {
	           logger.error("Error:"+e );
	        }

	        return result;
	    }
	    public static final String shiftDateString(String dob, int days) {
	    	// Returns null when dob cannot be parsed, after logging the error.
	    	String result = null;
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(format.parse(dob));
				// Adding to DAY_OF_YEAR carries across years, so yyyy1231 plus 1 becomes January 1
				// of the next year.
				calendar.add(Calendar.DAY_OF_YEAR, days);
				result = format.format(calendar.getTime());
			} catch (Exception e) {
				logger.error("Error: {}", e);
			}
			return result;
		}
	    
	    
	  	    /*
			 * Method that gets back the date plus the passed in number of days
		     */
		    public static final Date addDaysDate( Date startDate, int days )
		    {
		    	Date result = null;
		        Calendar calendar = Calendar.getInstance();
				calendar.setTime(startDate);
				calendar.add(Calendar.DAY_OF_YEAR, days);
				result = calendar.getTime();
		        return result;
		    }
		    
		    
		    /*
			 * Method that gets back the date plus the passed in number of minutes
		     */
		    public static final String nowPlusMinutes( int minutes ){
		        Calendar now = Calendar.getInstance();
		        // add carries minutes into hours and days; the result is formatted as a 14-digit
		        // timestamp.
		        now.add(Calendar.MINUTE, minutes);
		        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		        return format.format(now.getTime());
		    }
		    
		    /*
		     * Method that gets back the Date plus the
		     * passed in number of months
		     */
		    public static final Date addMonthsDate(Date startDate, int months) {
		        Calendar calendar = Calendar.getInstance();
		        calendar.setTime(startDate);
		        // add pins the day to the target month's length, unlike the set used by addMonths,
		        // so the 31st plus one month ends on the last day of the next month.
		        calendar.add(Calendar.MONTH, months);
		        return calendar.getTime();
		    }
		    
		    /*
		     * Method that gets back the date plus the passed in number of seconds
		     */
		    public static final Date addSecondsDate(Date startDate, int seconds) {
		        Calendar calendar = Calendar.getInstance();
		        calendar.setTime(startDate);
		        calendar.add(Calendar.SECOND, seconds);
		        return calendar.getTime();
		    }
		    
		    public static final String addSecondsString(String dob, int seconds) {
				SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		    	Date dt = null;
				try {
					dt = format.parse(dob) ;
				} catch (ParseException e) {
					logger.error("Error: {}", e);
				}
		        Calendar calendar = Calendar.getInstance();
		        calendar.setTime(dt);
		        // add carries seconds into larger fields before formatting back to 14 digits.
		        calendar.add(Calendar.SECOND, seconds);
		        return format.format(calendar.getTime());
			}
		    /*
		     * Method that gets back the date plus the
		     * passed in number of years
		     */
		    public static final Date addYearsDate(Date startDate, int years) {
		        Calendar calendar = Calendar.getInstance();
		        calendar.setTime(startDate);
		        calendar.add(Calendar.YEAR, years);
		        return calendar.getTime();
		    }

		    //返回 startDate 与 endDate 之间的天数
		    public static long daysBetween(String startDate, String endDate) throws Exception {  
			    // 86,400,000 ms fits in an int; the result is start minus end, positive when start
			    // is later, and division truncates, so days ten apart give 10 or -10.
			    long nd = 1000*24*60*60;//一天的毫秒数  
			    SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
			    Date sd = sdf.parse(startDate);
			    Date ed = sdf.parse(endDate);
			    return (sd.getTime()-ed.getTime())/nd;
		    }  

		    //返回 startDate 与 endDate 之间的月数
		    public static int monthsBetween(String startDate, String endDate) throws Exception {  
		    	// Only the year and month digits are compared: a start in March and an end in
		    	// November of the year before give 1*12 + (3 - 11) = 4.
		    	int result =  (Integer.parseInt(startDate.substring(0,4)) - Integer.parseInt(endDate.substring(0,4)) ) * 12 
		    	+ (Integer.parseInt(startDate.substring(4,6)) - Integer.parseInt(endDate.substring(4,6)) );
		    	return result;
		    }  
		    
		    //返回 startDate 与 endDate 之间的毫秒数
		    public static long millisBetween(String startDate, String endDate) throws Exception {  
			    SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
			    Date sd = sdf.parse(startDate);
			    Date ed = sdf.parse(endDate);
			    // Start minus end, so positive when start is later.
			    return sd.getTime()-ed.getTime();
		    }  
		    

		    /*
		     * Method that gets back the difference in days, hours, seconds or minutes between two dates. 
		     * Provides a “d”, “s”, “h” or “m” parameter so that you can calculate the difference 
		     * in days, seconds, hours or minutes, respectively.
		     */
		    public static final long differenceIn(String startStr, String endStr, String param) {
		        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		        Date startDate = null;
		        Date endDate = null;
		        try {
		        	startDate = format.parse( startStr);
		        	endDate = format.parse(endStr)  ;
		        } catch (ParseException e) {
		            e.printStackTrace();
		        }
		        
		        // This is end minus start, the opposite order from daysBetween and millisBetween.
		        long result = endDate.getTime() - startDate.getTime();
		        
		        // d, h and s divide with truncation toward zero; any other param leaves the result
		        // in milliseconds.
		        if( "d".equals(param) ){
		        	result = result / (1000*60*60*24);
		        }else if( "h".equals(param) ){
		            result = result / (1000*60*60);
		        } else if( "m".equals(param) ){
		        	// Minutes round away from zero: 90 seconds is 1.5, ceil gives 2.0, the text
		        	// before its dot "2" is parsed; -90 seconds floors to -2.
		        	double dv = result / (1000*60.0 ) ;
		        	if( result >= 0 ){
		        		result = Integer.parseInt( new Double(Math.ceil(dv)/1).toString().substring( 0, new Double(Math.ceil(dv)/1).toString().lastIndexOf(".") ) ) ;
		        	}else{
		        		result = Integer.parseInt( new Double(Math.floor(dv)/1).toString().substring( 0, new Double(Math.floor(dv)/1).toString().lastIndexOf(".") ) ) ;
		        	}
		        }else if( "s".equals(param) ){
		        	result = result / 1000;
		        }
		        return result;
		    }

		    public static final String formatDate(Date date) {
		        // Null gives an empty string instead of an exception.
		        if (date == null) {
		            return "";
		        }

		        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

		        return (String) formatter.format(date);
		    }

		    public static final String formatDay(Date date) {
		        if (date == null) {
		            return "";
		        }

		        // Same pattern and null handling as formatDate.
		        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

		        return (String) formatter.format(date);
		    }
		    
		    public static final String formatDateTime(Date date) {
		        if (date == null) {
		            return "";
		        }

		        // Null gives an empty string; otherwise 14 digits down to seconds.
		        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");

		        return (String) formatter.format(date);
		    }
		    public static final String formatDateTimeMillis(Date date) {
		        if (date == null) {
		            return "";
		        }
		        // Adds three millisecond digits, giving 17 characters.
		        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");

		        return (String) formatter.format(date);
		    }
	  
		    public static int dayOfWeek(String yymmdd) {
		      	SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		      	Calendar calendar = Calendar.getInstance();
		      	try {
					calendar.setTime(format.parse(yymmdd));
				} catch (ParseException e) {
					logger.error("Error: {}", e);
					// 0: not a date, so no day of the week (not today's)
					return 0;
				}
				// Calendar numbers Sunday 1 to Saturday 7; this maps Monday to 1 through Saturday
				// to 6 and Sunday to 7.
				return calendar.get(Calendar.DAY_OF_WEEK) != 1 ? (calendar.get(Calendar.DAY_OF_WEEK) - 1) : 7;
			}
		    
		    /**
			* 获取前几天的时间
			*/
		    public static final Date subtractDays(Date start, int days) {
		        Calendar calendar = Calendar.getInstance();
		        calendar.setTime(start);
		        // Leniency carries a zero or negative day back into earlier months, so the 1st
		        // minus 1 gives the previous month's last day.
		        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE)-days);
		        return calendar.getTime();
		    }
		    
		    /**
		     * 获取前几天的日期字符串
		     */
		    public static final String subtractDaysAsString(Date start, int days) {
		        // Formats the shifted date as yyyyMMdd.
		        return formatDate(subtractDays(start, days));
		    }
		    
		   
	  /*
			    *功能： 日期格式转换
		        *输入： yyyyMMdd ->yyyy_MM_dd  
	  */
			 public static String convertFormat(String srcDate,String srcFormat,String desFormat)throws Exception{
			  	 // Null returns null; otherwise the text is parsed with srcFormat and written with
			  	 // desFormat, and a mismatch throws ParseException.
			  	 if (srcDate == null) return null;
			  	 SimpleDateFormat formatter = new SimpleDateFormat( srcFormat  );
				 SimpleDateFormat formatter1 = new SimpleDateFormat( desFormat );
				 return formatter1.format(formatter.parse(srcDate));
		  }
	
	  
		  public static String currentYear(){
			    java.util.Date   d=new java.util.Date();
			    SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss" );
				// First four characters of the 14-digit now are the year.
				return formatter.format(d).substring(0,4);
		  }

	             public   static   Date   todayDate(){
	                 SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMdd"     );
	                 // Formatting then reparsing drops the time, giving midnight of today in the
	                 // default time zone.
	                 String   dateStr   =   formatter.format(new   java.util.Date());
	                 Date   today   =   null;
					try {
						today = formatter.parse(dateStr);
					} catch (ParseException e) {
			           logger.error("Error:"+e );
					}
					return   today;
			 }
			  public   static   Date   currentDateTimeParsed(){
	                 SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMdd HH:mm:ss"     );
	                 // The round trip through yyyyMMdd HH:mm:ss drops the milliseconds of now.
	                 String   dateStr   =   formatter.format(new   java.util.Date());
					Date   today =null;
					try {
						today = formatter.parse(dateStr);
					} catch (ParseException e) {
			           logger.error("Error:"+e );
					}
					return   today ;
			 }
	     public   static   String   todayString(){
	                 SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMdd"     );
	                 // Today as yyyyMMdd.
	                 return   formatter.format(new   java.util.Date());
	    }
		  
	     public   static   String   nowDateTime(){
	                 SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmss"     );
	                 // Now as 14 digits down to seconds.
	                 return   formatter.format(new   java.util.Date());
		}

		public static String nowDateTimeMillis(){
			SimpleDateFormat     formatter = new     SimpleDateFormat( "yyyyMMddHHmmssSSS"     );
			// Now as 17 digits including milliseconds.
			return   formatter.format(new   java.util.Date());
		}

		public static Long parseDateTimeToMillis(String src) throws ParseException {
			// Null gives 0 through parseToMillis; otherwise a 14-digit timestamp becomes epoch
			// milliseconds.
			return parseToMillis(src, "yyyyMMddHHmmss");
		}

	 public static void main(String[] args) throws Exception {
		  

	  }
}
