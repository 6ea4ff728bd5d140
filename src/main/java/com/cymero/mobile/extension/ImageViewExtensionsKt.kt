/*
 * Extension functions that load images into an ImageView through Glide requests from
 * ContextComponentProvider, tint the view, and save its current drawable to the public Downloads
 * folder. The loaders differ only in source type (bitmap, Uri, URL, resource, file, bytes) and in
 * the placeholder, error image and transformations they add. Saving is lazy: saveBitmapToStorage
 * wraps writeBitmap in an RxJava Completable. writeBitmap uses a MediaStore insert on API 29+ and
 * a direct file write plus media scan on older versions, and it reports failures through the
 * emitter instead of throwing.
 */
package com.cymero.mobile.extension

import android.graphics.Bitmap
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cymero.mobile.R
import com.cymero.mobile.presentation.app.ContextComponentProvider
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Centre-crops, then circle-crops. A null bitmap or a failed load shows ic_placeholder_profile,
 * which is set as both placeholder and error image.
 */
fun ImageView.loadBitmap(bitmap: Bitmap?) {
	ContextComponentProvider
		.fromView(this)
		.load(bitmap)
		.placeholder(R.drawable.ic_placeholder_profile)
		.error(R.drawable.ic_placeholder_profile)
		.transform(CenterCrop(), CircleCrop())
		.into(this)
}

/**
 * Same profile treatment as loadBitmap, for a Uri source.
 */
fun ImageView.loadUri(uri: Uri?) {
	ContextComponentProvider
		.fromView(this)
		.load(uri)
		.placeholder(R.drawable.ic_placeholder_profile)
		.error(R.drawable.ic_placeholder_profile)
		.transform(CenterCrop(), CircleCrop())
		.into(this)
}

fun ImageView.loadUrl(url: String?) {
	ContextComponentProvider
		.fromView(this)
		.load(url)
		.placeholder(R.drawable.ic_placeholder_profile)
		.error(R.drawable.ic_placeholder_profile)
		.transform(CenterCrop(), CircleCrop())
		.into(this)
}

/**
 * A plain load with no placeholder, error image or transformation.
 */
fun ImageView.loadResource(@DrawableRes res: Int) {
	ContextComponentProvider
		.fromView(this)
		.load(res)
		.into(this)
}

/**
 * No error image is set, so a null uri leaves only the given placeholder showing.
 */
fun ImageView.loadUriWithPlaceholder(uri: Uri?, @DrawableRes placeholderRes: Int) {
	ContextComponentProvider
		.fromView(this)
		.load(uri)
		.placeholder(placeholderRes)
		.into(this)
}

fun ImageView.loadFile(file: File) {
	ContextComponentProvider
		.fromView(this)
		.load(file)
		.into(this)
}

fun ImageView.loadUrlWithPlaceholder(url: String?, @DrawableRes placeholderRes: Int) {
	ContextComponentProvider
		.fromView(this)
		.load(url)
		.placeholder(placeholderRes)
		.into(this)
}

/**
 * asDrawable lets Glide choose the drawable type the bytes decode to. The placeholder defaults to
 * ic_placeholder.
 */
fun ImageView.loadImage(image: ByteArray, @DrawableRes placeholderRes: Int = R.drawable.ic_placeholder) {
	ContextComponentProvider
		.fromView(this)
		.asDrawable()
		.load(image)
		.placeholder(placeholderRes)
		.into(this)
}

/**
 * Does nothing when the view or url is null, so any old image stays. thumbnail(0.5f) first shows a
 * half-resolution version of the same request, and DiskCacheStrategy.ALL caches both the source
 * and the transformed result.
 */
fun ImageView?.loadThumbnail(url: String?, @DrawableRes placeholderRes: Int) {
	if (this == null) return
	if (url == null) return
	ContextComponentProvider
		.fromContext(context)
		.load(url)
		.thumbnail(0.5f)
		.placeholder(placeholderRes)
		.centerCrop()
		.diskCacheStrategy(DiskCacheStrategy.ALL)
		.into(this)
}

/**
 * Same as loadThumbnail, but centre-crops before rounding the corners by 12 pixels, so the
 * rounding follows the cropped bounds.
 */
fun ImageView?.loadThumbnailRounded(url: String?, @DrawableRes placeholderRes: Int) {
	if (this == null) return
	if (url == null) return
	ContextComponentProvider
		.fromContext(context)
		.load(url)
		.thumbnail(0.5f)
		.placeholder(placeholderRes)
		.transform(CenterCrop(), RoundedCorners(12))
		.diskCacheStrategy(DiskCacheStrategy.ALL)
		.into(this)
}

