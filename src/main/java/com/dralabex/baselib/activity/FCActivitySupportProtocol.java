package com.dralabex.baselib.activity;

/**
 * Implemented by an activity that hosts tabbed pages, so shared code can ask which page is shown.
 */
public interface FCActivitySupportProtocol {

    int currentSelPosition();
}
