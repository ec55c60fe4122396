package com.cydabex.app.ui.admin

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/** The account (uid) typed into the admin search field. */
class AdminViewModel : ViewModel() {
    val account = ObservableField<String>()
}
