/*
 * Scans QR codes with a ZXing camera view or from an image picked from storage, and can also show
 * the user's own QR code in a dialog. Decoded text goes to the view model, and the results come
 * back through LiveData observers. Those observers choose by scan type and by QrResult kind: they
 * open outlet confirmation sheets, voucher result sheets or links, or resume scanning. Intent
 * extras can supply a QR value or a store ID, which onResume processes once each. The camera is
 * paused while a result is handled and resumed through restartScanner when dialogs close. All
 * setup runs from the showLoadingAnimation override.
 */
package com.cymero.mobile.presentation.home.qr

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import app.binding.LoyaltyCodeDialogBinding
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.cymero.mobile.R
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import com.cymero.mobile.domain.store.entity.OutletEntity
import com.cymero.mobile.extension.*
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.common.bottomdialog.PnpUnavailableDialog
import com.cymero.mobile.presentation.order.menu.OrderActivity
import com.cymero.mobile.presentation.ordertype.OrderType
import com.cymero.mobile.presentation.ordertype.OrderType.PickUpOrderType.DineInOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.PickUpOrderType.DriveThruOrderType
import com.cymero.mobile.presentation.ordertype.OrderType.PickUpOrderType.TakeAwayOrderType
import com.cymero.mobile.presentation.paypick.PickUpConfirmationDialog
import com.cymero.mobile.presentation.paypick.StoreConfirmationDialog
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.ConnectivityValidation
import com.cymero.mobile.utils.ScanQRValidation
import com.cymero.mobile.utils.openUrl
import app.ids.ViewIds
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.Serializable
import javax.inject.Inject
import com.bumptech.glide.Glide
import app.dorlaza.DorlaZaDialogFragment
import app.dorlaza.DorlaZaResult

/**
 * Implements the listener interfaces of the store, pick-up and table-service sheets and of the
 * DorlaZa dialog, so their callbacks come back here and either go on to ordering or resume
 * scanning.
 */
