/*
 * Carries one integer count for the home page through a plain getter and setter.
 */
package com.melnoria.app.modules.main.bean;

public class MessageNumberBean {

    private int home_page;

    public int getHome_page() {
        return home_page;
    }

    public void setHome_page(int home_page) {
        this.home_page = home_page;
    }
}
