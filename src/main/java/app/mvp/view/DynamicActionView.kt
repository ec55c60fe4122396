/*
 * Callbacks reporting actions on one dynamic item: a like, hiding it, reporting it with a reason,
 * or a type change given by id and action code.
 */
package app.mvp.view

import com.cydabex.app.data.bean.Dynamic
import com.cydabex.app.ui.dynamic.DynamicType

interface DynamicActionView {

    fun showDynamicLike(item: Dynamic.ClistBean)

    fun showDynamicTypeChanged(dynamicType: DynamicType, dynamicId: String, action: Int)

    fun showDynamicHide(item: Dynamic.ClistBean)

    fun showDynamicReport(item: Dynamic.ClistBean,reason: String)
}
