/*
 * Lets the user pick a company search mode, returns it to the caller as an activity result with
 * the extras content and type, then closes. The radio group updates searchType, which starts as
 * PROFESSION. The ClickHandler given to the layout binding sends either the typed text or an empty
 * cleaner search.
 */
package com.cydabex.app.ui.company

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import app.databinding.CompanySearchBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.cydabex.app.R
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.isEmptyInput

/*
	Company search advance type designation:
 		- profession
 		- company name
 		- cleaner
*/
class CompanySearchActivity : BaseActivity() {

	private lateinit var binding: CompanySearchBinding

	private var searchType = CompanySearchType.PROFESSION

	override fun getLayoutView(): View {
		binding = CompanySearchBinding.inflate(layoutInflater)
		return binding.root
	}

	override fun initView() {
		initToolBar(this, "企业搜索")

		binding.activity = ClickHandler()

		KeyboardUtils.showSoftInput(binding.searchEdit)

		// select search type
		binding.radioGroup.setOnCheckedChangeListener { group, checkedId -> onSearchTypeChecked(group, checkedId) }

	}

	private fun onSearchTypeChecked(group: RadioGroup, checkedId: Int) {
		// Any id other than these two leaves the current type unchanged.
		when (checkedId) {
			R.id.radio_owner -> {
				searchType = CompanySearchType.PROFESSION
			}
			R.id.radio_name -> {
				searchType = CompanySearchType.NAME
			}
		}
	}

	inner class ClickHandler {

		// 提交返回一个搜索请求发送给上一级
		fun submitSearch() {
			val content = binding.searchEdit.text.toString()
			// When the input counts as empty, nothing is returned and the screen stays open.
			if (content.isEmptyInput()) return
			Intent().apply {
				putExtra("content", content)
				putExtra("type", searchType)
				setResult(RESULT_OK, this)
			}.also { finish() }
		}

		// 设置搜索类型为保洁员
		fun submitCleaner() {
			// Skips the text field entirely; the result always carries CLEANER with empty content.
			searchType = CompanySearchType.CLEANER

			Intent().apply {
				putExtra("content", "")
				putExtra("type", searchType)
				setResult(RESULT_OK, this)
			}.also { finish() }
		}

	}

}
