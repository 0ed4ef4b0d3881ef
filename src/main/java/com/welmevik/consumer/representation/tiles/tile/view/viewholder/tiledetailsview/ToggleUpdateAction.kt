/*
 * Applies a toggle change once demo access allows it. Three gates (device online, edit rights,
 * settings subscription) each show a message and uncheck the button after 500 ms when they fail.
 * Otherwise it flips the props state, sets the numeric value and label, and sends the props to the
 * listener through the shared updateProps list.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import com.welmevik.consumer.databinding.ItemTileDetailsToggleBinding
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsToggleProps

internal class ToggleUpdateAction(
    private val view: TileDetailsToggleView,
    private val binding: ItemTileDetailsToggleBinding,
    private val props: TileDetailsToggleProps
) : () -> Unit {
    override fun invoke() {
        // Each gate needs its LiveData to hold a value, because the !! throws on null.
        if (view.groupManager.online.value!!.not()) {
            view.viewModel.showDeviceOffline()
            // This returns before props.isToggled is flipped, so only the button is reset and the
            // props keep their state.
            binding.detailsToggleButton.postDelayed(ResetToggleRunnable(binding), 500)
            return
        }
        if (view.accessManager.canEditProducts.value!!.not()) {
            view.viewModel.showNoAccess()
            binding.detailsToggleButton.postDelayed(ResetToggleRunnable(binding), 500)
            return
        }
        if (view.accessManager.isSettingsSubscription.value!!.not()) {
            view.viewModel.showNoSubscription()
            binding.detailsToggleButton.postDelayed(ResetToggleRunnable(binding), 500)
            return
        }

        // Switch Toggle isToggled
        props.isToggled = props.isToggled.not()

        // Setting the parameter value
        if (props.isToggled) {
            // On maps to 1.0 and the label of the enum entry whose value is "1"; if no entry
            // matches, toggleName becomes null. Off works the same way with 0.0 and "0".
            props.mToggleValue = 1.0
            props.toggleName =
                props.enumValues.find { values -> values.value == "1" }?.text

        } else {
            props.mToggleValue = 0.0
            props.toggleName = props.enumValues.find { values -> values.value == "0" }?.text
        }
        val updateProps = view.updateProps
        // The contains check keeps the same props from being added twice, and the clear after the
        // call leaves the buffer empty for the next change.
        if (updateProps.contains(props).not()) updateProps.add(props)

        view.viewModel.updateTileDetailsSetting(updateProps)
        updateProps.clear()
    }
}
