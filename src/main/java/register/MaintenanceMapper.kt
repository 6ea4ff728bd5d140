package register

import com.cymero.mobile.data.register.entity.MaintenanceCollection
import com.cymero.mobile.domain.register.entity.MaintenanceEntity
import request.RequestMapper

/**
 * Maps the Android maintenance document to [MaintenanceEntity]. A missing Version leaves both
 * version strings null.
 */
object MaintenanceMapper : RequestMapper<MaintenanceCollection, MaintenanceEntity>() {
    override fun doMap(oldItem: MaintenanceCollection): MaintenanceEntity {
        return MaintenanceEntity(
            offline = oldItem.offline,
            store = oldItem.store,
            latestVersion = oldItem.version?.latest,
            minimumVersion = oldItem.version?.minimum
        )
    }
}