class ScanQRActivity : ScanQRActivityBase<ScanQRActivityViewModel>(),
    StoreConfirmationDialog.StoreConfirmationListener,
    PickUpConfirmationDialog.PickUpConfirmationListener, PnpUnavailableDialog.DialogActionListener,
    DorlaZaDialogFragment.Listener {

    /**
     * If the camera permission is granted, the scanner starts. If it is denied, a settings dialog
     * is shown, and cancelling it leaves the screen, since there is nothing to scan without the
     * camera.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            restartScanner()
        } else {
            showPermissionDialog(
                R.string.generic_dialognopermission_camerabody,
                onCancel = {
                    onBackPressed()
                }
            )
        }
    }

    /**
     * Every requested permission must be granted to open the picker. If one is denied, the
     * settings dialog is shown, but cancelling it keeps the user here because camera scanning
     * still works.
     */
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            openImagePicker()
        } else {
            showPermissionDialog(
                R.string.message_permission_storage,
                onCancel = {}
            )
        }
    }

    /**
     * GetContent passes a null uri when the user cancels the picker, and it is handed on to
     * loadImageFromUri unchanged.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            loadImageFromUri(uri)
        }

    /**
     * Stays null until setupScanner runs, so any call through ?. before then does nothing.
     */
    private var captureManager: CaptureManager? = null
    private var orderType: OrderType? = null
    private var qrValue: String? = null
    /**
     * This flag and storeIdHandled make sure a QR value or store ID from the extras is processed
     * on only one onResume, not on every return to the screen.
     */
    private var qrHandled = false
    private var storeIdHandled = false
    private var dialog: Dialog? = null
    @Inject
    lateinit var trackUtils: AnalyticsTracker
    /**
     * Decides which QrResult kinds the screen-state observer acts on and whether the bottom
     * information panel is visible.
     */
    private var scanType: ScanType = ScanType.ScanTypeDefault
    private var storeId = ""
    private var tableId = ""

    /**
     * When permission is already held, this calls restartScanner directly, which does nothing if
     * captureManager has not been created yet.
     */
    private fun requestCameraPermission() {
        if (!isPermissionGranted(Manifest.permission.CAMERA)) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            restartScanner()
        }
    }

    /**
     * Pauses the camera so no new frames are decoded while the table-service request is processed.
     * An empty storeId does nothing and leaves storeIdHandled false.
     */
    private fun processStoreScan() {
        if (storeId.isNotEmpty()) {
            captureManager?.onPause()
            viewModel.processTableService(tableId, storeId)
            storeIdHandled = true
        }
    }

    /**
     * Pauses scanning before handing the extra's QR value to the view model, and marks it handled
     * so onResume won't send it again.
     */
    private fun processQrValue() {
        val value = qrValue
        if (value != null) {
            captureManager?.onPause()
            viewModel.processQrVoucher(value)
            qrHandled = true
        }
    }

    /**
     * Asks for a square code qrSize by qrSize pixels with a logoSize square logo, or null if the
     * drawable can't be created. The bitmap comes back through the getBitmap observer, which shows
     * it with showQrDialog.
     */
    private fun setupQrLogo() {
        val qrSize = resources.getDimensionPixelSize(R.dimen.space_250)
        val logoSize = resources.getDimensionPixelSize(R.dimen.space_50)
        val logo = VectorDrawableCompat.create(resources, R.drawable.ic_group, null)
        viewModel.generateQrCode(qrSize, qrSize, logo?.toBitmap(logoSize, logoSize))
    }

    /**
     * Puts the result on the intent this activity was started with and returns that intent as
     * RESULT_OK, so the caller reads the SCAN_QR_RESULT extra.
     */
    private fun returnScanResult(result: DorlaZaResult) {
        intent.putExtra("SCAN_QR_RESULT", ScanResult(result))
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Each call adds another set of observers, so this must run only once per activity.
     */
    private fun observeViewModel2() {
        viewModel.getConnectivityValidation().observe(this, NonNullObserver {
            // A lost connection shows a dialog that can't be cancelled, and accepting it resumes
            // scanning.
            if (it == ConnectivityValidation.INTERNET_INACTIVE) {
                showNoConnectionDialog(
                    accepted = { restartScanner() },
                    cancelable = false
                )
            }
        })

        // getLoading2 holds the torch state: true turns the torch on and switches the button to
        // the flash-off icon.
        viewModel.getLoading2().observe(this, NonNullObserver {
            findViewById<DecoratedBarcodeView>(ViewIds.scanner).barcodeView.setTorch(it)
            findViewById<MaterialButton>(ViewIds.button_flash).setIconResource(
                if (it) R.drawable.ic_flash_off else R.drawable.ic_flash_on
            )
        })

        // For the voucher scan type, only StoreInfo and PnpInfo are acted on, and every other kind
        // resumes scanning. The default type handles every kind, and Empty shows the invalid-QR
        // sheet.
        viewModel.getScreenState().observe(this, NonNullObserver { content ->
            if (scanType is ScanType.ScanTypeVoucher && content is QrResult.StoreInfo) {
                trackUtils.scanQrOutlet()
                viewModel.proceedStoreInfo()
            } else if (scanType is ScanType.ScanTypeVoucher && content is QrResult.PnpInfo) {
                trackUtils.scanQrOutlet()
                viewModel.processTableService(content.tableNo, content.outletCode)
            } else if (scanType is ScanType.ScanTypeDefault) {
                if (content is QrResult.StoreInfo) {
                    trackUtils.scanQrOutlet()
                    viewModel.proceedStoreInfo()
                } else if (content is QrResult.Voucher) {
                    viewModel.processQrVoucher(content.value)
                } else if (content is QrResult.VoucherQrInternal) {
                    viewModel.processDeeplink(content.deeplink)
                } else if (content is QrResult.Link) {
                    // The scanner is not restarted here, and it resumes when the activity next
                    // calls onResume.
                    openUrl(this, content.link)
                } else if (content is QrResult.Empty) {
                    showResultBottomSheet(DorlaZaResult.InvalidQrResult)
                } else if (content is QrResult.PnpInfo) {
                    trackUtils.scanQrOutlet()
                    viewModel.processTableService(content.tableNo, content.outletCode)
                } else {
                    restartScanner()
                }
            } else {
                restartScanner()
            }
        })

        // An outlet that offers dine-in, take-away or drive-thru gets the order-type sheet if it
        // is table service, or else the store confirmation sheet. An outlet that offers none of
        // these gets the default bottom dialog.
        viewModel.getOutlet().observe(this, NonNullObserver {
            when {
                it.dineIn || it.takeAway || it.driveThru -> {
                    if (it.isTableService) {
                        showOrderTypeSheet(it)
                    } else {
                        showPayPickSheet(it)
                    }
                }

                else -> showDefaultBottomDialog(supportFragmentManager)
            }
        })

        // Expired, success and invalid-QR results are also tracked as a bounce-back, and every
        // result then opens the result sheet.
        viewModel.getResult().observe(this, NonNullObserver {
            when (it) {
                is DorlaZaResult.ExpiredResult,
                is DorlaZaResult.SuccessResult,
                is DorlaZaResult.InvalidQrResult -> trackUtils.scanQrBounceBack()

                else -> Unit
            }
            showResultBottomSheet(it)
        })

        // A plain Observer is used so that a null bitmap still reaches showQrDialog and shows the
        // placeholder.
        viewModel.getBitmap().observe(this, Observer { bitmap ->
            showQrDialog(bitmap)
        })

        // Known status codes get their own dialogs. For the other branches, data is either a
        // string resource ID or a message String. If data is null, or 1158 data is not an Int,
        // nothing is shown and restartScanner is not called.
        viewModel.getErrorState().observe(this, NonNullObserver {
            when {
                it.status == ScanQRValidation.OPERATIONAL_HOURS_NOT_MATCH_1149 -> {
                    showErrorDialog()
                }

                it.status == ScanQRValidation.CLOSED_OR_MAINTENANCE_1158 -> {
                    (it.data as? Int)?.let { message ->
                        showMessageAlert(
                            message = getString(message),
                            onPositive = { onBackPressed() },
                            cancelable = false
                        )
                    }
                }

                it.status == ExceptionStatus.NO_CONNECTION -> {
                    showNoConnectionDialog(
                        accepted = { restartScanner() }
                    )
                }

                it.status == ExceptionStatus.SERVER_CONNECTION -> {
                    it.data?.let { data ->
                        if (data is Int) {
                            showErrorStyle2Alert(
                                message = getString(data),
                                accepted = { restartScanner() },
                                cancelable = false
                            )
                        } else {
                            showErrorStyle2Alert(
                                message = data as? String,
                                accepted = { restartScanner() },
                                cancelable = false
                            )
                        }
                    }
                }

                else -> {
                    it.data?.let { data ->
                        if (data is Int) {
                            showMessageAlert(
                                message = getString(data),
                                onPositive = { restartScanner() },
                                cancelable = false
                            )
                        } else {
                            showMessageAlert(
                                message = data as? String,
                                onPositive = { restartScanner() },
                                cancelable = false
                            )
                        }
                    }
                }
            }
        })
    }


    /**
     * A missing or wrongly typed SCAN_TYPE falls back to default, and missing IDs become empty
     * strings, which onResume treats as nothing to process. This must run before
     * setupClickListeners, which reads scanType.
     */
    private fun readIntentExtras() {
        scanType = intent.getSerializableExtra("SCAN_TYPE") as? ScanType ?: ScanType.ScanTypeDefault
        orderType = intent.getSerializableExtra("orderType") as? OrderType
        qrValue = intent.getStringExtra("VALUE_QR")
        storeId = intent.getStringExtra("VALUE_STORE_ID") ?: ""
        tableId = intent.getStringExtra("VALUE_TABLE_ID") ?: ""
    }

    /**
     * Glide decodes the chosen image into a Bitmap and hands it to the view model to find a QR
     * code.
     */
    private fun loadImageFromUri(uri: Uri?) {
        Glide.with(this)
            .asBitmap()
            .load(uri)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    viewModel.decodeQr(resource)
                }

                // This target keeps no reference to the bitmap, so there is nothing to release
                // here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * This also creates the scanner, so it must run once after the layout is set.
     */
    private fun setupClickListeners() {
        hideHeaderNav()
        setupScanner()

        // Each listener ignores clicks that come within one second of the last handled one
        findViewById<MaterialButton>(ViewIds.button_back).setOnClickListener(object :
            View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                // The time is recorded only after a click is handled, so the one-second window
                // starts from that click. For example, with a click handled at 5000 ms, a click at
                // 5600 ms is ignored and one at 6100 ms passes.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return
                onBackPressed()
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })

        findViewById<MaterialButton>(ViewIds.button_upload_qr).setOnClickListener(object :
            View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return
                checkStoragePermission()
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })

        findViewById<FlexboxLayout>(ViewIds.container_show_my_qr).setOnClickListener(object :
            View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return
                // The camera stops while the user's own QR code is shown, and the dialog's dismiss
                // listener restarts it.
                captureManager?.onPause()
                setupQrLogo()
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })

        findViewById<LinearLayout>(ViewIds.container_bottom_information).visibility =
            if (scanType is ScanType.ScanTypeDefault) View.VISIBLE else View.GONE
    }

    /**
     * The decoder is limited to QR_CODE, so other barcode formats are never reported.
     * restartScanner at the end starts scanning right away.
     */
    private fun setupScanner() {
        captureManager = QrCaptureManager(
            this,
            findViewById(ViewIds.scanner)
        )
        findViewById<DecoratedBarcodeView>(ViewIds.scanner).barcodeView.decoderFactory =
            DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))

        findViewById<MaterialButton>(ViewIds.button_flash).setOnClickListener { toggleFlash() }
        restartScanner()
    }

    private fun hideHeaderNav() {
        findViewById<FrameLayout>(ViewIds.flHeaderNav).visibility = View.GONE
    }

    /**
     * A new Dialog is built on each call and kept in dialog. This lets onResume skip restarting
     * the camera while it is showing and lets onDestroy dismiss it. Dismissing it resumes
     * scanning.
     */
    private fun showQrDialog(qrCodeBitmap: Bitmap?) {
        with(LoyaltyCodeDialogBinding.inflate(layoutInflater)) {
            Dialog(this@ScanQRActivity).apply {
                setCancelable(true)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(root)

                window?.apply {
                    setLayout(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                setOnDismissListener {
                    restartScanner()
                }
                dialog = this
                if (qrCodeBitmap == null) {
                    qrImage.setImageResource(R.drawable.ic_placeholder)
                } else {
                    qrImage.setImageBitmap(qrCodeBitmap)
                }
                dialog?.show()
            }
        }
    }

    /**
     * Serializable so it can travel as the SCAN_TYPE intent extra.
     */
    sealed class ScanType : Serializable {
        object ScanTypeDefault : ScanType()
        object ScanTypeVoucher : ScanType()
    }

    /**
     * The defaults match the fallbacks readIntentExtras uses for missing extras.
     */
    data class ScanInput(
        val scanType: ScanType = ScanType.ScanTypeDefault,
        val selectedOrderType: OrderType? = null,
        val qr: String? = null,
        val storeId: String = "",
        val tableId: String = ""
    ) : Serializable

    /**
     * Sent back under SCAN_QR_RESULT by returnScanResult, and Serializable so it fits in an
     * Intent.
     */
    data class ScanResult(
        val dorlaZaResult: DorlaZaResult? = null
    ) : Serializable

    /**
     * The order type from the extras goes with the outlet, and choices made in this sheet come
     * back through the listener callbacks below.
     */
    private fun showPayPickSheet(outlet: OutletEntity) {
        StoreConfirmationDialog.newInstance(outlet, orderType).apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
        }.also {
            it.show(supportFragmentManager, StoreConfirmationDialog.TAG)
        }
    }

    /**
     * Used for table-service outlets, with its selections handled by the same listener methods as
     * the store sheet.
     */
    private fun showOrderTypeSheet(outlet: OutletEntity) {
        PickUpConfirmationDialog.newInstance(outlet, orderType).apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
        }.also {
            it.show(supportFragmentManager, PickUpConfirmationDialog.TAG)
        }
    }

    /**
     * Table-service outlets take their code and table from the outlet. Otherwise the current
     * StoreInfo screen state is used, and an empty code there returns without navigating. Without
     * that state, the outlet's own code is used if it is not empty; if it is empty, the method
     * returns.
     */
    private fun navigateToOrder(orderType: OrderType, outlet: OutletEntity) {
        val storeInfo = if (outlet.isTableService) {
            QrResult.StoreInfo(outlet.outletCode, outlet.tableId)
        } else {
            (viewModel.getScreenState().value as? QrResult.StoreInfo)?.also {
                if (it.outletCode.isEmpty()) return
            }
                ?: if (outlet.outletCode.isNotEmpty()) {
                    QrResult.StoreInfo(outlet.outletCode, outlet.tableId)
                } else return
        }

        // An empty table number of a table-service outlet is sent as "000"
        val tableNo = if (outlet.isTableService) {
            // For example, "" becomes "000", "12" stays "12", and null stays null. Outlets without
            // table service always send "".
            if (storeInfo.tableNo?.isEmpty() == true) "000" else storeInfo.tableNo
        } else {
            ""
        }

        // Only the three pick-up order types map to a mode, and any other type throws.
        val orderMode = when (orderType) {
            is DriveThruOrderType -> "DRIVE_THRU"
            is DineInOrderType -> "DINE_IN"
            is TakeAwayOrderType -> "TAKE_AWAY"
            else -> throw IllegalArgumentException("Order type is not PNP: ${this.orderType}")
        }
        // For example, DRIVE_THRU gives "DRT", and DINE_IN or TAKE_AWAY gives "PNP".
        val orderTypeMode = if (orderMode.contains("DRIVE_THRU")) "DRT" else "PNP"

        // The cart and the order type travel in the intent to OrderActivity, and this activity
        // stays on the back stack.
        ShoppingCartEntity(
            orderType = orderTypeMode,
            deliveryCharge = outlet.deliveryCharge,
            note = orderMode,
            storeAddress = outlet.address,
            storeName = outlet.name,
            storeAreaName = outlet.areaName,
            cityName = outlet.cityName,
            countryName = outlet.countryName,
            stateName = outlet.cityName,
            outletCode = outlet.outletCode,
            zipCode = outlet.zipCode,
            tableId = tableNo
        ).let {
            Intent(this, OrderActivity::class.java).apply {
                putShoppingCart(it)
                putOrderType(orderType)
            }.also { startActivity(it) }
        }
    }

    /**
     * The left button runs the caller's onCancel, and the right one opens the app settings.
     */
    private fun showPermissionDialog(messageRes: Int, onCancel: () -> Unit) {
        showPermissionDeniedDialog(
            message = getString(messageRes),
            leftText = getString(R.string.generic_dialogbutton_cancel),
            rightText = getString(R.string.generic_dialogbutton_settings),
            onLeft = onCancel,
            onRight = { openAppSettings() }
        )
    }

    /**
     * The picker opens directly only when both the storage and the media sets are granted.
     * Otherwise API 33 and up asks for the media permissions, and older versions ask for storage.
     */
    private fun checkStoragePermission() {
        if (hasAllPermissions(getStoragePermissions()) && hasAllPermissions(getMediaPermissions())) {
            openImagePicker()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                storagePermissionLauncher.launch(getMediaPermissions())
            } else {
                storagePermissionLauncher.launch(getStoragePermissions())
            }
        }
    }

    private fun openImagePicker() {
        imagePickerLauncher.launch("image/*")
    }

    /**
     * Resumes the camera and starts a decode, whose text comes back through
     * QrCaptureManager.returnResult. Every path that pauses the camera relies on this to scan
     * again.
     */
    private fun restartScanner() {
        captureManager?.onResume()
        captureManager?.decode()
    }

    /**
     * A null state counts as off, so the first tap posts true, and the getLoading2 observer then
     * turns the torch on.
     */
    private fun toggleFlash() {
        val flashState = viewModel.getLoading2().value ?: false
        viewModel.getLoading2().postValue(!flashState)
    }

    private fun showErrorDialog() {
        showDismissableDialog(supportFragmentManager) {
            restartScanner()
        }
    }

    /**
     * The viewModels() delegate gives back the instance scoped to this activity, so it lasts
     * across configuration changes.
     */
    override fun createViewModel(): ScanQRActivityViewModel {
        val viewModel: ScanQRActivityViewModel by viewModels()
        return viewModel
    }

    /**
     * Extras are read first because setupClickListeners reads scanType. The restartScanner reached
     * from requestCameraPermission does nothing before setupScanner creates captureManager, so
     * setupScanner is what actually starts the camera.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        readIntentExtras()
        requestCameraPermission()
        setupClickListeners()
        observeViewModel2()
    }

    override fun getLayoutId(): Int =
        R.layout.activity_scan_qr

    override fun onDialogAction() {
        restartScanner()
    }

    /**
     * Both dismiss callbacks call onResultOk and then resume scanning.
     */
    override fun onDismissed2() {
        onResultOk()
        restartScanner()
    }

    override fun onDismissed() {
        onResultOk()
        restartScanner()
    }

    /**
     * Only a SuccessResult ends the activity with a result, and any other result goes back to
     * scanning.
     */
    override fun onVoucherDismissed(result: DorlaZaResult) {
        if (result !is DorlaZaResult.SuccessResult) {
            restartScanner()
        } else {
            returnScanResult(result)
        }
    }

    /**
     * Overrides returnResult so decoded text goes to the view model instead of the library's
     * default result handling, and a null result becomes an empty string.
     */
    inner class QrCaptureManager(activity: Activity, barcodeView: DecoratedBarcodeView) :
        CaptureManager(activity, barcodeView) {
        override fun returnResult(result: com.journeyapps.barcodescanner.BarcodeResult?) {
            viewModel.processScanResult(result?.text ?: "")
        }
    }

    /**
     * The dismiss listener is cleared first so that dismissing the dialog here does not call
     * restartScanner while the activity is being destroyed.
     */
    override fun onDestroy() {
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
        captureManager?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    /**
     * A QR value from the extras comes first, then a store ID, and otherwise the scanner restarts
     * unless the QR dialog is showing. For example, if both VALUE_QR and VALUE_STORE_ID are given,
     * the first resume handles the QR and a later resume handles the store ID.
     */
    override fun onResume() {
        super.onResume()
        if (qrValue != null && !qrHandled) {
            processQrValue()
        } else if (storeId.isNotEmpty() && !storeIdHandled) {
            processStoreScan()
        } else if (dialog?.isShowing != true) {
            restartScanner()
        }
    }

    /**
     * Lets the capture manager save its own state into the same bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }

    /**
     * This and the "2" variants below map each selection from either sheet to the same order type,
     * and a null outlet does nothing.
     */
    override fun onDriveThruSelected(outletDetail: OutletEntity?) {
        outletDetail?.let {
            navigateToOrder(DriveThruOrderType, it)
        }
    }

    override fun onTakeAwaySelected(outletDetail: OutletEntity?) {
        outletDetail?.let {
            navigateToOrder(TakeAwayOrderType, it)
        }
    }

    override fun onDineInSelected(outletDetail: OutletEntity?) {
        outletDetail?.let {
            navigateToOrder(DineInOrderType, it)
        }
    }

    override fun onDriveThruSelected2(outletDetail: OutletEntity?) {
        outletDetail?.let {
            navigateToOrder(DriveThruOrderType, it)
        }
    }

    /**
     * The cashier take-in choice is ordered as TakeAwayOrderType.
     */
    override fun onTakeInCashierSelected(outletDetail: OutletEntity?) {
        outletDetail?.let {
            navigateToOrder(TakeAwayOrderType, it)
        }
    }

    override fun onDineInSelected2(outletDetail: OutletEntity?) {
        outletDetail?.let {
            navigateToOrder(DineInOrderType, it)
        }
    }
}
