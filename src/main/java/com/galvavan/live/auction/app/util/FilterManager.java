/*
 * Builds and holds the option lists for each filter type as FilterItem entries, each carrying the
 * filter type, the type's display name, a position index, a display name and a request code. The
 * constructor fills the auction house, category, sort, sale type, department and news lists. The
 * location list stays empty until initializeLocationFilter is called with data. The lists live as
 * long as the object and are rebuilt in place, so references handed out by the getters stay valid
 * after re-initialisation. Two further lists keep copies of the selection sets passed to their
 * setters.
 */
package com.galvavan.live.auction.app.util;

import com.galvavan.live.auction.app.models.AuctionHouse;
import com.galvavan.live.auction.app.models.AuctionLocation;
import com.galvavan.live.auction.app.models.FilterItem;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class FilterManager {
  /**
   * Filter type ids; each is stored as the filterType of the FilterItems built for it, and ids 0
   * to 6 also index mFilterTypeNames to pick the type's display name.
   */
  public static final int FILTER_TYPE_AUCTION_HOUSE = 0;
  public static final int FILTER_TYPE_CATEGORY      = 1;
  public static final int FILTER_TYPE_SORT_BY       = 2;
  public static final int FILTER_TYPE_SALE_TYPE     = 3;
  public static final int FILTER_TYPE_DEPARTMENTS   = 4;
  public static final int FILTER_TYPE_NEWS          = 5;
  public static final int FILTER_TYPE_LOCATIONS     = 6;
  public static final int FILTER_TYPE_START_YEAR    = 7;
  public static final int FILTER_TYPE_END_YEAR      = 8;
  public static final int FILTER_TYPE_MAX           = 9;

  private static final String   FILTER_TYPE_NAME_AUCTION_HOUSE  = "Auction House";
  private static final String   FILTER_TYPE_NAME_AUCTION_LOCATION  = "Auction Location";
  private static final String   FILTER_TYPE_NAME_CATEGORY       = "Category";
  private static final String   FILTER_TYPE_NAME_SORT_BY        = "Sort by";
  private static final String   FILTER_TYPE_NAME_SALE_TYPE      = "Sale Type";
  private static final String   FILTER_TYPE_NAME_DEPARTMENTS    = "Departments";
  private static final String   FILTER_TYPE_NAME_NEWS           = "news filter";

  /**
   * Ordered to match the type ids rather than the order of the constants above: index 6,
   * FILTER_TYPE_LOCATIONS, resolves to "Auction Location", which sits last.
   */
  private static final String   mFilterTypeNames[] = { FILTER_TYPE_NAME_AUCTION_HOUSE,
                                                       FILTER_TYPE_NAME_CATEGORY,
                                                       FILTER_TYPE_NAME_SORT_BY,
                                                       FILTER_TYPE_NAME_SALE_TYPE,
                                                       FILTER_TYPE_NAME_DEPARTMENTS,
                                                       FILTER_TYPE_NAME_NEWS,
                                                       FILTER_TYPE_NAME_AUCTION_LOCATION };

  /**
   * The item count values only set initial list capacities; the number of items built comes from
   * the length of the names array.
   */
  private static final int      CATEGORY_ITEM_COUNT = 11;
  /**
   * Names and codes are parallel arrays here and in the pairs below: entry i of one pairs with
   * entry i of the other, e.g. "Works on paper" at index 2 gets code "drawing". In the category,
   * sale type, department and news pairs the first entry is the catch-all with an empty code.
   */
  private static final String   mCategoryItemNames[] = {
                                  "ALL",
                                  "Paintings",
                                  "Works on paper",
                                  "Prints & Multiples",
                                  "Photograph",
                                  "Sculptures & Figures",
                                  "Asian Art",
                                  "Design",
                                  "Furniture & Decorative",
                                  "Ancient",
                                  "Others" };
  private static final String   mCategoryItemCodes[] = {
                                  "",                             // ALL
                                  "paintings",                    // Paintings
                                  "drawing",                      // Works on paper
                                  "prints",                       // Prints & Multiples
                                  "photograph",                   // Photograph
                                  "sculptures",                   // Sculptures & Figures
                                  "asian",                        // Asian Art
                                  "design",                       // Design
                                  "furniture",                    // Furniture & Decorative
                                  "ancient",                      // Ancient
                                  "others" };                     // Others

  private static final int      SORT_BY_ITEM_COUNT = 4;
  private static final String   mSortByItemNames[] = {
                                  "Newest",
                                  "Oldest",
                                  "Price Low To High",
                                  "Price High To Low" };
  /**
   * Public, unlike the other code arrays, so other classes can read the sort codes directly; its
   * order matches mSortByItemNames.
   */
  public static final String   mSortByItemCodes[] = {
                                  "sortNew",
                                  "sortOld",
                                  "sortLow",
                                  "sortHigh" };

  private static final int      SALE_TYPE_ITEM_COUNT = 2;
  private static final String   mSaleTypeItemNames[] = { "Any Sale", "Evening Sale Only" };
  private static final String   mSaleTypeItemCodes[] = { "", "1" };

  private static final int      DEPARTMENTS_ITEM_COUNT = 6;
  private static final String   mDepartmentsItemNames[] = {
                                  "All Departments",
                                  "Contemporary",
                                  "Impressionist & Modern",
                                  "Asian Art",
                                  "Old Master",
                                  "Others" };
  private static final String   mDepartmentsItemCodes[] = {
                                  "",
                                  "contemporary",
                                  "imp_modern",
                                  "asianArt",
                                  "oldMaster",
                                  "others" };

  private static final int      NEWS_ITEM_COUNT = 3;
  private static final String   mNewsItemNames[] = {
                                  "ALL",
                                  "MARKET",
                                  "EXHIBITION" };
  private static final String   mNewsItemCodes[] = {
                                  "",
                                  "NC_2",
                                  "NC_3" };

  /**
   * Each list is cleared and refilled by its initialize method, never replaced, so a list obtained
   * earlier from a getter shows the rebuilt contents.
   */
  private ArrayList<FilterItem> mAuctionHouseFilterItems   = new ArrayList<FilterItem>();
  private ArrayList<FilterItem> mAuctionLocationFilterItems   = new ArrayList<FilterItem>();
  private ArrayList<FilterItem> mCategoryFilterItems       = new ArrayList<FilterItem>(CATEGORY_ITEM_COUNT);
  private ArrayList<FilterItem> mSortByFilterItems         = new ArrayList<FilterItem>(SORT_BY_ITEM_COUNT);
  private ArrayList<FilterItem> mSaleTypeFilterItems       = new ArrayList<FilterItem>(SALE_TYPE_ITEM_COUNT);
  private ArrayList<FilterItem> mDepartmentsFilterItems    = new ArrayList<FilterItem>(DEPARTMENTS_ITEM_COUNT);
  private ArrayList<FilterItem> mNewsFilterItems           = new ArrayList<FilterItem>(NEWS_ITEM_COUNT);

  /**
   * The setters copy elements into these lists, so later changes to the caller's list do not reach
   * them.
   */
  private ArrayList<FilterItem> mFilterSetByFilterActivity  = new ArrayList<FilterItem>();
  private ArrayList<FilterItem> mFilterSetByFilterSubActivity  = new ArrayList<FilterItem>();

  /**
   * The auction house loop iterates over auctionHouseList, so it must not be null; the location
   * list is not built here.
   */
  public FilterManager(ArrayList<AuctionHouse> auctionHouseList) {
    initializeAuctionHouseFilter(auctionHouseList);
    initializeFilter(mCategoryFilterItems, FILTER_TYPE_CATEGORY, mCategoryItemNames, mCategoryItemCodes);
    initializeFilter(mSortByFilterItems, FILTER_TYPE_SORT_BY, mSortByItemNames, mSortByItemCodes);
    initializeFilter(mSaleTypeFilterItems, FILTER_TYPE_SALE_TYPE, mSaleTypeItemNames, mSaleTypeItemCodes);
    initializeFilter(mDepartmentsFilterItems, FILTER_TYPE_DEPARTMENTS, mDepartmentsItemNames, mDepartmentsItemCodes);
    initializeFilter(mNewsFilterItems, FILTER_TYPE_NEWS, mNewsItemNames, mNewsItemCodes);
  }

  /**
   * Replaces the contents of filterArray with one FilterItem per name, using the array position as
   * the item index, so an item's index also locates its code. itemCodes needs at least as many
   * entries as itemNames, or reading it throws ArrayIndexOutOfBoundsException, and filterType must
   * be a valid index into mFilterTypeNames.
   */
  public void initializeFilter(ArrayList<FilterItem> filterArray, int filterType, String[] itemNames, String[] itemCodes) {
    filterArray.clear();
    String filterTypeName = mFilterTypeNames[filterType];
    int itemsLength = itemNames.length;
    for (int i = 0; i < itemsLength; i++) {
      String name = itemNames[i];
      String code = itemCodes[i];
      filterArray.add(new FilterItem(filterType, filterTypeName, i, name, code));
    }
  }

  /**
   * Builds the list as ALL at index 0, then one item per house whose isMajor() is true in list
   * order, then Others with code "ETC"; houses that are not major get no item. With two major
   * houses the indexes are ALL 0, houses 1 and 2, and Others 3.
   */
  public void initializeAuctionHouseFilter(ArrayList<AuctionHouse> list) {
    mAuctionHouseFilterItems.clear();
    
    int filterType = FILTER_TYPE_AUCTION_HOUSE;
    String filterTypeName = mFilterTypeNames[filterType];

    // Add ALL item
    String name = "ALL";
    String code = "";
    mAuctionHouseFilterItems.add(new FilterItem(filterType, filterTypeName, 0, name, code));

    // Next index to hand out; after the loop it is one past the last major house.
    int i = 1;

    // Add Auction House items
    String lowerCased = null;
    for (AuctionHouse auctionHouse : list) {
      if (auctionHouse.isMajor()) {
        // capitalizeFully lower-cases each whitespace-separated word and upper-cases its first
        // letter, so "north GALLERY" becomes "North Gallery".
        lowerCased = auctionHouse.getName().toUpperCase();
        name = WordUtils.capitalizeFully(lowerCased);
        code = auctionHouse.getCode();
        mAuctionHouseFilterItems.add(new FilterItem(filterType, filterTypeName, i++, name, code));
      }
    }

    // Others is added only when at least one major house was found; with none the list holds just
    // ALL.
    if (i > 1) {
      // Add Others at last
      mAuctionHouseFilterItems.add(new FilterItem(filterType, filterTypeName, i, "Others", "ETC"));
    }
  }

  public ArrayList<FilterItem> getAuctionHouseFilterItems() { return mAuctionHouseFilterItems; }

  /**
   * Rebuilds the location list as ALL (index 0, empty code) followed by one item per location in
   * list order, indexed from 1. Each item uses the upper-cased custom code as its display name and
   * the code value as its request code. Unlike the auction house list, every entry is kept and no
   * Others item is appended.
   */
  public void initializeLocationFilter(ArrayList<AuctionLocation> list) {
    mAuctionLocationFilterItems.clear();

    int filterType = FILTER_TYPE_LOCATIONS;
    String filterTypeName = mFilterTypeNames[filterType];

    // Add ALL item
    String name = "ALL";
    String code = "";
    mAuctionLocationFilterItems.add(new FilterItem(filterType, filterTypeName, 0, name, code));

    int i = 1;

    // Add Auction Location items
    for (AuctionLocation auctionLocation : list) {
      name = auctionLocation.getCustomCode().toUpperCase();
      code = auctionLocation.getCodeValue();
      mAuctionLocationFilterItems.add(new FilterItem(filterType, filterTypeName, i++, name, code));
    }
  }
  public ArrayList<FilterItem> getAuctionLocationFilterItems() { return mAuctionLocationFilterItems; }

  /**
   * These getters return the stored lists themselves, so changes made by callers alter the
   * manager's state.
   */
  public ArrayList<FilterItem> getCategoryFilterItems() { return mCategoryFilterItems; }
  public ArrayList<FilterItem> getSortByFilterItems() { return mSortByFilterItems; }
  public ArrayList<FilterItem> getSaleTypeFilterItems() { return mSaleTypeFilterItems; }
  public ArrayList<FilterItem> getDepartmentsFilterItems() { return mDepartmentsFilterItems; }
  public ArrayList<FilterItem> getNewsFilterItems() { return mNewsFilterItems; }

  /**
   * Clearing first means an empty filterSet leaves the stored set empty; otherwise its elements
   * are copied in, with the FilterItem objects shared, not duplicated.
   */
  public void setFilterSetByFilterActivity(ArrayList<FilterItem> filterSet) {
    mFilterSetByFilterActivity.clear();
    if (filterSet.size() != 0)
      mFilterSetByFilterActivity.addAll(filterSet);
  }

  public ArrayList<FilterItem> getFilterSetByFilterActivity() { return mFilterSetByFilterActivity; }

  public void setFilterSetByFilterSubActivity(ArrayList<FilterItem> filterSet) {
    mFilterSetByFilterSubActivity.clear();
    if (filterSet.size() != 0)
      mFilterSetByFilterSubActivity.addAll(filterSet);
  }

  public ArrayList<FilterItem> getFilterSetByFilterSubActivity() { return mFilterSetByFilterSubActivity; }
}
