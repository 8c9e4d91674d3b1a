/*
 * Requests a guide video inside the view model's coroutine scope and hands the result both to the
 * guideVideo LiveData and to the caller's callback. The request result goes to NetUtils.onSuccess,
 * and what that returns then goes to NetUtils.onFailure.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabModel
import kotlinx.coroutines.launch
import unnamed.NetUtils
import unnamed.Repository

class MainActivityViewModel:BaseViewModel<Repository<*>>() {

    val guideVideo = MutableLiveData<FreewallpaperDiscoverTabModel>()

    fun getGuideRandVideo(onGuideVideo: (FreewallpaperDiscoverTabModel) -> Unit) {
        viewModelScope.launch {
            NetUtils.request {
                val params = HashMap<String, String>()
                // The params map is left empty, so no query values are sent.
                NetUtils.api().fetchGuideVideo(params)
            }.let {
                NetUtils.onSuccess(it) { data ->
                    guideVideo.value = data
                    onGuideVideo.invoke(data)
                }
            }.also {
                NetUtils.onFailure(it)
            }
        }
    }
}
