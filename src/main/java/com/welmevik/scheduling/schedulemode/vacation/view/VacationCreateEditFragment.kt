/*
 * Lets the user pick vacation dates on a calendar and then move on to either a vacation time
 * screen or mode selection. It shares two activity-scoped view models. VacationViewModel holds the
 * vacation list, the current selection and the edit flag. ScheduleModeViewModel supplies the mode
 * configuration that shapes the calendar and picks the next screen. Observers on the list and the
 * selection rebuild the two-row adapter and switch the positive button on or off. Cancel in edit
 * mode removes the edited vacation and saves the rest through the repository.
 */
package com.welmevik.scheduling.schedulemode.vacation.view

import android.content.Context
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
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.scheduling.databinding.FragmentVacationCreateEditBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.vacation.props.VacationCreateEditCalendarProps
import com.welmevik.scheduling.schedulemode.vacation.props.VacationScheduleProps
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class VacationCreateEditFragment :
    Fragment(),
    KodeinAware,
    IButtonListener,
    ISchedulingHeaderTitle {

    override val kodein by kodein()

    /**
     * Holds a usable value only after onCreate has assigned titleMain from the edit flag.
     */
    override val title get() = titleMain

    private var titleMain = ""

    private lateinit var binding: FragmentVacationCreateEditBinding
    private lateinit var vacationAdapter: VacationAdapter

    private val router: IScheduleModeRouter by instance()
    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance.
     * Because it is lazy, first access must happen while the fragment is attached, or activity!!
     * throws.
     */
    val viewModel: VacationViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(VacationViewModel::class.java)
    }

    private val modeViewModel: ScheduleModeViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(ScheduleModeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created before the observers are registered because both observers call
        // updateAdapter. LiveData delivers values only once this fragment is started, which comes
        // after onCreateView has set binding.
        vacationAdapter = VacationAdapter(requireContext(), viewModel)
        viewModel.list.observe(this, vacationListObserver)
        viewModel.selectedVacation.observe(this, selectedVacationObserver)
        // Requires isEditMode to hold a value before this fragment is created, since a null value
        // would throw here.
        titleMain =
            if (viewModel.isEditMode.value!!) getString(R.string.edit_vacation) else getString(R.string.create_vacation)
        // Fills the calendar from whatever list already exists. A null list gives an empty
        // calendar.
        updateAdapter(viewModel.list.value?.map { it.dates } ?: emptyList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate<FragmentVacationCreateEditBinding>(
                inflater,
                R.layout.fragment_vacation_create_edit,
                container,
                false
            )
                .also {
                    it.lifecycleOwner = viewLifecycleOwner
                }

        with(binding.vacationCreateEditRecyclerView) {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = vacationAdapter
            setHasFixedSize(true)
        }
        binding.listener = this
        binding.viewModel = viewModel
        // Mirrors the rule in selectedVacationObserver, so the button already looks right before
        // the observer first fires.
        if (viewModel.selectedVacation.value?.dates == null) {
            // No dates chosen yet: the positive button stays disabled
            binding.buttonsLayout.positiveButton.isEnabled = false
            binding.buttonsLayout.positiveButton.isSelected = false
            binding.buttonsLayout.positiveButton.alpha = 0.5f
        }
        return binding.root
    }

    /**
     * Builds exactly two rows: a title message and the calendar. Null date lists are dropped and
     * each remaining list is copied into a mutable list, so [[d1, d2], null] becomes [[d1, d2]].
     * The live list is also passed so the calendar row can read it.
     */
    fun updateAdapter(dateList: List<List<CalendarDay>?>) {
        val title = getString(R.string.use_calender_for_vacation_dates)
        val isEditMode = viewModel.isEditMode.value!!
        val selectedItemList = viewModel.selectedVacation.value
        val vacationDisableAvailable =
            modeViewModel.modeConfigurationList.value?.vacationDisableAvailable
        val namedVacations =
            modeViewModel.modeConfigurationList.value?.namedVacations
        vacationAdapter.updateUI(
            arrayListOf(
                TitleMessageProps(message = title),
                VacationCreateEditCalendarProps(
                    dateList.filterNotNull().map { it.toMutableList() }.toMutableList(),
                    isEditMode,
                    selectedItemList,
                    vacationDisableAvailable,
                    namedVacations,
                    viewModel.list
                )
            )
        )
    }

    /**
     * Reruns updateAdapter on every list change so the calendar shows the current dates of all
     * vacations.
     */
    private val vacationListObserver = Observer<List<VacationScheduleProps>> {
        updateAdapter(it.map { vac -> vac.dates })
    }

    private val selectedVacationObserver = Observer<VacationScheduleProps> {
        // Start-date picking is allowed only while nothing is selected.
        viewModel.isStartDateEnabled = it == null
        // Next is offered once the dates are chosen
        binding.buttonsLayout.positiveButton.isEnabled = it?.dates != null
        binding.buttonsLayout.positiveButton.isSelected = it?.dates != null
        binding.buttonsLayout.positiveButton.alpha = if (it?.dates != null) 1f else 0.5f
        // Redraws the calendar so the new selection, or its removal, shows at once.
        updateAdapter(viewModel.list.value?.map { vac -> vac.dates } ?: emptyList())
    }

    /**
     * Callbacks this screen does not use are no-ops.
     */
    override fun onModeInfoButtonClicked(modeName: String?, modeId: Int) = Unit

    override fun onCancelButtonClick() = Unit

    override fun onNextClick() = Unit

    /**
     * In edit mode, cancelling deletes the vacation being edited instead of just discarding
     * changes. The order matters: the selection is read while filtering, and only then cleared.
     */
    override fun onCancelClick() {
        if (viewModel.isEditMode.value!!) {
            // Drops every entry equal to the selection, and requires list to hold a value.
            val newList = viewModel.list.value!!.filter { it != viewModel.selectedVacation.value }
            viewModel.mList.value = newList
            viewModel.selectedVacation.value = null
            viewModel.isEditMode.value = false
            val scheduleList = viewModel.createVacationScheduleList(ArrayList(newList))
            // Pushes the remaining schedules for the current device so the deletion is stored, not
            // only shown.
            viewModel.repository.setVacationSchedules(viewModel.groupManager.deviceId.value ?: "", scheduleList)
        }
        // Navigates back in both modes.
        findNavController().navigateUp()
    }

    override fun onPositiveClick() {
        // Does nothing when there is no selection or it has no dates.
        viewModel.selectedVacation.value?.dates?.let {
            // Takes the last element as the end date, which assumes the dates are in order and the
            // list is not empty.
            val lastCalendarDay = it.last()

            // An end date before today stops the flow with an alert. A range ending yesterday is
            // rejected, while one ending today passes.
            if (lastCalendarDay.isBefore(CalendarDay.today())) {
                context?.let { context: Context ->
                    context.showAlert(
                        getString(R.string.alert),
                        getString(R.string.vacation_end_date_error),
                    )
                }
                return
            }
            try {
                // A null configuration counts as false and leads to mode selection.
                if (modeViewModel.modeConfigurationList.value?.vacationTimeAvailable == true) {
                    router.navigateToVacationTime()
                } else {
                    // Turns modeId into an Int, with -1 when it is missing or not numeric. "7"
                    // gives 7 and "abc" gives -1.
                    val vacationModeId = viewModel.selectedVacation.value?.modeId?.let { id ->
                        try{
                            id.toInt()
                        }catch(e: NumberFormatException){
                            -1
                        }
                    } ?: -1
                    router.navigateFromCreateEditVacationToModeSelection(vacationModeId, viewModel.isEditMode.value!!)
                }
            } catch (e: IllegalStateException) {
                return
            }
        }
    }

    override fun onDisableClick() = Unit

    override fun onSettingClick(modeId: Int, isActive: Boolean) = Unit

    override fun onModeClick(modeSchedule: ScheduleModeProps) = Unit

    override fun onModeItemSelected(modeId: Int) = Unit

    override fun onModeSwipe(modeSchedule: ScheduleModeProps) = Unit

    /**
     * Adds nothing beyond the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
