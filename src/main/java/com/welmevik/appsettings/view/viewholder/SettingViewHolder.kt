/*
 * Holds one setting row whose NumberPicker offers string choices; listeners in this package share
 * its selected index, list copy, callback, adapter and appearance manager.
 */
package com.welmevik.appsettings.view.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.appsettings.appearance.utils.ISettingsListener
import com.welmevik.appsettings.appearance.utils.manager.appearance.IAppearanceManager
import com.welmevik.appsettings.view.AppSettingsAdapter
import com.welmevik.common.features.databinding.ItemSettingPickerBinding

class SettingViewHolder(
    val context: Context,
    val binding: ItemSettingPickerBinding,
    val callback: ISettingsListener,
    val adapter: AppSettingsAdapter,
    val appearanceManager: IAppearanceManager
) : RecyclerView.ViewHolder(binding.root) {

    var mSelectedIndex = 0
    /**
     * Listeners index this by picker value, so it must hold the displayed strings in the same
     * order.
     */
    var mListString = ArrayList<String>()
    fun setDataToNumberPicker(list: ArrayList<String>, i: Int) {
        binding.apply {
            // Cleared before the range changes so the old array is never paired with a new
            // maxValue.
            picker.displayedValues = null
            picker.minValue = 0
            picker.maxValue = list.size - 1
            picker.displayedValues = list.toTypedArray()
            picker.value = i
        }
    }
}
