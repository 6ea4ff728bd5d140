/*
 * Contract for a source that emits Unit values as an Observable.
 */
package app.status

import io.reactivex.Observable

interface ResultSource {
    fun fetch(): Observable<Unit>
}
