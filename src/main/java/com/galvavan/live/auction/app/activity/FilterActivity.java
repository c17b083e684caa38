/*
 * Shows a filter screen whose visible sections depend on the integer "filterType" extra (211, 212,
 * 213 or 214). It keeps one checkable FilterItem list per section, and returns the chosen items to
 * the caller with result code 15. Each list is loaded from the shared FilterManager in Config, or
 * from the server first when no manager exists yet. In every list, index 0 is the default
 * "all/any" entry. The incoming "filterList" extra marks matching entries as checked. Tapping a
 * section opens FilterSubActivity, and onActivityResult copies that screen's choice back from the
 * FilterManager. Returning from the screen, finish() gathers every checked non-default item, logs
 * analytics and writes the result intent.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.FilterItem;
import com.galvavan.live.auction.app.rest.RestManager;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.FilterManager;

import java.util.ArrayList;

/**
 * Visible sections and their lists are switched by mFilterType: 211 shows auction houses, sale
 * type, departments and location. 212 shows category, sort, auction house, location and year
 * range. 214 shows category and sort only. 213 shows the three news choices with a back button
 * instead of reset/done.
 */
public class FilterActivity extends BaseActivity {

  /**
   * Created only after setContentView, because its constructor looks up every view by id.
   */
  private FilterViewHolder holder;
  /**
   * Any value other than 211–214 leaves setView() doing nothing, so the layout's own visibility
   * stays.
   */
  private int mFilterType = 0;
  /**
   * Holds the items the caller passed in as "filterList"; addListItem() uses them only to mark
   * matching entries as checked.
   */
  private ArrayList<FilterItem> filterList;
  private ArrayList<FilterItem> categoryList;
  private ArrayList<FilterItem> sortByList;
  private ArrayList<FilterItem> auctionHouseList;
  private ArrayList<FilterItem> saleTypeList;
  private ArrayList<FilterItem> departmentsList;
  private ArrayList<FilterItem> newsList;
  private ArrayList<FilterItem> locationList;
  /**
   * Year bounds come in as extras and go back out in finish(), where they are re-read from the two
   * year text views, so the views hold the current values.
   */
  private String startYear;
  private String endYear;
  /**
   * Single listener for every clickable row wired in FilterViewHolder; it dispatches on the view
   * id.
   */
  View.OnClickListener buttonClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Ignores a tap that isDoubleClick() reports as a repeat, so one tap cannot open the same
      // sub-filter twice.
      if (isDoubleClick()) {
        return;
      }
      switch (v.getId()) {
        case R.id.filter_rl_category:
          // The second argument is both the sub-screen's "filterType" extra and the request code,
          // and onActivityResult maps it back to the list: 0 auction house, 1 category, 2 sort, 3
          // sale type, 4 departments, 6 location.
          showSubFilter(categoryList, 1);
          break;
        case R.id.filter_rl_sort_by:
          showSubFilter(sortByList, 2);
          break;
        case R.id.filter_rl_auction_houses:
          showSubFilter(auctionHouseList, 0);
          break;
        case R.id.filter_rl_auction_location:
          showSubFilter(locationList, 6);
          break;
        case R.id.filter_rl_sale_type:
          showSubFilter(saleTypeList, 3);
          break;
        case R.id.filter_rl_departments:
          showSubFilter(departmentsList, 4);
          break;
        case R.id.filter_rl_reset:
          // Reloads every list from the FilterManager and checks only index 0 in each, then
          // redraws. The year fields are cleared separately because they are not part of any list.
          resetAllList();
          setView();
          startYear = "";
          endYear = "";
          holder.tvYearCreationTextStart.setText(startYear);
          holder.tvYearCreationTextEnd.setText(endYear);
          break;
        case R.id.filter_rl_done:
          // Done and back both go through the overridden finish(), which builds the result unless
          // the screen is in news mode (213).
          finish();
          break;
        case R.id.filter_rl_back:
          finish();
          break;
        // The three news rows are only visible in mode 213. There finish() skips its own result
        // building, so the result set here with code 15 is the one the caller receives.
        case R.id.filter_rl_all_layout:
          holder.tvAll.setTextColor(Color.rgb(40, 44, 55));
          holder.tvMarket.setTextColor(Color.rgb(145, 150, 154));
          holder.tvExhibition.setTextColor(Color.rgb(145, 150, 154));
          holder.ivAllCheck.setVisibility(View.VISIBLE);
          holder.ivMarketCheck.setVisibility(View.GONE);
          holder.ivExhibitionCheck.setVisibility(View.GONE);

          // Analytics
          AnalyticsLog.getInstance().filterAll("news");

          // Returns only the chosen news item; index 0 of newsList is the "all" entry, index 1 the
          // market entry and index 2 the exhibition entry, as the three cases pick them.
          ArrayList<FilterItem> items = new ArrayList<>();
          items.add(newsList.get(0));

          // The launching intent is reused as the result, so its original extras travel back
          // alongside "items".
          Intent intent = getIntent();
          intent.putExtra("items", items);
          setResult(15, intent);
          finish();

          break;
        case R.id.filter_rl_market_layout:
          holder.tvAll.setTextColor(Color.rgb(145, 150, 154));
          holder.tvMarket.setTextColor(Color.rgb(40, 44, 55));
          holder.tvExhibition.setTextColor(Color.rgb(145, 150, 154));
          holder.ivAllCheck.setVisibility(View.GONE);
          holder.ivMarketCheck.setVisibility(View.VISIBLE);
          holder.ivExhibitionCheck.setVisibility(View.GONE);

          // Analytics
          AnalyticsLog.getInstance().filterMarket("news");

          ArrayList<FilterItem> items1 = new ArrayList<>();
          if (!newsList.isEmpty()) {
            items1.add(newsList.get(1));
          }

          Intent intent1 = getIntent();
          intent1.putExtra("items", items1);
          setResult(15, intent1);
          finish();

          break;
        case R.id.filter_rl_exhibition_layout:
          holder.tvAll.setTextColor(Color.rgb(145, 150, 154));
          holder.tvMarket.setTextColor(Color.rgb(145, 150, 154));
          holder.tvExhibition.setTextColor(Color.rgb(40, 44, 55));
          holder.ivAllCheck.setVisibility(View.GONE);
          holder.ivMarketCheck.setVisibility(View.GONE);
          holder.ivExhibitionCheck.setVisibility(View.VISIBLE);

          // Analytics
          AnalyticsLog.getInstance().filterExhibition("news");

          ArrayList<FilterItem> items2 = new ArrayList<>();
          items2.add(newsList.get(2));

          Intent intent2 = getIntent();
          intent2.putExtra("items", items2);
          setResult(15, intent2);
          finish();

          break;
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Called before super.onCreate so the slide-in animation applies to this activity's entry.
    overridePendingTransition(R.animator.slide_filter_enter, R.animator.slide_hold);

    super.onCreate(savedInstanceState);
    // The catch lets creation carry on when the platform refuses a fixed orientation for this
    // window.
    try {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } catch (IllegalStateException ignored) {
    }
    setContentView(R.layout.layout_filter);
    ExtensionsKt.setTranslucentStatusBar(this);
    // Pads the root layout by the system top inset, since the status bar is made translucent on
    // the line above.
    InsetsKt.addSystemTopPadding(findViewById(R.id.rl_filter), findViewById(R.id.rl_filter));
    // Registers this screen with MainActivity; finish() removes it again, so the two calls stay
    // paired.
    MainActivity.addExtraActivity(this);

    mFilterType = getIntent().getIntExtra("filterType", 0);
    startYear = getIntent().getStringExtra("startYear");
    endYear = getIntent().getStringExtra("endYear");

    // All lists must exist before addListItem() or resetAllList() run, because both clear and fill
    // them in place.
    holder = new FilterViewHolder();
    filterList = new ArrayList<>();
    categoryList = new ArrayList<>();
    sortByList = new ArrayList<>();
    auctionHouseList = new ArrayList<>();
    saleTypeList = new ArrayList<>();
    departmentsList = new ArrayList<>();
    newsList = new ArrayList<>();
    locationList = new ArrayList<>();

    // With a FilterManager already present the lists are built at once. Otherwise the
    // auction-house request is sent first, and mApiHandlerGetAuctionHouses builds the lists on
    // success.
    if (Config.getInstance().getFilterManager() != null) {
      addListItem();
      setView();
    } else {
      RestManager.getInstance().getAuctionHouses(mApiHandlerGetAuctionHouses);
    }
  }

