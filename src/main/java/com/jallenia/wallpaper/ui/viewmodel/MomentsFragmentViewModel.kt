/*
 * Pages through moment records, 10 per request, and keeps the accumulated list in records. refresh
 * restarts from page 1 and replaces the list, while loadMore appends. Each success advances page,
 * so refresh fetches page 1, and the following loadMore fetches page 2.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.MomentsBeanRecord
import kotlinx.coroutines.launch
import unnamed.NetUtils
import unnamed.Repository

class MomentsFragmentViewModel: BaseViewModel<Repository<*>>() {
    val records=MutableLiveData<List<MomentsBeanRecord>>()
    private val pageSize =10
    private var page =1

    fun getData(pageNo:Int) {
        viewModelScope.launch {
            NetUtils.request {
                val params = HashMap<String,String>()
                params["pageNo"] = pageNo.toString()
                params["pageSize"] = pageSize.toString()
                NetUtils.api().fetchMoments(params)
            }.let {
                NetUtils.onSuccess(it) { bean ->
                    page++
                    if (pageNo==1){
                        // Copying to a mutable list is what lets later pages be appended in place.
                        records.value= bean.records.toMutableList()
                    }else{
                        // Append to the list already held by the LiveData
                        (records.value as MutableList<MomentsBeanRecord>?)?.apply {
                            // If no first page has loaded, records.value is null and this page is
                            // dropped.
                            addAll(bean.records)
                        }?.let {
                            // The mutated list is reassigned as the same instance so observers are
                            // notified.
                            records.value = it
                        }
                    }
                }
            }.also {
                NetUtils.onFailure(it)
            }
        }
    }

    fun refresh(){
        // Resetting first keeps the requested page and the counter in step.
        page = 1
        getData(page)
    }
    fun loadMore(){
        getData(page)
    }
}
