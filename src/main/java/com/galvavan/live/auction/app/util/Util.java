/*
 * Stateless static helpers that reformat timestamp strings into US-locale display patterns,
 * shorten or group numbers for display, convert dp, sp and pixel sizes through a Context's display
 * metrics, map flag strings to booleans and parse numbers with sentinel fallbacks. Every formatter
 * is created inside the call that uses it, so the methods share no mutable state and can be called
 * in any order. Two methods append text or stack traces to dated files under external storage, and
 * they do so only while LiveAuctionArtApplication.MODE_LOG_VISIBLE is true. Price conversion goes
 * through a "CUR_USD" amount and is then rounded more coarsely as the amount grows.
 * getExchangedPriceAsCommaString adds thousands separators to that result.
 */
package com.galvavan.live.auction.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.widget.Toast;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.models.Lot;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {

	private static final String TAG = "Util";

	/**
	 * Combines the two arrays of lots
	 * @param arr1
	 * @param arr2
	 * @return a new array which includes both source arrays
	 */
	public static Lot[] combine(Lot[] arr1, Lot[] arr2) {
		// Elements of arr1 come first and arr2 starts at index arr1.length, so lengths 2 and 3
		// give a 5-slot array with arr2[0] at index 2. The Lot references are copied, not the Lot
		// objects, and a null array throws NullPointerException.
		Lot[] combined = new Lot[arr1.length + arr2.length];
		System.arraycopy(arr1, 0, combined, 0, arr1.length);
		System.arraycopy(arr2, 0, combined, arr1.length, arr2.length);
		return combined;
	}
	/**
	 * These select the output pattern in formatDateTimeUS(String, int). Any other value keeps the
	 * parsing pattern, so the result is the input reformatted as "yyyy-MM-dd HH:mm:ss".
	 */
	public static final int TYPE_DATE = 0;
	public static final int TYPE_TIME = 1;

    public static String formatDateTimeUS(String from_date, int type) {
        // The input is parsed with the device's default locale and time zone, and the output uses
        // the same zone, so the clock time is not shifted. parse reads from the start of the text
        // and ignores any trailing text.
        SimpleDateFormat datestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String d = "";
        // A null input, or one that fails to parse, yields "" rather than an exception.
        if(from_date != null) {
        	try {
        		Date old_date_p = datestamp.parse(from_date);
        		if(type == TYPE_DATE) {
        			datestamp = new SimpleDateFormat("EEE, d MMM yyyy", Locale.US);
        		} else if(type == TYPE_TIME) {
        			// This is a 24-hour clock, so an input time of 14:05:30 becomes "14:05".
        			datestamp = new SimpleDateFormat("HH:mm", Locale.US);
        		}
        		d = datestamp.format(old_date_p);
        	} catch (ParseException e) {
        		e.printStackTrace();
        	}
        }
        return d;
    }

	/**
	 * Unlike the two-argument overload, this one has no null check. A null input throws
	 * NullPointerException because only ParseException is caught.
	 */
	public static String formatDateTimeUS(String from_date) {
		SimpleDateFormat datestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String d = "";
			try {
				Date old_date_p = datestamp.parse(from_date);
				// This is a 12-hour clock with an AM/PM marker, so 14:05 comes out as "02:05 PM".
				datestamp = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);
				d = datestamp.format(old_date_p);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		return d;
	}

	public static String formatDateTimeUS2(String from_date) {
		SimpleDateFormat datestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String d = "";
		try {
			Date old_date_p = datestamp.parse(from_date);
			// The input is the same as for formatDateTimeUS, but the output is 24-hour and has no
			// commas.
			datestamp = new SimpleDateFormat("EEE dd MMM yyyy HH:mm", Locale.US);
			d = datestamp.format(old_date_p);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d;
	}

	public static String formatDateTimeUS3(String from_date) {
		String d = "";
		// Null or empty input returns "" without attempting a parse.
		if(TextUtils.isEmpty(from_date)==true) return d;
		SimpleDateFormat datestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date old_date_p = datestamp.parse(from_date);
			datestamp = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
			d = datestamp.format(old_date_p);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d;
	}

	public static String formatDateTimeUSForNews(String from_date) {
		// Only a date is expected. Because parse reads just the prefix, a full "yyyy-MM-dd
		// HH:mm:ss" string is also accepted and its time part is dropped.
		SimpleDateFormat datestamp = new SimpleDateFormat("yyyy-MM-dd");
		String d = "";
		try {
			Date old_date_p = datestamp.parse(from_date);
			datestamp = new SimpleDateFormat("dd MMM yyyy", Locale.US);
			d = datestamp.format(old_date_p);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d;
	}

	public static String formatDateTimeUSForNewsDetail(String from_date) {
		SimpleDateFormat datestamp = new SimpleDateFormat("yyyy-MM-dd");
		String d = "";
		try {
			Date old_date_p = datestamp.parse(from_date);
			datestamp = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.US);
			d = datestamp.format(old_date_p);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d;
	}

	public static String setMillion(String s) {
		// Double.parseDouble throws NumberFormatException for non-numeric text and
		// NullPointerException for null, and neither is caught here.
		return setMillion(Double.parseDouble(s));
	}

	public static String setBillion(String s) {
		return setBillion(Double.parseDouble(s));
	}

	public static String setMillion(double d) {
		// The code picks the largest suffix the value reaches and always shows at least one
		// decimal: 1,500,000 gives "1.5M", and 2,000,000 formats as "2" and then gains ".0" to
		// give "2.0M". The tier is chosen before rounding, so 999,999 gives 999.999, which formats
		// as "1,000" and ends as "1,000.0K". Negative values fall through to the last branch.
		if (d >= 1000000) {
			String str = new DecimalFormat("#,###.#").format(d / 1000000);
			if (!str.contains(".")) {
				str += ".0";
			}
			return str + "M";
		} else if (d >= 1000) {
			String str = new DecimalFormat("#,###.#").format(d / 1000);
			if (!str.contains(".")) {
				str += ".0";
			}
			return str + "K";
		} else {
			String str = new DecimalFormat("#,###.#").format(d);
			if (!str.contains(".")) {
				str += ".0";
			}
			return str;
		}
	}
	public static String setBillion(double d) {
		// This is the same scheme as setMillion with a billions tier on top, so 2,500,000,000
		// gives "2.5B".
		if (d >= 1000000000) {
			String str = new DecimalFormat("#,###.#").format(d / 1000000000);
			if (!str.contains(".")) {
				str += ".0";
			}
			return str + "B";
		} else if (d >= 1000000) {
			String str = new DecimalFormat("#,###.#").format(d / 1000000);
			if (!str.contains(".")) {
				str += ".0";
			}
			return str + "M";
		} else if (d >= 1000) {
			String str = new DecimalFormat("#,###.#").format(d / 1000);
			if (!str.contains(".")) {
				str += ".0";
			}
			return str + "K";
		} else {
			String str = new DecimalFormat("#,###.#").format(d);
			if (!str.contains(".")) {
				str += ".0";
			}
			return str;
		}
	}

	public static String setMillion2(String s) {
		return setMillion2(Double.parseDouble(s));
	}

	public static String setMillion2(double d) {
		// The output has up to two decimals and no ".0" padding: 2,000,000 gives "2M" and
		// 1,234,567 gives "1.23M".
		if (d >= 1000000.0) {
			return new DecimalFormat("#,###.##").format(d / 1000000) + "M";
		} else if (d >= 1000.0) {
			return new DecimalFormat("#,###.##").format(d / 1000) + "K";
		} else {
			return new DecimalFormat("#,###.##").format(d);
		}
	}

	public static String setMillion3(double d) {
		// The result is always expressed in millions. From 100,000,000 up, the quotient shows no
		// decimals, so 123,456,789 gives "123M". Below that, the quotient is cast to float and
		// shown to two places, so 50,000 gives "0.05M" and 1,000 gives "0M".
		if (d >= 100000000.0) {
			return new DecimalFormat("###,###").format(d / 1000000) + "M";
		} else {
			return new DecimalFormat("#,###.##").format((float) (d / 1000000)) + "M";
		}
	}

	public static String setMillionForPerformance(double d){
		// The thresholds and pattern are the same as in setMillion2(double).
		if (d >= 1000000) {
			return new DecimalFormat("#,###.##").format(d / 1000000) + "M";
		} else if (d >= 1000) {
			return new DecimalFormat("#,###.##").format(d / 1000) + "K";
		} else {
			return new DecimalFormat("#,###.##").format(d);
		}
	}

	public static String setComma(double d){
		// Math.round rounds halves up before grouping, so 1234.5 gives "1,235".
		return new DecimalFormat("#,###").format(Math.round(d));
	}

	public static String setCommaMatchingLowest(double d){
		// The rounding step grows with size: 10,000 from 100,000,000 up, 1,000 above 100,000, and
		// 100 from 1,000 up. For example, 123,456 becomes 123,000 and 1,234 becomes 1,200. Exactly
		// 100,000 takes the 100 step because that test is strict, and values under 1,000 are
		// rounded by the pattern alone.
		if (d >= 100000000) {
			d = Math.round((d / 10000.0)) * 10000;
		} else if (d > 100000) {
			d = Math.round((d / 1000.0)) * 1000;
		} else if (d >= 1000) {
			d = Math.round((d / 100.0)) * 100;
		}
		return new DecimalFormat("#,###").format(d);
	}

	public static String setComma(String s) {
		Pattern regex = Pattern.compile("(^[+-]?\\d+)(\\d{3})"); // variable "regex" 생성, 인스턴스 String s 에 정규식 패턴을 부여 한 것.

		Matcher matcher = regex.matcher(s); // 정규식 String s 가 일치하는지 확인
		try {
			while (matcher.find()) { // String s의 모든 패턴의 길이 만큼 루프를 돌음
				// Each pass inserts one comma, because the greedy first group keeps every leading
				// digit except the last three. "1234567" becomes "1234,567" and then "1,234,567",
				// after which the anchored pattern no longer matches. Digits after a decimal point
				// are never reached, so "1234.5678" becomes "1,234.5678". Text that doesn't start
				// with digits after an optional sign comes back unchanged.
				s = matcher.replaceAll("$1,$2");
				matcher.reset(s);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s; // 변환된 값을 리턴한다.
	}


	public static String setComma2(double d) {
		// The pattern rounds half to even, unlike setComma(double), so 2.5 gives "2" here but "3"
		// there.
		return new DecimalFormat("#,###").format(d);
	}

	public static String setComma2(String s) {
		// Null or empty input gives "". Any other text must parse as a double, or
		// NumberFormatException is thrown.
		if (TextUtils.isEmpty(s) == true) {
			return "";
		} else {
			double d = Double.parseDouble(s);
			return setComma2(d);
		}
	}

	/**
	 * 입력된 DPI 값을 단말의 DPI 값에 맞게 픽셀로 변환 하여 반환 한다.
	 *
	 * @param context
	 * @param dp
	 *            단말의 DPI값에 따라서 변환할 픽셀값
	 * @return 변환되어진 픽셀값
	 */
	public static int dp2px(Context context, int dp) {
		// applyDimension multiplies by the display density and the int cast truncates, so 1 dp at
		// density 1.5 gives 1 pixel.
		int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
		return pixel;
	}

	public static float dp2pxFloat(Context context, float dp) {
		// Get the screen's density scale
		final float scale = context.getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return dp * scale;
	}

	/**
	 * 입력된 픽셀 값을 단말의 DPI 값에 맞게 dp로 변환 하여 반환 한다.
	 *
	 * @param context
	 * @param px
	 *            사용자가 입력한 값
	 * @return 변환되어진 dp 픽셀값
	 */
	public static int px2dp(Context context, float px) {
		final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// densityDpi / 160 is the density scale and the int cast truncates, so 100 px at 480 dpi
		// gives 33.
		return (int) (px / (displayMetrics.densityDpi / 160f));
	}

	/**
	 * 입력된 sp값을 단말의 DPI 값에 맞게 px로 변환 하여 반환한다.
	 *
	 * @param context
	 * @param sp
	 *            사용자가 입력한 sp값
	 * @return 변환 되어진 px값
	 */
	public static int sp2px(Context context, float sp) {
		// Scaled pixels include the user's font-size setting, and the result is truncated to int.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
	}

	public static boolean isNaNOrNull(Context context, String key, String value) {
		// The result is true for null, empty, or "null" or "nan" in any case, and only then is a
		// long toast naming key shown as a side effect. The value is not otherwise checked as a
		// number.
		if (value == null || value.equalsIgnoreCase("") || value.equalsIgnoreCase("null") || value.equalsIgnoreCase("nan")) {
			Toast.makeText(context, key + "의 값이 잘못되었습니다.", Toast.LENGTH_LONG).show();
			return true;
		} else {
			return false;
		}
	}

	public static int getDisplayWidth(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return size.x;
	}

	public static int getDisplayHeight(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return size.y;
	}

	/**
	 * A null str throws NullPointerException. The "&#x27;?" pattern matches that entity with or
	 * without its semicolon.
	 */
	public static String convTxt(String str) {
		// Order matters here. Line feeds become "<br>", existing "<br/>" tags are then dropped,
		// and only afterwards does every "<br>" turn into a newline. "&amp;" is decoded after
		// "&lt;" and "&gt;", so "&amp;lt;" yields "&lt;", not "<".
		return str.replaceAll("\\r", "").replaceAll("\\n", "<br>").replaceAll("<br/>", "").replaceAll("<br>", "\n").replaceAll("&lt;", "<").replaceAll("&gt;", ">")
				.replaceAll("&#x27;?", "'").replaceAll("&#x60", "`").replaceAll("&nbsp;", " ").replaceAll("&amp;", "&").replaceAll("&quot;", "\"").replaceAll("&apos;", "'");
	}

	public static void writeLog(String fileName, String mTitle) {

		// When logging is off, nothing is created or written.
		if (!LiveAuctionArtApplication.MODE_LOG_VISIBLE) {
			return;
		}

		String filePath;
		File logFile;

		long now = System.currentTimeMillis();

		Date date = new Date(now);
		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
		String getTime = simpleDate.format(date);

		String folderPathDate;
		File folderDate;
		// Files go under external storage at LAA_LOG/<yyyy-MM-dd>/<fileName>.txt, dated by the
		// device's default time zone. Each day therefore gets its own folder, and repeated calls
		// on the same day append to one file.
		String folderPathLaa = Environment.getExternalStorageDirectory() + "/LAA_LOG/";
		Log.e(TAG, "writeLog folderPathLaaLog  " + folderPathLaa);
		folderPathDate = Environment.getExternalStorageDirectory() + "/LAA_LOG/" + getTime + "/";
		Log.e(TAG, "writeLog str_Path_Full  " + folderPathDate);

		filePath = folderPathDate + fileName + ".txt";
		Log.e(TAG, "writeLog filePath  " + filePath);

		folderDate = new File(folderPathLaa);
		// Folder-creation failures are only logged, and the method still goes on to try the write.
		if (folderDate.exists() == false) {
			try {
				boolean mkdirs_result = folderDate.mkdirs();
				LogMsg.getInstance().e("directory: " + mkdirs_result);
			} catch (Exception e) {
				LogMsg.getInstance().e(e);
			}
		}

		folderDate = new File(folderPathDate);
		if (folderDate.exists() == false) {
			try {
				boolean mkdirs_result = folderDate.mkdirs();
				LogMsg.getInstance().e("directory: " + mkdirs_result);
			} catch (Exception e) {
				LogMsg.getInstance().e(e);
			}
		}

		logFile = new File(filePath);
		Log.e(TAG, "writeLog directory.exists()  " + folderDate.exists());

		if (!logFile.exists()) {
			try {
				//noinspection ResultOfMethodCallIgnored
				logFile.createNewFile();
			} catch (IOException e) {
				Log.e(TAG, "writeLog onFailure1: ", e);
			}
		}

		try {

			// The FileWriter opens in append mode, so each call adds mTitle and one line feed
			// after any earlier text. Exceptions are logged, not rethrown.
			BufferedWriter bfw = new BufferedWriter(new FileWriter(filePath, true));

			bfw.write(mTitle);
			bfw.write("\n");
			bfw.flush();

			bfw.close();
		} catch (Exception e) {

			Log.e(TAG, "writeLog onFailure2: ", e);

		}
	}



	public static void writeErrorLog(String fileName, Throwable e) {

		if (!LiveAuctionArtApplication.MODE_LOG_VISIBLE) {
			return;
		}

		String filePath;
		File logFile;

		long now = System.currentTimeMillis();

		Date date = new Date(now);
		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
		String getTime = simpleDate.format(date);

		String folderPathDate;
		File folderDate;
		folderPathDate = Environment.getExternalStorageDirectory() + "/LAA_LOG/" + getTime + "/";
		Log.e(TAG, "writeLog str_Path_Full  " + folderPathDate);

		filePath = folderPathDate + fileName + ".txt";
		Log.e(TAG, "writeLog filePath  " + filePath);

		folderDate = new File(folderPathDate);
		if (folderDate.exists() == false) {
			// mkdirs also creates LAA_LOG when it is missing, and its result is not checked.
			folderDate.mkdirs();
		}

		logFile = new File(filePath);
		Log.e(TAG, "writeLog directory.exists()  " + folderDate.exists());

		if (!logFile.exists()) {
			try {
				//noinspection ResultOfMethodCallIgnored
				logFile.createNewFile();
			} catch (IOException e1) {
				Log.e(TAG, "writeLog onFailure1: ", e1);
			}
		}

		try {

			BufferedWriter bfw = new BufferedWriter(new FileWriter(filePath, true));

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			// The full stack trace, including causes, is rendered to a string and then appended
			// with one line feed. A null e throws inside the try block and is only logged, after
			// the file may already have been created.
			e.printStackTrace(pw);
			String stackTrace = sw.toString();

			bfw.write(stackTrace);
			bfw.write("\n");
			bfw.flush();

			bfw.close();
		} catch (Exception e1) {

			Log.e(TAG, "writeLog onFailure2: ", e1);

		}
	}

	public static boolean getBoolByStrNY(String str) {
		// Only "Y" or "y" is true; null, empty and every other value give false.
		if(TextUtils.isEmpty(str)==true) return false;
		if(str.equalsIgnoreCase("Y")==true) return true;
		return false;
	}

	public static boolean getBoolByStr0And1(String str) {
		if(TextUtils.isEmpty(str)==true) return false;
		// Only the exact text "1" is true, so "01" or " 1" give false.
		if(str.equalsIgnoreCase("1")==true) return true;
		return false;
	}

	public static boolean getBoolByStrTrueFalse(String str) {
		if(TextUtils.isEmpty(str)==true) return false;
		// Only "true" in any letter case is true; null, empty and anything else give false.
		if(str.equalsIgnoreCase("true")==true) return true;
		return false;
	}

	public static int getIntByBool(boolean b) {
		if(b==true) return 1;
		return 0;
	}

	public static String getStrNYByBool(boolean b) {
		if(b==true) return "Y";
		return "N";
	}

	public static String getString(String str) {
		// This turns null into "" so callers can concatenate or compare without a null check.
		if(TextUtils.isEmpty(str)==true) return "";
		return str;
	}

	public static String getStringByIntegerOrEmptyStringByMinusOne(int i) {
		// This reverses getIntegerOrMinus1's sentinel: -1 becomes "" and every other value becomes
		// its decimal text.
		if(i==-1) return "";
		return Integer.toString(i);
	}

	public static int getIntegerOrMinus1(String str) {
		// -1 is returned for null, empty, non-integer text such as "12.5" and values outside int
		// range. A genuine "-1" therefore can't be told apart from a failure.
		if(TextUtils.isEmpty(str)==true) return -1;
		int result = -1;
		try {
			result = Integer.parseInt(str);
		} catch (NumberFormatException | NullPointerException e) {
			result = -1;
		}
		return result;
	}

	public static int getIntegerOrZero(String str) {
		// The rules are the same as in getIntegerOrMinus1, with 0 as the fallback.
		if(TextUtils.isEmpty(str)==true) return 0;
		int result = 0;
		try {
			result = Integer.parseInt(str);
		} catch (NumberFormatException | NullPointerException e) {
			result = 0;
		}
		return result;
	}

	public static double getDoubleOrMinus1(String str) {
		// parseDouble trims surrounding whitespace and accepts forms like "1e3", "NaN" and
		// "Infinity". Anything it rejects gives -1.
		if(TextUtils.isEmpty(str)==true) return -1;
		double result = -1;
		try {
			result = Double.parseDouble(str);
		} catch (NumberFormatException | NullPointerException e) {
			result = -1;
		}
		return result;
	}

	public static double getDoubleOrZero(String str) {
		if(TextUtils.isEmpty(str)==true) return 0;
		double result = 0;
		try {
			result = Double.parseDouble(str);
		} catch (NumberFormatException | NullPointerException e) {
			result = 0;
		}
		return result;
	}

	public static String getAsOnly1stCharacterCapital(String str) {
		// Null or empty input is returned as is. Otherwise the first character is upper-cased and
		// the rest lower-cased with the default locale, so "hELLO" gives "Hello".
		if(TextUtils.isEmpty(str)==true) return str;
		if(str.length()==1) return str.toUpperCase();
		return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
	}

	/**
	 * 입력된 문자열이 정수(int)인지 판별하는 함수
	 *
	 * @param str
	 * @return boolean
	 */
	public static boolean isInt(String str) {
		int len = str == null ? 0 : str.length();
		int i = 0;
		char c;

		// null이거나 빈 문자열은 숫자가 아니다.
		if (str == null || len == 0)
			return false;

		// 첫글자가 -가 나오면 일단 넘어감
		if (str.charAt(0) == '-') {
			if (len == 1) // 한글자 수가 -만 있을 경우는 숫자가 아니다.
				return false;

			i = 1; // -로 시작한 음수이면 이제부터 읽는다.
		}

		// Only characters are checked, not magnitude. A plus sign or any character outside '0' to
		// '9' is rejected, while a digit string longer than an int can hold still returns true.
		for (; i < len; i++) {
			c = str.charAt(i);
			if (c <= '/' || c >= ':') { // 0~9 까지가 아니면 숫자가 아니다.
				return false;
			}
		}

		return true;
	}

	/**
	 * 입력된 문자열이 숫자인지 판별하는 함수
	 *
	 * @param str
	 * @return boolean
	 */
	public static boolean isNumeric(String str) {
		try {
			// This accepts everything Double.parseDouble does, including "1e3", "NaN", surrounding
			// whitespace and hexadecimal floating-point text.
			Double.parseDouble(str);
			return true;
		} catch (NumberFormatException | NullPointerException e) {
			return false;
		}
	}
	public static String getExchangedPriceAsCommaString(
			String fromCurrency,
			Double fromRate,
			Double fromPrice,
			String toCurrency,
			Double toRate
	) {
		// Rounding happens in getExchangedPrice, and setComma(double) then groups the digits.
		return setComma(getExchangedPrice(fromCurrency, fromRate, fromPrice, toCurrency, toRate));
	}

	public static double getExchangedPrice(String fromCurrency, Double fromRate, Double fromPrice, String toCurrency, Double toRate) {
		double resultPrice = 0;
		// The price is converted through the "CUR_USD" amount: multiplied by fromRate and divided
		// by 100 on the way in, then multiplied by 100 and divided by toRate on the way out, so
		// each rate applies per 100 units. fromRate is read only when the source isn't "CUR_USD",
		// and toRate only when the target isn't. For example, 50,000 at a rate of 8 is 4,000 in
		// "CUR_USD".
		if(fromCurrency.equals("CUR_USD")==true) { // FROM USD
			resultPrice = fromPrice;
		} else {
			resultPrice = fromPrice * fromRate / 100;
		}
		if(toCurrency.equals("CUR_USD")==false) {
			resultPrice = resultPrice * 100 / toRate;
		}
		// Round to a granularity that grows with the magnitude of the price
		if (10000000 > resultPrice) {
			if (1000000 < resultPrice) {
				// The bounds are strict: 1,234,567 × 0.0001 rounds to 123, giving 1,230,000.
				// Exactly 1,000,000 falls to the next branch and rounds to a multiple of 1,000.
				return (Math.round(resultPrice * 0.0001)) * 10000L;
			} else if (100000 < resultPrice) {
				return (Math.round(resultPrice * 0.001)) * 1000L;
			} else if (10000 < resultPrice) {
				return (Math.round(resultPrice * 0.01)) * 100L;
			} else if (1000 < resultPrice) {
				return (Math.round(resultPrice * 0.1)) * 10L;
			} else {
				return Math.round(resultPrice);
			}
		} else {
			int powCount=0;
			long value=1;
			// The loop counts digits by growing a power of ten until it reaches the price, and the
			// code then keeps about four significant digits. For 12,345,678 the loop stops at
			// 100,000,000 with powCount 8, which is reduced to 4, so the price rounds to 1,235 ×
			// 10,000 = 12,350,000.
			while(resultPrice>value)
			{
				value *= 10;
				powCount++;
			}
			powCount = powCount -4 ;
			return (Math.round(resultPrice * Math.pow(0.1, powCount))) * (long)Math.pow(10, powCount);
		}
	}

	public static String getCurrentDateAndTimeWithOffset(int offsetTime) {
		// The date part is formatted in UTC+9, and the pattern ends with a space that separates it
		// from the time appended below. offsetTime is in seconds and may be negative.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd ", Locale.KOREA);
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+9"));
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.SECOND, offsetTime);
		Date date = cal.getTime();
		String getTime = dateFormat.format(date);
		// Date and time of day are both those of now plus offsetTime seconds in UTC+9, whatever the
		// device zone. Fields aren't zero-padded, so 9:05:03 comes out as "9:5:3".
		long longTime = (date.getTime() + 1000 * 60 * 60 * 9) / 1000;
		long sec = (longTime) % 60;
		longTime = longTime / 60;
		long min = (longTime) % 60;
		longTime = longTime / 60;
		long hour = longTime % 24;
		getTime += hour + ":" + min + ":" + sec;
		return getTime;
	}

}
