/*
 * Builds every screen from one wrapper layout, either plain or wrapped in a SwipeRefreshLayout,
 * and inflates the subclass layout into its container. onCreate runs a fixed order: content view,
 * then routing and presenter setup, then ButterKnife binding, the navigation bar and finally the
 * subclass's requireInitUIAndData, so by that hook views, presenter and bar are all ready. The
 * page-loading view and the page-state view are created lazily inside the same container and
 * reused. onDestroy undoes the setup steps: unbinding, EventBus unregistration, the presenter's
 * onDestroy and removal from UtilActivity's list.
 */
package com.dralabex.baselib.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.R;
import com.dralabex.baselib.enums.FCPageViewState;
import com.dralabex.baselib.presenter.FCBasePresenter;
import com.dralabex.baselib.presenter.IFCBaseView;
import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.other.TUtil;
import com.dralabex.baselib.widget.empty.FCPageStateClickListener;
import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.dralabex.baselib.widget.loading.FCPageLoading;
import com.dralabex.baselib.widget.navgation.FCNavigationAction;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselib.widget.navgation.IFCNavigationListener;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity base: the page layout goes into a container under the navigation bar, with the same
 * template methods and loading/page-state handling as FCBaseFragment.
 */
public abstract class FCBaseActivity<T extends FCBasePresenter> extends AppCompatActivity implements IFCBaseView, FCPageStateClickListener {

    /**
     * Request code of every startActivitryForResult call, so onActivityResult in a subclass must
     * compare against 100.
     */
    private static final int REQUEST_CODE_FOR_RESULT = 100;

    /** False once the app went to the background; FCBusinessActivity checks for updates on return. */
    public static boolean isActive;

    private Unbinder unbinder;
    /**
     * Null when the presenter class can't be read from the direct superclass's first type
     * argument, so subclasses must check it before use.
     */
    public T mPresenter;

    protected Context mContext;
    /**
     * Root of the wrapper layout passed to setContentView; the navigation bar is looked up in it.
     */
    protected View mRootView;
    /**
     * Parent of the subclass layout, the page-loading view and the page-state view.
     */
    protected FrameLayout mContainerView;
    protected FCNavigationBar mNavigationBar;

    /**
     * Non-null only while a non-normal page state is shown; reset to null when the state returns
     * to normal.
     */
    private FCPageStateView mStateView;
    /**
     * Set only when useRefreshLayout returns true.
     */
    private SwipeRefreshLayout mRefreshView;
    private FCPageLoading mPageLoading;
    protected KProgressHUD mCommitLoading;

