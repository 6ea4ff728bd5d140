// Stand-in for the Firebase Auth accounts behind the com.google.firebase.auth stand-ins: the users of
// stubs/backend-data.json and those signed up since, their linked providers, passwords, id tokens
// (checked by the REST API), custom tokens and phone verifications. A user signed in with a credential
// that is a JWT (a Google ID token) gets the e-mail and name of its claims.
package stubbackend

import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import java.security.SecureRandom
import java.util.Base64

object AuthAccounts {
    class Account(
        val uid: String,
        var email: String?,
        var password: String?,
        var phone: String?,
        var displayName: String?,
        val providers: MutableMap<String, String> = linkedMapOf()
    )

    private val accounts = linkedMapOf<String, Account>()
    private val idTokens = hashMapOf<String, String>()
    private val customTokens = hashMapOf<String, String>()
    private val verifications = hashMapOf<String, Pair<String, String>>()
    private val random = SecureRandom()

    fun add(account: Account) = synchronized(Backend) { accounts[account.uid] = account }

    @JvmStatic
    fun account(uid: String): Account = synchronized(Backend) { seeded(); accounts.getValue(uid) }

    fun find(uid: String?): Account? = synchronized(Backend) { seeded(); accounts[uid] }

    fun byPhone(phone: String): Account? = synchronized(Backend) { seeded(); accounts.values.firstOrNull { samePhone(it.phone, phone) } }

    @JvmStatic
    fun exists(uid: String): Boolean = find(uid) != null

    @JvmStatic
    fun idToken(uid: String): String = synchronized(Backend) {
        // The token is kept here with no expiry, whereas Firebase ID tokens expire an hour after
        // they are issued.
        token("idt").also { idTokens[it] = uid }
    }

    /** The uid of an "Authorization: Bearer <id token>" header, or null. */
    fun uidOfBearer(header: String?): String? = synchronized(Backend) {
        header?.removePrefix("Bearer ")?.trim()?.let { idTokens[it] }
    }

    fun customToken(uid: String): String = synchronized(Backend) {
        token("ctk").also { customTokens[it] = uid }
    }

    fun create(email: String?, password: String?, phone: String?, displayName: String?): Account = synchronized(Backend) {
        seeded()
        Account("u" + token("").take(12), email, password, phone, displayName).also { accounts[it.uid] = it }
    }

    @JvmStatic
    @Throws(FirebaseAuthException::class)
    fun signIn(provider: String, token: String?, secret: String?): String = synchronized(Backend) {
        seeded()
        when (provider) {
            "password" -> {
                val account = accounts.values.firstOrNull { it.email.equals(token, ignoreCase = true) }
                    ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
                if (account.password != secret) {
                    throw FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid.")
                }
                account.uid
            }
            "custom" -> customTokens[token]
                ?: throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect.")
            "phone" -> {
                val phone = verifiedPhone(token, secret)
                (byPhone(phone) ?: create(null, null, phone, null).also { it.providers["phone"] = phone }).uid
            }
            else -> {
                if (token.isNullOrBlank()) {
                    throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed.")
                }
                (accounts.values.firstOrNull { it.providers[provider] == token }
                    ?: claims(token).let { create(it?.str("email"), null, null, it?.str("name")) }.also { it.providers[provider] = token }).uid
            }
        }
    }

    @JvmStatic
    @Throws(FirebaseAuthException::class)
    fun link(uid: String, provider: String, token: String?, secret: String?) = synchronized(Backend) {
        val account = account(uid)
        when (provider) {
            "phone" -> {
                val phone = verifiedPhone(token, secret)
                if (accounts.values.any { it.uid != uid && samePhone(it.phone, phone) }) collision("ERROR_CREDENTIAL_ALREADY_IN_USE")
                account.phone = phone
                account.providers["phone"] = phone
            }
            "password" -> {
                if (accounts.values.any { it.uid != uid && it.email.equals(token, ignoreCase = true) }) collision("ERROR_EMAIL_ALREADY_IN_USE")
                account.email = token
                account.password = secret
            }
            else -> {
                // A credential built from this backend's custom token names its own account.
                customTokens[token]?.let { owner ->
                    if (owner != uid) collision("ERROR_CREDENTIAL_ALREADY_IN_USE")
                    return@synchronized
                }
                if (accounts.values.any { it.uid != uid && it.providers[provider] == token }) collision("ERROR_CREDENTIAL_ALREADY_IN_USE")
                if (account.providers.containsKey(provider)) throw FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider.")
                account.providers[provider] = token ?: ""
            }
        }
    }

