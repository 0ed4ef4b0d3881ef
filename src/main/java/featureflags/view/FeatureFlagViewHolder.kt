/*
 * Binds one settings row made of a title and a number picker. Clicking the row toggles the picker.
 * Each picker change is stored in the row's props object, shown in the title where a setter
 * applies, and passed to that props' clickCommand. The title setters turn a picker value into the
 * name of the enum constant it matches, or an empty title when none matches.
 */
package featureflags.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.common.features.databinding.ItemSettingPickerBinding
import com.welmevik.core.utils.manager.feature.LocalIpScanState
import com.welmevik.core.utils.manager.user.ProductionLogsState
import com.welmevik.network.model.EnvironmentType
import featureflags.appanalytics.AppAnalyticsType
import featureflags.appanalytics.AppCenterAnalyticsProps
import featureflags.props.AppVersionProps
import featureflags.props.EnvironmentProps
import featureflags.props.LocalIpScanProps
import featureflags.props.ProductionLogsProps
import featureflags.props.ThemeProps

class FeatureFlagViewHolder(
        val context: Context,
        val binding: ItemSettingPickerBinding,
) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Latest picker value; the same number is written to selectedValue and passed to
         * clickCommand.
         */
        var mSelectedIndex: Int = 0
        var mListString: ArrayList<String> = ArrayList()

        /**
         * Looks the value up by EnvironmentType.index rather than by enum position; a value with
         * no matching index shows an empty title.
         */
        fun setEnvironmentTitle(value: Int) {
                val title = EnvironmentType.values().find { value == it.index }?.name ?: ""
                binding.title = title
        }

        /**
         * Looks the value up in LocalIpScanState by its value field; used for LocalIpScanProps
         * rows.
         */
        fun setFirmwareUpdateTitle(value: Int) {
                val title = LocalIpScanState.values().find { value == it.value }?.name ?: ""
                binding.title = title
        }

        fun setProductionLogsTitle(value: Int) {
                val title = ProductionLogsState.values().find { value == it.value }?.name ?: ""
                binding.title = title
        }

        /**
         * Reads selectedValue from the props rather than taking a picker value, so selectedValue
         * must be set first, as the AppVersionProps branch does; the title is the matching entry's
         * versionType name.
         */
        fun setAppVersionTitle(appVersionProps: AppVersionProps) {
                val title = appVersionProps.values.find { appVersionProps.selectedValue == it.index }
                        ?.versionType?.name ?: ""
                binding.title = title
        }

        fun setAnalyticsTitle(value: Int) {
                binding.title = AppAnalyticsType.values().find { value == it.index }?.name ?: ""
        }

        /**
         * To set the listeners for the [RecyclerView.ViewHolder] to detect when user clicks on the item and when User
         * changes the item value.
         * @param o The [Any] to configure listeners for item click and value changed
         * */
        fun setupListeners(o: Any) {
                binding.root.setOnClickListener {
                        // Each row click flips the picker between shown and hidden.
                        binding.picker.visibility = if (binding.picker.visibility == View.VISIBLE)
                                View.GONE else View.VISIBLE
                }

                binding.picker.setOnValueChangedListener { _, _, newIntVal: Int ->
                        mSelectedIndex = newIntVal

                        // A props type not listed here only updates mSelectedIndex. In every
                        // branch selectedValue is set before clickCommand, so the props already
                        // hold the new value when it runs.
                        when (o) {
                                is EnvironmentProps -> {
                                        o.selectedValue = newIntVal
                                        setEnvironmentTitle(mSelectedIndex)
                                        o.clickCommand(mSelectedIndex)
                                }

                                is ThemeProps -> {
                                        // No title setter is called for themes, so the title keeps
                                        // whatever was set before.
                                        o.selectedValue = newIntVal
                                        o.clickCommand(mSelectedIndex)
                                }

                                is ProductionLogsProps -> {
                                        o.selectedValue = newIntVal
                                        setProductionLogsTitle(mSelectedIndex)
                                        o.clickCommand(mSelectedIndex)
                                }

                                is LocalIpScanProps -> {
                                        o.selectedValue = newIntVal
                                        setFirmwareUpdateTitle(mSelectedIndex)
                                        o.clickCommand(mSelectedIndex)
                                }

                                is AppVersionProps -> {
                                        o.selectedValue = newIntVal
                                        setAppVersionTitle(o)
                                        o.clickCommand(mSelectedIndex)
                                }

                                is AppCenterAnalyticsProps -> {
                                        o.selectedValue = newIntVal
                                        setAnalyticsTitle(mSelectedIndex)
                                        o.clickCommand(mSelectedIndex)
                                }
                        }
                }
        }
}
