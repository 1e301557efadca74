/*
 * Connects TrainingDetailActivity's six view fields to the views with matching ids and disconnects
 * them on unbind. The one-argument constructor searches the activity window's decor view, so the
 * layout must already be set on the activity. Utils.findRequiredViewAsType fails, naming the
 * quoted field, when an id is missing or its view has the wrong type. unbind nulls the same six
 * fields and works once per binding.
 */
package com.melnoria.app.businessmodule.coursemodule.training;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class TrainingDetailActivity_ViewBinding implements Unbinder {
  private TrainingDetailActivity target;

  @UiThread
  public TrainingDetailActivity_ViewBinding(TrainingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingDetailActivity_ViewBinding(TrainingDetailActivity target, View source) {
    this.target = target;

    target.tvTrainingName = Utils.findRequiredViewAsType(source, R.id.tv_training_name, "field 'tvTrainingName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCreateAt = Utils.findRequiredViewAsType(source, R.id.tv_create_at, "field 'tvCreateAt'", TextView.class);
    target.rlPlayer = Utils.findRequiredViewAsType(source, R.id.rl_player, "field 'rlPlayer'", RelativeLayout.class);
    target.wbContent = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wbContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingDetailActivity target = this.target;
    // A second unbind lands here, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.tvTrainingName = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvCreateAt = null;
    target.rlPlayer = null;
    target.wbContent = null;
  }
}
