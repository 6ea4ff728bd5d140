/*
 * Runs the profile edit screen: it binds form fields to the view model, lets the user pick an
 * avatar from the camera or gallery, and links or unlinks Google and Facebook accounts. Setup runs
 * from showLoadingAnimation, and all of it is skipped when there is no connection. Camera,
 * gallery, settings and social sign-in results return through onActivityResult, which routes them
 * by request code. The shared fields cameraImageUri, photoPath and selectedImageUri carry the
 * chosen image from the picker callbacks to BitmapLoader and finally to validateAndSave. Save
 * outcomes, link status and errors come back through view model LiveData observed in
 * observeViewModel2.
 */
package com.cymero.mobile.presentation.profile

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.facebook.AccessToken
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.extension.applyTitleStyle
import com.cymero.mobile.extension.getContextColor
import com.cymero.mobile.extension.getFocusToTextFieldEmail
import com.cymero.mobile.extension.loadBitmap
import com.cymero.mobile.extension.loadUri
import com.cymero.mobile.extension.setGenderText
import com.cymero.mobile.extension.showAccountUsedDialog
import com.cymero.mobile.extension.showAlertDialog
import com.cymero.mobile.extension.showEditBottomSheet
import com.cymero.mobile.extension.showErrorDialog
import com.cymero.mobile.extension.showKeyboard
import com.cymero.mobile.extension.showMessageAlert
import com.cymero.mobile.extension.showNoConnectionDialog
import com.cymero.mobile.extension.showPermissionDeniedDialog
import com.cymero.mobile.extension.showProfileUpdatedDialog
import com.cymero.mobile.extension.showToastRes
import com.cymero.mobile.extension.requestCameraPermission
import com.cymero.mobile.extension.requestStoragePermission
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.common.bottomdialog.WarningBottomSheet
import com.cymero.mobile.presentation.component.TextField
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.BitmapLoader
import com.cymero.mobile.utils.EditProfileValidataion
import com.cymero.mobile.utils.FacebookLogin
import com.cymero.mobile.utils.GoogleSignInHelper
import com.cymero.mobile.utils.NetworkUtils
import java.io.File
import java.io.IOException
import timber.log.Timber

