package app.lang

/** language.Language under the name the text translation uses. */
typealias LangCode = language.Language
