/*
 * Shows the screen where a schedule mode is named, both when adding a mode and when editing one.
 * onCreateView reads the navigation arguments, sets the title and the prefilled name, and locks
 * the name field when renaming is not allowed. onPositiveClick checks the typed name against the
 * mode list in the activity-scoped view model, picks a mode id and passes it to updateCurrentMode.
 * If the config forces all mode settings, it routes to the settings screen with a filtered config
 * copy; otherwise it routes to the edit configuration screen. argument is set in onCreateView, so
 * it must run before any click handler.
 */
package com.welmevik.scheduling.schedulemode.modes.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.welmevik.consumer.R
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.ui.hideKeyboard
import com.welmevik.scheduling.databinding.FragmentAddModeBinding
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingConfig
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ScheduleModes
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class AddModeFragment : Fragment(), IButtonListener, KodeinAware, ISchedulingHeaderTitle {

    override val kodein: Kodein by kodein()

    lateinit var binding: FragmentAddModeBinding
    /**
     * Empty until onCreateView picks the add or edit title.
     */
    override var title: String = ""
    // Shared with the hosting activity so the mode list is the same across screens.
    private val viewModel: ScheduleModeViewModel by lazy {
        // This throws if the lazy value is first read while the fragment has no activity; it is
        // first read in onPositiveClick.
        val fragmentActivity = activity!!
        val factory: ViewModelProvider.Factory = direct.instance()
        ViewModelProvider(fragmentActivity, factory).get(ScheduleModeViewModel::class.java)
    }

    private val router: IScheduleModeRouter by instance()
    lateinit var argument: AddModeFragmentArgs
    /**
     * Holds the name the mode had when the screen opened, so the duplicate check can skip a match
     * against that name; a blank value turns that exemption off.
     */
    var editedModeName: String = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_mode, container, false)
        binding.listener = this
        argument = AddModeFragmentArgs.fromBundle(requireArguments())

        title = if (argument.isInAddMode)
            getString(R.string.title_add_mode)
        else
            getString(R.string.edit_mode)

        binding.modeNameEditText.setText(argument.modeSetting.name)
        editedModeName = argument.modeSetting.name
        // The field is locked only when a name is already present, so a mode with an empty name
        // can still be typed in. configList!! throws if the arguments have no config list.
        if(argument.configList!!.allowRename.not() && binding.modeNameEditText.text?.isNotEmpty() == true) {
            binding.modeNameEditText.isEnabled = false
        }

        return binding.root
    }


    override fun onPositiveClick() {
        // A name that trims to empty goes to the else branch and shows the empty-field error.
        if (!binding.modeNameEditText.text?.trim().isNullOrEmpty()) {
            viewModel.modeSelectionItemList.value?.let {
                for (mode in it) {
                    // Only the typed text is trimmed before the case-sensitive comparison; the
                    // stored mode names are compared as they are.
                    if (mode.name == binding.modeNameEditText.text.toString().trim()) {
                        // Example: editing "Home" and leaving it "Home" skips that match, while
                        // changing it to an existing "Away" shows the error.
                        if (!editedModeName.isNullOrBlank() && editedModeName == binding.modeNameEditText.text.toString().trim()) {
                            continue
                        }
                        // Returning here shows the error on the label and leaves the screen
                        // without navigating.
                        binding.label.error = getString(R.string.error_mode_exists)
                        return
                    }
                }
            }

            var modeName = binding.modeNameEditText.text?.trim().toString()

            // New modes get an id above the highest existing one, starting at 50.
            val modeId = argument.modeSetting.modeId ?: run {
                viewModel.availableModes.value?.let { modelList ->
                    if (modelList.isNullOrEmpty().not()) {
                        // maxByOrNull cannot return null here because the list was checked to be
                        // non-empty.
                        val maxModeId = modelList.maxByOrNull {
                            it.modeId
                        }!!.modeId
                        if (maxModeId < 50) {
                            50
                        } else {
                            maxModeId + 1
                        }
                    } else {
                        50
                    }
                } ?: 50
            }

            // The computed id reaches only updateCurrentMode; the ScheduleModeProps built below
            // take argument.modeSetting.modeId, which may still be null for a new mode.
            viewModel.updateCurrentMode(modeName, modeId)

            // The !! throws if configList is null.
            if (argument.configList?.forceAllModeSettings!!) {
                val forcedModeSettingList: ArrayList<ISettingDetail> = ArrayList()
                val settingList: ArrayList<ModeSettingProps> = ArrayList()
                // The filtered list is assigned to this copy at the end, not to
                // argument.configList.
                val defaultScheduleModeConfig = argument.configList!!.copy()
                forcedModeSettingList.clear()
                // Every config entry becomes a selected ScheduleModes, so every setting name is
                // kept; the cast throws ClassCastException if an entry is not a ModeSettingConfig.
                val mappedList =
                    argument.configList!!.modeISettings.map { config ->
                        ScheduleModes(
                            selected = true,
                            name = (config as ModeSettingConfig).name
                        )
                    }
                // Example: config settings A (id 1) and B (id 2), with the mode holding id 2 = 5,
                // give the forced list [A, B] and settingList [(2, 5)]. A name that occurs twice
                // in the config adds its settings twice, and the order follows the config.
                mappedList.forEach {
                    defaultScheduleModeConfig.modeISettings.forEach { setting ->
                        if ((setting as ModeSettingConfig).name == it.name) {
                            forcedModeSettingList.add(setting)
                            argument.modeSetting.settings.forEach { settings ->

                                if (settings.settingId == setting.settingId) {
                                    settingList.add(
                                        ModeSettingProps(
                                            settingId = setting.settingId,
                                            value = settings.value
                                        )
                                    )
                                }

                            }
                        }

                    }
                }
                defaultScheduleModeConfig.modeISettings = forcedModeSettingList

                // The keyboard is hidden before each navigation.
                activity?.hideKeyboard()
                router.navigateFromAddModeToScheduleModeSetting(
                    argument.isInAddMode,
                    ScheduleModeProps(
                        argument.modeSetting.modeId,
                        argument.modeSetting.name,
                        settingList,
                        false
                    ),
                    defaultScheduleModeConfig

                )

            } else {
                activity?.hideKeyboard()
                // This path forwards the mode's existing settings and the unfiltered config list,
                // with the typed name.
                router.navigateFromAddModeToEditModeConfiguration(
                    argument.isInAddMode,
                    ScheduleModeProps(
                        argument.modeSetting.modeId,
                        modeName,
                        argument.modeSetting.settings,
                        false
                    ), argument.configList!!
                )

            }


        } else {
            binding.label.error = getString(R.string.validation_empty_field)
        }

    }

    /**
     * Goes back to the previous destination without calling updateCurrentMode.
     */
    override fun onCancelClick() {
        val navController = findNavController()
        navController.navigateUp()
    }

    /**
     * This screen uses only the positive and cancel callbacks; the remaining IButtonListener
     * callbacks have empty bodies.
     */
    override fun onModeClick(modeScheduleProps: ScheduleModeProps) {
    }

    override fun onModeInfoButtonClicked(modeName: String?, id: Int) {
    }

    override fun onModeSwipe(modeScheduleProps: ScheduleModeProps) {
    }

    override fun onSettingClick(position: Int, isAddClick: Boolean) {
    }

    override fun onModeItemSelected(position: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDisableClick() {
    }

    override fun onNextClick() {
    }

    override fun onCancelButtonClick() {
    }

}
