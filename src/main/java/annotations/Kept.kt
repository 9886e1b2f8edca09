package annotations

/** androidx.annotation.Keep under the name LanguageEntity uses. */
typealias Kept = androidx.annotation.Keep
