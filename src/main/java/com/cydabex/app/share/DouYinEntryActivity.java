/*
 * Douyin share callback entry point; all behavior comes from Umeng's DYCallbackActivity.
 */
package com.cydabex.app.share;

import com.umeng.socialize.douyin.DYCallbackActivity;

public class DouYinEntryActivity extends DYCallbackActivity {
}
