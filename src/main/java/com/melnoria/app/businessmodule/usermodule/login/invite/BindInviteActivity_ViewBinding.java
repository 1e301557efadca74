/*
 * Finds the two views by id in the activity's decor view (or a given root) and assigns them to the
 * activity's fields. unbind nulls both fields and its own target. A second unbind throws, because
 * the target is already null.
 */
package com.melnoria.app.businessmodule.usermodule.login.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnoria.app.R;

public class BindInviteActivity_ViewBinding implements Unbinder {
	private BindInviteActivity target;

	@UiThread
	public BindInviteActivity_ViewBinding(BindInviteActivity target) {
		this(target, target.getWindow()
				.getDecorView());
	}

	@UiThread
	public BindInviteActivity_ViewBinding(BindInviteActivity target,
	                                      View source) {
		this.target = target;

		// findRequiredViewAsType fails if the id is missing or the view has the wrong type, so the
		// layout must contain both views.
		target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd,
				"field 'et_pwd'", EditText.class);
		target.tv_verify = Utils.findRequiredViewAsType(source,
				R.id.tv_verify, "field 'tv_verify'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BindInviteActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.et_pwd = null;
		target.tv_verify = null;
	}
}
