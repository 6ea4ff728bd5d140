/*
 * Asks the settings data source to switch language, using the Language stored under the "LANGUAGE"
 * key. A missing or non-Language value makes the cast throw.
 */
package setting.usecase

import app.usecase.base.SingleUseCase
import io.reactivex.Single
import setting.data.SettingDataSource
import util.codec.Language

class ChangeLanguageUseCase  constructor(
    private val repository: SettingDataSource
) : SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        return repository.changeLanguage(data["LANGUAGE"] as Language)
    }
}
