package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.response.local.MenuItemResponse

/**
 * Applies a menu item response: it converts values and limits to the display units, replaces
 * firmware text ids with text, and then publishes the result as the current menu item.
 */
internal class FetchCompleteMenuUpdate(
    private val manager: LocalDeviceMenuSystemManager,
    private val result: NetworkRequestResult<MenuItemResponse>
) {
    /**
     * The result must be Success, or the cast throws.
     */
    operator fun invoke() {
        val menuItemResponse = manager.mCurrentMenuItem
        (result as NetworkRequestResult.Success).run {
            data.getRows().forEach { row ->
                // rows without a unit and temperature rows with a step above 10 are not converted
                if ((row.getValue() == null) || (row.getMetadata() == null) || row.getMetadata()
                        ?.getUnit()!!.isEmpty() || (LocalDeviceMenuSystemManager.isTemperatureUnit(
                        row.getMetadata()!!.getUnit()
                    ) && row.getMetadata()!!.getChange()!! > 10)
                ) {
                    return@forEach
                }
                // A missing integer value is treated as 0, so the row ends up holding the
                // converted zero rather than null.
                val longValue =
                    if (row.getValue()!!.getIntegerValue() == null) 0L else row.getValue()!!.getIntegerValue()
                //converting value based on unit
                row.getValue()!!.setIntegerValue(
                    manager.menuUnitConverter.handleSystemDataConversion(
                        longValue!!,
                        row.getMetadata()!!.getUnit()!!,
                        false
                    )
                )
            }


            // Texts are matched by panel number as a string, and a null list leaves all texts
            // unchanged. Help and name are checked inside the row loop, so they are only replaced
            // when the menu has at least one row.
            val firmwareTextIdList = manager.getFirmwareTextIds()
            // Inside this block, menuItemResponse is the response data, not
            // manager.mCurrentMenuItem.
            this.data.let { menuItemResponse ->
                firmwareTextIdList?.forEach { textIdResponse ->
                    menuItemResponse.getRows().forEach { rowItem ->
                        if (textIdResponse.getId() == rowItem.getText().getPanelNbr().toString()) {
                            rowItem.getText().setText(textIdResponse.getText())
                        }
                        if (textIdResponse.getId() == this.data.getHelp().getPanelNbr().toString()) {
                            this.data.getHelp().setText(textIdResponse.getText())
                        }
                        if (textIdResponse.getId() == this.data.getName().getPanelNbr().toString()) {
                            this.data.getName().setText(textIdResponse.getText())
                        }
                        rowItem.getOptions()?.forEach { optionItem ->
                            if (textIdResponse.getId() == optionItem.getText().getPanelNbr().toString()) {
                                optionItem.getText().setText(textIdResponse.getText())
                            }
                        }
                    }
                }
            }

            this.data.getRows().forEach { row ->
                val metadata = row.getMetadata() ?: return@forEach
                // temperature rows with a step above 10 keep their metadata unchanged
                if ((metadata.getMinValue() != 0 && metadata.getMaxValue() != 1) && LocalDeviceMenuSystemManager.isTemperatureUnit(
                        metadata.getUnit()
                    ) && metadata.getChange()!! > 10
                ) {
                    return@forEach
                }

                // A row whose min is 0 or whose max is 1 keeps its limits, default and step
                // unconverted. Only one of the two needs to hold.
                if (metadata.getMinValue() != 0 && metadata.getMaxValue() != 1) {
                    val fixedMaxValue =
                        manager.menuUnitConverter.handleSystemDataConversion(
                            metadata.getMaxValue(),
                            metadata.getUnit(),
                            false
                        )
                    // The converted max and min are narrowed to Int through Float, while the
                    // default is stored as converted.
                    metadata.setMaxValue(fixedMaxValue.toFloat().toInt())
                    val fixedMinValue =
                        manager.menuUnitConverter.handleSystemDataConversion(
                            metadata.getMinValue(),
                            metadata.getUnit(),
                            false
                        )
                    metadata.setMinValue(fixedMinValue.toFloat().toInt())
                    val intDefaultValue =
                        manager.menuUnitConverter.handleSystemDataConversion(
                            metadata.getIntDefaultValue(),
                            metadata.getUnit(),
                            false
                        )
                    metadata.setIntDefaultValue(intDefaultValue)
                    metadata.setChange(
                        manager.menuUnitConverter.handleStepValue(
                            metadata.getUnit(),
                            metadata.getChange()
                        )
                    )
                }

                // to handle any unit related decimal formatting
                metadata.setOriginalUnit(metadata.getUnit())
                // The decimal count is derived from the unit before conversion, and the original
                // unit is saved first. Both must stay ahead of setUnit.
                metadata.setDecimal(
                    manager.menuUnitConverter.handleDecimal(
                        metadata.getDecimal(),
                        metadata.getUnit()
                    )
                )
                metadata.setUnit(
                    manager.menuUnitConverter.handleSystemUnitConversion(metadata.getUnit())
                )
                metadata.setShortUnit(
                    manager.menuUnitConverter.handleSystemUnitConversion(
                        metadata.getShortUnit()
                    )
                )
            }
            // The menu is published only after all conversion and text replacement is done, and
            // the simplified menu flag is cleared at the same time.
            menuItemResponse.value = this.data
            manager.mIsMenuAvailable.postValue(true)
            manager.mHasSimplifiedMenuSystem.postValue(false)
        }
    }
}
