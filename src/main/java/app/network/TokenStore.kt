/*
 * Abstracts storage of token and id strings, with clear2 as a reset.
 */
package app.network

interface TokenStore {

    var oauthToken: String

    var merchantId: String

    val danaTokenId: String

    var danaPublicId: String

    fun clear2()

}
