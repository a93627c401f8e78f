/*
 * Abstract base for vertical tab items: a FrameLayout that also implements Checkable, so concrete
 * subclasses must supply the checked-state methods.
 */
package com.elrebex.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class VerticalTabItem extends FrameLayout implements Checkable {
    public VerticalTabItem(Context context) {
        super(context);
    }

}
