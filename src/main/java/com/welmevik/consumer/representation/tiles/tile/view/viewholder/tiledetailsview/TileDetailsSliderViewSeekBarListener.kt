/*
 * Turns SeekBar events into tile detail updates. A touch start saves the starting progress and
 * runs the permission check until access is granted. Each progress change then either snaps back
 * to that start or maps the position to a value and queues the props on sliderView. A touch
 * release checks permission, online state and rights again, then sends the queue.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.widget.SeekBar
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsSliderProps
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import kotlin.jvm.internal.Ref

/**
 * initialProgress is a Ref passed in from outside, so the saved start position is held outside
 * this listener.
 */
class TileDetailsSliderViewSeekBarListener(val sliderView: TileDetailsSliderView,
                                           val initialProgress: Ref.IntRef,
                                           val props: TileDetailsSliderProps,
                                           val step: Double,
                                           val min: Double) :
    SeekBar.OnSeekBarChangeListener {

    // Set once the feature permission check has let the user through
    var hasAccess = false
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // hasAccess stays false until the permission check passes, so drags before that snap
        // back to initialProgress. Offline is not checked here.
        if (!sliderView.accessManager.isSettingsSubscription.value!! || !sliderView.accessManager.canEditProducts.value!! || !hasAccess) {
            // Setting progress calls onProgressChanged again with the start position.
            seekBar.progress = initialProgress.element
            return
        }


        // For example, with min 10 and step 0.5, progress 4 gives 4 * 0.5 + 10 = 12.0.
        props.mSeekValue = progress * step + min
        props.notifyPropertyChanged(29)
        props.setDisplayValue(props.mSeekValue.toString())
        if (!(sliderView.updateProps.contains(props))) sliderView.updateProps.add(props)

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Saved before any change, so a refused drag can snap back to it.
        initialProgress.element = seekBar.progress
        sliderView.viewModel.interruptPointValueUpdate()
        // Once access is granted, the check is skipped. If it fails, the empty callback does
        // nothing.
        if (!hasAccess) sliderView.demoAccessChecker.checkFeaturePermission(DemoUserFeatureAccess.TILES,
            FeatureAccessType.ACCESS_FULL, { hasAccess = true }, {})

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Runs on every release and sets hasAccess when it passes.
        sliderView.demoAccessChecker.checkFeaturePermission(DemoUserFeatureAccess.TILES,
            FeatureAccessType.ACCESS_FULL, {
                hasAccess = true
                if (!sliderView.groupManager.online.value!!) sliderView.viewModel.showDeviceOffline()
                else if (!sliderView.accessManager.canEditProducts.value!!) sliderView.viewModel.showNoAccess()
                else if (!sliderView.accessManager.isSettingsSubscription.value!!) sliderView.viewModel.showNoSubscription()
                else {
                    sliderView.viewModel.updateTileDetailsSetting(sliderView.updateProps)
                    // The queue is cleared only after a successful push. A refused release leaves
                    // it filled for the next one.
                    sliderView.updateProps.clear()
                }
            }, null)
    }
}
