/*
 * Runs the settings data source's status check as a single-result use case and ignores the input
 * map.
 */
package setting.usecase

import app.usecase.base.SingleUseCase
import io.reactivex.Single
import setting.data.SettingDataSource

class CheckStatusUseCase constructor(
    private val repository: SettingDataSource
) : SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        return repository.checkStatus()
    }
}
