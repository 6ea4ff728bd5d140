/*
 * Holds the address being edited and the outcome of saving it as a favourite, both as LiveData
 * watched by SaveAddressActivity. onSaveClicked turns a blank name into DISPLAY_ERROR. Otherwise
 * saveAddress checks the network, rewrites the selected entity in place, maps it and passes it to
 * the use case under the key ADDRESS. Progress goes out through blocking and failures through
 * errors, while a non-blank reply posts SUCCESS with the entity itself.
 */
package com.cymero.mobile.presentation.address

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.R
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.address.entity.SearchAddressEntity
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.presentation.common.Status
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.NetworkUtils
import com.cymero.mobile.utils.isNonBlank
import app.rx.ErrorConsumer
import app.error.handleException
import app.address.mapper.SearchToAddressCollectionMapper
import app.common.result.Resource
import app.address.AddressTextUseCase

class SaveAddressActivityViewModel(
    private val context: Context,
    private val saveAddressUseCase: AddressTextUseCase,
) : BaseViewModel() {

    private val selectedAddress = MutableLiveData<SearchAddressEntity>()
    private val saveResult = MutableLiveData<Resource<Any>>()

    fun getSelectedAddress() = selectedAddress
    fun getSaveResult() = saveResult

    fun setSelectedAddress(address: SearchAddressEntity) {
        selectedAddress.postValue(address)
    }

    fun onSaveClicked(name: String, note: String) {
        if (name.isNonBlank()) {
            saveAddress(name, note)
        } else {
            saveResult.postValue(Resource(ExceptionStatus.DISPLAY_ERROR))
        }
    }

    private fun saveAddress(name: String, notes: String) {
        // With no network, nothing is changed or sent and only NO_CONNECTION is reported.
        if (!NetworkUtils.isNetworkAvailable()) {
            errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }
        // If no address has been set yet, this block is skipped and no result is posted. The edits
        // stay on the entity even if the request fails. Ranking rises by one on every attempt, so
        // 2 becomes 3.
        selectedAddress.value?.apply {
            this.note = notes
            this.name = name
            isFavourite = 1
            isRecent = 0
            ranking += 1
            blocking.postValue(true)
            val disposable = saveAddressUseCase.execute(mapOf("ADDRESS" to SearchToAddressCollectionMapper.map(this)))
                .subscribe(ConsumerAdapter {
                    blocking.postValue(false)
                    // A blank reply counts as failure and posts ERROR with the generic
                    // unknown-error text.
                    if (it.isNonBlank()) {
                        saveResult.postValue(Resource(Status.SUCCESS, this@apply))
                    } else {
                        saveResult.postValue(Resource(Status.ERROR, context.resources.getString(R.string.unknown_error)))
                    }
                },
                    object : ErrorConsumer() {
                        override fun onError(it: KFCHttpException) {
                            // blocking is reset in both callbacks, so the loading state ends on
                            // success and on failure alike.
                            blocking.postValue(false)
                            it.handleException<Resource<Any>>({ res -> errors.postValue(res) })
                        }
                    })
            addDisposable(disposable)
        }
    }
}
