/*
 * Shows the start and end time step for creating or editing a vacation, reading the selected
 * vacation and the edit flag from a view model scoped to the activity. onCreate builds the adapter
 * once and gives it a heading row and two time rows. onCreateView then wires the list, the data
 * binding and a bold date range into the inflated layout. The positive button passes the
 * vacation's mode id and the edit flag to the router, and cancel goes back up the navigation
 * stack.
 */
package com.welmevik.scheduling.schedulemode.vacation.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.scheduling.databinding.FragmentVacationTimeBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps
import com.welmevik.scheduling.schedulemode.vacation.utils.TimeType
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class VacationTimeFragment : Fragment(), KodeinAware,
    IButtonListener,
    ISchedulingHeaderTitle {

    override val kodein by kodein()
    private val router: IScheduleModeRouter by instance()
    override var title: String = ""
    private lateinit var vacationAdapter: VacationAdapter

    /**
     * The activity is the ViewModelProvider owner, so fragments in that activity get the same
     * VacationViewModel instance. Being lazy, it is first built in onCreate. Accessing it while
     * the fragment is detached throws because of activity!!.
     */
    val viewModel: VacationViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(VacationViewModel::class.java)
    }

    override fun onCancelClick() {
        // Only navigates up; any values already held in the shared view model stay as they are.
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is made in onCreate rather than onCreateView, so a recreated view reuses
        // this same adapter and its rows.
        vacationAdapter = VacationAdapter(requireContext(), viewModel)

        // isEditMode must already hold a value before this fragment is created; if it is null, !!
        // throws a NullPointerException.
        title = if (viewModel.isEditMode.value!!) {
            getString(R.string.edit_vacation)
        } else {
            getString(R.string.create_vacation)
        }

        // Rows are ordered as heading, start, then end. With no selected vacation, both time rows
        // show "00:00".
        vacationAdapter.updateUI(arrayListOf(
            TitleMessageProps(getString(R.string.vacation_start_title)),
            TimeProps(
                getString(R.string.scheduling_starts),
                viewModel.selectedVacation.value?.vacationStartTime ?: "00:00",
                TimeType.STARTS,
                "",
                ""
            ),
            TimeProps(
                getString(R.string.scheduling_ends),
                viewModel.selectedVacation.value?.vacationEndTime ?: "00:00",
                TimeType.ENDS,
                "",
                ""
            )
        ))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentVacationTimeBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_vacation_time, container, false
        )
        // Lets LiveData-backed binding expressions refresh while this fragment's view is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vacationTimeRecyclerView.apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = vacationAdapter
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        binding.listener = this
        binding.viewModel = viewModel

        //Start end dates, shown in bold after the label
        val vacationDatesStr = SpannableStringBuilder().append(
            getString(R.string.vacation_start_end_dates)
        )
        // Marks where the date text begins, so the bold span skips the label. For example, with a
        // 7-character label the span runs from 7 to the end.
        val datesStart = vacationDatesStr.length
        // Present dates must be non-empty, because first() and last() throw on an empty list. With
        // a single date, both ends show that date.
        vacationDatesStr.append(
            "${viewModel.selectedVacation.value?.dates?.first()?.date} - "
                    + "${viewModel.selectedVacation.value?.dates?.last()?.date}."
        )
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start is bold too, while text
        // appended at its end is not.
        vacationDatesStr.setSpan(
            StyleSpan(Typeface.BOLD),
            datesStart,
            vacationDatesStr.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.vacationDates.text = vacationDatesStr
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPositiveClick() {
        // A modeId that is missing or not numeric becomes -1, so "12" gives 12 and "abc" gives -1.
        // The edit flag is passed on unchanged, and a null flag throws.
        router.navigateFromVacationTimeToModeSelection(
            viewModel.selectedVacation.value?.modeId?.toIntOrNull() ?: -1,
            viewModel.isEditMode.value!!
        )
    }

    override fun onModeInfoButtonClicked(modeName: String?, position: Int) {
        //no-op
    }

    override fun onCancelButtonClick() {
        //no-op
    }

    override fun onNextClick() {
        //no-op
    }

    override fun onModeItemSelected(position: Int) {
        //no-op
    }

    override fun onDisableClick() {
        //no-op
    }

    override fun onModeClick(modeProps: ScheduleModeProps) {
        //no-op
    }

    override fun onSettingClick(position: Int, isEuconAux: Boolean) {
        //no-op
    }

    override fun onModeSwipe(props: ScheduleModeProps) {
        //no-op
    }
}
