package com.cymero.mobile.presentation.order

import tf.k_2

@k_2
enum class OttopayRegenerateStatus {
    SUCCESS, EXPIRED
}
