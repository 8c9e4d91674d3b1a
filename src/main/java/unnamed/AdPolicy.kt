package unnamed

/** What the app allows of ads, and the start-up state the ad flow reads. */
class AdPolicy private constructor() {
    var isShortcutBlocked = false

    fun canShowAd(): Boolean = !config.isVip && !isAdDisabled()

    fun isRewardEnabled(): Boolean = false

    fun isClaimed(): Boolean = false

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

        fun isAdDisabled(): Boolean = false

        fun setFeedHidden(hidden: Boolean) {
            PreferenceStore.put("is_feed_hidden", hidden)
        }
    }
}
