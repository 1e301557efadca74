/*
 * Gives each page fragment a shared frame: a base layout, optionally wrapped in a
 * SwipeRefreshLayout, whose container receives the subclass layout plus overlays for page loading,
 * empty or error states, and a blocking progress HUD. onCreateView builds this once and then calls
 * the subclass hooks in a fixed order: layout id, then navigation bar styling, then UI and data
 * setup once the presenter and bound views exist. The root view is cached between view creations
 * and only cleared in onDestroy, where EventBus, ButterKnife and the presenter are released.
 * Helpers cover navigation with extras, the soft keyboard, toasts, visibility and back-press
 * delegation to child fragments.
 */
package com.dralabex.baselib.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dralabex.baselib.R;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselib.utils.other.TUtil;
import com.dralabex.baselib.widget.empty.FCPageStateClickListener;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.dralabex.baselib.widget.loading.FCPageLoading;
import com.dralabex.baselib.widget.navgation.FCNavigationAction;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselib.widget.navgation.IFCNavigationListener;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.Serializable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe Fragment基类
 *
 */

public abstract class FCBaseFragment<T extends FCBasePresenter> extends Fragment implements IFCBaseView, FCPageStateClickListener {

    private Unbinder unbinder;
    public T mPresenter;

    /**
     * Cached across onCreateView calls; a non-null value means the page is already built and is
     * only detached from its old parent.
     */
    protected View mRootView;
    /**
     * Hosts the subclass content and every overlay (loading, state view), so overlays cover the
     * content only and not the navigation bar.
     */
    protected FrameLayout mContainerView;
    protected FCNavigationBar mNavigationBar;

    /** 状态提示管理器 */
    private FCPageStateView mStateView;
    /** 下拉刷新控件 */
    private SwipeRefreshLayout mRefreshView;
    /** 加载管理器 */
    private FCPageLoading mPageLoading;
    /*提交loading*/
    protected KProgressHUD mCommitLoading;
    /*Context*/
    private Context mContext;

