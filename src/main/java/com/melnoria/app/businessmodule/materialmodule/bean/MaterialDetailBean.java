/*
 * Holds one material in full: author, status with its tip, creation time, share count, text, image
 * list and audit history. The class and both nested types implement Serializable, and so does
 * MaterialUrlListBean, so a whole detail can go through Java serialization, for instance as an
 * Intent extra. Every scalar is a string that stays null until set, and both lists stay null
 * rather than empty.
 */
package com.melnoria.app.businessmodule.materialmodule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One of my uploaded materials with its images and audit history; passed to the upload screen for editing.
 */
public class MaterialDetailBean implements Serializable {

    private String id;
    private String avatar;
    private String user_name;
    /**
     * A raw status string. No states are defined here, so any branching on it lives with the
     * caller, and status_tip carries the matching display text.
     */
    private String status;
    private String status_tip;
    private String create_at;
    /**
     * A count held as text, so it must be parsed before being incremented or compared.
     */
    private String share_num;
    private String content;
    /**
     * Uses the shared MaterialUrlListBean, so changing that class changes this list,
     * MyMaterialBean's list and SquareMaterialBean's resource too.
     */
    private List<MaterialUrlListBean> material_url_list;
    /**
     * Null rather than empty when there is no history; each entry pairs a note with its time.
     */
    private List<AuditHistoryBean> audit_history;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_tip() {
        return status_tip;
    }

    public void setStatus_tip(String status_tip) {
        this.status_tip = status_tip;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MaterialUrlListBean> getMaterial_url_list() {
        return material_url_list;
    }

    public void setMaterial_url_list(List<MaterialUrlListBean> material_url_list) {
        this.material_url_list = material_url_list;
    }

    public List<AuditHistoryBean> getAudit_history() {
        return audit_history;
    }

    public void setAudit_history(List<AuditHistoryBean> audit_history) {
        this.audit_history = audit_history;
    }

    /**
     * Must remain Serializable for the enclosing detail to serialize once audit_history has
     * entries.
     */
    public static class AuditHistoryBean implements Serializable {
        private String content;
        private String create_at;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }
    }
}
