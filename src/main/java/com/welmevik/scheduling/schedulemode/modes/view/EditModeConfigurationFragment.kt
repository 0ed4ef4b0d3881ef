/*
 * Shows the configuration settings of one schedule mode as a selectable list, then forwards the
 * chosen subset to the mode-settings screen. onCreate reads the navigation arguments and builds
 * settingList: a heading, one ScheduleModes row per configured setting, and a Next action item. It
 * then fills the adapter, which onCreateView attaches to the RecyclerView. onPositiveClick reads
 * the selected flags from those same row objects to build the reduced configuration and the
 * setting values passed on through the router.
 */
package com.welmevik.scheduling.schedulemode.modes.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.scheduling.databinding.FragmentEditModeConfigurationBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingConfig
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ActionItemProps
import com.welmevik.scheduling.schedulemode.props.ScheduleModes
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

class EditModeConfigurationFragment : Fragment(), KodeinAware, IButtonListener, ISchedulingHeaderTitle {

    override val kodein by kodein()
    override val kodeinContext = AnyKodeinContext
    lateinit var modeConfigurationAdapter: EditModeConfigurationAdapter
    /**
     * Scoped to the activity, so the instance is shared with other fragments of that activity; the
     * fragment must be attached before first access.
     */
    private val viewModel: ScheduleModeViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(ScheduleModeViewModel::class.java)
    }
    private val router: IScheduleModeRouter by instance()
    /**
     * Holds the heading, the setting rows and the action item in that order; onPositiveClick later
     * reads the selected flags from these same objects.
     */
    var settingList: ArrayList<Any> = ArrayList()
    lateinit var configArgs: EditModeConfigurationFragmentArgs
    lateinit var configList: ScheduleConfigProps
    override var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        configArgs = EditModeConfigurationFragmentArgs.fromBundle(requireArguments())
        // configList is only assigned when the argument is non-null, and the loop below reads it,
        // so callers must always supply it.
        configArgs.configList?.let { configList ->
            this@EditModeConfigurationFragment.configList = configList
        }
        title = configArgs.modeSetting.name

        settingList.add(TitleMessageProps(getString(R.string.heading_edit_mode_configuration)))

        // A row starts selected when the available mode with the same modeId already has a setting
        // with this settingId, e.g. mode settings [7, 9] mark setting 9 selected and setting 5
        // not; a missing availableModes value or no matching mode gives false.
        configList.modeISettings.forEach {
            // Each element must be a ModeSettingConfig, otherwise the cast throws.
            it as ModeSettingConfig
            settingList.add(
                ScheduleModes(
                    name = it.name,
                    selected = viewModel.availableModes
                        .value?.firstOrNull { item -> item.modeId == configArgs.modeSetting.modeId }
                        ?.settings?.any { item ->
                        item.settingId == it.settingId
                    } ?: false
                )
            )
        }
        settingList.add(
            ActionItemProps(
                getString(R.string.sign_up_button_next), "", "", ""
            )
        )
        // Created in onCreate so the adapter already holds its rows when onCreateView attaches it.
        modeConfigurationAdapter =
            EditModeConfigurationAdapter(this, configList.forceAllModeSettings)
        modeConfigurationAdapter.mList.clear()
        modeConfigurationAdapter.mList.addAll(settingList)
        modeConfigurationAdapter.notifyDataSetChanged()
    }

    @SuppressLint("WrongConstant")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentEditModeConfigurationBinding>(
            inflater,
            R.layout.fragment_edit_mode_configuration,
            container,
            false
        )
        binding.run {
            lifecycleOwner = this@EditModeConfigurationFragment.viewLifecycleOwner
            modeConfigMenu.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = modeConfigurationAdapter
                setHasFixedSize(true)
            }
        }

        // Clears the view model's currentSettings each time this view is created.
        viewModel.currentSettings.clear()
        return binding.root
    }

    override fun onModeItemSelected(position: Int) {
        // nothing to do yet
    }

    override fun onNextClick() {
        // nothing to do
    }

    override fun onSettingClick(position: Int, isSelected: Boolean) {
        // nothing to do yet
    }

    override fun onDisableClick() {
        // nothing to do yet
    }

    override fun onCancelClick() {
        // nothing to do yet
    }

    override fun onModeClick(props: ScheduleModeProps) {
        // nothing to do yet
    }

    override fun onModeSwipe(props: ScheduleModeProps) {
        // nothing to do yet
    }

    override fun onCancelButtonClick() {
        // nothing to do yet
    }

    override fun onPositiveClick() {
        val modeSettings: ArrayList<ISettingDetail> = ArrayList()
        val props: ArrayList<ModeSettingProps> = ArrayList()
        // modeISettings is reassigned on this copy at the end, not on configList itself.
        val newConfigList = configList.copy()
        modeSettings.clear()
        settingList.forEach { item ->
            if (item is ScheduleModes) {
                if (item.selected) {
                    newConfigList.modeISettings.forEach model@{ model ->
                        model as ModeSettingConfig
                        // Rows are mapped back to settings by name; return@model ends only the
                        // current lambda call, so every model with a matching name is collected.
                        if (model.name == item.name) {
                            modeSettings.add(model)
                            // Values come from the mode setting passed in the arguments; a
                            // selected setting with no entry there is still kept in modeSettings
                            // but adds no ModeSettingProps, e.g. selecting settings 7 and 9 when
                            // only 7 has a value yields one prop.
                            configArgs.modeSetting.settings.forEach {
                                if (it.settingId == model.settingId)
                                    props.add(
                                        ModeSettingProps(
                                            model.settingId, it.value
                                        )
                                    )
                            }
                            return@model
                        }
                    }
                }
            }
        }
        newConfigList.modeISettings = modeSettings
        // Navigation happens only when at least one setting row is selected; otherwise the click
        // has no effect.
        if (settingList.any { it is ScheduleModes && it.selected }) {
            // Passes the add-mode flag from the arguments, a ScheduleModeProps with the mode's id,
            // name and collected values, and the reduced configuration.
            router.navigateFromEditModeConfigurationToScheduleModeSettings(
                configArgs.isInAddMode,
                ScheduleModeProps(
                    configArgs.modeSetting.modeId,
                    configArgs.modeSetting.name,
                    props, false
                ),
                newConfigList
            )
        }
    }

    override fun onModeInfoButtonClicked(modeName: String?, pos: Int) {
        // nothing to do now
    }

    /**
     * Adds nothing beyond the base class behaviour; the adapter field outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
