/*
 * Feedback categories, each carrying the label written into the sent message.
 */
package com.cydabex.app.ui.feed_back

enum class FeedBackType(var value: String) {
    REPORT("举报"),
    REPORT_USER("举报用户"),
    LOGIN("登录问题"),
    PUBLISH("发单问题"),
    VIP("VIP问题"),
    COOPERATION("申请合作"),
}
