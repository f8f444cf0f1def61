/*
 * Binds a FeedbackAcivity's title, content field, radio group and three radio buttons by id, and
 * sends taps on back and the submit button to its onClick. unbind clears all six fields and both
 * listeners and may run only once.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

public class FeedbackAcivity_ViewBinding<T extends FeedbackAcivity> implements Unbinder {
  protected T target;
 private View backView;
 /**
  * Held alongside backView so that unbind can detach the submit button's listener.
  */
 private View queryView;


  @UiThread
  public FeedbackAcivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Each lookup throws if its id is missing or the view is not of the given class, naming the
    // field in the message.
    target.feedbackRg = Utils.findRequiredViewAsType(source, R.id.feedback_rg, "field 'feedbackRg'", RadioGroup.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);

   backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
   queryView = Utils.findRequiredView(source, R.id.bt_query, "method 'onClick'");
    // Rapid repeat taps are dropped, which keeps a quick double tap from sending the feedback
    // twice.
    queryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tvContent = null;
    target.feedbackRg = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;

    backView.setOnClickListener(null);
    backView = null;
    queryView.setOnClickListener(null);
    queryView = null;

    this.target = null;
  }
}
