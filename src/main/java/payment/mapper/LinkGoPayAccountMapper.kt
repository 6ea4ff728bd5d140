/*
 * Turns a GoPay account linking response into a LinkGoPayAccountEntity, converting account status
 * through AccountStatus.from and picking up to three activation links from the action list by
 * name. Each link is looked up on its own, so any subset may be null; metadata becomes a Metadata
 * holding only referenceId, or null when absent.
 */
package payment.mapper

import com.cymero.mobile.data.common.base.ResponseWithResult
import com.cymero.mobile.data.payment.entity.LinkGoPayAccountResponse
import com.cymero.mobile.domain.payment.entity.LinkGoPayAccountEntity
import request.RequestMapper

object LinkGoPayAccountMapper : RequestMapper<ResponseWithResult<LinkGoPayAccountResponse>, LinkGoPayAccountEntity>() {

    override fun doMap(oldItem: ResponseWithResult<LinkGoPayAccountResponse>): LinkGoPayAccountEntity {
        with(oldItem.data) {
            return LinkGoPayAccountEntity(
                statusCode = statusCode,
                paymentType = paymentType,
                accountId = accountId,
                accountStatus = LinkGoPayAccountEntity.AccountStatus.from(accountStatus),
                activationLinkApp = oldItem.data.actions
                    ?.firstOrNull { it.name == "activation-link-app" }
                    ?.let {
                        // The first action named "activation-link-app" wins; a null actions list
                        // or no match leaves the field null. Unlike the charge mapper's
                        // verification links, these links carry no orderId.
                        LinkGoPayAccountEntity.ActivationLink(
                            name = it.name,
                            method = it.method,
                            url = it.url
                        )
                    },
                activationLinkUrl = oldItem.data.actions
                    ?.firstOrNull { it.name == "activation-link-url" }
                    ?.let {
                        LinkGoPayAccountEntity.ActivationLink(
                            name = it.name,
                            method = it.method,
                            url = it.url
                        )
                    },
                activationLinkDeeplink = oldItem.data.actions
                    ?.firstOrNull { it.name == "activation-deeplink" }
                    ?.let {
                        // Matching uses exact, case-sensitive ==, so an action whose name differs
                        // in any way from "activation-deeplink" leaves this field null.
                        LinkGoPayAccountEntity.ActivationLink(
                            name = it.name,
                            method = it.method,
                            url = it.url
                        )
                    },
                metadata = metadata?.let { LinkGoPayAccountEntity.Metadata(referenceId = it.referenceId) }
            )
        }
    }
}
