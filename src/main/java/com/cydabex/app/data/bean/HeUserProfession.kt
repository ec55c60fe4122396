package com.cydabex.app.data.bean

/**
 * A profession row on another user's or a company's page; an empty one pads the grid.
 */
data class HeUserProfession(val upName: String? = null, val margin: String? = null)

/**
 * Placeholder row shown where the user has no profession yet.
 */
class NoUserProfession
