/*
 * Shows and edits the settings of one schedule mode as a list. onCreate turns the navigation
 * arguments' setting configs into slider, plus-minus, toggle and option-group props, places them
 * between a title, a warning and a create-or-save button row, and loads them into
 * ScheduleModeSettingAdapter, which onCreateView then attaches to the RecyclerView. Button and row
 * clicks come back through IButtonListener, and a positive click asks the activity-scoped
 * ScheduleModeViewModel to store the config. networkStateObserver reacts to the view model's
 * networkStatus events, and setting expansion runs as a cancellable coroutine that onDestroyView
 * stops.
 */
package com.welmevik.scheduling.schedulemode.modes.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.welmevik.consumer.R
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.scheduling.databinding.FragmentScheduleModeSettingsBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.modes.ScheduleModeStates
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingConfig
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailOptionGroupProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailOptionProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailPlusMinusProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailSliderProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailToggleProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ActionItemProps
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail
import com.welmevik.scheduling.schedulemode.utils.ModeSettingsType

import java.util.Locale

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ScheduleModeSettingsFragment : Fragment(), KodeinAware, IButtonListener, ISchedulingHeaderTitle {

    override val kodein by kodein()
    private val router: IScheduleModeRouter by instance()
    private val groupManager: IGroupPrefManager by instance()
    /**
     * Holds rows of different types (title props, setting props, action props), so it is typed as
     * Any and the adapter tells them apart by position.
     */
    private val settingList = ArrayList<Any>()

    /**
     * Scoped to the activity rather than the fragment, so other fragments of the same activity get
     * this same ScheduleModeViewModel instance; activity!! makes first access before attachment
     * throw.
     */
    private val viewModel: ScheduleModeViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(ScheduleModeViewModel::class.java)
    }

    private lateinit var binding: FragmentScheduleModeSettingsBinding
    private lateinit var settingAdapter: ScheduleModeSettingAdapter
    private lateinit var settingArgs: ScheduleModeSettingsFragmentArgs
    /**
     * Only the setting rows built from the config list, kept apart from the header, warning and
     * button rows added around them.
     */
    private val updatedList = ArrayList<ISettingDetail>()
    /**
     * Tracks the running expand animation so a newer click or view destruction can cancel it.
     */
    private var settingClickJob: Job? = null

    override fun onCancelClick() {
        findNavController().navigateUp()
    }

    override var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingArgs = ScheduleModeSettingsFragmentArgs.fromBundle(requireArguments())

        // The adapter is built here, before any view exists, so onCreate can fill its list;
        // onCreateView only attaches it.
        settingAdapter = ScheduleModeSettingAdapter(requireContext(), viewModel, this)
        title = getString(R.string.title_mode_settings)


        // Observed with the fragment itself as owner, so events keep arriving while the view is
        // torn down and recreated.
        viewModel.networkStatus.observe(this, networkStateObserver)

        // A null configList or modeISettings gives no setting rows, and entries that are not
        // ModeSettingConfig are skipped.
        settingArgs.configList?.modeISettings?.forEach {
            if (it is ModeSettingConfig){
                // A null modeId means the mode is new, so every setting starts from its default.
                // Otherwise the saved value with the same settingId is used, falling back to the
                // default when none matches.
                val value: Int = when(settingArgs.modeSetting.modeId){
                    null -> it.defaultValue
                    else -> {
                        // distinct removes only fully equal duplicates; if two saved settings
                        // share a settingId with different values, find returns the first.
                        settingArgs.modeSetting.settings.distinct().find { setting ->
                            it.settingId == setting.settingId }?.value ?: it.defaultValue
                    }
                }

                // A config whose lowercased type matches none of the four ModeSettingsType values
                // adds no row.
                when (it.type.toLowerCase(Locale.getDefault())) {
                    ModeSettingsType.SLIDER.value -> {
                        updatedList.add(
                            SettingDetailSliderProps(
                                it.settingId,
                                it.unit,
                                it.name,
                                it.defaultValue,
                                it.minValue,
                                it.maxValue,
                                it.stepValue,
                                it.scaleValue,
                                it.decimalsNumber,
                                value,
                                enumValue = it.enumValue?.list
                            )
                        )
                    }
                    ModeSettingsType.PLUSMINUS.value -> {
                        updatedList.add(
                            SettingDetailPlusMinusProps(
                                it.settingId,
                                it.unit,
                                it.name,
                                it.defaultValue,
                                it.minValue,
                                it.maxValue,
                                it.stepValue,
                                it.scaleValue,
                                it.decimalsNumber,
                                value,
                                enumValue = it.enumValue?.list
                            )
                        )
                    }
                    // The toggle starts on for any non-zero value, so a saved 2 shows as on just
                    // like 1, and 0 shows as off.
                    ModeSettingsType.ONOFF.value -> {
                        updatedList.add(
                            SettingDetailToggleProps(
                                it.settingId,
                                value,
                                it.defaultValue,
                                it.name,
                                value != 0
                            )
                        )
                    }
                    ModeSettingsType.ENUM.value -> {
                        val optionPropsList = ArrayList<SettingDetailOptionProps>()
                        // A null enum list still adds an option group, but with no options in it.
                        it.enumValue?.list?.forEach { options ->
                            optionPropsList.add(
                                SettingDetailOptionProps(
                                    options.name,
                                    it.settingId,
                                    options.value,
                                    options.iconId
                                )
                            )
                        }
                        updatedList.add(
                            SettingDetailOptionGroupProps(
                                optionPropsList,
                                it.name,
                                it.settingId,
                                value
                            )
                        )
                    }
                }
            }
        }

        // Row order is fixed: mode name title, setting rows, warning text, then the button row
        // labelled Create in add mode or Save otherwise, both with Cancel.
        settingList.apply {
            add(TitleMessageProps(settingArgs.modeSetting.name))
            addAll(updatedList)
            add(TitleMessageProps(getString(R.string.schedule_mode_setting_warning)))
            if (settingArgs.isInAddMode)
                add(ActionItemProps(
                    positiveButtonTitle = getString(R.string.create),
                    negativeButtonTitle = getString(R.string.cancel)))
            else
                add(ActionItemProps(
                    positiveButtonTitle = getString(R.string.save),
                    negativeButtonTitle = getString(R.string.cancel)))
        }

        // Replaces the adapter's contents wholesale, and notifyDataSetChanged is needed because
        // the list was changed directly.
        settingAdapter.mList.clear()
        settingAdapter.mList.addAll(settingList)
        settingAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_schedule_mode_settings,
            container,
            false
        )
        // Uses the view's lifecycle so bound LiveData stops updating once the view is destroyed,
        // even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        with(binding.modeSettings) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = settingAdapter
            // Allowed because expanding a row changes that row's content, not the RecyclerView's
            // own size.
            setHasFixedSize(true)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels a pending expansion so its delayed steps never touch binding or the adapter
        // after the view is gone.
        settingClickJob?.cancel()
        settingClickJob = null
        super.onDestroyView()
    }

    override fun onPositiveClick() {
        // deviceId must hold a value here, as !! throws otherwise; the outcome is handled by
        // networkStateObserver rather than here.
        viewModel.setScheduleModeConfig(groupManager.deviceId.value!!,true)
    }

    override fun onNextClick() {
    }

    override fun onDisableClick() {
    }

    override fun onCancelButtonClick() {
    }

    override fun onModeSwipe(props: ScheduleModeProps) {
    }

    override fun onModeInfoButtonClicked(modeName: String?, rawAdapterPosition: Int) {
    }

    override fun onModeItemSelected(rawAdapterPosition: Int) {
    }

    override fun onModeClick(props: ScheduleModeProps) {
    }

    override fun onSettingClick(rawAdapterPosition: Int, isCollapse: Boolean) {
        // A collapse click only asks the adapter to collapse and skips the animated sequence
        // below.
        if (isCollapse) {
            settingAdapter.collapsePosition()
            return
        }
        // Cancelling the previous job keeps two rapid clicks from interleaving their hide, expand
        // and scroll steps.
        settingClickJob?.cancel()
        // Runs on the main dispatcher because every step touches the adapter or the RecyclerView;
        // the job is cancelled in onDestroyView.
        settingClickJob = GlobalScope.launch(Dispatchers.Main) {
            // Hide all expanded setting details before expanding the clicked one
            settingAdapter.mList.forEachIndexed { i, value ->
                if (settingAdapter.getItemViewType(i) == 2) {
                    (value as ISettingDetail).settingVisibility = false
                    settingAdapter.notifyDataSetChanged()
                }

            }
            // The first 200 ms pause lets the hidden state redraw before the adapter's collapse
            // and the new expansion are applied.
            delay(200)
            settingAdapter.collapsePosition()
            (settingAdapter.mList[rawAdapterPosition] as? ISettingDetail)?.run {
                settingVisibility = true
                // Turns the row's indicator by 180 degrees to mark it as expanded.
                rotation = 180
                settingAdapter.notifyDataSetChanged()
            }
            // The second 200 ms pause separates the expansion redraw from scrolling the clicked
            // row into view.
            delay(200)
            binding.modeSettings.scrollToPosition(rawAdapterPosition)
        }
    }

    /**
     * Created at construction, so it already exists when onCreate registers it.
     */
    private val networkStateObserver = Observer<Event<ScheduleModeStates>> {
        // contentIfNotHandled is read once per event; a null result or any state other than the
        // three below does nothing.
        when (it.contentIfNotHandled) {
            ScheduleModeStates.ERROR -> {
                // Both error cases show a message whose callback leaves this screen through the
                // activity's back-press dispatcher.
                context?.showError(getString(R.string.common_error)) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            ScheduleModeStates.NO_NETWORK -> {
                context?.showError(getString(R.string.check_internet_connection)) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            ScheduleModeStates.CREATION_SUCCESS -> {
                // Only CREATION_SUCCESS moves forward, to the edit-mode screen, through the
                // router.
                router.navigateFromModeSettingsToEditMode()
            }
            else -> {
            }
        }
    }
}
