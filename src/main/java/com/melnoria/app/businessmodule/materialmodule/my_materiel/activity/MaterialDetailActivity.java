/*
 * Shows one material's details: the uploader, the time, the review status, the text, an image grid
 * and a review history timeline. Setup sends the injected id to the presenter, whose answer
 * arrives through showMaterialDetailData and fills every view. Tapping an image opens a picture
 * viewer with all original image urls. The edit button forwards the id and the loaded data, and
 * then closes the page.
 */
package com.melnoria.app.businessmodule.materialmodule.my_materiel.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselib.activity.FCBaseActivity;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.melnoria.app.R;
import com.melnoria.app.businessmodule.materialmodule.bean.MaterialDetailBean;
import com.melnoria.app.businessmodule.materialmodule.bean.MaterialUrlListBean;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.adapter.SquareImageAdapter;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.contract.MaterialDetailContract;
import com.melnoria.app.businessmodule.materialmodule.my_materiel.contract.MaterialDetailPresenter;
import com.melnoria.app.utils.CommonUtil;
import com.melnoria.app.widget.ExpandableTextView;

import java.util.ArrayList;

/**
 * 我的物料详情页
 */
@Route(path = "/material/detail")
public class MaterialDetailActivity extends FCBaseActivity<MaterialDetailPresenter> implements MaterialDetailContract.View {
    /**
     * Also forwarded to the edit page by onViewClicked.
     */
    @Autowired(name = "id")
    String id;//物料id
    @BindView(R.id.tv_material_nickname)
    TextView tvMaterialNickname;//昵称
    @BindView(R.id.iv_material_avatar)
    ImageView ivMaterialAvatar;
    @BindView(R.id.tv_material_time)
    TextView tvMaterialTime;//物料上传时间
    @BindView(R.id.material_picture_recycler)

