package app.ui

import com.lanvirex.fy.main.feature.home.presentation.entity.LanguageEntity
import coroutines.LanguageMapper
import language.Language

/** The language this entity's tag names, or null for an unknown tag. */
fun LanguageEntity.toLangCode(): Language? = LanguageMapper.toLanguageType(this)
