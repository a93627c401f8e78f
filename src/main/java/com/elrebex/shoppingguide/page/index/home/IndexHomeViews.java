/*
 * Lists the views and objects of the home tab that its fragment exposes: the host activity, the
 * child fragment manager, the pager and tab strip, the error and float views, the search hint text
 * and the today pop-up grid. IndexHomeFragment implements it and passes itself to
 * IndexHomePresenter.
 */
package com.elrebex.shoppingguide.page.index.home;

import android.app.Activity;
import android.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrebex.shoppingguide.ui.widget.DragFloatView;
import com.elrebex.shoppingguide.ui.widget.HackyViewPager;
import com.elrebex.shoppingguide.ui.widget.MyGridView;
import com.elrebex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeViews {
    Activity getHostActivity();
    FragmentManager getChildFm();
    HackyViewPager getViewPager();
    CustomTabLayout getTabLayout();
    LinearLayout getErrorReloadLayout();
    LinearLayout getFloatCloseLayout();

    ImageView getImageFloatContent();

    DragFloatView getDragFloatView();

    View getViewCutLineIndicator();
    TextView getTitleSearchDesc();
    /**
     * Grid inside the today pop-up. It is null before createRootView has run.
     */
    MyGridView getTodayDeployGrid();
}
