package com.dralabex.baselibrary.permission;

public class JumpPermissionManagement {

    /** Request code of the screen that grants the overlay (alert window) permission. */
    public static final int ALERT_WINDOW_REQUEST_CODE = 1010;
}
