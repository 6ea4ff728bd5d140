/*
 * Holds the state of a payment-proof upload: the chosen local file, an in-progress flag and a
 * message, each exposed as read-only LiveData over a private mutable one. upload2 runs the upload
 * use case with the order id and image Uri and keeps its subscription through addDisposable.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.presentation.common.base.BaseViewModel
import app.rx.ErrorConsumer
import order.usecase.UploadOrderImageUseCase
import java.io.File

class UploadProofPaymentViewModel(
    private val uploadUseCase: UploadOrderImageUseCase
) : BaseViewModel() {

    private val mutableSelectedFile = MutableLiveData<File?>()
    val selectedFile: LiveData<File?> = mutableSelectedFile

    private val mutableUploading = MutableLiveData<Boolean>()
    val uploading: LiveData<Boolean> = mutableUploading

    private val mutableErrorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = mutableErrorMessage

    /**
     * Derived from selectedFile, true whenever a file is set.
     */
    val hasFile: LiveData<Boolean> = selectedFile.map { it != null }

    fun setSelectedFile(file: File?) {
        // The previously chosen file is deleted from disk before being replaced, so passing null
        // both clears the selection and removes the old file.
        selectedFile.value?.delete()
        mutableSelectedFile.value = file
    }

    fun upload2(orderId: String, uri: Uri) {
        val params: Map<String, Any?> = mapOf(
            "ORDER_ID" to orderId,
            "IMAGE_URI" to uri
        )

        // postValue lets these updates come from whichever thread the use case reports on;
        // uploading goes true on subscribe and back to false on either outcome, with the emitted
        // value or null going to errorMessage.
        addDisposable(
            uploadUseCase.execute(params)
                .doOnSubscribe {
                    mutableUploading.postValue(true)
                }
                .subscribe(ConsumerAdapter {
                    mutableUploading.postValue(false)
                    mutableErrorMessage.postValue(it)
                }, object : ErrorConsumer() {
                    override fun onError(it: KFCHttpException) {
                        mutableUploading.postValue(false)
                        mutableErrorMessage.postValue(null)
                    }
                })
        )
    }

}
