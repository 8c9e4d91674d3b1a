// Stands in for the ad service SDK's start-up settings: read from the app's settings file.
package com.jallenia.ad.startover

import com.jallenia.ad.util.ProjectJsonConfig

object AdInit {
    var isShowAdGuide: Boolean = ProjectJsonConfig.json.optBoolean("isShowAdGuide", false)
    var isShowShortcut: Boolean = ProjectJsonConfig.json.optBoolean("isShowShortcut", true)
    var showAdGuideInsertNum: Int = ProjectJsonConfig.json.optInt("showAdGuideInsertNum", 1)
}
