/*
 * Immutable holder for an Int icon with title and description strings, compared by value.
 */
package com.welmevik.authorization.introduction

data class IntroductionSliderProps(
    val imageIcon: Int,
    val title: String,
    val description: String
)
