// Stand-in for the support library's FragmentActivity, built on the framework's Activity.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    /** getSupportFragmentManager */
    public p n_() {
        return new p(getFragmentManager());
    }
}