  @Override
  public void onEnterAnimationComplete() {
    super.onEnterAnimationComplete();
  }

  /**
   * Left empty, so calls to it have no effect on this screen.
   */
  public void dimAfterDelay(long delay) {
    // Do nothing.
  }

  /**
   * Shows the sections for the current mode and writes each section's summary text from its list.
   * It runs after loading, after a sub-filter returns and after reset, so it must be safe to call
   * repeatedly.
   */
  private void setView() {
    if (mFilterType == 211) {
      holder.llCategory.setVisibility(View.GONE);
      holder.llSortBy.setVisibility(View.GONE);
      holder.llAuctionHouse.setVisibility(View.VISIBLE);
      holder.llSaleType.setVisibility(View.VISIBLE);
      holder.llDepartments.setVisibility(View.VISIBLE);
      holder.llNews.setVisibility(View.GONE);
      holder.rlReset.setVisibility(View.VISIBLE);
      holder.rlDone.setVisibility(View.VISIBLE);
      holder.llLocation.setVisibility(View.VISIBLE);
      holder.llYearCreation.setVisibility(View.GONE);

      setCategoryView(auctionHouseList, holder.tvAllAuctionHouse, "All Auction Houses");
      setCategoryView(saleTypeList, holder.tvAnySaleType, "Any Sale");
      setCategoryView(departmentsList, holder.tvAllDepartments, "All Departments");
      setCategoryView(locationList, holder.tvAuctionLocationText, "All Location");
    } else if (mFilterType == 212) {
      holder.llCategory.setVisibility(View.VISIBLE);
      holder.llSortBy.setVisibility(View.VISIBLE);
      holder.llAuctionHouse.setVisibility(View.VISIBLE);
      holder.llSaleType.setVisibility(View.GONE);
      holder.llDepartments.setVisibility(View.GONE);
      holder.llNews.setVisibility(View.GONE);
      holder.rlReset.setVisibility(View.VISIBLE);
      holder.rlDone.setVisibility(View.VISIBLE);
      holder.llLocation.setVisibility(View.VISIBLE);
      holder.llYearCreation.setVisibility(View.VISIBLE);

      setCategoryView(categoryList, holder.tvAllCategory, "All Category");
      setCategoryView(sortByList, holder.tvNewest, "Newest");
      setCategoryView(auctionHouseList, holder.tvAllAuctionHouse, "All Auction Houses");
      setCategoryView(locationList, holder.tvAuctionLocationText, "All Location");
      // Year text is only overwritten when a value exists, so an empty or null extra keeps
      // whatever the views already show.
      if (!TextUtils.isEmpty(startYear)) {
        holder.tvYearCreationTextStart.setText(startYear);
      }
      if (!TextUtils.isEmpty(endYear)) {
        holder.tvYearCreationTextEnd.setText(endYear);
      }
    } else if (mFilterType == 214) {
      holder.llCategory.setVisibility(View.VISIBLE);
      holder.llSortBy.setVisibility(View.VISIBLE);
      holder.llAuctionHouse.setVisibility(View.GONE);
      holder.llSaleType.setVisibility(View.GONE);
      holder.llDepartments.setVisibility(View.GONE);
      holder.llNews.setVisibility(View.GONE);
      holder.rlReset.setVisibility(View.VISIBLE);
      holder.rlDone.setVisibility(View.VISIBLE);
      holder.llLocation.setVisibility(View.GONE);
      holder.llYearCreation.setVisibility(View.GONE);

      setCategoryView(categoryList, holder.tvAllCategory, "All Category");
      setCategoryView(sortByList, holder.tvNewest, "Newest");
    } else if (mFilterType == 213) {
      holder.llCategory.setVisibility(View.GONE);
      holder.llSortBy.setVisibility(View.GONE);
      holder.llAuctionHouse.setVisibility(View.GONE);
      holder.llSaleType.setVisibility(View.GONE);
      holder.llDepartments.setVisibility(View.GONE);
      holder.llNews.setVisibility(View.VISIBLE);
      holder.rlReset.setVisibility(View.GONE);
      holder.rlDone.setVisibility(View.GONE);
      // Only this mode touches rlBack; the other modes leave it at its layout visibility.
      holder.rlBack.setVisibility(View.VISIBLE);
      holder.llLocation.setVisibility(View.GONE);
      holder.llYearCreation.setVisibility(View.GONE);

      // The first checked entry among index 0 and index 1 wins; when neither is checked,
      // exhibition is shown as selected. An empty list falls back to showing "all" as selected.
      if (!newsList.isEmpty()) {
        if (newsList.get(0).isChecked()) {
          holder.tvAll.setTextColor(Color.rgb(40, 44, 55));
          holder.tvMarket.setTextColor(Color.rgb(145, 150, 154));
          holder.tvExhibition.setTextColor(Color.rgb(145, 150, 154));
          holder.ivAllCheck.setVisibility(View.VISIBLE);
          holder.ivMarketCheck.setVisibility(View.GONE);
          holder.ivExhibitionCheck.setVisibility(View.GONE);
        } else if (newsList.get(1).isChecked()) {
          holder.tvAll.setTextColor(Color.rgb(145, 150, 154));
          holder.tvMarket.setTextColor(Color.rgb(40, 44, 55));
          holder.tvExhibition.setTextColor(Color.rgb(145, 150, 154));
          holder.ivAllCheck.setVisibility(View.GONE);
          holder.ivMarketCheck.setVisibility(View.VISIBLE);
          holder.ivExhibitionCheck.setVisibility(View.GONE);
        } else {
          holder.tvAll.setTextColor(Color.rgb(145, 150, 154));
          holder.tvMarket.setTextColor(Color.rgb(145, 150, 154));
          holder.tvExhibition.setTextColor(Color.rgb(40, 44, 55));
          holder.ivAllCheck.setVisibility(View.GONE);
          holder.ivMarketCheck.setVisibility(View.GONE);
          holder.ivExhibitionCheck.setVisibility(View.VISIBLE);
        }
      } else {
        holder.tvAll.setTextColor(Color.rgb(40, 44, 55));
        holder.tvMarket.setTextColor(Color.rgb(145, 150, 154));
        holder.tvExhibition.setTextColor(Color.rgb(145, 150, 154));
        holder.ivAllCheck.setVisibility(View.VISIBLE);
        holder.ivMarketCheck.setVisibility(View.GONE);
        holder.ivExhibitionCheck.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Writes a section summary: the default label in the dark colour when index 0 is checked or the
   * list is empty. Otherwise it joins the names of all checked entries in the highlight colour.
   * For example, [All unchecked, "Prints" checked, "Books" checked] builds "Prints, Books, " and
   * the substring drops the trailing ", " to give "Prints, Books".
   */
  private void setCategoryView(
      ArrayList<FilterItem> list, TextView textView, String defaultString) {
    if (!list.isEmpty()) {
      if (list.get(0).isChecked()) {
        textView.setText(defaultString);
        textView.setTextColor(Color.rgb(40, 44, 55));
      } else {
        textView.setTextColor(Color.rgb(78, 146, 226));
        String temp = "";
        for (int i = 0; i < list.size(); i++) {
          FilterItem filterItem = list.get(i);
          if (filterItem.isChecked()) {
            temp += filterItem.getItemName() + ", ";
          }
        }
        textView.setText(temp.substring(0, temp.length() - 2));
      }
    } else {
      textView.setText(defaultString);
      textView.setTextColor(Color.rgb(40, 44, 55));
    }
  }

  /**
   * Rebuilds the lists with defaults, then applies the caller's "filterList". Each incoming item
   * names its section through getFilterTypeName(); that section's default index 0 is unchecked,
   * and every entry whose name matches case-insensitively is checked. Several items of one section
   * add up, because earlier checks are never cleared. An item of an unknown section is skipped.
   */
  private void addListItem() {
    resetAllList();

    filterList = (ArrayList<FilterItem>) getIntent().getSerializableExtra("filterList");
    if (filterList != null && filterList.size() > 0) {
      for (int i = 0; i < filterList.size(); i++) {
        FilterItem filterItem = filterList.get(i);
        // The case labels must equal the section names exactly as FilterManager items carry them,
        // including "news filter" in lower case.
        switch (filterItem.getFilterTypeName()) {
          case "Category":
            categoryList.get(0).setChecked(false);
            for (int j = 0; j < categoryList.size(); j++) {
              if (filterItem.getItemName().equalsIgnoreCase(categoryList.get(j).getItemName())) {
                categoryList.get(j).setChecked(true);
              }
            }
            break;
          case "Sort by":
            sortByList.get(0).setChecked(false);
            for (int j = 0; j < sortByList.size(); j++) {
              if (filterItem.getItemName().equalsIgnoreCase(sortByList.get(j).getItemName())) {
                sortByList.get(j).setChecked(true);
              }
            }
            break;
          case "Auction House":
            auctionHouseList.get(0).setChecked(false);
            for (int j = 0; j < auctionHouseList.size(); j++) {
              if (filterItem.getItemName().equalsIgnoreCase(auctionHouseList.get(j).getItemName())) {
                auctionHouseList.get(j).setChecked(true);
              }
            }
            break;
          case "Auction Location":
            locationList.get(0).setChecked(false);
            for (int j = 0; j < locationList.size(); j++) {
              if (filterItem.getItemName().equalsIgnoreCase(locationList.get(j).getItemName())) {
                locationList.get(j).setChecked(true);
              }
            }
            break;
          case "Sale Type":
            saleTypeList.get(0).setChecked(false);
            for (int j = 0; j < saleTypeList.size(); j++) {
              if (filterItem.getItemName().equalsIgnoreCase(saleTypeList.get(j).getItemName())) {
                saleTypeList.get(j).setChecked(true);
              }
            }
            break;
          case "Departments":
            departmentsList.get(0).setChecked(false);
            for (int j = 0; j < departmentsList.size(); j++) {
              if (filterItem.getItemName().equalsIgnoreCase(departmentsList.get(j).getItemName())) {
                departmentsList.get(j).setChecked(true);
              }
            }
            break;
          case "news filter":
            newsList.get(0).setChecked(false);
            for (int j = 0; j < newsList.size(); j++) {
              if (filterItem.getItemName().equalsIgnoreCase(newsList.get(j).getItemName())) {
                newsList.get(j).setChecked(true);
              }
            }
            break;
        }
      }
    } else {
      // With no incoming filters every list keeps only its default entry checked.
      resetAllList();
    }
  }

  /**
   * Leaves exactly one entry checked, the default at index 0; an empty list is left untouched.
   */
  private void resetList(ArrayList<FilterItem> list) {
    if (list.isEmpty()) {
      return;
    }
    for (int i = 0; i < list.size(); i++) {
      list.get(i).setChecked(false);
    }
    list.get(0).setChecked(true);
  }

  /**
   * Refills every list from the FilterManager and then resets the checks. The lists are cleared
   * first so repeated calls never duplicate entries. When no manager exists the lists stay empty,
   * and setView() then shows the default labels.
   */
  private void resetAllList() {
    categoryList.clear();
    sortByList.clear();
    auctionHouseList.clear();
    saleTypeList.clear();
    departmentsList.clear();
    newsList.clear();
    locationList.clear();

    FilterManager filterManager = Config.getInstance().getFilterManager();
    if (filterManager != null) {
      // Category items are the only ones null-checked; the other getters are added without a
      // check.
      if (categoryList != null && filterManager.getCategoryFilterItems() != null) {
        categoryList.addAll(filterManager.getCategoryFilterItems());
      }
      sortByList.addAll(filterManager.getSortByFilterItems());
      // Mode 214 drops the second sort option, so that list offers one entry fewer there.
      if (mFilterType == 214) {
        sortByList.remove(1);
      }
      auctionHouseList.addAll(filterManager.getAuctionHouseFilterItems());
      saleTypeList.addAll(filterManager.getSaleTypeFilterItems());
      departmentsList.addAll(filterManager.getDepartmentsFilterItems());
      newsList.addAll(filterManager.getNewsFilterItems());
      locationList.addAll(filterManager.getAuctionLocationFilterItems());
    }
    resetList(categoryList);
    resetList(sortByList);
    resetList(auctionHouseList);
    resetList(saleTypeList);
    resetList(departmentsList);
    resetList(newsList);
    resetList(locationList);
  }

  /**
   * Passes the whole list to FilterSubActivity. The reply is not read from the result intent:
   * onActivityResult takes it from the FilterManager.
   */
  private void showSubFilter(ArrayList<FilterItem> items, int requestCode) {
    Bundle bundle = new Bundle();
    Intent intent = new Intent(FilterActivity.this, FilterSubActivity.class);
    bundle.putSerializable("items", items);
    intent.putExtra("filterType", requestCode);
    intent.putExtras(bundle);
    startActivityForResult(intent, requestCode);
  }

  /**
   * Builds the result before closing, except in news mode, where the news row handler has already
   * set it. Each list adds its checked items only when its default index 0 is not checked, so an
   * "all" selection sends nothing for that section. The four booleans record which of those
   * sections were narrowed, for the analytics event.
   */
  @Override
  public void finish() {
    // Do not return "filter" if user in News Filter mode
    if (mFilterType != 213) {
      ArrayList<FilterItem> items = new ArrayList<>();
      if (!categoryList.isEmpty()) {
        if (!categoryList.get(0).isChecked()) {
          for (int i = 0; i < categoryList.size(); i++) {
            if (categoryList.get(i).isChecked()) {
              items.add(categoryList.get(i));
            }
          }
        }
      }

      if (!sortByList.isEmpty()) {
        if (!sortByList.get(0).isChecked()) {
          for (int i = 0; i < sortByList.size(); i++) {
            if (sortByList.get(i).isChecked()) {
              items.add(sortByList.get(i));
            }
          }
        }
      }

      boolean auctionHouseFiltered = false;
      if (!auctionHouseList.isEmpty()) {
        if (!auctionHouseList.get(0).isChecked()) {
          for (int i = 0; i < auctionHouseList.size(); i++) {
            if (auctionHouseList.get(i).isChecked()) {
              auctionHouseFiltered = true;
              items.add(auctionHouseList.get(i));
            }
          }
        }
      }

      boolean locationFiltered = false;
      if (!locationList.isEmpty()) {
        if (!locationList.get(0).isChecked()) {
          for (int i = 0; i < locationList.size(); i++) {
            if (locationList.get(i).isChecked()) {
              locationFiltered = true;
              items.add(locationList.get(i));
            }
          }
        }
      }

      boolean saleTypeFiltered = false;
      if (!saleTypeList.isEmpty()) {
        if (!saleTypeList.get(0).isChecked()) {
          for (int i = 0; i < saleTypeList.size(); i++) {
            if (saleTypeList.get(i).isChecked()) {
              saleTypeFiltered = true;
              items.add(saleTypeList.get(i));
            }
          }
        }
      }

      boolean departmentFiltered = false;
      if (!departmentsList.isEmpty()) {
        if (!departmentsList.get(0).isChecked()) {
          for (int i = 0; i < departmentsList.size(); i++) {
            if (departmentsList.get(i).isChecked()) {
              departmentFiltered = true;
              items.add(departmentsList.get(i));
            }
          }
        }
      }

      // For the auction list mode a readable summary is logged. With no items it is the fixed
      // default string; otherwise names are joined. For example, items "A" and "B" give "A, B, ",
      // trimmed to "A, B".
      if (mFilterType == 211) {
        String filterTypes;
        if (items.size() == 0) {
          filterTypes = "All Auction Houses, Any Sale, All Departments";
        } else {
          filterTypes = "";
          for (int i = 0; i < items.size(); i++) {
            filterTypes += items.get(i).getItemName() + ", ";
          }
          filterTypes = filterTypes.substring(0, filterTypes.length() - 2);
        }
        AnalyticsLog.getInstance().filters("auction list", filterTypes);
      }

      AnalyticsManager.INSTANCE.logEvent(
          "Auctions List Filtered",
          AnalyticsManager.INSTANCE.getAuctionListFilteredProperty(
              auctionHouseFiltered,
              saleTypeFiltered,
              departmentFiltered,
              locationFiltered,
              "mobile_menu_auctions"));

      Intent intent = getIntent();
      intent.putExtra("items", items);
      // Years are read back from the views, so a reset or the values shown in setView() is what
      // the caller receives.
      startYear = holder.tvYearCreationTextStart.getText().toString();
      endYear = holder.tvYearCreationTextEnd.getText().toString();
      intent.putExtra("startYear", startYear);
      intent.putExtra("endYear", endYear);
      setResult(15, intent);
    }
    // Runs in every mode, so the MainActivity registration from onCreate is always undone on
    // close.
    MainActivity.removeExtraActivity(this);
    super.finish();
    // Called after super.finish() so the slide-out animation replaces the default exit transition.
    overridePendingTransition(R.animator.slide_hold, R.animator.slide_filter_exit);
  }

  /**
   * Replaces the list matching the request code with the set the FilterManager holds from
   * FilterSubActivity, then redraws. An empty set leaves that list empty, which setCategoryView
   * shows as its default label. Request codes not listed change no list but still trigger a
   * redraw.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    ArrayList<FilterItem> items =
        mConfig.getFilterManager().getFilterSetByFilterSubActivity();
    if (requestCode == 1) {
      categoryList.clear();
      if (items.size() > 0) {
        categoryList.addAll(items);
      }
    } else if (requestCode == 2) {
      sortByList.clear();
      if (items.size() > 0) {
        sortByList.addAll(items);
      }
    } else if (requestCode == 0) {
      auctionHouseList.clear();
      if (items.size() > 0) {
        auctionHouseList.addAll(items);
      }
    } else if (requestCode == 6) {
      locationList.clear();
      if (items.size() > 0) {
        locationList.addAll(items);
      }
    } else if (requestCode == 3) {
      saleTypeList.clear();
      if (items.size() > 0) {
        saleTypeList.addAll(items);
      }
    } else if (requestCode == 4) {
      departmentsList.clear();
      if (items.size() > 0) {
        departmentsList.addAll(items);
      }
    }
    setView();
  }

  /**
   * Auction house api call
   */
  private final android.os.Handler mApiHandlerGetAuctionHouses =
      new android.os.Handler(
          msg -> {
            // What 0 is treated as a loaded response, so the lists are built from the now-present
            // FilterManager. What 1 or 2 closes the screen. Other values are ignored. Returning
            // false lets Handler's own handleMessage run as well.
            if (msg.what == 0) {
              addListItem();
              setView();
            } else if (msg.what == 2 ||
                msg.what == 1) {
              // Just exit.
              finish();
            }
            return false;
          });

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // New intents are forwarded to the MainActivity instance instead of being handled here.
    MainActivity.getInstance().onNewIntent(intent);
  }

  /**
   * Inner class so it can call the activity's findViewById and attach buttonClickListener; it must
   * be built after setContentView. Only rows handled by the listener's switch get the listener;
   * the text and check views are just held for setView() and the click cases.
   */
  class FilterViewHolder {
    TextView tvTitle;
    TextView tvReset;
    TextView tvDone;
    TextView tvCategory;
    TextView tvSortBy;
    TextView tvAuctionHouse;
    TextView tvSaleType;
    TextView tvDepartments;
    TextView tvAllCategory;
    TextView tvNewest;
    TextView tvAllAuctionHouse;
    TextView tvAnySaleType;
    TextView tvAllDepartments;
    TextView tvAuctionLocation;
    TextView tvAuctionLocationText;
    LinearLayout llLocation;
    TextView tvAll;
    TextView tvMarket;
    TextView tvExhibition;
    ImageView ivAllCheck;
    ImageView ivMarketCheck;
    ImageView ivExhibitionCheck;
    RelativeLayout rlReset;
    RelativeLayout rlDone;
    RelativeLayout rlBack;
    RelativeLayout rlCategory;
    RelativeLayout rlSortBy;
    RelativeLayout rlAuctionHouse;
    RelativeLayout rlSaleType;
    RelativeLayout rlDepartments;
    RelativeLayout rlAll;
    RelativeLayout rlMarket;
    RelativeLayout rlExhibition;
    RelativeLayout rlAuctionLocation;
    LinearLayout llCategory;
    LinearLayout llSortBy;
    LinearLayout llAuctionHouse;
    LinearLayout llSaleType;
    LinearLayout llDepartments;
    LinearLayout llNews;
    LinearLayout llYearCreation;
    TextView tvYearCreation;
    TextView tvYearCreationTextStart;
    TextView tvYearCreationTextEnd;

    public FilterViewHolder() {
      tvTitle = findViewById(R.id.filter_tv_title);

      rlReset = findViewById(R.id.filter_rl_reset);
      rlReset.setOnClickListener(buttonClickListener);

      rlDone = findViewById(R.id.filter_rl_done);
      rlDone.setOnClickListener(buttonClickListener);

      rlBack = findViewById(R.id.filter_rl_back);
      rlBack.setOnClickListener(buttonClickListener);

      rlCategory = findViewById(R.id.filter_rl_category);
      rlCategory.setOnClickListener(buttonClickListener);
      rlSortBy = findViewById(R.id.filter_rl_sort_by);
      rlSortBy.setOnClickListener(buttonClickListener);
      rlAuctionHouse = findViewById(R.id.filter_rl_auction_houses);
      rlAuctionHouse.setOnClickListener(buttonClickListener);
      rlSaleType = findViewById(R.id.filter_rl_sale_type);
      rlSaleType.setOnClickListener(buttonClickListener);
      rlDepartments = findViewById(R.id.filter_rl_departments);
      rlDepartments.setOnClickListener(buttonClickListener);

      rlAll = findViewById(R.id.filter_rl_all_layout);
      rlAll.setOnClickListener(buttonClickListener);
      rlMarket = findViewById(R.id.filter_rl_market_layout);
      rlMarket.setOnClickListener(buttonClickListener);
      rlExhibition = findViewById(R.id.filter_rl_exhibition_layout);
      rlExhibition.setOnClickListener(buttonClickListener);

      rlAuctionLocation = findViewById(R.id.filter_rl_auction_location);
      rlAuctionLocation.setOnClickListener(buttonClickListener);

      tvReset = findViewById(R.id.filter_tv_reset);

      tvDone = findViewById(R.id.filter_tv_done);

      tvCategory = findViewById(R.id.filter_tv_category_text);
      tvSortBy = findViewById(R.id.filter_tv_sort_by_text);
      tvAuctionHouse = findViewById(R.id.filter_tv_auction_house_text);
      tvSaleType = findViewById(R.id.filter_tv_sale_type_text);
      tvDepartments = findViewById(R.id.filter_tv_departments_text);

      tvAllCategory = findViewById(R.id.filter_tv_all_category_text);
      tvNewest = findViewById(R.id.filter_tv_newest_text);
      tvAllAuctionHouse = findViewById(R.id.filter_tv_all_auction_houses_text);
      tvAnySaleType = findViewById(R.id.filter_tv_any_sale_text);
      tvAllDepartments = findViewById(R.id.filter_tv_all_departments_text);

      tvAuctionLocation = findViewById(R.id.filter_tv_auction_location_text);
      tvAuctionLocationText = findViewById(R.id.filter_tv_all_auction_location_text);

      tvYearCreation = findViewById(R.id.filter_tv_year_creation_text);
      tvYearCreationTextStart = findViewById(R.id.filter_tv_all_year_creation_text_start);
      tvYearCreationTextEnd = findViewById(R.id.filter_tv_all_year_creation_text_end);

      tvAll = findViewById(R.id.filter_tv_all);
      tvMarket = findViewById(R.id.filter_tv_market);
      tvExhibition = findViewById(R.id.filter_tv_exhibition);
      ivAllCheck = findViewById(R.id.filter_iv_all_check);
      ivMarketCheck = findViewById(R.id.filter_iv_market_check);
      ivExhibitionCheck = findViewById(R.id.filter_iv_exhibition_check);

      llCategory = findViewById(R.id.filter_ll_category);
      llSortBy = findViewById(R.id.filter_ll_sort_by);
      llAuctionHouse = findViewById(R.id.filter_ll_auction_house);
      llSaleType = findViewById(R.id.filter_ll_sale_type);
      llDepartments = findViewById(R.id.filter_ll_departments);
      llNews = findViewById(R.id.filter_ll_news);
      llLocation = findViewById(R.id.filter_ll_auction_location);
      llYearCreation = findViewById(R.id.filter_ll_year_creation);
    }
  }
}
