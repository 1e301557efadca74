package com.melnoria.app.businessmodule.minemodule.notice.beans;

/**
 * A page of team reminders, in the shape of a page of income notices.
 */
public class IntelligentReminderBean extends RevenueNoticeListBean {
}
