/*
 * Connects PersonalFragment to its layout: the constructor looks up each view by id in source,
 * stores fifteen of them in the fragment's fields and puts click listeners on eleven that all
 * forward to target.onClick. Three views serve as both field and click target; the other eight
 * clickable ones are held only in private fields here so unbind can detach their listeners. unbind
 * reverses all of this and can run only once.
 */
package com.melnoria.app.businessmodule.minemodule.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnoria.app.R;
import com.melnoria.app.businessmodule.minemodule.index.view.RoundImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private PersonalFragment target;

  /**
   * Each clicked view is kept so unbind can remove its listener; for the click-only rows these are
   * the only references.
   */
  private View tvInvitationCodeView;
  private View llProxyProtocolView;
  private View llAgencyAgreementView;
  private View llPersonalInformationView;
  private View llAccountSecurityView;
  private View llAuthenticationView;
  private View llShippingAddressView;
  private View llCleanCacheView;
  private View llVersionUpdateView;
  private View mineMessageView;
  private View llMyTutorView;

  /**
   * Must run on the UI thread; a missing id or wrong view type fails here with an exception naming
   * the field or method from the description string.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that also needs a listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Looked up untyped first so the same view can receive a listener, then cast to TextView for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_invitation_code, "field 'tvInvitationCode' and method 'onClick'");
    target.tvInvitationCode = Utils.castView(view, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    tvInvitationCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once;
    // the clicked view is passed on so the fragment's switch can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast in one call, with no listener.
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_proxy_protocol, "field 'llProxyProtocol' and method 'onClick'");
    target.llProxyProtocol = Utils.castView(view, R.id.ll_proxy_protocol, "field 'llProxyProtocol'", LinearLayout.class);
    llProxyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agency_agreement, "field 'llAgencyAgreement' and method 'onClick'");
    target.llAgencyAgreement = Utils.castView(view, R.id.ll_agency_agreement, "field 'llAgencyAgreement'", LinearLayout.class);
    llAgencyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_num, "field 'tvNoticeNum'", TextView.class);
    target.tvCertified = Utils.findRequiredViewAsType(source, R.id.tv_certified, "field 'tvCertified'", TextView.class);
    target.ivNotCertified = Utils.findRequiredViewAsType(source, R.id.iv_not_certified, "field 'ivNotCertified'", ImageView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
    target.versionUpdatePoint = Utils.findRequiredViewAsType(source, R.id.version_update_point, "field 'versionUpdatePoint'", TextView.class);
    target.tvCurrentPoints = Utils.findRequiredViewAsType(source, R.id.tv_current_points, "field 'tvCurrentPoints'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // From here on the views are click-only: the fragment has no field for them, so the private
    // reference here is what unbind uses.
    view = Utils.findRequiredView(source, R.id.ll_personal_information, "method 'onClick'");
    llPersonalInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_security, "method 'onClick'");
    llAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authentication, "method 'onClick'");
    llAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipping_address, "method 'onClick'");
    llShippingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean_cache, "method 'onClick'");
    llCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Version update row; like every other row it forwards to the same onClick, whose switch
    // decides the action.
    view = Utils.findRequiredView(source, R.id.ll_version_update, "method 'onClick'");
    llVersionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_message, "method 'onClick'");
    mineMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last listener; ll_my_tutor completes the eleven clickable ids, matching the @OnClick list on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.ll_my_tutor, "method 'onClick'");
    llMyTutorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // A second unbind fails here, because target is cleared on the next line before any field is
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to all fifteen bound views; the fragment must not use them
    // after this.
    target.mToolbar = null;
    target.tvUserName = null;
    target.tvInvitationCode = null;
    target.ivHeadPortrait = null;
    target.llProxyProtocol = null;
    target.llAgencyAgreement = null;
    target.tvNoticeNum = null;
    target.tvCertified = null;
    target.ivNotCertified = null;
    target.tvCache = null;
    target.ivLevel = null;
    target.versionCode = null;
    target.versionUpdatePoint = null;
    target.tvCurrentPoints = null;
    target.mRecyclerView = null;

    // Each listener is removed before its reference is dropped, so no view keeps calling back into
    // the fragment.
    tvInvitationCodeView.setOnClickListener(null);
    tvInvitationCodeView = null;
    llProxyProtocolView.setOnClickListener(null);
    llProxyProtocolView = null;
    llAgencyAgreementView.setOnClickListener(null);
    llAgencyAgreementView = null;
    llPersonalInformationView.setOnClickListener(null);
    llPersonalInformationView = null;
    llAccountSecurityView.setOnClickListener(null);
    llAccountSecurityView = null;
    llAuthenticationView.setOnClickListener(null);
    llAuthenticationView = null;
    llShippingAddressView.setOnClickListener(null);
    llShippingAddressView = null;
    llCleanCacheView.setOnClickListener(null);
    llCleanCacheView = null;
    llVersionUpdateView.setOnClickListener(null);
    llVersionUpdateView = null;
    mineMessageView.setOnClickListener(null);
    mineMessageView = null;
    // Last of the eleven; after this nothing here refers to the fragment or its views.
    llMyTutorView.setOnClickListener(null);
    llMyTutorView = null;
  }
}
