/*
 * Three listing kinds; @Keep stops shrinkers from removing or renaming them.
 */
package com.cydabex.app.ui.people

import androidx.annotation.Keep

@Keep
enum class PeopleType {
	PEOPLE, COMPANY, FOLLOW_ME
}
