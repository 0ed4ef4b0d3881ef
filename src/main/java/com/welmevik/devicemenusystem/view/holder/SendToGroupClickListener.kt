/*
 * On a click, turns each supported settings prop in the list into one SendToGroupProps entry and
 * hands the whole list, wrapped in SendToGroupGroupProps, to the holder's listener. Boolean rows
 * send 1 or 0, numerical rows send their current value with the unit as helper text, time rows
 * send their time, text rows send their hint, and option groups send their first visible option.
 * Items of any other type are skipped without notice, so the sent list can be shorter than the
 * input, and an empty input still produces a call with an empty list.
 */
package com.welmevik.devicemenusystem.view.holder

import android.view.View

import com.welmevik.devicemenusystem.props.BooleanProps
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.props.OptionGroupProps
import com.welmevik.devicemenusystem.props.OptionProps
import com.welmevik.devicemenusystem.props.SendToGroupGroupProps
import com.welmevik.devicemenusystem.props.SendToGroupProps
import com.welmevik.devicemenusystem.props.TextSettingsProps
import com.welmevik.devicemenusystem.props.TimeSettingsProps

internal class SendToGroupClickListener(private val holder: SendToGroupViewHolder, private val iterable: List<Any>) : View.OnClickListener {
    override fun onClick(v: View) {
        // The list is filled inside also before the wrapper is built, so the listener receives it
        // complete, in input order.
        holder.listener.onSendToGroupClick(SendToGroupGroupProps(mutableListOf<SendToGroupProps>().also { sendToGroupPropList ->
            iterable.forEach { group: Any ->
                when (group) {
                    is BooleanProps -> {
                        // For example, a checked row with parameter id 47 becomes the pair "47"
                        // and "1"; an unchecked one sends "0".
                        sendToGroupPropList.add(
                                SendToGroupProps(group.parameterId.toString(),
                                        (if (group.checked) 1 else 0).toString(),
                                        title = group.title,
                                        textHelper = "")
                        )
                    }
                    is NumericalProps -> {
                        // The unit goes into the helper text, so a receiver can show the value
                        // with its unit without reading the original prop.
                        sendToGroupPropList.add(SendToGroupProps(group.parameterId.toString(),
                                group.currentValue.toString(),
                                title = group.text,
                                textHelper = group.unit))
                    }
                    is TimeSettingsProps -> {
                        sendToGroupPropList.add(SendToGroupProps(group.parameterId.toString(), group.time.toString(), title = group.text, textHelper = ""))
                    }
                    is TextSettingsProps -> {
                        // The hint, not any text typed into the field, is sent as the value.
                        sendToGroupPropList.add(SendToGroupProps(group.parameterId.toString(), value = group.hint, title = group.text, textHelper = ""))
                    }
                    is OptionGroupProps -> {
                        // Only the first visible option of the group is sent
                        val option: OptionProps? = group.list.find { item -> item.visible }
                        // If no option is visible, the entry is still added, with empty strings
                        // for the parameter id, title and header arguments.
                        sendToGroupPropList.add(SendToGroupProps(option?.parameterId?.toString() ?: "", option?.title
                                ?: "", option?.header ?: "", ""))
                    }
                }
            }
        }))
    }

}
