/*
 * Serializable entry in a filter list: a filter type number and name, the item's index and name, a
 * category code, and a checked flag that the setters can toggle.
 */
package com.galvavan.live.auction.app.models;

import java.io.Serializable;

public class FilterItem implements Serializable {
	private int filterType;
	private String categoryCode;
	private int itemIndex;
	private String itemName;
	private String filterTypeName;
	private boolean checked;
	
	/**
	 * Every new item starts unchecked; the parameter order puts the type name before the index and
	 * the category code last.
	 */
	public FilterItem(int filterType, String typeName, int index, String itemName, String catCode) {
		this.filterType = filterType;
		this.itemIndex = index;
		this.checked = false;
		this.filterTypeName = typeName;
		this.itemName = itemName;
		this.categoryCode = catCode;
	}
	
	public int getFilterType() {return filterType;}
	public int getItemIndex() {return itemIndex;}
	public boolean isChecked() {return checked;}
	public String getFilterTypeName() {return filterTypeName;}
	public String getItemName() {return itemName;}
	public String getCategoryCode(){return categoryCode;}

	public void setFilterType(int FilterType) {filterType=FilterType;}
	public void setItemIndex(int idx) {itemIndex=idx;}
	public void setChecked(boolean _checked) {checked=_checked;}
	public void setFilterTypeName(String typeName) {filterTypeName=typeName;}
	public void setItemName(String _itemName) {itemName=_itemName;}
	public void setCategoryCode(String code){categoryCode=code;}
}
