// Fills the stand-in backend from stubs/backend-data.json: accounts, their Firestore documents (User,
// Profile, LoyaltyInfo, Addresses), Maintenance/Android and Maintenance/Global, CateringTiers, held vouchers and Storage
// files.
package stubbackend

object Seed {
    fun apply(data: Map<String, Any?>) {
        val settings = data.obj("settings")
        DocStore.set("Maintenance/Android", settings.obj("maintenance"))
        DocStore.set("Maintenance/Global", settings.obj("global"))
        settings.arr("cateringTiers").forEach { DocStore.set("CateringTiers/" + it.str("id"), it) }
        for (u in data.arr("users")) {
            val uid = u.str("uid")!!
            @Suppress("UNCHECKED_CAST")
            val providers = (u["providers"] as? Map<String, Any?>).orEmpty().mapValues { it.value.toString() }
            AuthAccounts.add(AuthAccounts.Account(uid, u.str("email"), u.str("password"), u.str("phone"), u.obj("profile").str("FullName"), providers.toMutableMap()))
            user(uid, u.obj("user"), u.obj("profile"), u.obj("loyalty"))
            u.arr("addresses").forEach { DocStore.set("User/$uid/Addresses/" + it.str("documentId"), it) }
            u.arr("vouchers").forEach { Vouchers.give(uid, it.str("voucherId")!!) }
            u.obj("goPay").takeIf { it.isNotEmpty() }?.let { Functions.setGoPayAccount(uid, LinkedHashMap(it)) }
        }
        data.obj("files").forEach { (path, text) -> StorageFiles.put(path, text.toString().toByteArray()) }
    }

    fun user(uid: String, user: Map<String, Any?>, profile: Map<String, Any?>, loyalty: Map<String, Any?>) {
        DocStore.set("User/$uid", user)
        DocStore.set("User/$uid/Profile/$uid", profile)
        DocStore.set("User/$uid/LoyaltyInfo/$uid", loyalty)
    }
}
