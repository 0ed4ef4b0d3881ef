/*
 * Reacts to a flip of the details toggle. It first stops pending point-value updates through the
 * listener, then asks the demo-access checker for full tile access and hands it a
 * ToggleUpdateAction to run.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.widget.CompoundButton
import com.welmevik.consumer.databinding.ItemTileDetailsToggleBinding
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsToggleProps
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType

class ToggleCheckedChangeListener(
    private val view: TileDetailsToggleView,
    private val binding: ItemTileDetailsToggleBinding,
    private val props: TileDetailsToggleProps,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // This runs before the permission check, so updates are stopped even when access is
        // refused.
        view.viewModel.interruptPointValueUpdate()

        view.demoAccessChecker.checkFeaturePermission(
            DemoUserFeatureAccess.TILES,
            FeatureAccessType.ACCESS_FULL,
            ToggleUpdateAction(view, binding, props),
            null
        )
    }
}
