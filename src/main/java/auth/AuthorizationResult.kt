package auth

/** The answer of an authorization request: the authorization the member's requests carry. */
class AuthorizationResult(val authorization: String)
