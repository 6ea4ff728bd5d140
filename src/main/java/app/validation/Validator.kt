/*
 * Declares asynchronous boolean checks taking a code, token, id or reference in various
 * combinations, each result arriving as a Single.
 */
package app.validation

import io.reactivex.Single

interface Validator {
    fun checkToken(token: String): Single<Boolean>
    fun checkTokenPair(token: String, id: String): Single<Boolean>
    fun checkCode(code: String): Single<Boolean>
    fun checkTriple(code: String, token: String, id: String): Single<Boolean>
    fun checkQuad(code: String, token: String, id: String, ref: String): Single<Boolean>
    fun checkSingle(code: String): Single<Boolean>
}
