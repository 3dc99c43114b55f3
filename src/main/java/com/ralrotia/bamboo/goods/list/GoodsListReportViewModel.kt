package com.ralrotia.bamboo.goods.list

import com.ralrotia.core_lib.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GoodsListReportViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Starts empty and lives in the ViewModel, so it outlasts configuration changes.
     */
    var reportText: String = ""
}
