package unnamed

import com.jallenia.ad.util.ProjectJsonConfig

/** What the app allows of ads, and the start-up state the ad flow reads. */
class AdPolicy private constructor() {
    /** Settings of project_config.json, read as AdInit reads its own. */
    var isShortcutBlocked = ProjectJsonConfig.json.optBoolean("isShortcutBlocked", false)

    fun canShowAd(): Boolean = !config.isVip && !isAdDisabled()

    fun isRewardEnabled(): Boolean = ProjectJsonConfig.json.optBoolean("isRewardEnabled", false)

    /** The guide's claim counts as taken once its live wallpaper was set. */
    fun isClaimed(): Boolean = AppSession.isSetWallpaperSuccess()

    class Config {
        /** The flag MainActivity stores when the user agrees to the privacy terms. */
        val isAgreed: Boolean get() = PreferenceStore.get("is_accept_agreement", false) as Boolean
        val isVip: Boolean get() = AppSession.isVip()
        fun isGuideShown(): Boolean = AppSession.isGuideShown()
    }

    companion object {
        @JvmField
        val instance = AdPolicy()
        val config = Config()

        @JvmStatic
        fun getInstance(): AdPolicy = instance

        fun isAdDisabled(): Boolean = ProjectJsonConfig.json.optBoolean("isAdDisabled", false)

        fun setFeedHidden(hidden: Boolean) {
            PreferenceStore.put("is_feed_hidden", hidden)
        }
    }
}
