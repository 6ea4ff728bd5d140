package com.cymero.mobile.data.glide.repository

import com.bumptech.glide.Glide
import glide.GlideRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GlideCacheRepository(private val glide : Glide) : GlideRepository {

    // The memory cache is cleared on the main thread, the disk cache on a background thread.
    override fun clearGlideMemory(): Observable<Unit> {
        // Glide requires clearMemory on the main thread and clearDiskCache off it. Swapping the
        // schedulers makes the call throw.
        return Observable.fromCallable {
            glide.clearMemory()
        }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map { glide.clearDiskCache() }
    }

}
