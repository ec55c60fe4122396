package com.cydabex.app.data.bean

/**
 * News page: the articles arrive under "code".
 */
data class News(val code: List<Code> = emptyList())

/**
 * One news article: image1 holds the picture names joined by "|", image2 the article URL.
 */
data class Code(val content: String = "", val image1: String = "", val image2: String = "")
