package unnamed

import com.jallenia.ad.util.ProjectJsonConfig

/** The user agreement and privacy policy, served beside the API. */
object ProtocolUrls {
    private val baseUrl by lazy { ProjectJsonConfig.json.getString("api_base_url") }

    fun userAgreementUrl(): String = baseUrl + "agreement.html"

    fun privacyPolicyUrl(): String = baseUrl + "privacy.html"
}
