/*
 * Shows the app's open-source license list by placing an AboutLibraries fragment in the activity's
 * frame container. It hides library versions, shows licenses, renames one library entry to
 * "Activity Support", and passes the app's string resource fields so the library can read its
 * generated definitions.
 */
package com.cydabex.app.ui.open_source

import android.view.View
import app.databinding.FrameContainerBinding
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder
import com.cydabex.app.R
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.utils.ext.initToolBar

class OpenSourceLicenseActivity : BaseActivity() {

    private lateinit var binding: FrameContainerBinding

    override fun getLayoutView(): View {
        binding = FrameContainerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        initToolBar(getString(R.string.setting_open_source_license))
        val fragment = LibsBuilder()
            .withVersionShown(false)
            .withLicenseShown(true)
            .withLibraryModification("androidx_activity__activity", Libs.LibraryFields.LIBRARY_NAME, "Activity Support")
            .withFields(R.string::class.java.fields)
            .withLibraryEnchantment("com_mikepenz__fastadapter", "fastadapter")
            .supportFragment()
        // replace, not add, leaves only this fragment in the content container.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(com.bun.miitmdid.R.id.content, fragment)
        transaction.commit()
    }

    override fun initObserver() {
    }
}