class EditProfileActivity : EditProfileBaseActivity<EditProfileActivityViewModel>(),
    SocialMediaLinkDialog.SocialLinkListener,
    GoogleSignInHelper.SignInListener,
    FacebookLogin.LoginListener {

    /**
     * Output Uri given to the camera app; kept across recreation so a result that arrives after a
     * restore still knows where the photo was written.
     */
    private var cameraImageUri: Uri? = null
    /**
     * The image chosen last from camera or gallery; it is what the save button sends to
     * validateAndSave, and null means the avatar is not changed.
     */
    private var selectedImageUri: Uri? = null
    /**
     * Absolute file path of the image, set by openCamera, or by the gallery branch on SDK M and
     * lower, and passed to BitmapLoader next to the Uri.
     */
    private var photoPath: String? = null
    /**
     * True only while a Facebook login started by unlinkAccount is in progress, so
     * onActivityResult hands an unmatched result to facebookLogin once and then clears the flag.
     */
    private var awaitingSocialLoginResult: Boolean = false

    private val googleSignInHelper: GoogleSignInHelper by lazy { GoogleSignInHelper(this) }
    private val facebookLogin: FacebookLogin by lazy { FacebookLogin(this) }
    private val analyticsTracker: AnalyticsTracker by lazy { AnalyticsTracker() }

    override fun createViewModel(): EditProfileActivityViewModel {
        return viewModels<EditProfileActivityViewModel>().value
    }

    /**
     * Builds the screen after the base loading animation starts. The header is set up before the
     * connection check so the back button works offline; when offline, only the no-connection view
     * is shown and no field, button or observer is wired.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        setupHeader()
        if (!NetworkUtils.isConnected()) {
            findViewById<View>(R.id.viewNoConnection).visibility = View.VISIBLE
            return
        }
        setupAvatarButton()
        setupFields()
        setupSocialButtons()
        bindTextFields()
        observeViewModel2()
        loadInitialData()
        findViewById<MaterialButton>(R.id.button_save).setOnClickListener {
            viewModel.validateAndSave(selectedImageUri)
        }
        // FB HIDDEN
        findViewById<LinearLayout>(R.id.container_facebook).visibility = View.GONE
    }

    /**
     * The gender field gets only an error binding here; its text is set by the gender observer in
     * observeViewModel2.
     */
    private fun bindTextFields() {
        findViewById<TextField>(R.id.text_field_full_name).observeText(this,viewModel.fullName)
        findViewById<TextField>(R.id.text_field_email).observeText(this,viewModel.email)
        findViewById<TextField>(R.id.text_field_date_of_birth).observeText(this,viewModel.birthDate)
        findViewById<TextField>(R.id.text_field_full_name).observeError(this,viewModel.fullNameError)
        findViewById<TextField>(R.id.text_field_email).observeError(this,viewModel.emailError)
        findViewById<TextField>(R.id.text_field_gender).observeError(this,viewModel.genderError)
    }

    @Throws(IOException::class)
    private fun createImageFile(): File? {
        var storageDir: File? = filesDir
        var isDirReady = true
        if (storageDir == null) {
            if (getExternalFilesDir(Environment.DIRECTORY_PICTURES) == null) {
                storageDir = File(cacheDir, Environment.DIRECTORY_PICTURES)
                isDirReady = storageDir.exists() || storageDir.mkdirs()
            }
        } else {
            storageDir = File(filesDir, Environment.DIRECTORY_PICTURES)
            isDirReady = storageDir.exists() || storageDir.mkdirs()
        }
        return if (isDirReady) File.createTempFile("IMG_PROFILE", ".jpg", storageDir) else null
    }

    private fun loadInitialData() {
        viewModel.loadProfileFromPrefs()
        viewModel.loadUserProfile()
        viewModel.loadLinkedAccounts()
    }

    /**
     * Uses ACTION_PICK on the external images collection; when no app can handle it, a toast
     * naming the gallery is shown instead.
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, REQUEST_PICK_GALLERY)
        } else {
            Toast.makeText(
                this,
                getString(R.string.msg_app_not_found, getString(R.string.gallery)),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Reads the DATA column of the first row for the Uri. The cursor is closed in finally even if
     * the column is missing. A null cursor, an empty result or a null value returns the literal
     * text "Not found", not null.
     */
    private fun getFilePathFromUri(uri: Uri): String {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val result = contentResolver.query(uri, projection, null, null, null)
        var path: String? = null
        result?.run {
            try {
                if (moveToFirst()) {
                    path = getString(getColumnIndexOrThrow(projection[0]))
                }
            } finally {
                close()
            }
        }
        return path ?: "Not found"
    }

    /**
     * Decodes a downsampled bitmap from selectedImageUri and photoPath; a decode that returns null
     * leaves the avatar unchanged, and an IOException is only logged.
     */
    private fun showSelectedImage() {
        selectedImageUri?.let { uri ->
            try {
                BitmapLoader.decodeSampledBitmap(
                    this,
                    uri,
                    photoPath
                )?.let { findViewById<ImageView>(R.id.image_view_avatar).loadBitmap(it) }
            } catch (e: IOException) {
                Timber.d(e)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera, gallery and Google results are handled only on RESULT_OK. The settings screens
        // re-check the permission on any result, and a pending Facebook login gets any result.
        if (resultCode == Activity.RESULT_OK) {
            when {
                // The camera writes into cameraImageUri and returns no data, so that Uri becomes
                // the selection; a null Uri, for example when no file was created, skips this
                // branch.
                requestCode == REQUEST_CAPTURE_IMAGE && cameraImageUri != null -> {
                    selectedImageUri = cameraImageUri
                    showSelectedImage()
                }
                requestCode == REQUEST_PICK_GALLERY && data != null -> {
                    selectedImageUri = data.data
                    // On SDK M and lower the gallery Uri is also turned into a file path for
                    // BitmapLoader.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        selectedImageUri?.run {
                            photoPath = getFilePathFromUri(this)
                        }
                    }
                    showSelectedImage()
                }
                // Coming back from the settings screen repeats the permission request, so a
                // permission granted there opens the camera or gallery at once.
                requestCode == REQUEST_APP_DETAILS_SETTINGS_CAMERA -> requestCameraPermission { openCamera() }

                requestCode == REQUEST_APP_DETAILS_SETTINGS_GALLERY -> requestStoragePermission { openGallery() }

                // Google results are forwarded only when data is present; a RESULT_OK without data
                // is dropped.
                requestCode == REQUEST_GOOGLE_SIGN_IN -> data?.let {
                    googleSignInHelper.onActivityResult(requestCode, resultCode, data)
                }

                else -> {
                    // Any other code is treated as the Facebook login result, but only while one
                    // is pending; the flag is cleared first so a later unrelated result is not
                    // forwarded.
                    if (data != null && awaitingSocialLoginResult) {
                        awaitingSocialLoginResult = false
                        facebookLogin.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
        } else if (requestCode == REQUEST_APP_DETAILS_SETTINGS_CAMERA) {
            requestCameraPermission { openCamera() }
        } else if (requestCode == REQUEST_APP_DETAILS_SETTINGS_GALLERY) {
            requestStoragePermission { openGallery() }
        } else if (awaitingSocialLoginResult && requestCode != REQUEST_CAPTURE_IMAGE &&
            requestCode != REQUEST_PICK_GALLERY && requestCode != REQUEST_GOOGLE_SIGN_IN
        ) {
            awaitingSocialLoginResult = false
            data?.let { facebookLogin.onActivityResult(requestCode, resultCode, it) }
        }
    }

    /**
     * Only the camera output Uri and photo path are saved; they are restored in
     * onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_CAMERA_IMAGE_URI, cameraImageUri)
        outState.putString(STATE_PHOTO_PATH, photoPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        @Suppress("DEPRECATION")
        cameraImageUri = savedInstanceState.getParcelable(STATE_CAMERA_IMAGE_URI)
        photoPath = savedInstanceState.getString(STATE_PHOTO_PATH)
    }

    private fun setupAvatarButton() {
        findViewById<ImageButton>(R.id.button_change_avatar).setOnClickListener {
            showImageSourceDialog()
        }
    }

    /**
     * When the launching intent asks for it, the email field gets focus and the keyboard opens.
     * Date of birth is never editable here, and gender is picked only through its icon.
     */
    private fun setupFields() {
        if (intent.getFocusToTextFieldEmail()) focusEmailField()
        findViewById<TextField>(R.id.text_field_date_of_birth).isEnabled = false
        findViewById<TextField>(R.id.text_field_gender).setOnIconClickListener { showGenderSheet() }
    }

    private fun setupSocialButtons() {
        findViewById<LinearLayout>(R.id.container_facebook).setOnClickListener {
            showSocialMediaDialog(
                "facebook.com", viewModel.facebookLinkedData.value ?: false
            )
        }
        findViewById<LinearLayout>(R.id.container_google).setOnClickListener {
            showSocialMediaDialog(
                "google.com", viewModel.googleLinkedData.value ?: false
            )
        }
    }

    /**
     * The provider string and current linked flag go in as fragment arguments, so the dialog can
     * rebuild them after recreation. Its answer comes back through linkAccount or unlinkAccount.
     */
    private fun showSocialMediaDialog(providerType: String, isLinking: Boolean) {
        val dialog = SocialMediaLinkDialog()
        dialog.arguments = Bundle().apply {
            putString("SOCIAL_MEDIA_PROVIDER_TYPE", providerType)
            putBoolean("IS_LINKING", isLinking)
        }
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
        dialog.show(supportFragmentManager, WarningBottomSheet.LOG_TAG)
    }

    private fun observeViewModel2() {
        with(viewModel) {
            gender.observe(this@EditProfileActivity) { gender ->
               gender?.run {
                   findViewById<TextField>(R.id.text_field_gender)
                       .setGenderText(this)
               }
            }
            accountLinkedData.observe(this@EditProfileActivity,NonNullObserver { isLinked ->
                showToastRes(if (isLinked) R.string.toast_success_linking_socmed_account else R.string.toast_success_unlinking_socmed_account)
            })
            googleLinkedData.observe(this@EditProfileActivity,NonNullObserver { isLinked ->
                setLinkStatusText(findViewById(R.id.text_view_google_status), isLinked)
            })

            facebookLinkedData.observe(this@EditProfileActivity,NonNullObserver { isLinked ->
                setLinkStatusText(findViewById(R.id.text_view_facebook_status), isLinked)
            })

            // Only SUCCESS, FAILED and the two no-connection statuses get a response; any other
            // status does nothing. SUCCESS closes the screen once the updated dialog calls back.
            validationResult.observe(this@EditProfileActivity,NonNullObserver { status ->
                status.run {
                    when{
                        this.status == EditProfileValidataion.SUCCESS ->  this@EditProfileActivity.showProfileUpdatedDialog { finish() }
                        this.status == EditProfileValidataion.FAILED ->  this@EditProfileActivity.showMessageAlert(getString(R.string.general_profile_editprofile_prompterrorupdateprofile_body))
                        this.status == EditProfileValidataion.INTERNET_INACTIVE || this.status == ExceptionStatus.NO_CONNECTION-> this@EditProfileActivity.showNoConnectionDialog()
                    }
                }
            })

            // The payload is cast to Uri; any other type reaches loadUri as null.
            imageResult.observe(this@EditProfileActivity,NonNullObserver { uri ->
                findViewById<ImageView>(R.id.image_view_avatar).loadUri(uri.data as? Uri)
            })

            // Shows the account-in-use dialog only when the flag is true; false is ignored.
            linkingFailed.observe(this@EditProfileActivity,NonNullObserver { message ->
                if (message){
                    this@EditProfileActivity.showAccountUsedDialog()
                }
            })
        }
    }

    /**
     * Linked shows the linked text in green; not linked shows the other text in gray.
     */
    private fun setLinkStatusText(textView: TextView, isLinked: Boolean) {
        textView.text =
            if (isLinked) getString(R.string.account_status_linked) else getString(R.string.account_status_not_linked)
        textView.setTextColor(getContextColor(if (isLinked) R.color.green_27ae60 else R.color.gray_a8a8a8))
    }

    /**
     * Passes the current gender, possibly null, to the sheet; the chosen value is written back to
     * viewModel.gender, which fires the observer that updates the gender field text.
     */
    private fun showGenderSheet() {
        showEditBottomSheet(viewModel.gender.value, {
            viewModel.gender.value = it
        })
    }

    /**
     * The item index follows the order of R.array.dialog_choose_image: 0 goes to the camera flow,
     * 1 to the gallery flow, and any other index is ignored.
     */
    private fun showImageSourceDialog() {
        AlertDialog.Builder(this).setTitle(R.string.general_profile_editprofile_promptuploadphoto_headernav)
            .setItems(resources.getStringArray(R.array.dialog_choose_image)) { _, which ->
                when (which) {
                    0 -> requestCameraPermission { openCamera() }
                    1 -> requestStoragePermission { openGallery() }
                }
            }.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For the camera, an empty result array shows the no-camera alert. A denial shows a dialog
        // whose right button opens app settings with the camera settings code, so the return is
        // handled in onActivityResult.
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (grantResults.isEmpty()) {
                showAlertDialog(
                    getString(R.string.generic_dialognocamera_header),
                    getString(R.string.generic_dialognocamera_body)
                )
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                showPermissionDeniedDialog(
                    getString(R.string.generic_dialognopermission_camerabody),
                    onRight = {
                        openAppSettings(REQUEST_APP_DETAILS_SETTINGS_CAMERA)
                    })
            }
        } else if (requestCode == REQUEST_CODE_GALLERY && !grantResults.isEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery()
            } else {
                showPermissionDeniedDialog(
                    getString(R.string.generic_dialognopermission_photolibrary_body),
                    onRight = {
                        openAppSettings(REQUEST_APP_DETAILS_SETTINGS_GALLERY)
                    })
            }
        }
    }

    /**
     * Opens this app's details page in system settings for the given request code; if no activity
     * can show it, nothing happens.
     */
    private fun openAppSettings(requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        if (intent.resolveActivity(packageManager) != null)
            startActivityForResult(intent, requestCode)
    }

    /**
     * Creates the output file first. An IOException shows an error alert, while a null file,
     * meaning the folder could not be made, returns silently. photoPath and cameraImageUri are set
     * before the camera app is looked up, so they stay set even when the not-found toast is shown.
     */
    private fun openCamera() {
        val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (e: IOException) {
            Timber.d(e)
            showMessageAlert(
                getString(R.string.general_profile_editprofile_prompterrorimageload_body)
            )
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            photoPath = photoFile.absolutePath
            // The FileProvider authority comes from the string resource and has to match the
            // provider declared for the app.
            cameraImageUri = FileProvider.getUriForFile(
                this, getString(R.string.file_provider_authorities), photoFile
            )
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            // Grant the camera app read/write access to the output Uri on older Android versions
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                pictureIntent.clipData = ClipData.newRawUri("", cameraImageUri)
                pictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            if (pictureIntent.resolveActivity(packageManager) != null) {
                startActivityForResult(pictureIntent, REQUEST_CAPTURE_IMAGE)
            } else {
                Toast.makeText(this, R.string.msg_app_not_found, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun focusEmailField() {
        findViewById<TextField>(R.id.text_field_email).requestFocus()
        showKeyboard()
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_profile

    private fun setupHeader() {
        findViewById<AppCompatTextView>(R.id.tvHeaderNav).applyTitleStyle()
        findViewById<AppCompatTextView>(R.id.tvHeaderNav).text =
            getString(R.string.title_edit_profile)
        findViewById<ImageView>(R.id.ivNavBack).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Request codes for activity results (1, 2, 7, 8, 123) and for permission results (1002, 1003)
     * are kept in separate ranges, and onActivityResult routes any code it does not list to the
     * pending Facebook login.
     */
    companion object {
        private const val REQUEST_PICK_GALLERY = 1
        private const val REQUEST_CAPTURE_IMAGE = 2
        private const val REQUEST_GOOGLE_SIGN_IN = 123
        private const val REQUEST_APP_DETAILS_SETTINGS_CAMERA = 8
        private const val REQUEST_APP_DETAILS_SETTINGS_GALLERY = 7
        private const val REQUEST_CODE_CAMERA = 1002
        private const val REQUEST_CODE_GALLERY = 1003
        private const val STATE_CAMERA_IMAGE_URI = "state_camera_image_uri"
        private const val STATE_PHOTO_PATH = "state_photo_path"
    }

    /**
     * The screen can be left only when the view model reports a phone; otherwise an error dialog
     * is shown, and accepting it moves focus to the email field.
     */
    override fun onBackPressed() {
        if (viewModel.hasPhone()) super.onBackPressed()
        else showErrorDialog(onAccepted = { focusEmailField() }, onCancelled = null)
    }

    /**
     * toString() turns a null token or first name into the text "null" before they are passed to
     * the view model with the Google provider name.
     */
    override fun onSignInSuccess(idToken: String?, firstName: String?, lastName: String?, email: String?) {
        viewModel.linkAccount(idToken.toString(), firstName.toString(), "google.com")
    }

    override fun onSignInFailure() {}

    /**
     * Called from the social dialog; it only asks the view model to refresh the status of the
     * given provider.
     */
    override fun linkAccount(socialMediaType: String) {
        viewModel.refreshLinkStatus(socialMediaType)
    }

    /**
     * Starts a sign-in for the provider. Google reports back through onSignInSuccess. Any other
     * type goes to Facebook, with the pending flag set before login so onActivityResult can route
     * the result, and cleared if login is cancelled.
     */
    override fun unlinkAccount(socialMediaType: String) {
        if (socialMediaType == "google.com") {
            googleSignInHelper.signIn(this)
        } else {
            awaitingSocialLoginResult = true
            facebookLogin.login(this, cancelled = {
                awaitingSocialLoginResult = false
            })
        }
    }

    /**
     * For Facebook the profile id is passed first and the access token text second, together with
     * the Facebook provider name.
     */
    override fun onProfileLoaded(token: AccessToken, id: String, email: String, fullName: String) {
        viewModel.linkAccount(id, token.token, "facebook.com")
    }

    override fun onError() {}
}
