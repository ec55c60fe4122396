/*
 * Turns a "|"-separated string of file names into a four-column image grid whose tapped cells open
 * a full-screen preview. bindNineImages builds one URL per name from a base chosen by NineType and
 * fills a NineAdapter with them. It then attaches the adapter with a GridLayoutManager and adds
 * spacing only when the view has no decorations yet. Clicks go to ImagePreview with the adapter's
 * own list, so the tapped position matches the image shown.
 */
package binding

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.cydabex.app.adapter.NineAdapter
import com.cydabex.app.utils.ScreenUtils
import com.cydabex.app.utils.ext.isEmptyText
import com.cydabex.app.utils.ext.setupRecyclerView
import com.cydabex.app.utils.nine_images.NineType
import urls.articleUrl
import urls.dynamicUrl

class NineImageBinder {

    /** [绑定图片列表]
     * @param imgString 待处理的字符串
     * @param type 动态还是文章
     * @param activity  Activity
     * @param recyclerView 对应的recyclerView
     * */
    @SuppressLint("ClickableViewAccessibility")
    fun bindNineImages(
        activity: Activity,
        recyclerView: RecyclerView,
        imgString: String?,
        type: NineType
    ) {
        imgString.let {
            if (isEmptyText(it)) return
            // For example, "a.jpg|b.jpg" gives two names, and with NineType.DYNAMIC the adapter
            // receives dynamicUrl + "a.jpg" and then dynamicUrl + "b.jpg", in that order.
            val split = it!!.split("\\|".toRegex()).toTypedArray() //|是特殊符号，需要用\\|
            val adapter = NineAdapter()
            for (s in split) {
                val url = when (type) {
                    NineType.DYNAMIC -> dynamicUrl + s
                    NineType.NEWS -> articleUrl + s
                }
                adapter.addData(url)
            }
            val gridLayoutManager = GridLayoutManager(activity, 4)
            recyclerView.setupRecyclerView(gridLayoutManager, adapter)

            // 确保只添加一次 GridSpacingItemDecoration
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    GridSpacingItemDecoration(
                        4,
                        ScreenUtils.dp2px(activity, 8F),
                        false
                    )
                )
            }

            // The position indexes adapter.data, which holds the same URLs in the same order as
            // the grid, so preview starts on the tapped image.
            adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
                ImagePreview
                    .getInstance()
                    .setContext(activity)
                    .setIndex(position)
                    .setImageList(adapter.data)
                    .start()
            }
        }
    }
}
