package com.dralabex.commonbean.config;

/**
 * The config reply's app_start_info block; no screen reads its fields yet.
 */
public class SystemStartBean {
}
