/*
 * Fetches ticker data from the settings data source, passing the "REQUEST_TOKEN" and "query"
 * strings from the input map. If either is missing, the cast throws.
 */
package setting.usecase

import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.setting.entity.TickerEntity
import io.reactivex.Single
import setting.data.SettingDataSource

class GetTickerUseCase constructor(private val repository: SettingDataSource) :
    SingleUseCase<TickerEntity>() {

    override fun build(data: Map<String, Any?>): Single<TickerEntity> {
        val token = data["REQUEST_TOKEN"] as String
        val query = data["query"] as String
        return repository.getTicker(token, query)
    }

}
