/*
 * Turns a storage path into its download URL as an RxJava Single by bridging the Firebase task's
 * success and failure callbacks into the emitter.
 */
package com.cymero.mobile.domain.common.usecase

import android.net.Uri

import app.usecase.base.SingleUseCase

import com.google.firebase.storage.FirebaseStorage

import io.reactivex.Single

/**
 * Callers must put a String under "PATH"; a missing or non-String value makes the cast throw
 * inside create, which reaches subscribers as an error.
 */
class DownloadUrlUseCase(private val storage: FirebaseStorage) : SingleUseCase<Uri>() {

    // Resolves the download URL of the storage file found under data["PATH"].
    override fun build(data: Map<String, Any?>): Single<Uri> =
        Single.create { emitter ->
            storage.reference
                .child(data["PATH"] as String)
                .downloadUrl
                .addOnSuccessListener { emitter.onSuccess(it) }
                .addOnFailureListener { emitter.tryOnError(it) }
        }
}
