package com.cymero.mobile.domain.common.usecase

import android.net.Uri

import app.usecase.base.SingleUseCase

import com.google.firebase.storage.FirebaseStorage

import gf.u_2

/**
 * A missing or non-String "PATH" entry makes the cast inside build throw instead of reaching the
 * error callback.
 */
class DownloadUrlUseCase(private val storage: FirebaseStorage) : SingleUseCase<Uri>() {

    // Resolves the download URL of the storage file found under data["PATH"].
    override fun build(data: Map<String, Any>): u_2<Uri> =
        u_2.c { emitter ->
            storage.m()
                .a(data["PATH"] as String)
                .e()
                .g { emitter.onSuccess(it) }
                .e { emitter.tryOnError(it) }
        }
}