    /**
     * Read in initContentView and again in baseRefreshLayout, so an override must return the same
     * value for the activity's lifetime.
     */
    protected boolean useRefreshLayout() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any other step so context() is valid in every later hook.
        mContext = this;
        UtilActivity.addActivity(this);
        initContentView();
        // Injected extras and bound views come first: some screens title their bar with them.
        initTasks();
        // Binding must follow setContentView, since ButterKnife finds the views in the layout
        // already set.
        unbinder = ButterKnife.bind(this);
        initNavigationBar();
        // Runs last, so the subclass sees bound views, the presenter and the configured navigation
        // bar.
        requireInitUIAndData(savedInstanceState);
    }

    /**
     * ARouter injection (a routed link becomes the intent's data), EventBus registration and the presenter made from the type argument.
     */
    protected void initTasks() {
        ARouter.getInstance().inject(this);
        String rawUri = getIntent().getStringExtra(ARouter.RAW_URI);
        if (rawUri != null) {
            getIntent().setData(Uri.parse(rawUri));
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        mPresenter = (T) TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.setIView(this);
        }
    }

    private void initContentView() {
        int layoutResID = requireGetLayoutId();
        if (useRefreshLayout()) {
            // Inflated with no parent because it becomes the window's content view.
            mRootView = getLayoutInflater().inflate(R.layout.activity_base_refresh_gzg, null);
            mRefreshView = mRootView.findViewById(R.id.sl_base_refresh);
        } else {
            mRootView = getLayoutInflater().inflate(R.layout.activity_base_gzg, null);
        }
        mContainerView = mRootView.findViewById(R.id.fl_base_container);
        // Inflated against the FrameLayout without attaching, so its layout_ attributes resolve as
        // FrameLayout params before addView.
        View contentView = getLayoutInflater().inflate(layoutResID, mContainerView, false);
        mContainerView.addView(contentView);
        setContentView(mRootView);
    }

    private void initNavigationBar() {
        mNavigationBar = mRootView.findViewById(R.id.v_base_nav_bar);
        mNavigationBar.setGzgNavigationListener(new IFCNavigationListener() {
            @Override
            public void onNavigationClickListen(int action) {
                // Only the left and right actions are handled; any other action value is ignored.
                switch (action) {
                    case FCNavigationAction.NAV_LEFT_CLICK:
                        onNavigationLeftClick();
                        break;
                    case FCNavigationAction.NAV_RIGHT_CLICK:
                        onNavigationRightClick();
                        break;
                }
            }
        });
        requireSetCustomNavigationBar(mNavigationBar);
    }

    protected void onNavigationLeftClick() {
        // Default back behaviour; subclasses override to intercept it.
        finish();
    }

    protected void onNavigationRightClick() {
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public Context context() {
        return mContext;
    }

    @Override
    public void baseShowPageLoading(boolean centerVertical) {
        // Created and added once; later calls reuse the same view and only change its params.
        if (mPageLoading == null) {
            mPageLoading = new FCPageLoading(this);
            mContainerView.addView(mPageLoading);
        }
        FrameLayout.LayoutParams params;
        // Centred, it wraps its content; otherwise it fills the container and covers the page.
        if (centerVertical) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
        } else {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        mPageLoading.setLayoutParams(params);
        mPageLoading.showProgressLoading();
    }

    @Override
    public void baseHiddenPageLoading() {
        if (mPageLoading != null) {
            mPageLoading.hiddenLoading();
        }
    }

    @Override
    public void baseShowCommitLoading(String msg) {
        // The label is applied only when the HUD is created; showing an existing HUD again keeps
        // its earlier label.
        if (mCommitLoading == null) {
            mCommitLoading = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            mCommitLoading.setBackgroundColor(Color.parseColor("#80000000"));
            mCommitLoading.setCancellable(false);
            if (msg != null && msg.length() > 0) {
                mCommitLoading.setLabel(msg);
            }
            if (!isFinishing() && !mCommitLoading.isShowing()) {
                mCommitLoading.show();
            }
        } else if (!mCommitLoading.isShowing() && hasWindowFocus() && !isFinishing()) {
            mCommitLoading.show();
        }
    }

    @Override
    public void baseHiddenCommitLoading() {
        if (mCommitLoading != null) {
            try {
                // Dismissing while the window is detaching can throw IllegalArgumentException; it
                // is logged and the reference is still cleared.
                if (mCommitLoading.isShowing() && !isFinishing()) {
                    mCommitLoading.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Clearing the reference means the next baseShowCommitLoading builds a new HUD with the
        // new message.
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
        return baseRefreshPageState(pageState, -1, null);
    }

    @Override
    public FCPageStateView baseRefreshPageState(@FCPageViewState int pageState, String msg) {
        return baseRefreshPageState(pageState, -1, msg);
    }

    @Override
    public FCPageStateView baseRefreshPageState(@FCPageViewState int pageState, int imageRes, String msg) {
        // For the normal state the view gets the state and the reference is dropped, so the next
        // error or empty state adds a fresh view; the method returns null.
        if (pageState == FCPageViewState.PAGE_STATE_NORMAL) {
            if (mStateView != null) {
                mStateView.setViewState(pageState, imageRes, msg);
                mStateView = null;
            }
            return null;
        }
        // The first non-normal state adds the view to the container and routes its clicks to
        // onClickPageStateErrorView.
        if (mStateView == null && mContainerView != null) {
            mStateView = new FCPageStateView(this);
            mStateView.setFCPageStateClickListener(this);
            mContainerView.addView(mStateView);
        }
        if (mStateView != null) {
            mStateView.setViewState(pageState, imageRes, msg);
            // Keeps the state view above the page and the loading view, both children of the same
            // container.
            mStateView.bringToFront();
        }
        return mStateView;
    }

    @Override
    public FCPageStateView baseRefreshPageStateTopOffset(int marginTop) {
        if (mStateView != null) {
            // The cast holds because the state view is always added to the FrameLayout container.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mStateView.getLayoutParams();
            params.topMargin = marginTop;
            mStateView.setLayoutParams(params);
        }
        // Returns null, with nothing changed, when no state view is shown, so call it after
        // baseRefreshPageState.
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
        // Throws for activities whose useRefreshLayout returns false, since mRefreshView is only
        // set in the refresh layout.
        if (!useRefreshLayout()) {
            throw new RuntimeException("没有设置下拉刷新布局: " + this.getClass());
        }
        return mRefreshView;
    }

    public void baseEndRefresh() {
        // A no-op without a refresh layout, because mRefreshView is then null.
        if (mRefreshView != null && mRefreshView.isRefreshing()) {
            mRefreshView.setRefreshing(false);
        }
    }

    @Override
    public void onClickPageStateErrorView() {

    }

    public void showSoftInput(final EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // Focus is requested at once, but the keyboard is requested 300 ms later on the Timer's
        // thread.
        new Timer().schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 0);
            }
        }, 300);
    }

    public void showToast(String msg) {
        View view = getLayoutInflater().inflate(R.layout.layout_toast, null);
        Toast toast = new Toast(mContext);
        toast.setView(view);
        TextView textView = view.findViewById(R.id.tv_toast);
        textView.setText(msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * A String extra of the starting intent, or "" when there is none.
     */
    public String getBundleString(String key) {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return "";
        }
        String value = bundle.getString(key);
        // A value stored under the key with another type also comes back as null from
        // Bundle.getString, so it yields "" too.
        return value != null ? value : "";
    }

    /**
     * Starts an activity; each row of parmas is {key, value}, put as String extras.
     */
    public void startActivitry(@NonNull Class aimActivity, String[][] parmas) {
        startActivity(buildIntent(aimActivity, parmas));
    }

    public void startActivitryForResult(@NonNull Class aimActivity, String[][] parmas) {
        startActivityForResult(buildIntent(aimActivity, parmas), REQUEST_CODE_FOR_RESULT);
    }

    private Intent buildIntent(Class aimActivity, String[][] parmas) {
        Intent intent = new Intent(this, aimActivity);
        if (parmas != null) {
            Bundle bundle = new Bundle();
            // Each row needs at least two elements; a repeated key keeps the later row's value,
            // e.g. {"id","1"},{"id","2"} puts "2".
            for (String[] param : parmas) {
                bundle.putString(param[0], param[1]);
            }
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Must match the registration in initTasks, so useEventBus has to return the same value
        // for the activity's lifetime.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        UtilActivity.removeActivity(this);
    }

    protected boolean useEventBus() {
        return false;
    }

    protected abstract int requireGetLayoutId();

    protected abstract void requireInitUIAndData(Bundle savedInstanceState);

    protected abstract void requireSetCustomNavigationBar(FCNavigationBar navigationBar);
}
