/*
 * Shows a dialog that lists the current values of one schedule mode's settings, followed by a
 * close button. `onCreateView` reads the mode name and id from the arguments and finds that mode
 * in the activity-scoped `ScheduleModeViewModel`. It pairs each of the mode's setting values with
 * the config that has the same `settingId`, formats the value by the config's type, and collects
 * `ModeInfoProps` rows plus a `Unit` marker in `data`. That list is copied into a new
 * `ModeInfoAdapter`. If the view model's lists are still null, no rows are built at all, not even
 * the button row.
 */
package com.welmevik.scheduling.schedulemode.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.welmevik.consumer.R
import com.welmevik.scheduling.databinding.FragmentModeInfoBinding
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingConfig
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailOptionProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ModeInfoProps
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.ModeSettingsType

import java.math.RoundingMode

import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class ModeInfoFragment : DialogFragment(), KodeinAware, IButtonListener {

    override val kodein by kodein()
    override val kodeinTrigger: Nothing? = null
    lateinit var infoAdapter: ModeInfoAdapter
    private var data = ArrayList<Any>()

    // Shared with the hosting activity
    private val modeViewModel: ScheduleModeViewModel by lazy {
        // Scoping the provider to the activity returns the same instance the host uses. The first
        // access must come while the fragment is attached.
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(ScheduleModeViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun setSettingValue(setting: ModeSettingConfig, value: Int?, default: String): String {
            return ((setting.enumValue?.list?.firstOrNull {
                it.value == (value
                    ?: setting.defaultValue)
            } as SettingDetailOptionProps?)?.name ?: default)
        }
    }

    override fun onCancelClick() {
        // The close button on the button row leads here, through the listener that the adapter
        // hands to the binding.
        dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        // Empties `data` before `onCreateView` appends rows to it.
        data.clear()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<FragmentModeInfoBinding>(
            inflater, R.layout.fragment_mode_info, container, false
        )
        binding.name.text = requireArguments().get("key_selected_mode").toString()
        modeViewModel.availableModes.value?.forEach {
            // `get` returns `Any?`, so a match needs the argument to equal `modeId` as a boxed
            // value of the same type.
            if (it.modeId == requireArguments().get("key_selected_mode_id")) {
                // Settings with no config of the same `settingId` are skipped, so rows keep the
                // mode's settings order minus any unmatched ones.
                it.settings.forEach { settings ->
                    modeViewModel.modeConfigurationList.value?.modeISettings?.find { setting ->
                        settings.settingId == (setting as ModeSettingConfig).settingId
                    }?.let { mode ->
                        val config = mode as ModeSettingConfig
                        // The config type is lowercased before matching, so its case in the data
                        // does not matter.
                        val value = when (config.type.lowercase()) {
                            ModeSettingsType.ONOFF.value -> {
                                // Both branches look up the option name. The value only picks the
                                // fallback: "on" when it is 1, otherwise "off".
                                if (settings.value == 1) setSettingValue(
                                    config,
                                    settings.value,
                                    getString(R.string.on)
                                ) else setSettingValue(config, settings.value, getString(R.string.off))

                            }

                            // Enum settings fall back to an empty string when no option matches.
                            ModeSettingsType.ENUM.value -> setSettingValue(config, settings.value, "")

                            // Multiplies the raw value by `scaleValue`, rounds HALF_UP to
                            // `decimalsNumber` places, then adds the unit. Example: 7 × 0.5 = 3.5;
                            // with 0 decimals this rounds to 4, shown as "4.0" plus the unit.
                            ModeSettingsType.SLIDER.value, ModeSettingsType.PLUSMINUS.value -> "${
                                (settings.value.times(
                                    config.scaleValue
                                )).toString().toBigDecimal()
                                    .setScale(config.decimalsNumber, RoundingMode.HALF_UP).toDouble()
                            } ${config.unit}"


                            else -> settings.value.toString()
                        }


                        data.add(ModeInfoProps(config.name, value))
                    }
                }
                // One `Unit` marker is added after each matching mode's rows, and the adapter
                // draws it as the close-button row.
                data.add(Unit)
            }
        }

        // A new adapter is made on every view creation, so the copy below refills it from `data`.
        infoAdapter = ModeInfoAdapter(context = requireContext(), this)
        infoAdapter.mList.clear()
        infoAdapter.mList.addAll(data)
        infoAdapter.notifyDataSetChanged()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.infoRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = infoAdapter
            setHasFixedSize(true)
        }
        return binding.root
    }

    override fun onPositiveClick() {
        //not use
    }

    override fun onModeInfoButtonClicked(modeName: String?, modeId: Int) {

    }

    override fun onDisableClick() {}

    override fun onNextClick() {}

    override fun onModeSwipe(selectedModeProp: ScheduleModeProps) {}

    override fun onModeClick(selectedModeProp: ScheduleModeProps) {}

    override fun onCancelButtonClick() {}

    override fun onModeItemSelected(index: Int) {}

    override fun onSettingClick(position: Int, checked: Boolean) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The size is set in `onStart`, where the dialog's window exists, so it overrides the layout's
     * own dimensions.
     */
    override fun onStart() {
        super.onStart()
        val width =
            resources.getDimensionPixelSize(R.dimen.dialog_scheduling_width).toInt()
        val height =
            resources.getDimensionPixelSize(R.dimen.dialog_height).toInt()
        dialog!!.window!!.setLayout(width, height)
    }

}