/**
 * Unlike loadThumbnailRounded, no centre-crop comes before the 12-pixel corner rounding.
 */
fun ImageView?.loadRounded(url: String?, @DrawableRes placeholderRes: Int) {
	if (this == null) return
	if (url == null) return
	ContextComponentProvider
		.fromContext(context)
		.load(url)
		.thumbnail(0.5f)
		.placeholder(placeholderRes)
		.transform(RoundedCorners(12))
		.diskCacheStrategy(DiskCacheStrategy.ALL)
		.into(this)
}

/**
 * The save runs when the returned Completable is subscribed. The extension is appended to fileName, so
 * "photo" saved with the defaults becomes "photo.jpg" at quality 80.
 */
fun ImageView.saveBitmapToStorage(
	fileName: String,
	format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
	quality: Int = 80
): Completable = Completable.create { emitter ->
	this.writeBitmap(format, fileName, quality, emitter)
}

// Writes the shown image to the public Downloads folder
private fun ImageView.writeBitmap(
	format: Bitmap.CompressFormat,
	fileName: String,
	quality: Int,
	emitter: CompletableEmitter
) {
	// Any exception thrown below, for example from toBitmap, the content resolver or compress,
	// lands in the catch and goes to tryOnError.
	try {
		// Fails before any file or MediaStore row is created.
		if (this.drawable == null) {
			emitter.tryOnError(IllegalArgumentException("No image found"))
			return
		}
		// toBitmap uses the drawable's intrinsic size. A drawable without one makes it throw,
		// which the catch reports.
		val bitmap = this.drawable.toBitmap()

		// Only JPEG and PNG get an extension. Any other format yields an empty one, so "photo"
		// becomes "photo.".
		val extension =
			when (format) {
				Bitmap.CompressFormat.JPEG -> "jpg"
				Bitmap.CompressFormat.PNG -> "png"
				else -> ""
			}
		val fullFileName = "$fileName.$extension"
		var outputStream: OutputStream?
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			val mimeType =
				when (format) {
					Bitmap.CompressFormat.JPEG -> "image/jpeg"
					Bitmap.CompressFormat.PNG -> "image/png"
					else -> "image/*"
				}
			val contentValues =
				ContentValues().apply {
					put(MediaStore.MediaColumns.DISPLAY_NAME, fullFileName)
					put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
					// RELATIVE_PATH and MediaStore.Downloads exist only from API 29, which is why
					// this branch is gated on Q.
					put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
				}
			val uri =
				context.contentResolver.insert(
					MediaStore.Downloads.EXTERNAL_CONTENT_URI,
					contentValues
				)
			// insert returns null when the provider refuses the row, and that case is reported as
			// an IOException.
			if (uri == null) {
				emitter.tryOnError(IOException("Unable to insert media"))
				return
			}

			outputStream = context.contentResolver.openOutputStream(uri)
		} else {
			// Before API 29 the file is written straight into the shared Downloads directory. This
			// needs WRITE_EXTERNAL_STORAGE, and FileOutputStream overwrites an existing file of
			// the same name.
			val directory =
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
			val file = File(directory, fullFileName)
			outputStream = FileOutputStream(file)
		}

		// Only the Q branch can reach here with null, because openOutputStream may return null
		// while FileOutputStream either returns a stream or throws.
		if (outputStream == null) {
			emitter.tryOnError(IOException("Unable to create output stream"))
			return
		}

		// use closes the stream even if compress throws.
		outputStream.use {
			bitmap.compress(format, quality, it)
			it.flush()
		}

		// On API 29+ the inserted row is already in MediaStore, so the Completable completes at
		// once. Older versions complete only from the scan callback.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			emitter.onComplete()
		} else {
			// The same path as the file written above.
			val path =
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
					.toString() + "/" + fullFileName
			// scanFile is asynchronous. Completion waits for its callback, so subscribers see
			// success only after the file is indexed.
			MediaScannerConnection.scanFile(
				context,
				arrayOf(path),
				null
			) { filePath, uri ->
				onScanCompleted(emitter, filePath, uri)
			}
		}
	} catch (exception: Exception) {
		// tryOnError does not route the error to the global RxJavaPlugins handler when the
		// subscriber has already disposed.
		emitter.tryOnError(exception)
	}
}

/**
 * Completes the save once the media scan has finished.
 */
private fun onScanCompleted(
	emitter: CompletableEmitter,
	path: String?,
	uri: Uri?
) {
	emitter.onComplete()
}

/**
 * Applies the color that getViewColor returns for colorRes as a color filter over the drawable,
 * using the default SRC_ATOP mode.
 */
fun ImageView.tintImage(@ColorRes colorRes: Int) {
	setColorFilter(getViewColor(colorRes))
}
