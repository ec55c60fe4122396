/*
 * Updates profile fields (avatar, signature, profession) through UserRepository. All updates share
 * one updateState, so their loading, success and error are reported on the same LiveData, and a
 * later call replaces the state of an earlier one.
 */
package com.cydabex.app.ui.mine

import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.data.bean.Common
import com.cydabex.app.data.repository.UserRepository
import com.cydabex.app.utils.StateLiveData

class MineViewModel constructor(
    private val userRepository: UserRepository
) : BaseViewModel() {

    val updateState = StateLiveData<Common>()

    /**
     * 修改头像
     */
    fun updateAvatar(imagePath: String) {
        request(
            {
                updateState.setLoading()
                userRepository.updateAvatar(imagePath)
            },
            { updateState.setSuccess(it) },
            { updateState.setError() }
        )
    }

    /**
     * 修改个性签名
     */
    fun updateSignaTure(signaTure: String) {
        request(
            {
                updateState.setLoading()
                userRepository.updateSignaTure(signaTure)
            },
            { updateState.setSuccess(it) },
            { updateState.setError() }
        )
    }

    /**
     * Forwards to updateSignaTure unchanged.
     */
    fun updateSignature(signature: String) = updateSignaTure(signature)

    /**
     * 修改职业
     */
    fun updateProfession(profession: String, index: Int) {
        request(
            {
                updateState.setLoading()
                // The repository receives index + 1, so index 0 is sent as 1.
                userRepository.updateProfession(profession, index + 1)
            },
            { updateState.setSuccess(it) },
            { updateState.setError() }
        )
    }

}
