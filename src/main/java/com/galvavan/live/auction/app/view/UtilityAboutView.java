/*
 * Builds display strings for an auction's lot ranges and session schedule from AuctionObject
 * getters, for up to four sessions. getInstance creates one shared instance on first use.
 * getLotNumberTable and getAuctionTimeTable each read the begin and end lot numbers.
 * getAuctionTimeTable also reads the session dates and formats them with formatDateTimeUS2, which
 * turns "yyyy-MM-dd HH:mm:ss" text into "dd MMM yyyy HH:mm" with English month names.
 */
package com.galvavan.live.auction.app.view;

import android.text.TextUtils;

import com.galvavan.live.auction.app.models.AuctionObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UtilityAboutView {
	private static UtilityAboutView instance;

	private UtilityAboutView() {}

	/**
	 * Creates the instance on the first call and returns the same one on every later call.
	 */
	public static UtilityAboutView getInstance() {
		if (instance == null) {
			instance = new UtilityAboutView();
		}
		return instance;
	}

	/**
	 * Appends one "begin - end" range per session whose begin lot number is non-null and
	 * non-empty, with ranges separated by commas; for example, begins "1" and "51" with ends "50"
	 * and "120" give "Lots. 1 - 50, 51 - 120". With no begin numbers at all, the result is "Lots.
	 * ".
	 */
	public String getLotNumberTable(AuctionObject auctionObject) {

		String beginLotNumber = auctionObject.getBeginLotNumber();
		String beginLotNumberOf2ndSession = auctionObject.getBeginLotNumberOf2ndSession();
		String beginLotNumberOf3rdSession = auctionObject.getBeginLotNumberOf3rdSession();
		String beginLotNumberOf4thSession = auctionObject.getBeginLotNumberOf4thSession();

		String endLotNumber = auctionObject.getEndLotNumber();
		String endLotNumberOf2ndSession = auctionObject.getEndLotNumberOf2ndSession();
		String endLotNumberOf3rdSession = auctionObject.getEndLotNumberOf3rdSession();
		String endLotNumberOf4thSession = auctionObject.getEndLotNumberOf4thSession();

		String strLotNumberTable = "";
		strLotNumberTable += "Lots. ";

		if (beginLotNumber != null && !beginLotNumber.equals("")) {
			strLotNumberTable += beginLotNumber + " - " + endLotNumber;
		}

		if (beginLotNumberOf2ndSession != null && !beginLotNumberOf2ndSession.equals("")) {
			strLotNumberTable += ", " + beginLotNumberOf2ndSession + " - " + endLotNumberOf2ndSession;
		}

		if (beginLotNumberOf3rdSession != null && !beginLotNumberOf3rdSession.equals("")) {
			strLotNumberTable += ", " + beginLotNumberOf3rdSession + " - " + endLotNumberOf3rdSession;
		}

		if (beginLotNumberOf4thSession != null && !beginLotNumberOf4thSession.equals("")) {
			strLotNumberTable += ", " + beginLotNumberOf4thSession + " - " + endLotNumberOf4thSession;
		}

		return strLotNumberTable;
	}

	public String getAuctionTimeTable(AuctionObject auctionObject){

		String beginDateOfAuction = auctionObject.getBeginDateOfAuction();
		String beginDateOf2ndSession = auctionObject.getDateOf2ndSession();
		String beginDateOf3rdSession = auctionObject.getDateOf3rdSession();
		String beginDateOf4thSession = auctionObject.getDateOf4thSession();

		String beginLotNumber = auctionObject.getBeginLotNumber();
		String beginLotNumberOf2ndSession = auctionObject.getBeginLotNumberOf2ndSession();
		String beginLotNumberOf3rdSession = auctionObject.getBeginLotNumberOf3rdSession();
		String beginLotNumberOf4thSession = auctionObject.getBeginLotNumberOf4thSession();

		String endLotNumber = auctionObject.getEndLotNumber();
		String endLotNumberOf2ndSession = auctionObject.getEndLotNumberOf2ndSession();
		String endLotNumberOf3rdSession = auctionObject.getEndLotNumberOf3rdSession();
		String endLotNumberOf4thSession = auctionObject.getEndLotNumberOf4thSession();

		String strDateTimeTable = "";

		// No session
		if (TextUtils.isEmpty(beginDateOfAuction) || TextUtils.isEmpty(beginDateOf2ndSession)) {
			strDateTimeTable = formatDateTimeUS2(beginDateOfAuction) + "\n\n" +
					"Lots. " + beginLotNumber + " - " + endLotNumber;
		}
		// At least one SESSION exist.
		else {
			// SESSION 1 is always written in this branch, and sessions 2 to 4 follow, each
			// separated by a blank line, whenever that session's date is non-empty.
			strDateTimeTable = "SESSION 1\n" + formatDateTimeUS2(beginDateOfAuction) + "\n" + "Lots. " + beginLotNumber + " - " + endLotNumber;

			// The outer test has already shown this date is non-empty, so session 2 is always
			// appended in this branch.
			if (beginDateOf2ndSession != null && !beginDateOf2ndSession.equals("")) {
				strDateTimeTable += "\n\n";
				strDateTimeTable += "SESSION 2\n" + formatDateTimeUS2(beginDateOf2ndSession) + "\n" + "Lots. " + beginLotNumberOf2ndSession + " - " + endLotNumberOf2ndSession;
			}

			if (beginDateOf3rdSession != null && !beginDateOf3rdSession.equals("")) {
				strDateTimeTable += "\n\n";
				strDateTimeTable += "SESSION 3\n" + formatDateTimeUS2(beginDateOf3rdSession) + "\n" + "Lots. " + beginLotNumberOf3rdSession + " - " + endLotNumberOf3rdSession;
			}

			if (beginDateOf4thSession != null && !beginDateOf4thSession.equals("")) {
				strDateTimeTable += "\n\n";
				strDateTimeTable += "SESSION 4\n" + formatDateTimeUS2(beginDateOf4thSession) + "\n" + "Lots. " + beginLotNumberOf4thSession + " - " + endLotNumberOf4thSession;
			}
		}
		return strDateTimeTable;
	}

	/**
	 * Returns "" for null input and, after printing the stack trace, for text that does not parse.
	 * Both formatters use the default time zone, so the clock time is not shifted; only the layout
	 * changes and the month becomes an English abbreviation.
	 */
	private String formatDateTimeUS2(String strDatetime) {

		String strFormatedDateTime = "";
		if (strDatetime == null) {
			return strFormatedDateTime;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try
		{
			Date basedDatetime = sdf.parse(strDatetime);
			Locale l = new Locale("en", "US");
			SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy HH:mm", l);

			strFormatedDateTime = sdf2.format(basedDatetime);
		}
		catch(ParseException e)
		{
			e.printStackTrace();
			strFormatedDateTime = "";
		}

		return strFormatedDateTime;
	}
}
