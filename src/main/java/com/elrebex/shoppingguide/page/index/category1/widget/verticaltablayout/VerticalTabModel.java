package com.elrebex.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * What a vertical tab shows: its item and its badge.
 */
public class VerticalTabModel {

    /**
     * Static nested classes, so each can be built without a VerticalTabModel.
     */
    public static class TabItemInfo {
    }

    public static class TabBadgeInfo {
    }
}
