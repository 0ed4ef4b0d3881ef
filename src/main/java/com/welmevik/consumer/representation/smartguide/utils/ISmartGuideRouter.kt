package com.welmevik.consumer.representation.smartguide.utils

/**
 * Where the smart guide goes: opened from the tiles, on to the guide of the chosen answer, and
 * back to the tiles.
 */
interface ISmartGuideRouter {
    fun navigateToSmartguide()
    fun navigateToSelf(guideNumber: Int)
    fun navigateFromSmartguideToTiles()
}
