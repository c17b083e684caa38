/*
 * Binds lot and gallery lot data into the views of a LotListItemHolder for one list row, then adds
 * section headers and banner rows on top of that binding. showLot and showGalleryLot fill the
 * image, titles, estimate, price and matching views. A CurrencyInfoHelper builds each price string
 * from the lot's currency and the currency chosen in Config settings. setSectionView and
 * setBanners then adjust the same holder for section headers and for the banner on every fifth
 * row. Holders are reused, so branches set visibility explicitly, and banner choices are
 * remembered per position in state kept across calls.
 */
package com.galvavan.live.auction.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.BannerObject;
import com.galvavan.live.auction.app.models.GalleryLot;
import com.galvavan.live.auction.app.models.LotObject;
import com.galvavan.live.auction.app.models.PreSaleLowestEstimatedRate;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.CurrencyInfoHelper;
import com.galvavan.live.auction.app.presentation.ui.global.span.CustomTypefaceSpan;
import com.galvavan.live.auction.app.util.PicassoTransformations;
import com.galvavan.live.auction.app.util.Util;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.HashMap;

public class LotListItemHelper {

	private Context mContext;
	/**
	 * Shared by the lot row and the banner; the listener gets the LotObject, GalleryLot or
	 * BannerObject from the clicked view's tag.
	 */
	private View.OnClickListener mListener;
    /**
     * Chooses between the phone and pad banner image URL in setBanners; read once from the
     * application when the helper is built.
     */
    private boolean mbPhone = true;
    private ArrayList<BannerObject> mBanners;

    /**
     * Index into mBanners of the banner last shown; moved forward for each new banner position and
     * reset to a remembered index when a position is bound again.
     */
    private int mIndexForBanners = 0;
    /**
     * Maps a list position to the banner index it was first given, so a row scrolled away and back
     * keeps the same banner.
     */
    private HashMap<Integer, Integer> mShowBannerMap = new HashMap<Integer, Integer>();

	public LotListItemHelper(Context c, View.OnClickListener clickListener) {
		mContext = c;
		mListener = clickListener;
        mbPhone = LiveAuctionArtApplication.getInstance().isThisPhone();
        // The banner list is fetched once here; setBanners treats an empty list as no banners at
        // all.
        mBanners = Config.getInstance().getmLotBannersDuplicatedAndShuffled();
        mIndexForBanners = 0;
	}

