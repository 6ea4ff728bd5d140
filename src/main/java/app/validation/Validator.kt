package app.validation

import gf.u_2

interface Validator {
    fun checkToken(token: String): u_2<Boolean>
    fun checkTokenPair(token: String, id: String): u_2<Boolean>
    fun checkCode(code: String): u_2<Boolean>
    /**
     * Code comes before token and id here, unlike the order in checkTokenPair.
     */
    fun checkTriple(code: String, token: String, id: String): u_2<Boolean>
    fun checkQuad(code: String, token: String, id: String, ref: String): u_2<Boolean>
    fun checkSingle(code: String): u_2<Boolean>
}
