package util.codec

/**
 * Only these two values exist; ChangeLanguageUseCase expects one under "LANGUAGE".
 */
sealed class Language {
    object First : Language()
    object Second : Language()
}
