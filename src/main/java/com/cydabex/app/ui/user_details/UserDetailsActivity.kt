/*
 * Shows another user's profile screen. It reads a uid and name from the launching intent's
 * "bundle" extra, asks UserViewModel for that user's info, and renders the result into the layout
 * and a list of profession rows. Swipe-to-refresh re-requests the same uid through getData.
 * ClickHandler is bound into the layout so views can preview an image, call, chat with or report
 * the user. Because uid and adapter are lateinit, initData must run before getData, and initView
 * must run before any success result reaches the observer.
 */
package com.cydabex.app.ui.user_details

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cc.shinichi.library.ImagePreview
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cydabex.app.R
import com.cydabex.app.base.BaseActivity
import app.databinding.UserDetailsBinding
import app.profession.binder.HeUserProfessionBinder
import com.cydabex.app.data.bean.HeUserProfession
import com.cydabex.app.data.bean.UserInfoX
import com.cydabex.app.ui.dynamic.DynamicType
import com.cydabex.app.ui.feed_back.FeedBackType
import com.cydabex.app.ui.publish.PublishType
import com.cydabex.app.utils.CallUtils
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.ext.initToolBar
import com.cydabex.app.utils.ext.isNullOrEmpty
import com.cydabex.app.utils.ext.observeInActivity
import com.cydabex.app.utils.ext.setupRecyclerView
import com.cydabex.app.view_model.UserViewModel
import urls.userFilesUrl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserDetailsActivity : Hilt_UserDetailsActivity() {

    private lateinit var binding: UserDetailsBinding
    private lateinit var uid: String
    private lateinit var name: String
    private lateinit var adapter: BaseBinderAdapter
    private val viewModel by viewModels<UserDetailsViewModel>()
    private val userViewModel by viewModels<UserViewModel>()

    override fun getData(refresh: Boolean) {
        if (refresh) {
            binding.refreshLayout.isRefreshing = true
        }
        userViewModel.getUserInfo(uid)
    }

    override fun getLayoutView(): View {
        binding = UserDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // Throws if the intent has no "bundle" extra. A missing key does not become an empty
        // string: a null from getString turns into the text "null" through toString.
        val args = intent.getBundleExtra("bundle")!!
        uid = args.getString("uid").toString()
        name = args.getString("name").toString()
    }

    override fun initObserver() {
        userViewModel.uidUserInfoLiveData.observeInActivity(
            this,
            onLoading = { binding.refreshLayout.isRefreshing = true },
            onSuccess = {
                binding.refreshLayout.isRefreshing = false
                if (!it.isNullOrEmpty()) {
                    // Only professions with a non-empty upName become rows, so blank entries from
                    // the server are dropped before padding.
                    val tempList = arrayListOf<HeUserProfession>()
                    it.userProfessions.forEach { up ->
                        if (!up.upName.isNullOrEmpty()) {
                            tempList.add(HeUserProfession(up.upName, up.margin))
                        }
                    }
                    // Pad with empty slots so at least four rows are shown
                    if (tempList.size < 4) {
                        // Example: with one named profession, count is 3, giving four rows. With
                        // five professions, no padding is added.
                        val count = 4 - tempList.size
                        repeat(count) {
                            tempList.add(HeUserProfession())
                        }
                    }
                    adapter.setList(tempList)
                    // Bound after the list is set, and only for non-empty info. On an empty result
                    // the previous screen contents stay.
                    binding.userInfo = it
                }
            },
            onError = { binding.refreshLayout.isRefreshing = false }
        )
    }

    override fun initView() {
        // Masks the name for the toolbar: "Wang" becomes "W**", and an empty name gives a blank
        // title.
        val showName = if (name.isNullOrEmpty()) "" else "${name[0]}**"
        initToolBar(showName)
        binding.viewModel = viewModel
        binding.handler = ClickHandler()
        adapter = BaseBinderAdapter()
        setupRecyclerView(
            binding.recyclerView,
            LinearLayoutManager(this),
            adapter
        )
        binding.refreshLayout.setColorSchemeResources(R.color.main_yellow)
        // A swipe goes through getData(true), which sets the spinner and reloads the same uid.
        binding.refreshLayout.setOnRefreshListener { refreshFromSwipe() }
        adapter.addItemBinder(HeUserProfession::class.java, HeUserProfessionBinder())
        // Child clicks are reported only for the publish button (submit_button) inside each profession row.
        adapter.addChildClickViewIds(R.id.submit_button)
        adapter.setOnItemChildClickListener(itemChildClickListener)
        // Tapping the header opens the dynamic feed for this uid with the HE type.
        binding.headerLayout.setOnClickListener { onDynamicButtonClick(it) }
    }

    private fun refreshFromSwipe() {
        getData(true)
    }

    private val itemChildClickListener = OnItemChildClickListener { adapter, view, position ->
        onProfessionChildClick(adapter, view, position)
    }

    private fun onDynamicButtonClick(view: View) {
        PaymentHelper.toDynamic(this, uid, DynamicType.HE)
    }

    private fun onProfessionChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (view.id == R.id.submit_button) {
            // The cast holds because only HeUserProfession items are put in the list. Padding rows
            // have no upName, so their button does nothing.
            val item = adapter.data[position] as HeUserProfession
            if (!item.upName.isNullOrEmpty()) {
                PaymentHelper.toPublish(this, PublishType.DYNAMIC)
            }
        }
    }

    inner class ClickHandler {
        fun previewImage(url: String?) {
            if (url.isNullOrEmpty())
                return
            val header = userFilesUrl
            // When the stored value holds several paths joined by "|", only the first is
            // previewed. For example, "a.jpg|b.jpg" becomes userFilesUrl + "a.jpg".
            val temp: String = if (url!!.contains("|")) {
                header + url.split("|")[0]
            } else {
                header + url
            }
            // Opens the preview with a one-image list, so index 0 is the only valid start.
            ImagePreview.getInstance()
                .setContext(this@UserDetailsActivity)
                .setIndex(0)
                .setImageList(mutableListOf(temp))
                .start()
        }

        /**
         * Each action here is silently skipped unless both the info and its uId are non-empty.
         * This one passes uId to CallUtils.dial.
         */
        fun callUser(userInfoX: UserInfoX?) {
            if (!userInfoX.isNullOrEmpty()) {
                if (!userInfoX!!.uId.isNullOrEmpty()) {
                    CallUtils.dial(this@UserDetailsActivity, userInfoX.uId)
                }
            }
        }

        fun chatWithUser(userInfoX: UserInfoX?) {
            if (!userInfoX.isNullOrEmpty()) {
                if (!userInfoX!!.uId.isNullOrEmpty()) {
                    PaymentHelper.toChat(this@UserDetailsActivity, userInfoX.uId)
                }
            }
        }

        fun reportUser(userInfoX: UserInfoX?) {
            if (!userInfoX.isNullOrEmpty()) {
                if (!userInfoX!!.uId.isNullOrEmpty()) {
                    // The feedback form is prefilled with a fixed label followed by the reported
                    // uId, so the report names the account.
                    PaymentHelper.toFeedBack(
                        this@UserDetailsActivity,
                        FeedBackType.REPORT_USER,
                        "被举报账号:${userInfoX.uId}"
                    )
                }
            }
        }
    }
}
