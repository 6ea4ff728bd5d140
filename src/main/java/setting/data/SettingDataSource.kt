package setting.data

import com.cymero.mobile.domain.setting.entity.TickerEntity
import io.reactivex.Single
import util.codec.Language

/**
 * App settings: the ticker shown on a screen and the app language.
 */
interface SettingDataSource {

    fun getTicker(token: String, screen: String): Single<TickerEntity>

    fun checkStatus(): Single<Boolean>

    fun changeLanguage(language: Language): Single<Boolean>
}
