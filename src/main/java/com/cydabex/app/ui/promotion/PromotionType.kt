package com.cydabex.app.ui.promotion

import androidx.annotation.Keep
import annotations.EnumMarker

/**
 * Each value maps to one tab; keep in step with PromotionActivity.
 */
@Keep
@EnumMarker
enum class PromotionType {
    TASK, // 赚钱任务资源
    PROCESSING, // 进行中任务
    MINE, // 我的接单推广
    ADMIN_REVIEW_VIDEO, // 审核视频
    ADMIN_REVIEWED_VIDEO, //已审核视频
    ADMIN_REVIEW_EVIDENCE, // 审核证据
}
