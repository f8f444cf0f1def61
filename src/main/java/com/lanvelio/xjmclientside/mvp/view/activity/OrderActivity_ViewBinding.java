/*
 * Connects OrderActivity's fields to the views found under source and routes clicks on five views
 * to target.onClick through DebouncingOnClickListener. The constructor does all lookups and
 * listener wiring. unbind undoes it by nulling the target's fields, removing each stored listener
 * and dropping the target. Each click view is kept in its own field only so that unbind can clear
 * its listener.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.view.tag.TagFlowLayout;

/**
 * Holds the target between construction and unbind. Calling unbind a second time throws.
 */
public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
  protected T target;

  private View viewAddress;

  private View viewPay;

  private View viewBack;

  private View viewQuan;

  private View viewVisitingTime;

  @UiThread
  public OrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    // ll_address is both a bound field and a click source, so it is looked up once, cast for the
    // field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewAddress = view;
    // The debouncing listener passes the click on to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.quan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'quan'", TextView.class);
    target.quans = Utils.findRequiredViewAsType(source, R.id.tv_quans, "field 'quans'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tv_serve_time = Utils.findRequiredViewAsType(source, R.id.tv_serve_time, "field 'tv_serve_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tvGoodprice = Utils.findRequiredViewAsType(source, R.id.tv_goodprice, "field 'tvGoodprice'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tv_service_content = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tv_service_content'", TextView.class);
    // The back, pay, coupon and visiting-time views are only click sources. They are stored for
    // unbind but assigned to no target field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay, "method 'onClick'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quan, "method 'onClick'");
    viewQuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visiting_time, "method 'onClick'");
    viewVisitingTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagFlowLayout = null;
    target.llAddress = null;
    target.tvTitle = null;
    target.quan = null;
    target.quans = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.tv_serve_time = null;
    target.tv_name = null;
    target.tvYouhui = null;
    target.tv_goods_name = null;
    target.tvGoodprice = null;
    target.tvPayMoney = null;
    target.tv_service_content = null;

    // Each click view gets a null listener so it no longer calls into the target.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewQuan.setOnClickListener(null);
    viewQuan = null;
    viewVisitingTime.setOnClickListener(null);
    viewVisitingTime = null;

    // Clearing the target last marks the bindings as released.
    this.target = null;
  }
}