    // 是否需要下拉刷新布局
    protected boolean useRefreshLayout() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Steps run in this order because the navigation bar lookup and ButterKnife need mRootView
        // from initViews, and requireInitUIAndData relies on the presenter and the bound fields.
        if (mRootView == null) {
            mContext = getActivity();
            // 初始化视图
            initViews(inflater, container);
            // 初始化导航栏，获取直接放在布局的视图
            initNavigationBar();
            //初始化任务：Arouter/EventBus/Presenter
            initTasks();
            // 绑定控件
            unbinder = ButterKnife.bind(this, mRootView);
            // 初始化, 模块ui
            requireInitUIAndData(savedInstanceState);
        } else {
            //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    /**
     * 初始化任务：Arouter/EventBus/Presenter
     */
    protected void initTasks() {
        // 注解初始化Arouter
        ARouter.getInstance().inject(this);
        // 是否使用EventBus
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }

        // 初始化Presenter
        mPresenter = (T) TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.setIView(this);
        }
    }

    /**
     * 初始化视图
     */
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        // 获取要拼接的自定义布局
        int layoutResID = requireGetLayoutId();
        // 是否需要刷新控件
        if (useRefreshLayout()) {
            // Both base layouts must contain fl_base_container and v_base_nav_bar, since later
            // steps look them up whatever layout was chosen.
            mRootView = inflater.inflate(R.layout.activity_base_refresh_gzg, container, false);
            mRefreshView = mRootView.findViewById(R.id.sl_base_refresh);
        } else {
            mRootView = inflater.inflate(R.layout.activity_base_gzg, container, false);
        }
        // 设置容器
        mContainerView = mRootView.findViewById(R.id.fl_base_container);
        // 布局文件
        View contentView = getActivity().getLayoutInflater().inflate(layoutResID, null);
        mContainerView.addView(contentView);
    }

    /**
     * 初始化导航栏
    */
    private void initNavigationBar() {
        // Listener actions other than left or right click fall through the switch and do nothing.
        mNavigationBar = mRootView.findViewById(R.id.v_base_nav_bar);
        // 设置自定义导航栏点击监听
        mNavigationBar.setGzgNavigationListener(new IFCNavigationListener() {
            @Override
            public void onNavigationClickListen(int action) {
                // 点击拦截：0 左侧，1 右侧
                switch (action) {
                    // Any other action is ignored.
                    case FCNavigationAction.NAV_LEFT_CLICK:
                        onNavigationLeftClick();
                        break;
                    case FCNavigationAction.NAV_RIGHT_CLICK:
                        onNavigationRightClick();
                        break;
                }
            }
        });
        // 如果当前页面是全屏的,需要隐藏NavigationBar
        if (isFullscreen()){
            mNavigationBar.setVisibility(View.GONE);
        }
        // 设置导航栏样式
        requireSetCustomNavigationBar(mNavigationBar);
    }

    /**
     * 点击左侧导航
     */
    protected void onNavigationLeftClick() {
        // 获取Activity直接finish
        if (getActivity() != null) {
            // Default back arrow behaviour closes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }

    /**
     * 点击右侧导航
     */
    protected void onNavigationRightClick() {
    }

    @Override
    public Context context() {
        // Holds the activity captured in the first onCreateView; it is null before that.
        return mContext;
    }

    @Override
    public void baseShowPageLoading(boolean centerVertical) {
        if (getActivity() != null) {
            // The loading view is created and added to the container once; later calls only change
            // its layout params and show it again.
            if (mPageLoading == null) {
                mPageLoading = new FCPageLoading(getActivity());
                mContainerView.addView(mPageLoading);
            }
            // Centered mode wraps the loading view at the container's middle; otherwise it fills
            // the container and hides the content beneath.
            if (centerVertical) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                mPageLoading.setLayoutParams(params);
            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                mPageLoading.setLayoutParams(params);
            }
            // 显示加载
            mPageLoading.showProgressLoading();
        }
    }

    @Override
    public void baseHiddenPageLoading() {
        if (mPageLoading != null) {
            mPageLoading.hiddenLoading();
        }
    }

    @Override
    public void baseShowCommitLoading(String msg) {
        // Only on first creation does the HUD get its translucent black background,
        // non-cancellable mode and label; a reused HUD keeps its old label whatever msg is passed.
        if (mCommitLoading == null && getActivity() != null) {
            mCommitLoading = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            mCommitLoading.setBackgroundColor(Color.parseColor("#80000000"));
            mCommitLoading.setCancellable(false);
            if (msg != null && msg.length() > 0) {
                mCommitLoading.setLabel(msg);
            }
            if (getActivity() != null && !getActivity().isFinishing() && !mCommitLoading.isShowing()) {
                mCommitLoading.show();
            }
        } else {
            // A reused HUD is shown only while the activity has window focus and is not finishing.
            if (getActivity() != null && !mCommitLoading.isShowing()) {
                if (getActivity().hasWindowFocus() && !getActivity().isFinishing()) {
                    mCommitLoading.show();
                }
            }
        }
    }

    @Override
    public void baseHiddenCommitLoading() {
        if (mCommitLoading != null) {
            try {
                if (mCommitLoading.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                    mCommitLoading.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Always cleared, so the next baseShowCommitLoading builds a fresh HUD and applies the new
        // message.
        mCommitLoading = null;
    }

    @Override
    public void baseShowError() {

    }

    @Override
    public void baseShowError(String msg) {

    }

    @Override
    public FCPageStateView baseRefreshPageState(@FCPageViewState int pageState) {
        // -1 is passed as imageRes when the caller supplies none.
        return baseRefreshPageState(pageState, -1, null);
    }

    @Override
    public FCPageStateView baseRefreshPageState(@FCPageViewState int pageState, String msg) {
        return baseRefreshPageState(pageState, -1, msg);
    }

    @Override
    public FCPageStateView baseRefreshPageState(@FCPageViewState int pageState, int imageRes, String msg) {
        // For the normal state the existing view gets the state and its reference is dropped; a
        // later error state then creates and adds a new FCPageStateView, and null is returned
        // here.
        if (pageState == FCPageViewState.PAGE_STATE_NORMAL) {
            if (mStateView != null) {
                mStateView.setViewState(pageState, imageRes, msg);
                mStateView = null;
            }
            return null;
        }
        if (mStateView == null && mContainerView != null && getActivity() != null) {
            // Created lazily and added to the container; clicks on it reach
            // onClickPageStateErrorView through this fragment as listener.
            mStateView = new FCPageStateView(getActivity());
            mStateView.setFCPageStateClickListener(this);
            mContainerView.addView(mStateView);
        }
        if (mStateView != null) {
            mStateView.setViewState(pageState, imageRes, msg);
            // Raised above the content and any loading view added earlier in the same container.
            mStateView.bringToFront();
        }

        return mStateView;
    }

    @Override
    public FCPageStateView baseRefreshPageStateTopOffset(int marginTop) {
        // Acts only on a state view already shown by baseRefreshPageState; the cast holds because
        // that view was added to the FrameLayout container.
        if (mStateView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mStateView.getLayoutParams();
            params.topMargin = marginTop;
            mStateView.setLayoutParams(params);
        }
        return mStateView;
    }

    @Override
    public FCPageStateView baseRefreshPageStateBottomOffset(int marginBottom) {
        if (mStateView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mStateView.getLayoutParams();
            params.bottomMargin = marginBottom;
            mStateView.setLayoutParams(params);
        }
        return mStateView;
    }

    public SwipeRefreshLayout baseRefreshLayout() {
        // Only subclasses that return true from useRefreshLayout have mRefreshView; other callers
        // get a RuntimeException naming the class.
        if(!useRefreshLayout()) {
            throw new RuntimeException("没有设置下拉刷新布局: " + this.getClass());
        }
        return mRefreshView;
    }

    public void baseEndRefresh() {
        // Calling this when no refresh is running, or without a refresh layout, does nothing.
        if (mRefreshView != null && mRefreshView.isRefreshing()) {
            mRefreshView.setRefreshing(false);
        }
    }

    @Override
    public void onClickPageStateErrorView() {

    }


    /**
     * 隐藏软键盘
     */
    public void hideSoftInput(EditText et) {
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    /**
     * 打开软键盘
     */
    public void showSoftInput(final EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // The 300 ms Timer delay gives the focus request time to take effect before the keyboard
        // is asked for; the task runs on a Timer thread.
        new Timer().schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 0);
            }
        }, 300);
    }

    /**
     * 对传过来的EditText的hint改变其大小
     *
     * @param editText
     * @param hintText
     */
    public void initEtHint(EditText editText, String hintText, int dpValue) {
        SpannableString ss = new SpannableString(hintText);
        // true makes dpValue a dip size, and the span covers the whole hint, e.g. dpValue 14 shows
        // every hint character at 14dp.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(dpValue, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    /**
     * 自定义样式的toast
     */
    public void showToast(String msg) {
        // Uses the custom layout_toast view, centered on screen, with msg placed in tv_toast.
        View view = getLayoutInflater().inflate(R.layout.layout_toast, null);
        Toast toast = new Toast(mContext);
        toast.setView(view);
        TextView textView = view.findViewById(R.id.tv_toast);
        textView.setText(msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Activity带Bundle数据跳转
     * @param aimActivity
     * @param parmas
     */
    protected void startActivitryWithBundle(@NonNull Class aimActivity, String[][] parmas) {
        Intent intent = new Intent(mContext, aimActivity);
        Bundle bundle = new Bundle();
        // Each row is a key and a value, e.g. {{"id", "7"}} puts extra "id" = "7"; a null array
        // sends no extras.
        if (parmas != null) {
            for (String[] param : parmas) {
                bundle.putString(param[0], param[1]);
            }
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * goTo传值跳转界面
     * @param targetClass
     * @param values
     */
    public void goTo(Class<?> targetClass, Object... values) {
        this.goTo(false, targetClass, values);
    }

    /**
     * goTo传值跳转界面
     * @param finish
     * @param targetClass
     * @param values
     */
    public void goTo(boolean finish, Class<?> targetClass, Object... values) {
        Intent intent = new Intent(getActivity(), targetClass);
        // Each extra is keyed by the argument's position, e.g. goTo(X.class, "a", 5) gives "0" =
        // "a" and "1" = Integer 5 through the Serializable branch.
        for (int i = 0; i < values.length; i++) {
            Class<?> valueCls = values[i].getClass();
            String key = String.valueOf(i);
            if (valueCls == String.class) {
                intent.putExtra(key, (String) values[i]);
            } else if (values[i] instanceof Serializable) {
                intent.putExtra(key, (Serializable) values[i]);
            } else if (valueCls == int[].class) {
                intent.putExtra(key, (int[]) values[i]);
            } else if (valueCls == long[].class) {
                intent.putExtra(key, (long[]) values[i]);
            } else if (valueCls == boolean[].class) {
                intent.putExtra(key, (boolean[]) values[i]);
            } else if (valueCls == float[].class) {
                intent.putExtra(key, (float[]) values[i]);
            } else if (valueCls == double[].class) {
                intent.putExtra(key, (double[]) values[i]);
            } else if (valueCls == char[].class) {
                intent.putExtra(key, (char[]) values[i]);
            } else if (valueCls == String[].class) {
                intent.putExtra(key, (String[]) values[i]);
            } else if (valueCls == Bundle.class) {
                intent.putExtra(key, (Bundle) values[i]);
            } else {
                // Any value matching none of the branches aborts before startActivity, so the
                // navigation does not happen.
                throw new RuntimeException("不支持参数类型: " + valueCls.getSimpleName());
            }
        }
        startActivity(intent);
        // getActivity() is finished only after startActivity, so the target is launched first.
        if (finish) {
            getActivity().finish();
        }
    }

    /**
     * 判断对象是否为空
     *
     * @param obj
     * @return
     */
    public static boolean isEmpty(Object... obj) {
        // True as soon as any argument is null or the empty string; other empty-looking values
        // such as an empty list count as present, and no arguments gives false.
        for (Object ob : obj) {
            if (ob == null) {
                return true;
            }
            if (ob instanceof String) {
                if (((String) ob).equals("")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 显示View
     *
     * @param view
     */
    public static void VISIBLE(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏View（保留占位）
     *
     * @param view
     */
    public static void INVISIBLE(View view) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 隐藏View
     *
     * @param view
     */
    public static void GONE(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void setFullScreenAndTransparent(Activity act) {//全屏全透明
        //5.0以上 全透明
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = act.getWindow();

                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);

            } else {
                //4.4 全透明
                Window window = act.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }

        }
    }

    public void T(Object obj){
        // String.valueOf turns null into the text "null" instead of failing.
        showToast(String.valueOf(obj));
    }
    /**
     * 处理返回键按下事件
     *
     * @return true 处理
     */
    public boolean onBackpressed(){
        boolean preventFinish = false;
        // Child fragments are asked in list order; only resumed, user-visible FCBaseFragment
        // children count, and the first that returns true stops the search.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                if (fragment.isResumed() && fragment.getUserVisibleHint() && fragment instanceof FCBaseFragment) {
                    preventFinish = ((FCBaseFragment) fragment).onBackpressed();
                    if (preventFinish) return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clearing the cache makes the next onCreateView build the page again.
        mRootView = null;
        // 是否需要解绑EventBus
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // 销毁Presenter
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // 暂停图片请求
        Glide.with(this).pauseRequests();
    }


    /**
     * 是否需要事件分发
     *
     * @return
     */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * 获取布局文件
     *
     * @return
     */
    protected abstract int requireGetLayoutId();

    /**
     * 初始化操作
     *
     * @param savedInstanceState
     */
    protected abstract void requireInitUIAndData(Bundle savedInstanceState);

    /**
     * 自定义导航栏
     *
     * @param navigationBar
     */
    protected abstract void requireSetCustomNavigationBar(FCNavigationBar navigationBar);

    /**
     * 当前页全屏
     *
     * @return boolean
     */
    protected boolean isFullscreen() {
        return false;
    }

}
