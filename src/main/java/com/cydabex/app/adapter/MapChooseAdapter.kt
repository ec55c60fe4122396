/*
 * Lists candidate map positions, showing each item's city and address, with the check image
 * visible only on the selected item.
 */
package com.cydabex.app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydabex.app.R
import com.cydabex.app.ui.map_choose.PositionItem

class MapChooseAdapter : BaseQuickAdapter<PositionItem, BaseViewHolder>(R.layout.map_item_2) {

    override fun convert(holder: BaseViewHolder, item: PositionItem) {
        holder.setText(R.id.poi_field_id, item.getCity())
            .setText(R.id.poi_value_id, item.getAddress())
            .setGone(R.id.poi_choose_imageview, !item.isSelected())
    }

}
