// Stand-in for the support library's FragmentManager (shrunk name p): wraps the framework's.
package android.support.v4.app;

import android.app.FragmentManager;

public class p {

    final FragmentManager manager;

    public p(FragmentManager manager) {
        this.manager = manager;
    }
}
