package com.cymero.mobile.presentation.app

import android.content.Context
import imageloader.ImageLoaderBuilder
import imagemodule.AppImageModule

class KFCGlideModule : AppImageModule() {
    /**
     * Returning false skips image modules declared in the manifest, so only these options apply.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun applyOptions(context: Context, builder: ImageLoaderBuilder) {
        builder.setLogLevel(6)
    }
}
