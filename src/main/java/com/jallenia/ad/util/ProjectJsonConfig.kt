/*
 * Reads a bundled JSON asset once, on first use, and serves single keys from it by name.
 */
package com.jallenia.ad.util

import org.json.JSONObject
import unnamed.AppContextHolder

/** The app's settings file, assets/project_config.json. */
object ProjectJsonConfig {
    internal val json: JSONObject by lazy {
        JSONObject(AppContextHolder.context.assets.open("project_config.json").bufferedReader().use { it.readText() })
    }

    /**
     * An absent key gives an empty string, as optString does.
     */
    fun getAliMobileOneClickLoginKey(): String = json.optString("aliMobileOneClickLoginKey")
}
