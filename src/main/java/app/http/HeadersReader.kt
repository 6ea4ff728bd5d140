@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.http

import okhttp3.Headers as v_2
import okio.BufferedSource as g_2

internal class HeadersReader(private val source: g_2) {
    /**
     * Starts at 256 * 1024 = 262144; a 100-character line leaves 262044 for the lines after it.
     */
    private var headerLimit = HEADER_LIMIT.toLong()

    fun readHeaders(): v_2 {
        val builder = v_2.Builder()
        while (true) {
            val line = readLine()
            // An empty line ends the headers and is not added to the builder.
            if (line.isEmpty()) break
            builder.addLenient(line)
        }
        return builder.build()
    }

    // Every line read uses up part of the shared header size budget.
    fun readLine(): String {
        val line = source.readUtf8LineStrict(headerLimit)
        headerLimit -= line.length
        return line
    }

    companion object {
        private const val HEADER_LIMIT = 256 * 1024
    }
}
