package com.welmevik.consumer.representation.smartguide.props

/**
 * One answer of a smart-guide question; guideNumber is the guide it leads to.
 */
class SmartguideAnswerProps(
    @JvmField val text: String?,
    @JvmField val guideNumber: Int,
    @JvmField val eventId: Int
)
