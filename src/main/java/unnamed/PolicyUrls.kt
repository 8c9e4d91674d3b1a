package unnamed

/** The same two addresses, under the name the user tab uses. */
object PolicyUrls {
    fun userAgreementUrl(): String = ProtocolUrls.userAgreementUrl()

    fun privacyPolicyUrl(): String = ProtocolUrls.privacyPolicyUrl()
}
