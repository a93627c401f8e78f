/*
 * Supplies per-position data to a vertical tab layout: the tab count, plus a weight, item info,
 * badge info and an int badge value for each position.
 */
package com.elrebex.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface VerticalTabProvider {
    int getCount();

    int getTabWeight(int position);

    VerticalTabModel.TabItemInfo getTabItem(int position);

    VerticalTabModel.TabBadgeInfo getTabInfo(int position);

    int getTabBadge(int position);
}
