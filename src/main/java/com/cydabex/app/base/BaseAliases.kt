package com.cydabex.app.base

import androidx.preference.PreferenceFragmentCompat

/** Other names screens extend for the base classes. */
typealias AbsActivity = BaseActivity
typealias BaseBindActivity = BaseActivity
typealias BaseMineFragment = BaseFragment
typealias BaseNewsFragment = BaseFragment

/** The settings list is a preference screen. */
typealias BaseSettingFragment = PreferenceFragmentCompat
