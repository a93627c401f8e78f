// Stand-in for the support library's Fragment, whose members the code calls by their shrunk
// names. Built on the framework's android.app.Fragment: the framework calls the plain lifecycle
// method, which calls the short one, so an override of either form runs.
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    /** onAttach */
    public void a(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b(savedInstanceState);
    }

    /** onCreate */
    public void b(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        b();
    }

    /** onStart */
    public void b() {
    }

    @Override
    public void onResume() {
        super.onResume();
        G_();
    }

    /** onResume */
    public void G_() {
    }

    @Override
    public void onPause() {
        super.onPause();
        s();
    }

    /** onPause */
    public void s() {
    }

    @Override
    public void onStop() {
        super.onStop();
        B_();
    }

    /** onStop */
    public void B_() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        f();
    }

    /** onDestroyView */
    public void f() {
    }
}
