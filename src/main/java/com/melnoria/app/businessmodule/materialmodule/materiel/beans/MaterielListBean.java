/*
 * Holds the introductions list, each entry a title and a URL string. Values are stored and
 * returned exactly as given, with no checks and no copies.
 */
package com.melnoria.app.businessmodule.materialmodule.materiel.beans;

import java.util.List;

/**
 * The display-stand introductions, each a named PDF.
 */
public class MaterielListBean {

    /**
     * Null until set. The getter hands back the same list that was set.
     */
    private List<IntroductionsBean> introductions;

    public List<IntroductionsBean> getIntroductions() {
        return introductions;
    }

    public void setIntroductions(List<IntroductionsBean> introductions) {
        this.introductions = introductions;
    }

    public static class IntroductionsBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
