/*
 * Callbacks the presenter invokes: the invite lookup result or failure, and the bind result, which
 * carries the server code so the view can branch on it.
 */
package com.melnoria.app.businessmodule.usermodule.login.invite.presenter;

import com.dralabex.baselib.presenter.IFCBaseView;
import com.melnoria.app.businessmodule.usermodule.login.beans.AuthBindData;
import com.melnoria.app.businessmodule.usermodule.login.beans.InviteInfoData;

public interface IBindInviteView extends IFCBaseView {

	void showInviteInfo(InviteInfoData inviteInfoData);

	void showInviteInfoFail(String msg);

	void authBindSuccess(String code, AuthBindData authBindData, String msg, String inviteCode);

	void authBindFailded(String msg);
}
