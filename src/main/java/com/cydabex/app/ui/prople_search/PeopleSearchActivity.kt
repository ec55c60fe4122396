/*
 * Lets the user type a query and pick a search mode, then returns both to the calling screen as an
 * activity result and closes. The radio group updates searchType, and the SearchClick proxy bound
 * to the layout reads it when submit or clear runs. Both paths return RESULT_OK with "content" and
 * "type" extras, so the caller tells a clear from a search by the type, not by the result code.
 */
package com.cydabex.app.ui.prople_search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import app.databinding.PeopleSearchBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.cydabex.app.R
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.isEmptyValue

class PeopleSearchActivity : BaseActivity() {

    private lateinit var binding: PeopleSearchBinding

    /**
     * Starts as PROFESSION and changes only through onTypeChecked or clear.
     */
    private var searchType = PeopleSearchType.PROFESSION

    override fun getLayoutView(): View {
        binding = PeopleSearchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        initToolBar("人员搜索")
        binding.setProxy(SearchClick())
        // Opens the keyboard on the search field at once, so typing can start without a tap.
        KeyboardUtils.showSoftInput(binding.searchEdit)
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onTypeChecked(group, checkedId)
        }
    }

    private fun onTypeChecked(group: RadioGroup?, checkedId: Int) {
        // A checked id other than these two buttons leaves searchType as it was.
        when (checkedId) {
            R.id.mRBtnCharacter -> {
                searchType = PeopleSearchType.PROFESSION
            }
            R.id.mRBtnId -> {
                searchType = PeopleSearchType.UID
            }
        }
    }

    inner class SearchClick {

        fun submit() {
            val content = binding.searchEdit.text.toString()
            // Empty input keeps the screen open and sets no result.
            if (content.isEmptyValue()) {
                return
            }
            val intent = Intent()
            intent.putExtra("content", content)
            intent.putExtra("type", searchType)
            this@PeopleSearchActivity.setResult(Activity.RESULT_OK, intent)
            this@PeopleSearchActivity.finish()
        }

        fun clear() {
            // An empty content string paired with CLEANER tells the caller the filter was cleared
            // rather than searched.
            searchType = PeopleSearchType.CLEANER

            val intent = Intent()
            intent.putExtra("content", "")
            intent.putExtra("type", searchType)
            this@PeopleSearchActivity.setResult(Activity.RESULT_OK, intent)
            this@PeopleSearchActivity.finish()
        }
    }
}
