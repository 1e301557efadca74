/*
 * Holds one training course as plain get/set fields, with two static nested holders:
 * LecturerInfoBean for the lecturer's name and head image URL, and ShareInfoBean for the title,
 * description, image and link used when sharing. No method checks or converts a value. Every field
 * starts as null and keeps whatever the matching setter was last given.
 */
package com.melnoria.app.businessmodule.coursemodule.training.bean;

/**
 * One training course: lecturer, audio, HTML content and what to share.
 */
public class TrainingBean {

    private String id;
    private String title;
    /**
     * Kept as a raw String and never parsed here, so any date format passes through unchanged to
     * whoever displays it.
     */
    private String create_at;
    /**
     * A URL string only. Nothing in this class fetches or checks it.
     */
    private String audio_url;
    private String cover_image;
    private String content;
    /**
     * Null until setLecturer_info is called, so a chained getLecturer_info().getName() needs a
     * null check first.
     */
    private LecturerInfoBean lecturer_info;
    /**
     * Null until setShare_info is called. Any share action reading its fields should check it
     * first.
     */
    private ShareInfoBean share_info;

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

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public LecturerInfoBean getLecturer_info() {
        return lecturer_info;
    }

    public void setLecturer_info(LecturerInfoBean lecturer_info) {
        this.lecturer_info = lecturer_info;
    }

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfoBean share_info) {
        this.share_info = share_info;
    }

    /**
     * Static, so it can be built and filled without an enclosing TrainingBean, then attached
     * through setLecturer_info.
     */
    public static class LecturerInfoBean {
        private String name;
        private String headimgurl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }

    /**
     * Static like LecturerInfoBean. Its four fields are independent and each may be null on its
     * own.
     */
    public static class ShareInfoBean {
        private String title;
        private String desc;
        private String image;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