    @JvmStatic
    @Throws(FirebaseAuthException::class)
    fun unlink(uid: String, provider: String) = synchronized(Backend) {
        if (account(uid).providers.remove(provider) == null) {
            throw FirebaseAuthException("ERROR_NO_SUCH_PROVIDER", "User was not linked to an account with the given provider.")
        }
    }

    @JvmStatic
    @Throws(FirebaseAuthException::class)
    fun reauthenticate(uid: String, provider: String, token: String?, secret: String?) = synchronized(Backend) {
        val account = account(uid)
        val matches = when (provider) {
            "password" -> account.email.equals(token, ignoreCase = true) && account.password == secret
            "phone" -> samePhone(account.phone, verifiedPhone(token, secret))
            else -> account.providers[provider] == token
        }
        if (!matches) throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied credential does not match this user.")
    }

    @JvmStatic
    @Throws(FirebaseAuthException::class)
    fun updatePassword(uid: String, password: String) = synchronized(Backend) {
        // Only the length is checked, and the error is a plain FirebaseAuthException. Firebase
        // throws FirebaseAuthWeakPasswordException for a weak password. It also refuses the change
        // with FirebaseAuthRecentLoginRequiredException when the last sign-in is not recent, which
        // this stub never does.
        if (password.length < 6) throw FirebaseAuthException("ERROR_WEAK_PASSWORD", "The given password is invalid.")
        account(uid).password = password
    }

    @JvmStatic
    fun signInMethods(email: String): List<String> = synchronized(Backend) {
        seeded()
        accounts.values.filter { it.email.equals(email, ignoreCase = true) }
            .flatMap { listOfNotNull(if (it.password != null) "password" else null) + it.providers.keys.filter { p -> p != "phone" } }
    }

    /** Sends a code to the phone (the backend's outbox) and returns the verification id. */
    @JvmStatic
    @Throws(FirebaseAuthException::class)
    fun startPhoneVerification(phone: String?): String = synchronized(Backend) {
        if (phone.isNullOrBlank() || !phone.trim().startsWith("+")) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")
        }
        val code = (100000 + random.nextInt(900000)).toString()
        val id = token("vid")
        verifications[id] = phone to code
        Backend.outbox.add(phone to code)
        id
    }

    private fun verifiedPhone(verificationId: String?, code: String?): String {
        val (phone, expected) = verifications[verificationId]
            ?: throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID", "The verification ID used to create the phone auth credential is invalid.")
        if (expected != code) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The sms verification code used to create the phone auth credential is invalid.")
        }
        return phone
    }

    /** The claims of a JWT credential (a Google ID token), once its expiry is checked; null for an opaque token. */
    private fun claims(token: String): Map<String, Any?>? {
        // The payload is read without checking the token's signature, issuer or audience, all of
        // which Firebase Auth verifies for a Google ID token.
        @Suppress("UNCHECKED_CAST")
        val claims = token.split('.').takeIf { it.size == 3 }
            ?.let { runCatching { Backend.parse(String(Base64.getUrlDecoder().decode(it[1]))) as Map<String, Any?> }.getOrNull() } ?: return null
        if ((claims.num("exp") ?: Double.MAX_VALUE) * 1000 < System.currentTimeMillis()) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.")
        }
        return claims
    }

    private fun collision(code: String): Nothing = throw FirebaseAuthUserCollisionException(code, "This credential is already associated with a different user account.")

    private fun seeded() = Backend.ensureSeeded()

    fun samePhone(a: String?, b: String?): Boolean {
        fun digits(p: String?) = p?.filter { it.isDigit() }?.removePrefix("62")?.removePrefix("0")
        return a != null && b != null && digits(a) == digits(b)
    }

    /**
     * Id tokens and custom tokens are both the prefix plus 32 hex digits from 16 random bytes, not
     * the signed JWTs Firebase issues, so only this stub's own maps can resolve them.
     */
    private fun token(prefix: String): String {
        val bytes = ByteArray(16).also { random.nextBytes(it) }
        return prefix + bytes.joinToString("") { "%02x".format(it) }
    }
}
