package com.melnoria.app;

import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.presenter.FCBasePresenter;

/**
 * The app's name for FCBaseFragment: FragmentHostActivity asks it onBackpressed() before closing.
 */
public abstract class BaseFragment<T extends FCBasePresenter> extends FCBaseFragment<T> {
}