    /**
     * Fills a recycled row from a LotObject in order: no-result check, image and text, estimate,
     * price by bid status, matching lots, rank. A lot with no currency code for its lowest
     * estimate stops after the text fields, with the estimate, price and matching views hidden.
     */
    public void showLot(LotListItemHolder holder, LotObject lot, int position) {

        // the first row shows the "NoResult" message instead of a lot
        String noResultMessage = lot.getNoResult();
        // Only position 0 can carry the no-result message; the click area and separator are hidden
        // so the message stands alone, and nothing else is bound.
        if (position == 0 && !TextUtils.isEmpty(noResultMessage)) {
            holder.tvNoResult.setText(noResultMessage);
            holder.rlNoResult.setVisibility(View.VISIBLE);
            holder.rlClickLayout.setVisibility(View.GONE);
            holder.rlBottomSeparator.setVisibility(View.GONE);
            return;
        }
        else {
            // Restores the views the no-result branch hides, since this holder may have shown that
            // message before.
            holder.rlNoResult.setVisibility(View.GONE);
            holder.rlBottomSeparator.setVisibility(View.VISIBLE);
            holder.rlClickLayout.setVisibility(View.VISIBLE);
        }

        // The lot travels with the view as its tag so the shared listener can tell which lot was
        // tapped.
        holder.rlClickLayout.setTag(lot);
        holder.rlClickLayout.setOnClickListener(mListener);

        // The target size, 70 by 80 dp converted to pixels for this screen, is set on the shared
        // transformation instance right before each load.
        PicassoTransformations.getInstance().setTargetSize(Util.dp2px(mContext, 70), Util.dp2px(mContext, 80));
        Picasso.with(mContext).load(lot.getLotImageUrlReplaceByL160()).error(R.drawable.noimage)
                .transform(PicassoTransformations.getInstance().resizeCustomTransformation).into(holder.ivImage);

		holder.tvLot.setText("Lot. " + lot.getSaleLotNumber());
        if (! TextUtils.isEmpty(lot.getArtistName())) {
            holder.tvArtist.setVisibility(View.VISIBLE);
            holder.tvArtist.setText(lot.getArtistName());
        }
        else {
            holder.tvArtist.setVisibility(View.GONE);
        }
		
		if (!TextUtils.isEmpty(lot.getWorkTitle())) {
            String workTitle = lot.getWorkTitle();
            // Html.fromHtml strips markup and decodes entities first, then the cross sign is
            // swapped for a multiplication sign, so the title shows as plain text.
            workTitle = Html.fromHtml(workTitle).toString().replace("☓", "×");
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),
                    "fonts/RomanSerif-Oblique.ttf");
            // The whole string gets the oblique serif face through a span, styling only this text
            // rather than the view's default typeface.
            Spannable spanString = new SpannableString(workTitle);
            spanString.setSpan(new CustomTypefaceSpan("", typeface), 0,
                    spanString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvWorkTitle.setText(spanString);
            holder.tvWorkTitle.setVisibility(View.VISIBLE);
		} else {
			holder.tvWorkTitle.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(lot.getMedium())) {
			String medium = lot.getMedium();
			// Only the first line of a multi-line value is kept: "Oil on canvas\r\nSigned" becomes
			// "Oil on canvas". A value made only of line breaks splits into an empty array, which
			// the length check turns into an empty string.
			String[] arr = medium.split("\r\n");
			medium = arr.length > 0 ? Html.fromHtml(arr[0]).toString() : "";

            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),
                    "fonts/RomanSerif-Oblique.ttf");
            Spannable spanString = new SpannableString(medium);
            spanString.setSpan(new CustomTypefaceSpan("", typeface), 0,
                    medium.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.tvMedium.setText(spanString);
            holder.tvMedium.setVisibility(View.GONE);
		} else {
			holder.tvMedium.setVisibility(View.GONE);
		}
		
		if (!TextUtils.isEmpty(lot.getWorkSize())) {
			String size = lot.getWorkSize();
			// Same first-line rule as the medium, plus the cross-to-multiplication swap used for
			// titles, so "50 ☓ 60 cm" reads "50 × 60 cm".
			String[] arr = size.split("\r\n");
			if (arr.length > 0) {
				size = Html.fromHtml(arr[0]).toString();
                size = size.replace("☓", "×");
			} else {
				size = "";
			}
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),
                    "fonts/RomanSerif-Oblique.ttf");
            Spannable spanString = new SpannableString(size);
            spanString.setSpan(new CustomTypefaceSpan("", typeface), 0,
                    size.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvSize.setText(spanString);
            holder.tvSize.setVisibility(View.GONE);
		} else {
			holder.tvSize.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(lot.getYearExecuted())) {
			String yearExecuted = lot.getYearExecuted();
			// Same first-line handling as the medium, without the sign swap.
			String[] arr = yearExecuted.split("\r\n");
			yearExecuted = arr.length > 0 ? Html.fromHtml(arr[0]).toString() : "";
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),
                    "fonts/RomanSerif-Oblique.ttf");
            Spannable spanString = new SpannableString(yearExecuted);
            spanString.setSpan(new CustomTypefaceSpan("", typeface), 0,
                    yearExecuted.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.tvYearExecuted.setText(spanString);
            holder.tvYearExecuted.setVisibility(View.GONE);
		} else {
			holder.tvYearExecuted.setVisibility(View.GONE);
		}

		// Without a currency code no estimate can be formatted, so the estimate, price,
		// lowest-rate and matching groups are all hidden and binding ends here.
		if(TextUtils.isEmpty(lot.getCurrencyCodeOfLowestEstimatedPrice()) ) {
            holder.tvEstimate.setText("");
            holder.tvEstimate.setVisibility(View.GONE);
            holder.tvEstimateCurrency.setText("");
            holder.tvEstimateCurrency.setVisibility(View.GONE);
			//// price section
			holder.tvHammer.setVisibility(View.GONE);
			holder.tvPrice.setVisibility(View.GONE);
			holder.tvPriceCurrency.setVisibility(View.GONE);
			holder.tvPriceStatus.setVisibility(View.GONE);
			holder.rlLowestRateLayout.setVisibility(View.GONE);
            ///// matching info section
            holder.llMatchingLayout.setVisibility(View.GONE);
            holder.tvMatching.setVisibility(View.GONE);
            holder.tvMatchingTxt.setVisibility(View.GONE);
            holder.tvLowest.setVisibility(View.GONE);
            return;
		}

        // One helper holds the lot's currency, the settings currency and every amount, and formats
        // all the estimate, sale and matching strings used below.
        CurrencyInfoHelper currencyInfoHelper = new CurrencyInfoHelper(
                lot.getCurrencyCodeOfLowestEstimatedPrice(),
                Config.getInstance().getCurrencyCodeInSettings(),
                lot.getLowestEstimatedPrice(), lot.getHighestEstimatedPrice(),
                lot.getSalePrice(), lot.getPremiumSalePrice(), lot.getLowestEstimatedPriceByUsdInMatchingLots());

		String stringEstimateInfo = "";
		String stringEstimateCurrencyInfo = "";

        // Rule 0 shows a low to high range, 1 a fixed text, 2 an over-the-low form, 3 an
        // up-to-the-high form; any other value falls back to the lot's own description, or nothing
        // if that is empty.
        int ruleIndex = lot.getRuleOfEstimatedPrices();

        if (ruleIndex == 0) { // lowest - highest estimate
            stringEstimateInfo = currencyInfoHelper.getStringLowestAndHighestEstimatedPrice(0);
        } else if (ruleIndex == 1) { // estimate on request

            stringEstimateInfo = "Estimate Upon Request";

        } else if (ruleIndex == 2) { // over the lowest estimate
            stringEstimateInfo = currencyInfoHelper.getStringOverLowestEstimatedPrice();
        } else if (ruleIndex== 3) { // up to the highest estimate
            stringEstimateInfo = currencyInfoHelper.getStringUptoHighestEstimatedPrice();
        } else { /////////////// not in the above 4 rules
            if (!TextUtils.isEmpty(lot.getDescriptionOfRuleOfEstimatedPrice())) {
                stringEstimateInfo = lot.getDescriptionOfRuleOfEstimatedPrice();
            }
        }

        // A second, converted line is added only when the lot's currency differs from the settings
        // currency and the rule is 0, 2 or 3; rule 1 and other values never get one.
        if (!  currencyInfoHelper.isSameCurrencyCode() ) {
            if (ruleIndex == 0) {
                 stringEstimateCurrencyInfo =  currencyInfoHelper.getStringLowestAndHighestEstimatedAndExchangedPrice(0);
            } else  if (ruleIndex == 2) {
                stringEstimateCurrencyInfo = currencyInfoHelper.getStringOverLowestEstimatedAndExchangedPrice();
            } else  if (ruleIndex== 3) {
                stringEstimateCurrencyInfo = currencyInfoHelper.getStringUptoHighestEstimatedAndExchangedPrice();
            }
        }

        // Empty text hides the view instead of leaving a blank line in the row.
        if (TextUtils.isEmpty(stringEstimateInfo)) {
            holder.tvEstimate.setText("");
            holder.tvEstimate.setVisibility(View.GONE);
        }
        else {
            holder.tvEstimate.setText(stringEstimateInfo);
            holder.tvEstimate.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(stringEstimateCurrencyInfo)) {
            holder.tvEstimateCurrency.setText("");
            holder.tvEstimateCurrency.setVisibility(View.GONE);
        }
        else {
            holder.tvEstimateCurrency.setText(stringEstimateCurrencyInfo);
            holder.tvEstimateCurrency.setVisibility(View.VISIBLE);
        }

		// INVISIBLE rather than GONE keeps the layout's space, so rules 3 and 4 leave room where
		// the rate layout sits.
		if (ruleIndex == 3) {
			holder.llLowestRateLayout.setVisibility(View.INVISIBLE);
		}
        else if (ruleIndex == 4) {
			holder.llLowestRateLayout.setVisibility(View.INVISIBLE);
		}
        else {
			holder.llLowestRateLayout.setVisibility(View.VISIBLE);
		}

        String textPriceCurrency = "";
		// Status 0 and 1 show no price; 2, 3 and 7 show only a status text; 4 shows the sale price
		// with a rate badge. Other values change none of these views.
		int statusIndex  = lot.getStatusBid().getStatusIndex();

		if(statusIndex == 0 ||
            statusIndex == 1) {

            holder.tvHammer.setVisibility(View.GONE);
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvPriceCurrency.setVisibility(View.GONE);
            holder.tvPriceStatus.setVisibility(View.GONE);
            holder.rlLowestRateLayout.setVisibility(View.GONE);
			
		}else if (statusIndex == 2 ||
                  statusIndex == 3 ||
                  statusIndex == 7) {
			// For 2 and 3 the description is recased by the utility and shown at 22 dip; 7 keeps
			// the description unchanged at the smaller 14 dip. The size is set on each bind
			// because the view is reused across statuses.
			String text = Util.getAsOnly1stCharacterCapital(lot.getBidStatusDescription());

            if (statusIndex == 7) {
                text = lot.getBidStatusDescription();
                holder.tvPriceStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else {
                holder.tvPriceStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            }

			holder.tvPriceStatus.setText(text);
			holder.tvPriceStatus.setVisibility(View.VISIBLE);
			
			holder.tvHammer.setVisibility(View.GONE);
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvPriceCurrency.setVisibility(View.GONE);
            holder.rlLowestRateLayout.setVisibility(View.GONE);

		}else if (statusIndex == 4) {

            Config config = Config.getInstance();

            // Config decides both the label and the amount: price type 0 uses the sale price, any
            // other value the premium sale price, and the converted line follows the same choice.
            holder.tvHammer.setText(config.getPriceTypeName());
            if (config.getPriceType() == 0) {
                holder.tvPrice.setText(currencyInfoHelper.getStringSalePrice(0));
            } else {
                holder.tvPrice.setText(currencyInfoHelper.getStringPremiumSalePrice(0));
            }

            if (!  currencyInfoHelper.isSameCurrencyCode() ) {
                if (config.getPriceType() == 0) {
                    textPriceCurrency =  currencyInfoHelper.getStringExchangedSalePrice(0);
                } else {
                    textPriceCurrency =  currencyInfoHelper.getStringExchangedPremiumSalePrice(0);
                }
            }

            if (TextUtils.isEmpty(textPriceCurrency)) {
                holder.tvPriceCurrency.setVisibility(View.GONE);
            }
            else {
                holder.tvPriceCurrency.setText(textPriceCurrency);
                holder.tvPriceCurrency.setVisibility(View.VISIBLE);
            }

            // Built from low estimate, high estimate and sale price; it supplies both the badge
            // text and its background drawable.
            PreSaleLowestEstimatedRate rate = new PreSaleLowestEstimatedRate(
                    lot.getLowestEstimatedPrice(), lot.getHighestEstimatedPrice(), lot.getSalePrice());

            holder.tvLowestRate.setText(rate.getText());
            holder.rlLowestRate.setBackgroundDrawable(rate.getDrawableForBackground(mContext));
            // Asks for a new layout pass after the background is swapped so the badge is measured
            // again.
            holder.rlLowestRate.requestLayout();

			holder.tvHammer.setVisibility(View.VISIBLE);
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.rlLowestRateLayout.setVisibility(View.VISIBLE);
            holder.tvPriceStatus.setVisibility(View.GONE);

        }
		
		// Zero hides the whole matching group; otherwise the count and the helper's
		// lowest-estimate string for matching lots are shown.
		int matchingLotsCount = lot.getMatchingLotsCount();
		if (matchingLotsCount == 0) {
			holder.llMatchingLayout.setVisibility(View.GONE);
			holder.tvMatching.setVisibility(View.GONE);
			holder.tvMatchingTxt.setVisibility(View.GONE);
			holder.tvLowest.setVisibility(View.GONE);
		} else {
			holder.tvMatching.setText(Integer.toString(matchingLotsCount));

			String lowest = currencyInfoHelper.getStringLowestEstimatedAndExchangedPriceByUsdInMatchingLots();
			holder.tvLowest.setText(lowest);
			holder.tvMatching.setVisibility(View.VISIBLE);
			holder.tvMatchingTxt.setVisibility(View.VISIBLE);
			holder.tvLowest.setVisibility(View.VISIBLE);
            holder.llMatchingLayout.setVisibility(View.VISIBLE);
		}
		
		if(TextUtils.isEmpty(lot.getRankLot()) ) {
			holder.ivRank.setVisibility(View.GONE);
		} else {
			// The rank value is used as a drawable resource name and looked up at run time;
			// getIdentifier returns 0 when no drawable has that name.
			int resId = mContext.getResources().getIdentifier(lot.getRankLot(),
					"drawable",mContext.getPackageName());
			holder.ivRank.setImageResource(resId);
			holder.ivRank.setVisibility(View.VISIBLE);
		}

		// Only the hide case is handled in this method.
		if(TextUtils.isEmpty(lot.getGalleryTitle()) ) {
			holder.rlGalleryTitle.setVisibility(View.GONE);
		}
    }

	/**
	 * Binds a GalleryLot into the same row layout, showing only image, artist, title and estimate.
	 * Every other group is hidden because the holder may have shown a full lot before.
	 */
	public void showGalleryLot(LotListItemHolder holder, GalleryLot lot) {

        holder.rlNoResult.setVisibility(View.GONE);
        holder.rlClickLayout.setVisibility(View.VISIBLE);

        // Same tag and listener wiring as showLot, so the click handler receives a GalleryLot
        // here.
        holder.rlClickLayout.setTag(lot);
        holder.rlClickLayout.setOnClickListener(mListener);

        PicassoTransformations.getInstance().setTargetSize(Util.dp2px(mContext, 70), Util.dp2px(mContext, 80));
        Picasso.with(mContext).load(lot.getLotImageUrlReplaceByL160()).error(R.drawable.noimage)
                .transform(PicassoTransformations.getInstance().resizeCustomTransformation).into(holder.ivImage);

        // INVISIBLE keeps the space the lot number takes in the layout while hiding its text.
        holder.tvLot.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(lot.getArtistName())) {
            holder.tvArtist.setVisibility(View.VISIBLE);
            holder.tvArtist.setText(lot.getArtistName());
        } else {
            holder.tvArtist.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(lot.getWorkTitle())) {
            String workTitle = lot.getWorkTitle();
            workTitle = Html.fromHtml(workTitle).toString().replace("☓", "×");
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),
                    "fonts/RomanSerif-Oblique.ttf");
            Spannable spanString = new SpannableString(workTitle);
            spanString.setSpan(new CustomTypefaceSpan("", typeface), 0,
                    spanString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvWorkTitle.setText(spanString);
            holder.tvWorkTitle.setVisibility(View.VISIBLE);
        } else {
            holder.tvWorkTitle.setVisibility(View.GONE);
        }

        holder.tvMedium.setVisibility(View.GONE);
        holder.tvSize.setVisibility(View.GONE);
        holder.tvYearExecuted.setVisibility(View.GONE);

        if (TextUtils.isEmpty(lot.getEstimateLowCurrency())) {

            holder.tvEstimate.setText("");
            holder.tvEstimate.setVisibility(View.GONE);
            holder.tvEstimateCurrency.setText("");
            holder.tvEstimateCurrency.setVisibility(View.GONE);
        } else {

            // Gallery amounts arrive as values passed through Util.getDoubleOrZero before the
            // helper sees them.
            CurrencyInfoHelper currencyInfoHelper = new CurrencyInfoHelper(
                    lot.getEstimateLowCurrency(),
                    Config.getInstance().getCurrencyCodeInSettings(),
                    Util.getDoubleOrZero(lot.getEstimateLow()), Util.getDoubleOrZero(lot.getEstimateHigh()),
                    Util.getDoubleOrZero(lot.getPriceSold()), Util.getDoubleOrZero(lot.getPremPriceSold()),
                    Util.getDoubleOrZero(lot.getEstimateLowUSD()));

            // Gallery lots always use the low to high form; there is no estimate rule to choose
            // from.
            String stringEstimateInfo = currencyInfoHelper.getStringLowestAndHighestEstimatedPrice(0);

            String stringEstimateCurrencyInfo = "";

            // The converted line appears only when the lot's currency differs from the settings
            // currency, as with rule 0 in showLot.
            if (!  currencyInfoHelper.isSameCurrencyCode() ) {
                stringEstimateCurrencyInfo = currencyInfoHelper.getStringLowestAndHighestEstimatedAndExchangedPrice(0);
            }

            if (TextUtils.isEmpty(stringEstimateInfo)) {
                holder.tvEstimate.setText("");
                holder.tvEstimate.setVisibility(View.GONE);
            } else {
                holder.tvEstimate.setText(stringEstimateInfo);
                holder.tvEstimate.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(stringEstimateCurrencyInfo)) {
                holder.tvEstimateCurrency.setText("");
                holder.tvEstimateCurrency.setVisibility(View.GONE);
            } else {
                holder.tvEstimateCurrency.setText(stringEstimateCurrencyInfo);
                holder.tvEstimateCurrency.setVisibility(View.VISIBLE);
            }
        }

        // Price, matching, rank, gallery title and section status views are all hidden so nothing
        // from a previously bound lot remains visible.
        holder.tvHammer.setVisibility(View.GONE);
        holder.tvPrice.setVisibility(View.GONE);
        holder.tvPriceCurrency.setVisibility(View.GONE);
        holder.tvPriceStatus.setVisibility(View.GONE);
        holder.rlLowestRateLayout.setVisibility(View.GONE);

        holder.llMatchingLayout.setVisibility(View.GONE);
        holder.tvMatching.setVisibility(View.GONE);
        holder.tvMatchingTxt.setVisibility(View.GONE);
        holder.tvLowest.setVisibility(View.GONE);

        holder.ivRank.setVisibility(View.GONE);

        holder.rlGalleryTitle.setVisibility(View.GONE);

        holder.rlStatus.setVisibility(View.GONE);
        holder.tvStatusCount.setVisibility(View.GONE);
	}

    /**
     * Marks the first row of each auction section with a header and count. sectionStartPositions
     * holds the first positions of the live, upcoming and past sections at 0 to 2 and their counts
     * at 3 to 5. Headers apply only when no auction is given and the array is present; otherwise
     * the header is hidden.
     */
    public void setSectionView(LotListItemHolder holder, AuctionObject auction, int[] sectionStartPositions, int position) {

        if (auction == null && sectionStartPositions != null) {

            int sectionLive = sectionStartPositions[0];
            int countOfLiveAuctions = sectionStartPositions[3];

            int sectionUpcoming = sectionStartPositions[1];
            int countOfUpcomingAuctions = sectionStartPositions[4];

            int sectionPast = sectionStartPositions[2];
            int countOfPastAuctions = sectionStartPositions[5];

            // Checked in order live, upcoming, past, so if two sections start at the same position
            // the first match wins. Example: starts {0, 3, 8} with counts {3, 5, 2} put "LIVE 3"
            // on row 0, "UPCOMING 5" on row 3 and "PAST 2" on row 8.
            if (position == sectionLive) {
                holder.tvStatus.setText("LIVE");
                holder.tvStatusCount.setText(String.valueOf(countOfLiveAuctions));
                holder.rlStatus.setVisibility(View.VISIBLE);
                holder.tvStatusCount.setVisibility(View.VISIBLE);
            } else if (position == sectionUpcoming) {
                holder.tvStatus.setText("UPCOMING");
                holder.tvStatusCount.setText(String.valueOf(countOfUpcomingAuctions));
                holder.rlStatus.setVisibility(View.VISIBLE);
                holder.tvStatusCount.setVisibility(View.VISIBLE);
            } else if (position == sectionPast) {
                holder.tvStatus.setText("PAST");
                holder.tvStatusCount.setText(String.valueOf(countOfPastAuctions));
                holder.rlStatus.setVisibility(View.VISIBLE);
                holder.tvStatusCount.setVisibility(View.VISIBLE);
            } else {
                holder.rlStatus.setVisibility(View.GONE);
                holder.tvStatusCount.setVisibility(View.GONE);
            }

            // The row just before the upcoming or past header loses its bottom separator, rows 2
            // and 7 in the example above; a start of 0 gives -1 and is skipped. This only hides
            // it, so it holds only if it runs after showLot, which sets the separator visible.
            int upcomingIndex = sectionStartPositions[1] - 1;
            if (upcomingIndex > -1 &&
                    position == upcomingIndex) {
                holder.rlBottomSeparator.setVisibility(View.GONE);
            }
            int pastIndex = sectionStartPositions[2] - 1;
            if (pastIndex > -1 &&
                    position == pastIndex) {
                holder.rlBottomSeparator.setVisibility(View.GONE);
            }

        } else {

             holder.rlStatus.setVisibility(View.GONE);
             holder.tvStatusCount.setVisibility(View.GONE);
        }
    }


    /**
     * Shows a banner on every fifth row, positions 4, 9, 14 and so on, and hides it on all other
     * rows or when the list is empty.
     */
    public void setBanners(LotListItemHolder holder, int position) {
        int bannerCount = mBanners.size();
        if (bannerCount > 0 &&  position % 5 == 4) {
            // reuse the banner already assigned to this position
            if (mShowBannerMap.get(position) != null) {
                // A position seen before reuses its stored index and also resets the shared index,
                // so the next new position continues from there.
                mIndexForBanners = mShowBannerMap.get(position);
            }
            else {
                // New positions advance first and then wrap: with 3 banners, positions 4, 9 and 14
                // get indices 1, 2 and 0.
                mIndexForBanners++;

                if (mIndexForBanners >= bannerCount) {
                    mIndexForBanners = 0;
                }

                 mShowBannerMap.put(position, mIndexForBanners);
            }
            BannerObject banner = mBanners.get(mIndexForBanners);

            // Phone and pad use separate image URLs for the same banner.
            String bannerImageUrl = mbPhone ? banner.getBannerImageUrl() : banner.getBannerImageUrlForPad();

            Picasso.with(mContext).setLoggingEnabled(true);
            // The custom transformation below scales the image to the display width before it
            // reaches the view.
            Picasso.with(mContext).load(bannerImageUrl).transform(transformation).into(holder.iv_banner);

            // The tag carries the banner to the shared click listener.
            holder.rlBanner.setTag(banner);
            holder.rlBanner.setOnClickListener(mListener);

            holder.rlBanner.setVisibility(View.VISIBLE);

            // A show event is logged on each bind of a banner row, including when it is scrolled
            // back into view.
            AnalyticsLog.getInstance().showBanner("auction list", banner.getBannerTarget(), banner.getIndex());
        }
        else {
            holder.rlBanner.setVisibility(View.GONE);
        }

    }
    /**
     * Scales each banner bitmap to the full display width, keeping its aspect ratio: a 600 by 200
     * source on a 1080 pixel wide display becomes 1080 by 360.
     */
    Transformation transformation = new Transformation() {

        @Override
        public Bitmap transform(Bitmap source) {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int screenWidth = display.getWidth();
            // Height over width is computed in doubles so integer division does not truncate the
            // ratio to 0.
            double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
            int targetHeight = (int) (screenWidth * aspectRatio);
            Bitmap result = Bitmap.createScaledBitmap(source, screenWidth, targetHeight, false);
            // Picasso requires the source to be recycled when a different bitmap is returned;
            // createScaledBitmap can hand back the same bitmap, which must not be recycled.
            if (result != source) {
                source.recycle();
            }
            return result;
        }

        @Override
        public String key() {
            return "transformation desiredWidth";
        }
    };
}
