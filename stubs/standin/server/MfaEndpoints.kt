// Stand-in for the two-step verification (MFA) endpoint of the app's server, which is not part of this
// project: an authenticator code is checked against the "mfa_secret" (base32) of the member the
// sign-in's token belongs to, in the in-memory state of StandInServer, as authenticator apps make them
// (TOTP: 30-second steps, 6 digits, HMAC-SHA1).
package standin.server

import com.google.gson.JsonElement
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Answers the MFA endpoint; null for a request that is not it.
 */
internal fun StandInServer.routeMfa(call: StandInServer.Call): Pair<Int, JsonElement?>?
{
    val p = call.parts
    val m = call.method
    fun at(vararg pattern: String): Boolean = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
    return when
    {
        m == "POST" && at("mfa", "verifications") -> { verifyMfaCode(call); 204 to null }
        else -> null
    }
}

/**
 * Accepts the code of the current 30-second step, or of the step before or after it (clocks drift).
 */
private fun StandInServer.verifyMfaCode(call: StandInServer.Call)
{
    val member = currentMember(call)
    val secret = member["mfa_secret"]?.takeUnless { it.isJsonNull }?.asString
        ?: throw StandInServer.HttpError(422, "Two-step verification is not set up for this account")
    val code = call.body["code"]?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()
    val step = System.currentTimeMillis() / 1000 / 30
    if ((-1..1).none { totp(base32(secret), step + it) == code })
    {
        throw StandInServer.HttpError(422, "The code is incorrect.")
    }
}

/** The 6-digit code of [step] for [key] (RFC 6238 over RFC 4226). */
private fun totp(key: ByteArray, step: Long): String
{
    val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }
    val hash = mac.doFinal(ByteArray(8) { (step ushr (56 - 8 * it)).toByte() })
    val offset = hash.last().toInt() and 0x0f
    val binary = ((hash[offset].toInt() and 0x7f) shl 24) or ((hash[offset + 1].toInt() and 0xff) shl 16) or
        ((hash[offset + 2].toInt() and 0xff) shl 8) or (hash[offset + 3].toInt() and 0xff)
    return (binary % 1_000_000).toString().padStart(6, '0')
}

/** The bytes of a base32 (RFC 4648) text, padding and case ignored. */
private fun base32(text: String): ByteArray
{
    val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
    var buffer = 0
    var bits = 0
    val out = java.io.ByteArrayOutputStream()
    for (c in text.uppercase().filter { it != '=' && !it.isWhitespace() })
    {
        val value = alphabet.indexOf(c)
        if (value < 0) throw StandInServer.HttpError(422, "The account's authenticator secret is not valid")
        buffer = (buffer shl 5) or value
        bits += 5
        if (bits >= 8)
        {
            out.write((buffer shr (bits - 8)) and 0xff)
            bits -= 8
        }
    }
    return out.toByteArray()
}
