/*
 * Connects IndexPersonalFragment's view fields to the views in an inflated layout, and disconnects
 * them again. bind looks up each field's view by resource id with findRequiredView, then casts it
 * to the field's declared type with castView and assigns it straight into the target. unbind sets
 * every one of those fields back to null. The two methods cover the same 29 fields, so adding or
 * removing a bound view means changing both methods together with the matching @Bind field in the
 * fragment.
 */
package com.elrebex.shoppingguide.page.index.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app457648.R;

/**
 * T is bounded by IndexPersonalFragment so that subclasses of the fragment can be bound by the
 * same code; the fields are package-private, which is why this class must stay in the fragment's
 * package.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until it has been
    // cast and stored.
    View view;
    // findRequiredView throws if the source has no view with this id. The quoted description names
    // the field in that error, so a layout edit that drops an id fails here at bind time instead
    // of later as a null field.
    view = finder.findRequiredView(source, R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
    // castView infers the target type from the field being assigned and throws if the found view
    // is not of that type. Changing a field's declared type therefore also requires the layout
    // element to match.
    target.linear_personal_title_base = finder.castView(view, R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
    view = finder.findRequiredView(source, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
    target.linear_personal_to_setting = finder.castView(view, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
    view = finder.findRequiredView(source, R.id.scroll_personal, "field 'scrollPersonal'");
    // The scroll container is cast to the fragment's NotifyingScrollView type, so the layout must
    // use that widget and not a plain ScrollView.
    target.scrollPersonal = finder.castView(view, R.id.scroll_personal, "field 'scrollPersonal'");
    view = finder.findRequiredView(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
    target.img_personal_user_logo = finder.castView(view, R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
    view = finder.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
    target.tv_personal_login_register = finder.castView(view, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
    view = finder.findRequiredView(source, R.id.tv_personal_user_name, "field 'tv_personal_user_name'");
    target.tv_personal_user_name = finder.castView(view, R.id.tv_personal_user_name, "field 'tv_personal_user_name'");
    view = finder.findRequiredView(source, R.id.linear_personal_save_money_base, "field 'linear_personal_save_money_base'");
    target.linear_personal_save_money_base = finder.castView(view, R.id.linear_personal_save_money_base, "field 'linear_personal_save_money_base'");
    view = finder.findRequiredView(source, R.id.tv_personal_save_money_value, "field 'tv_personal_save_money_value'");
    target.tv_personal_save_money_value = finder.castView(view, R.id.tv_personal_save_money_value, "field 'tv_personal_save_money_value'");
    view = finder.findRequiredView(source, R.id.linear_to_my_order, "field 'linearToMyOrder'");
    // From here on several field names are camel case while their ids use underscores. The
    // description string always quotes the field name, not the id.
    target.linearToMyOrder = finder.castView(view, R.id.linear_to_my_order, "field 'linearToMyOrder'");
    view = finder.findRequiredView(source, R.id.linear_to_my_car, "field 'linearToMyCar'");
    target.linearToMyCar = finder.castView(view, R.id.linear_to_my_car, "field 'linearToMyCar'");
    view = finder.findRequiredView(source, R.id.linear_personal_favorite, "field 'linear_personal_favorite'");
    target.linear_personal_favorite = finder.castView(view, R.id.linear_personal_favorite, "field 'linear_personal_favorite'");
    view = finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
    target.linearPersonalFoot = finder.castView(view, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
    view = finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
    target.linearPersonalSuggestion = finder.castView(view, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
    view = finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'");
    target.linearPersonalService = finder.castView(view, R.id.linear_personal_service, "field 'linearPersonalService'");
    view = finder.findRequiredView(source, R.id.linear_personal_help, "field 'linear_personal_help'");
    target.linear_personal_help = finder.castView(view, R.id.linear_personal_help, "field 'linear_personal_help'");
    view = finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'");
    target.linearPersonalShare = finder.castView(view, R.id.linear_personal_share, "field 'linearPersonalShare'");
    view = finder.findRequiredView(source, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
    target.linearPersonalUpdateOld = finder.castView(view, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
    view = finder.findRequiredView(source, R.id.linear_version_name_old, "field 'linearVersionNameOld'");
    target.linearVersionNameOld = finder.castView(view, R.id.linear_version_name_old, "field 'linearVersionNameOld'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
    target.tvPersonalVersionNameRemindOld = finder.castView(view, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
    target.tvPersonalVersionNameOld = finder.castView(view, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
    target.tvPersonalVersionNameNotificationOld = finder.castView(view, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
    view = finder.findRequiredView(source, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
    target.linearPersonalUpdatePro = finder.castView(view, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
    view = finder.findRequiredView(source, R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
    target.linearVersionNamePro = finder.castView(view, R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
    target.tvPersonalVersionNameRemindPro = finder.castView(view, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
    target.tvPersonalVersionNamePro = finder.castView(view, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
    target.tvPersonalVersionNameNotificationPro = finder.castView(view, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
    // The id linear_download_status is stored in a field whose name ends in Pro. When renaming
    // either one, keep the id here, the id in the fragment's @Bind and the field name consistent.
    view = finder.findRequiredView(source, R.id.linear_download_status, "field 'linearDownloadStatusPro'");
    // The fields are written in layout-independent order; nothing depends on the sequence, and
    // each assignment overwrites whatever the field held before.
    target.linearDownloadStatusPro = finder.castView(view, R.id.linear_download_status, "field 'linearDownloadStatusPro'");
    view = finder.findRequiredView(source, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
    target.tv_personal_app_update_download_status = finder.castView(view, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
    view = finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
    target.linearPersonalAboutUs = finder.castView(view, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
  }

  /**
   * Releases the fragment's references to the view hierarchy. Afterwards every getter in the
   * fragment that returns one of these fields returns null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    // Each assignment mirrors one lookup in bind; a field bound there but not cleared here would
    // keep the old view alive after the view is destroyed.
    target.linear_personal_title_base = null;
    target.linear_personal_to_setting = null;
    target.scrollPersonal = null;
    target.img_personal_user_logo = null;
    target.tv_personal_login_register = null;
    target.tv_personal_user_name = null;
    target.linear_personal_save_money_base = null;
    target.tv_personal_save_money_value = null;
    target.linearToMyOrder = null;
    target.linearToMyCar = null;
    target.linear_personal_favorite = null;
    target.linearPersonalFoot = null;
    target.linearPersonalSuggestion = null;
    target.linearPersonalService = null;
    target.linear_personal_help = null;
    target.linearPersonalShare = null;
    target.linearPersonalUpdateOld = null;
    target.linearVersionNameOld = null;
    target.tvPersonalVersionNameRemindOld = null;
    target.tvPersonalVersionNameOld = null;
    target.tvPersonalVersionNameNotificationOld = null;
    target.linearPersonalUpdatePro = null;
    target.linearVersionNamePro = null;
    target.tvPersonalVersionNameRemindPro = null;
    target.tvPersonalVersionNamePro = null;
    target.tvPersonalVersionNameNotificationPro = null;
    target.linearDownloadStatusPro = null;
    target.tv_personal_app_update_download_status = null;
    target.linearPersonalAboutUs = null;
  }
}
