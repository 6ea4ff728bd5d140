/*
 * Configures Glide for the whole app: it skips manifest module discovery and passes log level 6 to
 * the builder.
 */
package com.cymero.mobile.presentation.app

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule

class KFCGlideModule : AppGlideModule() {
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(6)
    }
}
