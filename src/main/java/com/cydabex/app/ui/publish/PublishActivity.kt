/*
 * Builds a publish form and submits it. initData reads the type, plus the order being edited when
 * there is one; initView wires the image grid and the place picker, and PublicUI then adjusts the
 * form for the type. submit() checks the fields and, on the main scope, sends them through
 * NetworkManager, or through publishTask for TASK. The map result updates lon, lat and the place
 * text, which submit reads later.
 */
package com.cydabex.app.ui.publish

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import adapter.MediaAdapter
import app.databinding.FormBinding
import app.prefs.UserPrefs
import com.blankj.utilcode.util.ToastUtils
import com.cydabex.app.R
import com.cydabex.app.base.BaseActivity
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.data.remote.NetworkManager
import com.cydabex.app.ui.map_choose.PositionItem
import com.cydabex.app.utils.AddressUtils
import com.cydabex.app.utils.PaymentHelper
import com.cydabex.app.utils.picture_selector.PictureSelectUtils
import com.google.android.material.appbar.MaterialToolbar
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.launch

/**
 * The publish form for one PublishType (bundle "type"; RE_DYNAMIC edits the order in "dynamic"): PublicUI
 * shapes the form, images are picked into MediaAdapter, the place comes from MapChooseActivity, and a
 * successful publish returns RESULT_OK to the caller.
 */
class PublishActivity : BaseActivity() {

    private lateinit var binding: FormBinding
    private lateinit var type: PublishType
    private var reData: Dynamic.ClistBean? = null
    /**
     * Holds the picked images; its paths() are what get uploaded.
     */
    private val mediaAdapter = MediaAdapter()
    /** The chosen place; "lon|lat" is sent as the order position. */
    private var lon = UserPrefs.longitude
    private var lat = UserPrefs.latitude

    /**
     * Registered while the activity is constructed. Only an OK result that carries a PositionItem
     * changes the place; a cancel keeps the earlier one.
     */
    private val mapLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val item = it.data?.getParcelableExtra<PositionItem>("position_item")
        if (it.resultCode == Activity.RESULT_OK && item != null) {
            binding.textTitle.text = item.getAddress()
            lon = item.getLongitude()
            lat = item.getLatitude()
        }
    }

    override fun getLayoutView(): View {
        binding = FormBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        val bundle = intent.getBundleExtra("bundle")
        // The caller must pass "type"; when it is missing, the cast to a non-null PublishType
        // throws.
        type = bundle?.getSerializable("type") as PublishType
        reData = bundle.getSerializable("dynamic") as Dynamic.ClistBean?
        reData?.task_position?.split("|")?.takeIf { it.size == 2 }?.let { lon = it[0]; lat = it[1] }
    }

    override fun initView() {
        binding.listRecords.layoutManager = GridLayoutManager(this, 4)
        binding.listRecords.adapter = mediaAdapter
        // Inflated without attaching, then added as a footer so the add button always follows the
        // images.
        val add = layoutInflater.inflate(R.layout.item_media, binding.listRecords, false) as ImageView
        add.setImageResource(R.drawable.publish)
        add.contentDescription = "添加图片"
        add.setOnClickListener { pickImage() }
        mediaAdapter.addFooterView(add)
        // A tap on an image takes it out again.
        mediaAdapter.setOnItemClickListener { _, _, position -> mediaAdapter.removeAt(position) }
        binding.textTitle.setOnClickListener { PaymentHelper.toMapChoose(this, mapLauncher) }
        // Runs after the adapter and listeners are set, so PublicUI can fill the form and grid
        // from reData.
        PublicUI().configure(this, binding, type, reData, mediaAdapter)
        binding.buttonSubmit.setOnClickListener { submit() }
    }

    /** The order types' toolbar keeps the type's title; a tap on it chooses the place on the map. */
    fun setupToolbar(toolbar: MaterialToolbar) {
        // Opens the same map chooser, whose result comes back through mapLauncher.
        toolbar.setOnClickListener { PaymentHelper.toMapChoose(this, mapLauncher) }
    }

    private fun pickImage() {
        PictureSelectUtils.openImageGallery(this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // Picked images are appended to the ones already chosen; a cancel changes nothing.
                mediaAdapter.addData(result)
            }

            override fun onCancel() {}
        })
    }

    private fun submit() {
        val keyword = binding.editRemark.text.toString().trim()
        val content = binding.editCode.text.toString().trim()
        val place = binding.textTitle.text.toString().trim()
        // Keyword and place are required only while the place bar is visible; content is always
        // required. With the bar hidden, an empty keyword passes but empty content stops the
        // submit.
        val withPlace = binding.barContainer.visibility == View.VISIBLE
        when {
            withPlace && keyword.isEmpty() -> return ToastUtils.showShort("请输入关键词")
            withPlace && place.isEmpty() -> return ToastUtils.showShort("请选择位置")
            content.isEmpty() -> return ToastUtils.showShort("请输入内容")
        }
        showDialog("发布中...")
        lifecycleScope.launch {
            // TASK goes through publishTask; every other type counts as published when
            // NetworkManager.publish returns non-null.
            val done = if (type == PublishType.TASK) publishTask(content) else NetworkManager.publish(
                type, keyword, content, place, lon, lat, binding.editAmount.text.toString().trim(), null,
                binding.editName.text.toString().trim(), reData, mediaAdapter.paths()
            ) != null
            // The dialog closes before either toast.
            dismissDialog()
            if (!done) {
                ToastUtils.showShort("发布失败")
            } else {
                ToastUtils.showShort("发布成功")
                // RESULT_OK tells the caller that something was published.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
    }

    /** A promotion task (the promotion screen's 发布推广): its file goes up first, then the task is added naming it. */
    private suspend fun publishTask(content: String): Boolean {
        // Only the first picked image is uploaded, under a new UUID name that keeps the path's
        // extension: "/x/a.jpg" becomes "<uuid>.jpg". If the upload returns null, the method
        // returns false and no task is added. With no image, the location is "".
        val location = mediaAdapter.paths().firstOrNull()?.let { path ->
            NetworkManager.uploadFile(path, AddressUtils.generateUuid() + "." + path.substringAfterLast('.'), "image/*", null) ?: return false
        } ?: ""
        return NetworkManager.addPromotionAd(location, content)
    }
}
