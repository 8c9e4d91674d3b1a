package unnamed

/** The app's own state across opens, kept in PreferenceStore. */
object AppSession {
    private const val KEY_OPENED = "is_app_opened"
    private const val KEY_GUIDE_SHOWN = "is_guide_shown"
    private const val KEY_LIVE_WALLPAPER = "is_live_wallpaper_set"
    private const val KEY_VIP = "is_vip"

    /** Marks the app as opened: from now on isFirstOpen() is false. */
    fun refreshSession() {
        PreferenceStore.put(KEY_OPENED, true)
    }

    fun isFirstOpen(): Boolean = !(PreferenceStore.get(KEY_OPENED, false) as Boolean)

    fun setGuideShown(shown: Boolean) {
        PreferenceStore.put(KEY_GUIDE_SHOWN, shown)
    }

    fun isGuideShown(): Boolean = PreferenceStore.get(KEY_GUIDE_SHOWN, false) as Boolean

    fun setLiveWallpaperFlag(set: Boolean) {
        PreferenceStore.put(KEY_LIVE_WALLPAPER, set)
    }

    fun isSetWallpaperSuccess(): Boolean = PreferenceStore.get(KEY_LIVE_WALLPAPER, false) as Boolean

    fun isVip(): Boolean = PreferenceStore.get(KEY_VIP, false) as Boolean
}
