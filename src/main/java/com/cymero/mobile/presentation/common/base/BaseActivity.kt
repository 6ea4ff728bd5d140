/*
 * A base screen that places every subclass layout inside a shared shell layout. It also manages a
 * loading indicator, blocks the back key while the loader covers the screen, and tracks Rx
 * subscriptions, activity results and permission results. setContentView always loads the shell
 * and moves the subclass layout into the shell's container, so the progress image, cover and
 * refresh container found later come from the shell. Subclasses react through the open hooks
 * onResultOk, onResultCanceled, onPermissionGranted and onPermissionRationaleAccepted.
 */
package com.cymero.mobile.presentation.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cymero.mobile.R
import com.cymero.mobile.presentation.common.ProgressView
import com.cymero.mobile.extension.applyLocaleLegacy
import com.cymero.mobile.extension.applySavedLocale
import com.cymero.mobile.extension.debounceClick
import com.cymero.mobile.extension.openAppSettings
import com.cymero.mobile.extension.setupInsets
import com.cymero.mobile.extension.setupWindow
import com.cymero.mobile.extension.showPermissionDeniedDialog
import com.cymero.mobile.extension.showEmptyBottomSheet
import app.ids.ViewIds
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener, ProgressView {
    companion object {
        /**
         * Only results that carry this request code reach onResultOk or onResultCanceled.
         */
        const val REQUEST_CODE = 2001
    }

    protected abstract fun getLayoutId(): Int

    private var progressAnimation: AnimationDrawable? = null
    private val disposables = CompositeDisposable()
    /**
     * Stays false only while the most recent showLoading call had both show and cover set to true.
     */
    private var backAllowed: Boolean = true

    protected open fun onResultOk() {
    }

    protected open fun onResultCanceled() {
    }

    private fun inflateLayout(@LayoutRes layoutId: Int) {
        // The container is emptied before the new view is added, so repeated calls replace the
        // layout instead of stacking layouts.
        val view = layoutInflater.inflate(layoutId, null)
        val flContainer = ViewIds.flContainer
        findViewById<FrameLayout>(flContainer).removeAllViews()
        findViewById<FrameLayout>(flContainer).addView(view)
    }

    private fun hideLoading() {
        progressAnimation?.stop()
        progressAnimation = null
        findViewById<ImageView>(ViewIds.ivKFCProgress).isVisible = false
        findViewById<ImageView>(ViewIds.ivLayoutCover).isVisible = false
        backAllowed = true
    }

    /**
     * Disables pull-to-refresh and loads the animation into the progress image with Glide;
     * onCreate calls this once the shell exists.
     */
    protected open fun showLoadingAnimation() {
        val register = ViewIds.ivKFCProgress
        findViewById<SwipeRefreshLayout>(ViewIds.srlRefreshContainer).isEnabled = false
        com.bumptech.glide.Glide.with(this).load(R.drawable.kfc_loading_animation).into(findViewById<ImageView>(register))
    }

    override fun showLoading(show: Boolean, cover: Boolean) {
        // Trace: showLoading(true, true) shows the progress image and the cover and blocks back.
        // showLoading(false, true) sets backAllowed to false, but the else branch's hideLoading
        // sets it back to true, so cover has no effect when show is false.
        hideLoading()
        backAllowed = !cover
        if (show) {
            progressAnimation = findViewById<ImageView>(ViewIds.ivKFCProgress).drawable as? AnimationDrawable
            progressAnimation?.start()
            findViewById<ImageView>(ViewIds.ivKFCProgress).isVisible = true
            findViewById<ImageView>(ViewIds.ivLayoutCover).isVisible = cover
        } else {
            hideLoading()
        }
    }

    /**
     * Any other request code, and any other result code, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    onResultOk()
                }
                Activity.RESULT_CANCELED -> {
                    onResultCanceled()
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The saved locale is applied to the base context before the activity uses any resources.
        super.attachBaseContext(newBase.applySavedLocale())
    }

    /**
     * setContentView must run before showLoadingAnimation, because that method looks up shell
     * views that exist only after the shell is installed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyLocaleLegacy()
        setContentView(getLayoutId())
        setupWindow()
        setupInsets()
        showLoadingAnimation()
    }

    override fun setContentView(layoutResId: Int) {
        // Every call to setContentView(Int), including one from a subclass, installs the shell
        // again, which drops the views from earlier calls.
        super.setContentView(R.layout.activity_base)
        inflateLayout(layoutResId)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key, so the superclass never handles back while the cover
        // blocks it.
        if (keyCode == KeyEvent.KEYCODE_BACK && !backAllowed) return true
        return super.onKeyDown(keyCode, event)
    }

    protected fun addDisposable(disposable: Disposable): Boolean {
        // The result comes from CompositeDisposable.add, which returns false if the container has
        // been disposed.
        return disposables.add(disposable)
    }

    override fun onDestroy() {
        // clear disposes every tracked subscription while keeping the container usable.
        disposables.clear()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        // The base handling only passes the clicked view, which can be null, to debounceClick.
        v.debounceClick()
    }

    protected open fun onPermissionGranted() {
    }

    protected open fun onPermissionRationaleAccepted() {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Only the first grant result is checked; an empty result array does nothing.
            1001 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionGranted()
                    } else {
                        showEmptyBottomSheet()
                    }
                }
            }
            // Uses the same check, but a denial shows a dialog built from the message, cancel and
            // permission strings, with onPermissionRationaleAccepted and openAppSettings as its
            // two actions.
            1004 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        onPermissionGranted()
                    } else {
                        val message = getString(R.string.missing_read_phone_state_permission_message)
                        val negativeButton = getString(R.string.generic_dialogbutton_cancel)
                        val positiveButton = getString(R.string.permission)
                        showPermissionDeniedDialog(
                            message,
                            negativeButton,
                            positiveButton,
                            { onPermissionRationaleAccepted() },
                            { openAppSettings() }
                        )
                    }
                }
            }
        }
    }
}
