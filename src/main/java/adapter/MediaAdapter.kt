package adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydabex.app.R
import com.luck.picture.lib.entity.LocalMedia

/** The images of the publish form (PublishActivity, PublicUI), shown from their local files. */
class MediaAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_media) {
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        Glide.with(holder.itemView).load(item.availablePath).into(holder.getView<ImageView>(R.id.media_image))
    }

    /** The files to upload, in the order shown. */
    fun paths(): List<String> = data.map { it.availablePath }
}
