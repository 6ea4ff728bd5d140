package com.cymero.mobile.data.glide.repository

import com.bumptech.glide.Glide
import app.status.ResultSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GlideCacheRepository(private val glide : Glide) : ResultSource {

    // The memory cache is cleared on the main thread, the disk cache on a background thread.
    override fun fetch(): Observable<Unit> {
        // Glide requires clearMemory on the main thread and clearDiskCache off it. Swapping the
        // schedulers makes the call throw.
        return Observable.fromCallable {
            glide.clearMemory()
        }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map { glide.clearDiskCache() }
    }

}