    RecyclerView materialPictureRecycler;//图片列表
    @BindView(R.id.tv_material_content)
    ExpandableTextView tvMaterialContent;//物料内容
    /**
     * Holds the image list shown in the three-column grid. Its contents are also the source of the
     * urls passed to the picture viewer.
     */
    private SquareImageAdapter materialImageAdapter;
    @BindView(R.id.tv_share_number)
    TextView tvShareNumber;//分享次数
    @BindView(R.id.tv_chang)
    TextView tvChang;//我要修改
    @BindView(R.id.ll_list)
    LinearLayout llList;//审核记录
    /**
     * The last non-null detail result. It is null until one arrives, and it is sent as the "data"
     * extra to the edit page.
     */
    private MaterialDetailBean mData;
    @BindView(R.id.tv_status)
    TextView tvStatus;//物料审核状态


    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_material_detail;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.detail));

    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The request goes out first, and the grid and adapter are set up right after in the same
        // method.
        mPresenter.materialDetailData(true, id);
        // The grid has three images per row.
        materialPictureRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        materialImageAdapter = new SquareImageAdapter(R.layout.item_material_recommend_iamge);
        // bindToRecyclerView sets this adapter on the grid and ties the two together.
        materialImageAdapter.bindToRecyclerView(materialPictureRecycler);
        materialImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Collects the original webp url of every non-null item. Skipped null items mean a
                // url's index can differ from the adapter position.
                ArrayList<String> mUrlList = new ArrayList<>();
                for (MaterialUrlListBean materialUrlListBean : materialImageAdapter.getData()) {
                    if (materialUrlListBean != null) {
                        mUrlList.add(materialUrlListBean.getOriginal_webp_url());
                    }
                }
                // Two positions are sent. "data_position" is always the tapped position.
                // "position" drops by one when there are exactly five images and the tap is past
                // index 1. For example, with five images a tap at index 3 sends position 2 and
                // data_position 3.
                ARouter.getInstance().build("/material/PictureMaterialActivity").withStringArrayList("urlList", mUrlList).withInt("position", materialImageAdapter.getData().size() == 5 && position > 1 ? position - 1 : position).withInt("data_position", position).navigation();
                // Passing zero for both animations makes the viewer open with no transition.
                if (getActivity() instanceof AppCompatActivity) {
                    getActivity().overridePendingTransition(0, 0);
                }
            }
        });
    }


    /**
     * The body is empty, so a failure message reported by the presenter is not shown on this page.
     */
    @Override
    public void showFailMsg(String msg) {

    }

    @Override
    public void showMaterialDetailData(MaterialDetailBean materialDetailBean) {
        // A null result changes nothing, and mData keeps its previous value.
        if (materialDetailBean != null) {
            mData = materialDetailBean;
            GlideUtil.displayCircleImage(mContext, materialDetailBean.getAvatar(), ivMaterialAvatar, R.mipmap.flower_avatar_default);
            tvMaterialNickname.setText(materialDetailBean.getUser_name());
            tvStatus.setText(materialDetailBean.getStatus_tip());
            tvMaterialTime.setText(materialDetailBean.getCreate_at());
            // Only status "3" shows the share count, which is formatted into the number_of_shares
            // string. Any other status hides it.
            if (materialDetailBean.getStatus().equals("3")) {
                tvShareNumber.setVisibility(View.VISIBLE);
                tvShareNumber.setText(getString(R.string.number_of_shares, materialDetailBean.getShare_num()));
            } else {
                tvShareNumber.setVisibility(View.GONE);
            }
            // Status "2" shows the edit button. There is no else branch, so for other statuses the
            // button keeps the visibility set in the layout.
            if (materialDetailBean.getStatus().equals("2")) {
                tvChang.setVisibility(View.VISIBLE);
            }
            //物料内容
            if (TextUtils.isEmpty(materialDetailBean.getContent())) {
                // Empty or null content hides the text view, and nothing here shows it again.
                tvMaterialContent.setVisibility(View.GONE);
            } else {
                tvMaterialContent.setText(materialDetailBean.getContent());
            }
            // 物料图片
            if (materialDetailBean.getMaterial_url_list() != null && materialDetailBean.getMaterial_url_list().size() != 0) {
                // The images are replaced only when the list is non-empty. Otherwise the adapter
                // keeps whatever it already held.
                materialImageAdapter.replaceData(materialDetailBean.getMaterial_url_list());
            }
            //审核进度
            if (materialDetailBean.getAudit_history() != null && materialDetailBean.getAudit_history().size() != 0) {

                // Each history entry inflates one timeline row and appends it to llList in list
                // order.
                for (int i = 0; i < materialDetailBean.getAudit_history().size(); i++) {
                    final MaterialDetailBean.AuditHistoryBean auditHistoryBean = materialDetailBean.getAudit_history().get(i);
                    View auditHistoryRow = View.inflate(mContext, R.layout.item_material_approval_status, null);
                    TextView tvDesc = auditHistoryRow.findViewById(R.id.tv_desc);
                    TextView tvStartTime = auditHistoryRow.findViewById(R.id.tv_start_time);
                    View vTop = auditHistoryRow.findViewById(R.id.v_top);
                    if (i == 0) {
                        // INVISIBLE rather than GONE keeps the first row's space, so the first row
                        // lines up with the others without a line above it.
                        vTop.setVisibility(View.INVISIBLE);
                    } else {
                        vTop.setVisibility(View.VISIBLE);
                    }
                    tvDesc.setText(auditHistoryBean.getContent());
                    tvStartTime.setText(auditHistoryBean.getCreate_at());
                    llList.addView(auditHistoryRow);
                }
            } else {
                // With no history the whole review section is hidden.
                llList.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_chang})
    public void onViewClicked(View view) {
        // tv_chang is the only id routed here.
        switch (view.getId()) {
            case R.id.tv_chang:
                // Navigation happens only when CommonUtil.isClickAllowed() returns true. It sends the
                // id and mData, which is null if the details never loaded, then closes this page.
                if (CommonUtil.isClickAllowed()) {
                    ARouter.getInstance().build("/upload/materiel").withString("id", id).withSerializable("data", mData).navigation();
                    finish();
                }
                break;
        }
    }
}
