/*
 * Binds team member rows: the avatar, level icon, name, last order time and phone, and makes the
 * phone text copyable by tap. convert attaches the click listener on every bind. copyToClipboard
 * writes the number to the system clipboard and shows a confirmation toast.
 */
package com.melnoria.app.businessmodule.homemodule.team.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.homemodule.team.beans.TeamMembersListBean;

public class TeamMembersAdapter extends BaseQuickAdapter<TeamMembersListBean.MembersBean, BaseViewHolder> {

    public TeamMembersAdapter() {
        super(R.layout.item_team_members);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMembersListBean.MembersBean item) {
        ImageView iv_head_sculpture = helper.getView(R.id.iv_user_head_sculpture);
        // The avatar uses the flower placeholder, while the level icon uses the launcher icon.
        GlideUtil.displayImage(mContext, item.getAvatar(), iv_head_sculpture, R.mipmap.flower_placeholder);
        ImageView ivTeamLevel = helper.getView(R.id.iv_team_level);
        GlideUtil.displayImage(mContext, item.getIcon(), ivTeamLevel, R.mipmap.ic_launcher);
        helper.setText(R.id.tv_team_user_name, item.getName())
                .setText(R.id.tv_team_time, item.getLast_order_time())
                .setText(R.id.tv_team_phone, item.getPhone());
        // A new listener replaces the old one on each bind, so a recycled row copies the phone of
        // the item it now shows, not the one it showed before.
        helper.getView(R.id.tv_team_phone).setOnClickListener(new View.OnClickListener() {
                                                                  @Override
                                                                  public void onClick(View v) {
                                                                      // Empty or null numbers are skipped, so no toast
                                                                      // appears for them.
                                                                      if (!TextUtils.isEmpty(item.getPhone())) {
                                                                          copyToClipboard(item.getPhone());
                                                                      }
                                                                  }
                                                              });
    }

    /**
     * Uses android.content.ClipboardManager.setText, which puts the number on the clipboard as
     * plain text and replaces its previous content.
     */
    private void copyToClipboard(String number) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText( number);
        ToastUtil.showToast(mContext.getString(R.string.copy_succeed));
    }
}
