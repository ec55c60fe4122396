/*
 * Sets up the shared publish form for each PublishType: the toolbar title, which sections are
 * shown, the input hint and the submit button label. configure takes the activity that owns the
 * form, its binding and the media adapter. For RE_DYNAMIC it also fills the fields from an
 * existing order and loads that order's images into the adapter. Every branch sets the same six
 * containers explicitly, so their state does not depend on layout defaults; textHint is changed
 * only by TASK.
 */
package com.cydabex.app.ui.publish

import android.view.View
import app.databinding.FormBinding
import com.luck.picture.lib.entity.LocalMedia
import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.utils.ImageUtils
import com.cydabex.app.utils.ext.initToolBar
import adapter.MediaAdapter
import urls.dynamicUrl

class PublicUI {


    /**
     * mReData is read only in the RE_DYNAMIC branch, and the adapter only receives items there.
     */
    fun configure(
        activity: PublishActivity,
        binding: FormBinding,
        mType: PublishType,
        mReData: Dynamic.ClistBean?,
        adapter: MediaAdapter
    ) {

        when (mType) {

            // The order-style forms (DYNAMIC, PROJECT, RE_DYNAMIC) call setupToolbar on the
            // included bar and show barContainer; the other three skip setupToolbar and hide it.
            PublishType.DYNAMIC -> {
                activity.initToolBar("找人干活")
                activity.setupToolbar(binding.includeBar.toolbar)
                binding.barContainer.visibility = View.VISIBLE
                binding.containerBottom.visibility = View.VISIBLE
                binding.containerAmount.visibility = View.VISIBLE
                binding.phoneContainer.visibility = View.VISIBLE
                binding.containerName.visibility = View.GONE
                binding.textEmpty.visibility = View.VISIBLE
                binding.editCode.hint = "描述您的需求"
                binding.buttonSubmit.text = "极速派人"
            }
            // Apart from the title, differs from DYNAMIC only by showing containerName instead of
            // phoneContainer and by hiding textEmpty.
            PublishType.PROJECT -> {
                activity.initToolBar("招标")
                activity.setupToolbar(binding.includeBar.toolbar)
                binding.barContainer.visibility = View.VISIBLE
                binding.containerBottom.visibility = View.VISIBLE
                binding.containerAmount.visibility = View.VISIBLE
                binding.phoneContainer.visibility = View.GONE
                binding.containerName.visibility = View.VISIBLE
                binding.textEmpty.visibility = View.GONE
                binding.editCode.hint = "描述您的需求"
                binding.buttonSubmit.text = "极速派人"
            }

            // Of the six containers, only the bottom one stays visible; amount, phone, name, empty
            // text and the bar are hidden.
            PublishType.PROPAGANDA -> {
                activity.initToolBar("宣传信息")
                binding.barContainer.visibility = View.GONE
                binding.containerBottom.visibility = View.VISIBLE
                binding.containerAmount.visibility = View.GONE
                binding.phoneContainer.visibility = View.GONE
                binding.containerName.visibility = View.GONE
                binding.textEmpty.visibility = View.GONE
                binding.editCode.hint = "这一刻的想法"
                binding.buttonSubmit.text = "发布"
            }

            // Hides all six containers and also textHint, the only branch that touches that view.
            PublishType.TASK -> {
                activity.initToolBar("发布推广")
                binding.barContainer.visibility = View.GONE
                binding.containerBottom.visibility = View.GONE
                binding.containerAmount.visibility = View.GONE
                binding.phoneContainer.visibility = View.GONE
                binding.containerName.visibility = View.GONE
                binding.textEmpty.visibility = View.GONE
                binding.textHint.visibility = View.GONE
                binding.editCode.hint = "这一刻的想法"
                binding.buttonSubmit.text = "发布"
            }

            // Same as TASK apart from the title, except that textHint is left unchanged.
            PublishType.START_BUSINESS -> {
                activity.initToolBar("创业组队")
                binding.barContainer.visibility = View.GONE
                binding.containerBottom.visibility = View.GONE
                binding.containerAmount.visibility = View.GONE
                binding.phoneContainer.visibility = View.GONE
                binding.containerName.visibility = View.GONE
                binding.textEmpty.visibility = View.GONE
                binding.editCode.hint = "这一刻的想法"
                binding.buttonSubmit.text = "发布"
            }

            // Same layout as DYNAMIC with a different title and button label, then filled in from
            // mReData.
            PublishType.RE_DYNAMIC -> {
                activity.initToolBar("修改订单")
                activity.setupToolbar(binding.includeBar.toolbar)
                binding.barContainer.visibility = View.VISIBLE
                binding.containerBottom.visibility = View.VISIBLE
                binding.containerAmount.visibility = View.VISIBLE
                binding.phoneContainer.visibility = View.VISIBLE
                binding.containerName.visibility = View.GONE
                binding.textEmpty.visibility = View.VISIBLE
                binding.editCode.hint = "描述您的需求"
                binding.buttonSubmit.text = "确定修改"


                // With no order to edit, only the labels and visibilities change and the fields
                // stay empty.
                if (mReData != null) {
                    // task_label goes into editRemark and task_locaName into textTitle.
                    binding.editRemark.setText(mReData.task_label)
                    binding.editCode.setText(mReData.content)
                    // The amount is the order's floorPrice, the field the feed shows and the submit sends.
                    binding.editAmount.setText(mReData.floorPrice)
                    binding.textTitle.setText(mReData.task_locaName)

                    // image1 holds several names joined by '|'; the pipe is escaped because a bare
                    // | in a Regex means alternation.
                    val image1Split = mReData.image1.split("\\|".toRegex()).toTypedArray()

                    // One download starts per name, each URL built as dynamicUrl plus that name.
                    for (s in image1Split) {

                        ImageUtils.downloadAndSave(
                            activity = activity,
                            url = dynamicUrl + s
                        ) { path ->

                            val localMedia = LocalMedia.generateLocalMedia(activity, path)
                            // Appending and notifying only the new last position shows images one
                            // by one without rebinding the rest.
                            adapter.data.add(localMedia)
                            adapter.notifyItemInserted(adapter.data.size - 1)
                        }
                    }

                }
            }
        }
    }
}
