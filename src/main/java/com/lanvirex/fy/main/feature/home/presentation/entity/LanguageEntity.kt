/*
 * Pairs a language tag with its display name.
 */
package com.lanvirex.fy.main.feature.home.presentation.entity

import annotations.Kept

@Kept
data class LanguageEntity(
    val tag: String,
    val name: String
){
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected: Boolean = false
}
