/*
 * Holds a team summary made of a total and a breakdown by level, where each entry gives a level,
 * its display name, an icon and a count. The outer and nested classes both implement Serializable,
 * so a whole summary can go through Java serialization as long as the counts list is itself a
 * serializable List. Total and count are strings, and counts is null rather than empty until set.
 */
package com.melnoria.app.businessmodule.homemodule.team.beans;

import java.io.Serializable;
import java.util.List;

public class TeamListBean implements Serializable {
    private String total;
    private List<CountsBean> counts;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<CountsBean> getCounts() {
        return counts;
    }

    public void setCounts(List<CountsBean> counts) {
        this.counts = counts;
    }

    /**
     * Must stay Serializable, or serializing a TeamListBean whose counts list has entries fails
     * with NotSerializableException.
     */
    public static class CountsBean implements Serializable {
        private String level;
        private String level_name;
        private String icon;
        private String count;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
