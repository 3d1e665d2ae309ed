package oauth

/** Google sign-in in the browser (AppAuth), for devices without Google's services. */
object GoogleOAuthCredentials {
    val authorizationEndpoint = "https://accounts.google.com/o/oauth2/v2/auth"
    val clientId = "com.garsalio.enilive"
    val scope = "openid email profile"
}
