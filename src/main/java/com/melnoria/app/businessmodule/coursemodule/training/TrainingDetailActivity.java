/*
 * Shows one training item whose id is routed in under "/course/training". On creation it
 * configures the WebView and asks TrainingPresenter to load the item. showTrainingData then fills
 * the title, lecturer avatar and name, creation time, an optional audio player and the HTML body.
 * The loaded bean is kept in mBean so the navigation bar's right button can open
 * ShareTrainingDialog, and the player's MediaPlayer is released in onDestroy.
 */
package com.melnoria.app.businessmodule.coursemodule.training;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.coursemodule.dialog.ShareTrainingDialog;
import com.melnoria.app.businessmodule.coursemodule.training.bean.TrainingBean;
import com.melnoria.app.businessmodule.coursemodule.training.contract.TrainingContract;
import com.melnoria.app.businessmodule.coursemodule.training.contract.TrainingPresenter;
import com.melnoria.app.widget.PlayVideoView;

@Route(path = "/course/training")
public class TrainingDetailActivity extends FCBaseActivity<TrainingPresenter> implements TrainingContract.View {


    @BindView(R.id.tv_training_name)
    TextView tvTrainingName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_create_at)
    TextView tvCreateAt;
    @BindView(R.id.rl_player)
    RelativeLayout rlPlayer;
    @BindView(R.id.wb_content)
    WebView wbContent;



    /**
     * Filled from the launching Intent's "id" extra by the ARouter injector and passed unchanged
     * to loadTrainingData.
     */
    @Autowired(name = "id")
    String  id;
    /**
     * Created only for an item with an audio URL; while it is null, onDestroy has nothing to
     * release.
     */
    private PlayVideoView playVideo;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(R.string.training_detail)
        .setRightImageBtn(R.mipmap.icon_training_share);
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The mixed-content setting applies only above API 21, so Lollipop itself keeps the
        // WebView default.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            wbContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wbContent.getSettings().setJavaScriptEnabled(true);
        wbContent.getSettings().setBlockNetworkImage(false);
        wbContent.setHorizontalScrollBarEnabled(false);
        wbContent.getSettings().setLoadWithOverviewMode(true);

        mPresenter.loadTrainingData(true,id);

    }




    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_training_detail;
    }

    /**
     * The last item shown. It stays null until a load succeeds, and the share button checks it.
     */
    private TrainingBean mBean;

    @Override
    public void showTrainingData(TrainingBean bean) {
        if(bean != null){
            mBean = bean;
            tvTrainingName.setText(bean.getTitle());
            GlideUtil.displayCircleImage(getActivity(),bean.getLecturer_info().getHeadimgurl(),ivHead,R.mipmap.flower_avatar_default);
            tvUserName.setText(bean.getLecturer_info().getName());
            tvCreateAt.setText(bean.getCreate_at());

            // The player gets the audio URL and the cover image, and its view is added into
            // rlPlayer.
            if(!TextUtils.isEmpty(bean.getAudio_url())){
                playVideo = new PlayVideoView(this, mBean.getAudio_url(), bean.getCover_image());
                rlPlayer.addView(playVideo.getVideoView());
            }

            // The body is an HTML string, loaded as UTF-8 with no base URL and no history URL.
            wbContent.loadDataWithBaseURL(null,bean.getContent(),"text/html","utf-8",null);
        }
    }

    @Override
    public void showFailMsg(String msg) {
        showToast(msg);
    }

    @Override
    protected void onNavigationRightClick() {
        super.onNavigationRightClick();
        if(mBean != null){
            new ShareTrainingDialog(this,mBean).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player's MediaPlayer and drops the reference. Any exception is printed
        // rather than thrown out of onDestroy.
        try {

            if (playVideo != null) {
                playVideo.mediaPlayer.release();

                playVideo.mediaPlayer = null;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
