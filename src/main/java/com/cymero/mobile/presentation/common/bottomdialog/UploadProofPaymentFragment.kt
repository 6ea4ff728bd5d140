/*
 * A bottom dialog that lets the user take or pick a payment-proof image, previews it, and uploads
 * it for the order id passed in its arguments. Picking goes through the permission launchers
 * first, then the camera or document launcher, which hands a File to the view model. The view
 * model's LiveData then drives the preview, the confirm button state and the loading indicator. An
 * error message from the view model is forwarded to the parent fragment manager under
 * "request_upload_proof", and the dialog closes.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.cymero.mobile.R
import com.cymero.mobile.extension.showPhotoPickerDialog
import com.cymero.mobile.extension.copyUriToTempFile
import com.cymero.mobile.extension.hasAllPermissions
import com.cymero.mobile.extension.hasPermission
import com.cymero.mobile.extension.loadFile
import com.cymero.mobile.extension.getMediaPermissions
import com.cymero.mobile.extension.requireAppCompatActivity
import com.cymero.mobile.extension.clickWithDebounce
import com.cymero.mobile.extension.showRequiredPermissionMessage
import com.cymero.mobile.extension.getStoragePermissions
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DialogUploadProofPaymentBinding
import java.io.File

@AndroidEntryPoint
class UploadProofPaymentFragment : HiltBottomDialogBaseSecondary<DialogUploadProofPaymentBinding>() {

    private val viewModel: UploadProofPaymentViewModel by viewModels()

    /**
     * Read from the arguments on each access; it is null unless the fragment was built through
     * newInstance.
     */
    private val orderId: String? get() = arguments?.getString("ORDER_ID")

    /**
     * Keeps the file the camera writes into between launching the capture and its result callback,
     * so that callback can hand the same file to the view model.
     */
    private var tempImageFile: File? = null

    companion object {
        fun newInstance(orderId: String): UploadProofPaymentFragment {
            val fragment = UploadProofPaymentFragment()
            val bundle = Bundle().apply { putString("ORDER_ID", orderId) }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogUploadProofPaymentBinding {
        return DialogUploadProofPaymentBinding.inflate(inflater, container, false)
    }

    /**
     * If the permission is granted, openCamera runs again and now passes its permission check; if
     * it is denied, only a message is shown.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) {
                requireAppCompatActivity().showRequiredPermissionMessage(R.string.generic_dialognopermission_camerabody) {}
            } else {
                openCamera()
            }
        }

    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = result.all { it.value }
            if (!granted) {
                requireAppCompatActivity().showRequiredPermissionMessage(R.string.message_permission_storage) {}
            } else {
                // Runs the check again, which now finds the permissions and opens the picker.
                checkStoragePermissionAndPick()
            }
        }

    private val captureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isCaptured ->
            if (isCaptured) {
                // Only a successful capture publishes the file; on a cancel the view model keeps
                // its previous selection.
                viewModel.setSelectedFile(tempImageFile)
            }
        }

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                // Copies the picked document to a local temp file, so submitProof can share it
                // through FileProvider just like a camera image.
                val file = requireContext().copyUriToTempFile(uri, suffix = ".jpg")
                viewModel.setSelectedFile(file)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        observeViewModel()
    }

    private fun setupClickListeners() {
        binding.buttonUpload.clickWithDebounce {
            requireAppCompatActivity().showPhotoPickerDialog(
                { openCamera() },
                { checkStoragePermissionAndPick() }
            )
        }

        binding.buttonConfirm.clickWithDebounce {
            submitProof()
        }
    }

    private fun submitProof() {
        // Needs a selected file and an order id from newInstance; if either is null, the `!!`
        // operators throw.
        val fileUri = FileProvider.getUriForFile(
            requireContext(),
            getString(R.string.file_provider_authorities),
            viewModel.selectedFile.value!!
        )
        viewModel.upload2(orderId = orderId!!, uri = fileUri)
    }

    private fun observeViewModel() {
        viewModel.selectedFile.observe(viewLifecycleOwner) { file ->
            binding.imagePreview.isVisible = file != null && file.exists()
            if (file != null) {
                binding.imagePreview.loadFile(file)
            }
        }

        viewModel.hasFile.observe(viewLifecycleOwner) { hasFile ->
            binding.buttonConfirm.isEnabled = hasFile
        }

        viewModel.uploading.observe(viewLifecycleOwner) { uploading ->
            setLoadingVisible(uploading)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMsg ->
            if (errorMsg != null) {
                // The error text travels under the key "PATH" in the result bundle.
                val bundle = Bundle().apply { putString("PATH", errorMsg) }
                parentFragmentManager.setFragmentResult("request_upload_proof", bundle)
                // Dismisses even if the state is already saved, so a late error does not throw.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun openCamera() {
        if (requireAppCompatActivity().hasPermission(Manifest.permission.CAMERA)) {
            // Named after the current time in milliseconds, with a .jpg suffix, in the default
            // temp directory.
            tempImageFile = File.createTempFile(
                System.currentTimeMillis().toString(),
                ".jpg"
            )
            val uri = FileProvider.getUriForFile(
                requireContext(),
                getString(R.string.file_provider_authorities),
                tempImageFile!!
            )
            captureLauncher.launch(uri)
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun checkStoragePermissionAndPick() {
        val appCompatActivity = requireAppCompatActivity()
        // Holding either permission set is enough to open the picker straight away; the early
        // return skips the permission request.
        val requiredPermissions = if (appCompatActivity.hasAllPermissions(getStoragePermissions()) ||
            requireActivity().hasAllPermissions(getMediaPermissions())
        ) {
            galleryLauncher.launch(arrayOf("image/jpg", "image/jpeg", "image/png"))
            return
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getMediaPermissions()
        } else getStoragePermissions()
        storagePermissionLauncher.launch(requiredPermissions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the selection unless the view is only being recreated for a configuration change.
        if (activity?.isChangingConfigurations != true) clearCapturedFile()
    }

    /**
     * Uses the same setter as the capture and gallery callbacks, passing null to drop the
     * selection.
     */
    private fun clearCapturedFile() {
        viewModel.setSelectedFile(null)
    }
}
