/*
 * Hosts an arbitrary Fragment in its own activity. newIntent parks the fragment instance in a
 * static map under its hash code and also puts its class name and arguments in the intent.
 * onCreate takes the instance back out, or rebuilds it by reflection when the map no longer holds
 * it, applies an orientation from its arguments and hands it to the base activity. Back presses
 * give the visible BaseFragment a chance to consume them before the activity finishes.
 */
package com.melnoria.app.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;

import com.melnoria.app.BaseActivity;
import com.melnoria.app.BaseFragment;

import java.util.List;

/**
 * 实现跨 Activity 打开Fragment
 */

@SuppressLint("Registered")
public class FragmentHostActivity extends BaseActivity {
  private static final String ACTIVITY_ORITATION = "activity_oritation";
  private static final String FRAGMENT_HASHCODE = "fragment hashcode";
  private static final String FRAGMENT_NAME = "fragment name";
  private static final String FRAGMENT_BUNDLE = "fragment bundle";

  /**
   * Holds each fragment only from newIntent until onCreate removes it; a second fragment with the
   * same hash code replaces the first entry.
   */
  private static SparseArray<Fragment> fragmentMap = new SparseArray<>(3);

  private Fragment frg;
  private String fragmentName;

  /**
   * fragment 必须有无参构造函数的情况下才可以 使用此方法！
   */
  public static Intent newIntent( Context context, Fragment targetFragment ) {
    Intent intent = new Intent(context, FragmentHostActivity.class);
    intent.putExtra(FRAGMENT_HASHCODE, targetFragment.hashCode());
    intent.putExtra(FRAGMENT_NAME, targetFragment.getClass().getName());
    intent.putExtra(FRAGMENT_BUNDLE, targetFragment.getArguments());
    // NEW_TASK lets callers start this from a non-activity context.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    fragmentMap.put(targetFragment.hashCode(), targetFragment);
    return intent;
  }

  public static void openFragment( Context context, Fragment fragment ) {
    context.startActivity(newIntent(context, fragment));
  }

  @Override
  protected void onCreate( Bundle savedInstanceState ) {
    int fragmentHashCode = getIntent().getIntExtra(FRAGMENT_HASHCODE, 0);
    fragmentName = getIntent().getStringExtra(FRAGMENT_NAME);
    frg = fragmentMap.get(fragmentHashCode);
    fragmentMap.remove(fragmentHashCode);
    if (frg == null) {
      try {
        // Reflection fallback used when the map lookup fails; any failure finishes the activity.
        frg = (Fragment) Class.forName(getIntent().getStringExtra("fragment name")).newInstance();
        frg.setArguments(getIntent().getBundleExtra(FRAGMENT_BUNDLE));
      } catch (Exception e) {
        e.printStackTrace();
        finish();
        return;
      }
    }
    Bundle bundle = frg.getArguments();
    if (bundle != null) {
      // The orientation comes from the argument key activity_oritation and defaults to portrait;
      // it is set before super.onCreate.
      setRequestedOrientation(bundle.getInt(ACTIVITY_ORITATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
    }
    super.onCreate(savedInstanceState);
    addFragmentNeedToStack(frg);
  }

  @Override public boolean dispatchTouchEvent( MotionEvent event ) {
    // For PictureMaterialFragment hosts, BaseActivity's dispatch is bypassed and the plain
    // sequence runs: user interaction on ACTION_DOWN, then the window, then onTouchEvent.
    if (TextUtils.isEmpty(fragmentName) || !fragmentName.contains("PictureMaterialFragment")) {
      return super.dispatchTouchEvent(event);
    } else {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        onUserInteraction();
      }
      if (getWindow().superDispatchTouchEvent(event)) {
        return true;
      }
      return onTouchEvent(event);
    }
  }

  @Override public void onBackPressed() {
    // With more than one back stack entry the default pop applies. Otherwise the first resumed,
    // visible BaseFragment that returns true consumes the press, and if none does the activity
    // finishes.
    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
      super.onBackPressed();
    } else {
      try {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null && !fragmentList.isEmpty()) {
          for (Fragment fragment : fragmentList) {
            if (fragment != null && fragment.isResumed() && fragment.getUserVisibleHint() && fragment instanceof BaseFragment) {
              if (((BaseFragment) fragment).onBackpressed()){
                return;
              }
            }
          }
        }

      } catch (Exception e) {
        e.printStackTrace();
      }
      finish();
    }
  }
}
