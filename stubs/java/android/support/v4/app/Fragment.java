// Stand-in for the support library's Fragment: the framework's android.app.Fragment, whose
// members the pages call and override.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
