/*
 * Non-cancelable bottom sheet that stays open until the app holds fine or coarse location
 * permission. Its button opens the app's system settings page. onResume checks the permission on
 * every resume, so returning from settings with access granted closes the sheet.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogRequiredLocationPermissionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cymero.mobile.extension.hasPermission
import com.cymero.mobile.extension.openAppSettings
import com.cymero.mobile.extension.requireAppCompatActivity

class LocationPermissionDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; the binding getter throws if it is read before then.
     */
    private var _binding: DialogRequiredLocationPermissionBinding? = null
    private val binding: DialogRequiredLocationPermissionBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogRequiredLocationPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val context = requireActivity()
        // Close once location access has been granted, e.g. after returning from the settings screen
        if (context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || context.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so back presses and taps outside the sheet cannot close it.
        this.isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun navigateToSettings() {
        requireAppCompatActivity().openAppSettings()
    }

    private fun setupListeners() = binding.run {
        // The permission is not requested from here; the user grants it on the settings screen.
        enableLocationButton.setOnClickListener {
            navigateToSettings()
        }
    }
}
