package com.dralabex.commonbean.config;

/**
 * The config reply's index_footer_tab block; no screen reads its fields yet.
 */
public class SystemTabBean {
}
