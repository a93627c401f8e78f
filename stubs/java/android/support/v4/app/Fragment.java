// Stand-in for the support library's Fragment, whose members the code calls by their shrunk
// names. Built on the framework's android.app.Fragment, whose lifecycle methods the pages override.
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;

public class Fragment extends android.app.Fragment {

    /** setArguments */
    public void g(Bundle args) {
        setArguments(args);
    }

    /** getArguments */
    public final Bundle h() {
        return getArguments();
    }

    /** getActivity */
    public final FragmentActivity j() {
        return (FragmentActivity) getActivity();
    }

    /** getContext */
    public final Context E_() {
        return getContext();
    }

    /** getChildFragmentManager */
    public final p m() {
        return new p(getChildFragmentManager());
    }
}
