/*
 * Wraps the course list of a reply; each ListBean carries a course's id, title and cover image URL
 * as strings.
 */
package com.melnoria.app.businessmodule.coursemodule.bean;

import java.util.List;

/**
 * A page of training courses.
 */
public class CourseListBean {

    /**
     * Nothing initialises the list, so it is null until set, and callers must check it before
     * iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so instances need no outer CourseListBean.
     */
    public static class ListBean {
        private String id;
        private String title;
        private String cover_image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }
    }
}
