/*
 * SmartguideFragment implements this and hands itself to the page binding and to every answer row
 * binding.
 */
package com.welmevik.consumer.representation.smartguide.utils

import com.welmevik.consumer.representation.smartguide.props.SmartguideAnswerProps

interface ISmartguideOnClickListener {
    fun dismissSmartguide()
    fun onAnswerClick(props: SmartguideAnswerProps)
}
