/*
 * Declares what the presenter may ask of the personal page: the host activity plus each view it
 * fills or toggles, such as the user logo, name, savings, version rows for the two update paths,
 * download status and share row, so the presenter never looks views up by id.
 */
package com.elrebex.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IndexPersonalView {

    Activity getHostActivity();

    ImageView getUserLogoView();

    TextView getLoginRegisterView();

    TextView getUserNameView();

    LinearLayout getSaveMoneyBaseLayout();

    TextView getSaveMoneyValueView();

    LinearLayout getUpdateOldLayout();

    TextView getVersionNameOldView();

    TextView getVersionNameNotificationOldView();

    LinearLayout getUpdateProLayout();

    LinearLayout getVersionNameProLayout();

    TextView getVersionNameProView();

    TextView getVersionNameNotificationProView();

    LinearLayout getDownloadStatusLayout();

    TextView getDownloadStatusView();

    LinearLayout getShareLayout();

    TextView getVersionNameRemindOldView();

    TextView getVersionNameRemindProView();
}
