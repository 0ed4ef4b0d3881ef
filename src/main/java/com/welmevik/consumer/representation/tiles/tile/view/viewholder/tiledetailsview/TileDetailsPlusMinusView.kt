/*
 * Applies one plus or minus step to a tile detail value and sends the change to the view model.
 * setPlusMinusAction first interrupts point-value updates, then runs the demo-user permission
 * check. The value changes only if that check passes, the group is online, products are editable
 * and a settings subscription exists. Then mValue, the display and the progress bar are refreshed,
 * and the queued props are pushed. binding is lateinit, so it must be set before a step gets that
 * far.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.view.ViewGroup
import com.welmevik.consumer.databinding.ItemTilesDetailsPlusminusBinding
import com.welmevik.consumer.representation.tiles.tile.listeners.ITileDetailsListener
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsPlusMinusProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsProps
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager

/**
 * [TileDetailsPlusMinusView] is a view that loads details of type plus minus view into the parentcontainer
 */
class TileDetailsPlusMinusView(val parentLayout: ViewGroup,
                               val viewModel: ITileDetailsListener,
                               val accessManager: IAccessManager,
                               val demoAccessChecker: IAccessChecker,
                               val groupManager: IGroupPrefManager) {
    lateinit var binding: ItemTilesDetailsPlusminusBinding
    /**
     * Holds the props for one push, then is cleared straight after it.
     */
    var updateProps = arrayListOf<TileDetailsProps>()

    fun setPlusMinusAction(
        props: TileDetailsPlusMinusProps,
        step: Double,
        toAdd: Boolean
    ) {
        // Runs before the permission check, so it happens even when the step is then refused.
        viewModel.interruptPointValueUpdate()

        demoAccessChecker.checkFeaturePermission(DemoUserFeatureAccess.TILES,
            FeatureAccessType.ACCESS_FULL, {
                // Checked in this order, so only the first failing condition is reported. Each !!
                // throws if that value is null.
                if (!groupManager.online.value!!) viewModel.showDeviceOffline()
                else if (!accessManager.canEditProducts.value!!) viewModel.showNoAccess()
                else if (!accessManager.isSettingsSubscription.value!!) viewModel.showNoSubscription()
                else {
                    // A null value starts from 0.0, so plus with step 0.5 on an empty value gives
                    // 0.5.
                    props.mValue = (props.mValue ?: 0.0).run {
                        if (toAdd) this.plus(step)
                        else this.minus(step)
                    }
                    props.notifyPropertyChanged(43)
                    props.setDisplayValue(props.mValue.toString())
                    // The contains check stops the same props from being queued twice.
                    if (!(updateProps.contains(props))) updateProps.add(props)
                    // Falls back to -1 when the display value is not a whole number
                    binding.progress.progress = try {
                        props.mPlusMinusDisplay.toInt()
                    } catch (e: NumberFormatException) {
                        -1
                    }
                    viewModel.updateTileDetailsSetting(updateProps)
                    updateProps.clear()
                }
            }, null)
    }

}
