package unnamed

import org.json.JSONObject

/** The app's settings file, assets/project_config.json. */
internal fun projectConfig(): JSONObject =
    AppContextHolder.context.assets.open("project_config.json")
        .bufferedReader().use { JSONObject(it.readText()) }

/** The user agreement and privacy policy, served beside the API. */
object ProtocolUrls {
    private val baseUrl by lazy { projectConfig().getString("api_base_url") }

    fun userAgreementUrl(): String = baseUrl + "agreement.html"

    fun privacyPolicyUrl(): String = baseUrl + "privacy.html"
}

/** The same two addresses, under the name the user tab uses. */
object PolicyUrls {
    fun userAgreementUrl(): String = ProtocolUrls.userAgreementUrl()

    fun privacyPolicyUrl(): String = ProtocolUrls.privacyPolicyUrl()
}
