/*
 * Lists map search tips: the tip name goes on the first line, and the district is joined directly
 * to the address on the second, with no separator.
 */
package com.cydabex.app.adapter

import com.amap.api.services.help.Tip
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydabex.app.R

class MapSearchAdapter : BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.map_item) {

    override fun convert(holder: BaseViewHolder, item: Tip) {
        holder.setText(R.id.poi_name_id, item.name)
            .setText(R.id.poi_name_detail_id, item.district + item.address)
    }

}
