/*
 * Builds the all-search page as a fragment that hands loading and searching to an
 * AllSearchPresenter. The presenter reaches the page's widgets and host activity through the
 * AllSearchView getters. The layout is inflated in createRootView, bound in onCreateView and
 * unbound in onDestroyView, and initView wires the back button and marks the fragment prepared so
 * lazyLoad can ask for data. On start, and on a resume that follows a start, new clipboard text is
 * offered in a dialog whose confirm button searches it, while applyKeyword fills both keyword
 * widgets and searches directly.
 */
package com.elrebex.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app457648.R;
import com.elrebex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.elrebex.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.elrebex.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.elrebex.shoppingguide.ui.fragment.base.BaseFragment;
import com.elrebex.shoppingguide.ui.widget.CleanableEditText;
import com.elrebex.shoppingguide.ui.widget.dialog.CommonDialog.DialogBuilder;
import com.elrebex.shoppingguide.config.prefs.SearchPrefs;
import com.elrebex.shoppingguide.util.helper.ClipboardHelper;
import com.elrebex.shoppingguide.util.helper.InputMethodHelper;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Describe:搜索页面 - 综合搜索
 */
public class AllSearchFragment extends BaseFragment
    implements
        OnRefreshListener,
        OnItemClickListener,
        AllSearchView {
  private static String TAG = AllSearchFragment.class.getSimpleName();
  @Bind(R.id.edt_search_keyword)
  CleanableEditText edtSearchKeyword;
  @Bind(R.id.linear_search_keyword_bac)
  LinearLayout linearSearchEditBac;
  @Bind(R.id.linear_search_keyword_tv_bac)
  LinearLayout linearSearchTvBac;
  @Bind(R.id.tv_search_keyword)
  TextView tvSearchKeyword;
  @Bind(R.id.linear_right_icon_search_all)
  LinearLayout linearRightIconSearchAll;
  @Bind(R.id.linear_left_back)
  LinearLayout linear_left_back;
  /**
   * Created in initPresenter; lazyLoad and applyKeyword call it without a null check, while the
   * dialog's confirm button checks it first.
   */
  private AllSearchPresenter presenter;
  /**
   * Set true after the clipboard check in onStart and cleared in onInvisible, so onResume repeats
   * the check only while the fragment has started and not been hidden since.
   */
  private boolean pendingSearch = false;

  /** Offers a search when the clipboard holds text that was not offered before. */
  private void applyClipboardKeyword() {
    // Comparing with the stored word keeps the same clipboard text from being offered twice. The
    // text is recorded right after the dialog is shown, so the second check from onResume finds it
    // already stored and shows nothing, provided SearchPrefs returns what setClipboardWord stored.
    String offeredWord = SearchPrefs.getClipboardWord();
    String clipboardText = ClipboardHelper.getClipboardText();
    if (!offeredWord.equals(clipboardText)
        && clipboardText != null
        && !clipboardText.equals("")) {
      showSaveSearchDialog(clipboardText);
      SearchPrefs.setClipboardWord(clipboardText);
    }
  }

  public static AllSearchFragment newInstance(String tag) {
    Bundle args = new Bundle();
    args.putString("category_tag", tag);
    AllSearchFragment fragment = new AllSearchFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (pendingSearch) {
      applyClipboardKeyword();
    }
  }

  @Override
  protected void onInvisible() {
    super.onInvisible();
    // The stat page is ended only when the base class marks it started, and pendingSearch is
    // cleared so a later onResume without a fresh onStart skips the clipboard.
    if (pageStatStarted) {
      StatAgent.onPageEnd();
    }
    pendingSearch = false;
  }

  @Override
  protected void lazyLoad() {
    // Loads only when the fragment is both visible and prepared; with no loaded flag, every call
    // that meets both conditions asks the presenter to load again.
    if (isVisible && isPrepared) {
      presenter.loadData();
    }
  }

  @Override
  protected void initView() {
    linear_left_back.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The edit text is null once the view is unbound, so the keyboard is hidden only while
            // it exists, before the host activity is closed.
            if (edtSearchKeyword != null) {
              InputMethodHelper.hideSoftInput(edtSearchKeyword, 0);
            }
            mActivity.finish();
          }
        });
    // Marking the fragment prepared before lazyLoad lets an already visible fragment load at once;
    // otherwise nothing loads here.
    isPrepared = true;
    lazyLoad();
  }

  @Override
  public void initPresenter() {
    presenter = new AllSearchPresenterImpl(this);
  }

  public String getSearchKeyword() {
    // Starting from an empty string makes the result empty when the edit text is unbound; the text
    // is trimmed, so "  shoes " gives "shoes".
    String searchKeyword = "";
    if (edtSearchKeyword != null) {
      searchKeyword = searchKeyword + edtSearchKeyword.getText().toString();
    }
    return searchKeyword.trim();
  }

  @Override
  public Activity getHostActivity() {
    return mActivity;
  }

  @Override
  public CleanableEditText getEdtSearchKeyword() {
    return edtSearchKeyword;
  }

  @Override
  public LinearLayout getLinearSearchTvBac() {
    return linearSearchTvBac;
  }

  @Override
  public TextView getTvSearchKeyword() {
    return tvSearchKeyword;
  }

  @Override
  public LinearLayout getLinearRightIconSearchAll() {
    return linearRightIconSearchAll;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onStart() {
    super.onStart();
    // The check runs before pendingSearch is set, so it happens on every start, and the onResume
    // that follows may run it a second time.
    applyClipboardKeyword();
    pendingSearch = true;
    StatAgent.onPageStart(TAG);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onItemClick(int position) {}

  @Override
  public void onRefresh() {}

  /** Asks whether to search for the given clipboard text. */
  private void showSaveSearchDialog(final String keyword) {
    if (mActivity == null) {
      return;
    }
    String dialogMessageStr =
        "" + keyword + "";
    SpannableString dialogMessage = new SpannableString(dialogMessageStr);
    dialogMessage.setSpan(
        new ForegroundColorSpan(Color.parseColor("")),
        6,
        dialogMessageStr.length() - 2,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    DialogBuilder dialogBuilder = new DialogBuilder(mActivity);
    dialogBuilder.setMessage(dialogMessage);
    dialogBuilder.setPositiveButton(
        "",
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Confirming builds a search word with act 1 and the clipboard text as both name and
            // description, and searches it only if a presenter exists.
            Goods_Search_Hot_New wordBean = new Goods_Search_Hot_New();
            wordBean.setAct(1);
            wordBean.setName(keyword);
            wordBean.setDescribe(keyword);
            if (presenter != null) {
              presenter.searchClipboardWord(wordBean);
            }
          }
        });
    dialogBuilder.setNegativeButton(
        "",
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });
    dialogBuilder.create().show();
  }

  public void applyKeyword(String word) {
    // Null or empty words are ignored. Any other word goes into both keyword widgets, with the
    // cursor after its last character (index 3 for "bag"), and is then searched, so the views must
    // be bound and the presenter created first.
    if (word == null || word.equals("")) return;
    if (word.length() > 0) {
      Goods_Search_Hot_New wordBean = new Goods_Search_Hot_New();
      wordBean.setAct(1);
      wordBean.setName(word);
      wordBean.setDescribe(word);
      edtSearchKeyword.setText(word);
      tvSearchKeyword.setText(word);
      edtSearchKeyword.setSelection(word.length());
      presenter.searchWord(wordBean);
    }
  }
}
