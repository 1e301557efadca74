/*
 * Wraps the list of team members, where each member carries an id, name, avatar, icon, phone and
 * last order time. The outer bean only holds the list, and members stays null rather than empty
 * until set, so code that loops over it needs a null check. Neither class implements Serializable,
 * unlike TeamListBean.
 */
package com.melnoria.app.businessmodule.homemodule.team.beans;

import java.util.List;

public class TeamMembersListBean {
    private List<MembersBean> members;

    public List<MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    public static class MembersBean {
        private String id;
        private String name;
        private String avatar;
        private String icon;
        private String phone;
        /**
         * Kept as plain text with no parsing or format check here, so display code gets exactly
         * the string that was set.
         */
        private String last_order_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLast_order_time() {
            return last_order_time;
        }

        public void setLast_order_time(String last_order_time) {
            this.last_order_time = last_order_time;
        }
    }
}
