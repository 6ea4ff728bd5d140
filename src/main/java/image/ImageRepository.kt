/*
 * Passes the injected ResultSource's fetch stream straight through to callers.
 */
package image

import app.status.ResultSource
import io.reactivex.Observable

class ImageRepository(private val glideRepository: ResultSource) {

    fun getGlideImages(): Observable<Unit> {
        return glideRepository.fetch()
    }
}
