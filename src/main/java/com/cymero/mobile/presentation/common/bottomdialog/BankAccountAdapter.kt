/*
 * Lists bank accounts in a RecyclerView. Each row shows the name, the formatted account number and
 * a logo taken from Firebase Storage by path. Binding resolves the stored path to a download URL
 * asynchronously, while the copy action hands the raw account number to the callback supplied by
 * the owner.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBankAccountBinding
import com.google.firebase.storage.FirebaseStorage
import com.cymero.mobile.R
import com.cymero.mobile.domain.order.entity.BankAccountInformationEntity
import com.cymero.mobile.extension.clickWithDebounce
import com.cymero.mobile.extension.isLastIndex
import com.cymero.mobile.extension.loadUriWithPlaceholder
import timber.log.Timber

internal class BankAccountAdapter(
    private val onCopyToClipboard: (String) -> Unit
) : ListAdapter<BankAccountInformationEntity, BankAccountAdapter.BankAccountViewHolder>(BankAccountInformationEntity.DIFF_UTIL) {

    private val storage = FirebaseStorage.getInstance()

    override fun onBindViewHolder(holder: BankAccountViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BankAccountViewHolder(ItemBankAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class BankAccountViewHolder(private val binding: ItemBankAccountBinding) : RecyclerView.ViewHolder(binding.root) {

        // Path from the most recent bind, kept so that a late download result for an earlier item
        // can be recognised after the holder is recycled.
        private var logoPath: String? = null

        fun bind(bank: BankAccountInformationEntity) = binding.run {
            loadLogo(bank.image)
            textName.text = bank.name
            textAccountNumber.text = itemView.resources.getString(R.string.template_account_number, bank.accountNumber)
            actionCopy.clickWithDebounce {
                onCopyToClipboard(bank.accountNumber)
            }
            // No divider below the last bank in the list
            divider.isVisible = !currentList.isLastIndex(bank)
        }

        private fun loadLogo(url: String) {
            logoPath = url
            // Resetting to the placeholder first means a recycled row does not keep showing the
            // previous bank's logo while the new URL is pending.
            binding.imageViewLogo.setImageResource(R.drawable.ic_placeholder)
            storage.reference.child(url).downloadUrl
                .addOnSuccessListener {
                    // Drops the result if this holder has since been bound to another path; for
                    // example, bind A then B, and A's URL arriving last is ignored.
                    if (logoPath != url) return@addOnSuccessListener
                    binding.imageViewLogo.loadUriWithPlaceholder(it, R.drawable.ic_placeholder)
                }
                .addOnFailureListener {
                    // On failure the image view keeps the placeholder, and the error is
                    // only logged.
                    logError(it)
                }
        }

        private fun logError(it: Exception) {
            Timber.e(it)
        }
    }
}
