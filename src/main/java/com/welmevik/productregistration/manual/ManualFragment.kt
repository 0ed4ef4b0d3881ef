/*
 * Runs a manual product registration form whose fields live in an activity-scoped ManualViewModel,
 * so their values can outlive this fragment. On creation the fields are seeded from navigation
 * arguments or a scanned QR response, and two observers are registered: one for one-shot view
 * model states and one for installer partner lists. Typing two characters into the installer box
 * asks the repository for partners. The list that comes back fills the autocomplete adapter and is
 * kept in suggestionList, which the focus check and the navigation step later match by exact name.
 * The date dialog accepts only dates before now and within the last five years before writing them
 * back.
 */
package com.welmevik.productregistration.manual

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showToast
import com.welmevik.consumer.R
import com.welmevik.productregistration.databinding.DialogDatePickerBinding
import com.welmevik.productregistration.databinding.FragmentManualBinding
import com.welmevik.productregistration.manual.props.PartnerProps
import com.welmevik.productregistration.manual.props.RegistrationData
import com.welmevik.productregistration.manual.viewmodel.ManualViewModel
import com.welmevik.productregistration.manual.viewmodel.ManualViewModelState
import com.welmevik.productregistration.scanner.RegistrationQRCodeResponse
import com.welmevik.productregistration.utils.navigation.IProductRegistrationRouter
import com.welmevik.productregistration.viewmodel.ProductRegistrationViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import java.util.Calendar
import java.util.Date

class ManualFragment : Fragment(), KodeinAware {

    override val kodein by kodein()

    /**
     * Scoped to the activity through a factory resolved by Kodein; activity!! means it may only be
     * read once the fragment is attached.
     */
    val mViewModel by lazy {
        return@lazy ViewModelProvider(
            activity!!,
            direct.instance()
        ).get(ManualViewModel::class.java)
    }

    private val mProductRegistrationViewModel by lazy {
        return@lazy ViewModelProvider(
            activity!!,
            direct.instance()
        ).get(ProductRegistrationViewModel::class.java)
    }

    private val router : IProductRegistrationRouter by instance()
    private val dateUtil : IDateUtil by instance()
    private val userManager : IUserManager by instance()
    /**
     * Set by the focus listener: true only after the typed text equals a suggestion name exactly,
     * including case.
     */
    private var installerNameExists = false
    /**
     * Last list delivered by listObserver; while it is null, the focus check and the installer id
     * lookup find nothing.
     */
    private var suggestionList : List<PartnerProps>? = null
    lateinit var binding: FragmentManualBinding
    lateinit var inflater : LayoutInflater

    /**
     * Starts empty and is filled only by listObserver; requireContext restricts first access to an
     * attached fragment.
     */
    private val installerSuggestionsAdapter by lazy {
        return@lazy ArrayAdapter<String>(
            requireContext(),
            android.R.layout.select_dialog_item,
            ArrayList()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var args: ManualFragmentArgs?
        var qrResponse: RegistrationQRCodeResponse? = null
        // Fields are cleared only when arguments are present; without them the values left in the
        // shared view model are kept.
        arguments?.also {
            mViewModel.productName.value = ""
            mViewModel.serialNumber.value = ""
            mViewModel.operatingTime.value = ""
            mViewModel.installerName.value = ""
            mViewModel.rawInstallationDate = ""
            mViewModel.installationDate.value = ""
            mViewModel.name.value = ""
            mViewModel.phoneNumber.value = ""
            args = ManualFragmentArgs.fromBundle(it)
            qrResponse = args?.qrResponse
        }
        qrResponse?.also {
            mViewModel.productName.value = it.productName
            mViewModel.serialNumber.value = it.serialNumber
            // Operating time is copied only when it parses to a positive integer, so "0" or "abc"
            // gives 0 and leaves the field empty.
            if ((it.operatingTime.toIntOrNull() ?: 0) > 0) {
                mViewModel.operatingTime.value = it.operatingTime
            }
        }
        // The installation date defaults to the moment of creation each time onCreate runs,
        // replacing any earlier pick.
        mViewModel.setInstallationDate(Date())
        // Both observers are tied to the fragment lifecycle, not the view lifecycle, so they
        // outlive the view between onDestroyView and the next onCreateView.
        mViewModel.viewModelStates.observe(this, statesObserver)
        mViewModel.servicePartnerListObservable.observe(this, listObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manual, container, false)
        this.inflater = inflater
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = mViewModel
        binding.installerNameAutoCompleteTextView.apply {
            addTextChangedListener(textWatcher)
            setAdapter(installerSuggestionsAdapter)
            // A threshold of 2 opens the dropdown at the same length that triggers a fetch in the
            // text watcher.
            threshold = 2
            // On focus loss a non-empty name is compared with each suggestion; an exact match
            // clears the error and returns early. If suggestionList is null, the loop does not run
            // and installerNameExists keeps its previous value.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (binding.installerNameAutoCompleteTextView.text.isNotEmpty()) {
                        suggestionList?.forEach {
                            if (it.name == binding.installerNameAutoCompleteTextView.text.toString()) {
                                installerNameExists = true
                                mViewModel.installerNameError.value = ""
                                return@OnFocusChangeListener
                            } else {
                                installerNameExists = false
                            }
                        }
                        if (!installerNameExists) {
                            mViewModel.installerLoaderVisibility.value = false
                        }
                    } else {
                        mViewModel.installerNameError.value = ""
                    }
                }
            }
        }
        // The customer name is overwritten with the user manager's name every time the view is
        // recreated.
        mViewModel.name.value = userManager.getUserName()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Resetting here clears any error or spinner left over from an earlier visit to the form.
        mViewModel.installerNameError.value = ""
        mViewModel.installerLoaderVisibility.value = false
    }


    private val statesObserver : Observer<Event<ManualViewModelState>> =
        Observer<Event<ManualViewModelState>> {
            it.contentIfNotHandled?.also { state ->
                when (state) {
                    ManualViewModelState.SHOW_DATE_DIALOG -> {
                        val builder = AlertDialog.Builder(requireContext()).create()
                        // The local binding shadows the fragment's binding. It also uses the
                        // inflater saved in onCreateView, so this state must arrive after the view
                        // exists.
                        val binding = DataBindingUtil.inflate<DialogDatePickerBinding>(inflater, R.layout.dialog_date_picker, null, false)
                        binding.btnCancel.setOnClickListener {
                            builder.dismiss()
                        }
                        binding.btnSubmit.setOnClickListener {
                            val now = Date(binding.datePicker.calendarView.date)
                            val cal = Calendar.getInstance()
                            cal.time = now
                            val operatingScreenDate = Calendar.getInstance()
                            var isSuccess = true
                            // This toast is only a reminder and does not set isSuccess; the
                            // rejection happens in the next check.
                            if (mViewModel.operatingTime.value?.isEmpty() == true) {
                                showToast(getString(R.string.product_registration_select_operating_time_first))
                            }
                            // With no operating time, a date that dateUtil reports as within the
                            // current calendar period is rejected. Otherwise the pick must fall
                            // strictly between five years ago and now: a pick tomorrow fails the
                            // first test, and one six years back fails the second.
                            if (mViewModel.operatingTime.value.isNullOrEmpty()
                                && dateUtil.isCurrentCalendar(cal)
                            ) {
                                isSuccess = false
                                showToast(getString(R.string.product_registration_date_operating_time))
                            } else {
                                val isBeforeToday = cal.before(operatingScreenDate)
                                if (!isBeforeToday) {
                                    isSuccess = false
                                    showToast(getString(R.string.product_registration_date_is_in_future))
                                }
                                // operatingScreenDate is moved back five years only after the
                                // future check, so one Calendar serves as both bounds.
                                operatingScreenDate.add(Calendar.YEAR, -5)
                                val isAfterMaximumOfLastFiveYear = cal.after(operatingScreenDate)
                                if (!isAfterMaximumOfLastFiveYear) {
                                    isSuccess = false
                                    showToast(getString(R.string.product_registration_date_is_in_past))
                                }
                            }
                            if (isSuccess) {
                                // The dialog closes only on success; after a failed check it stays
                                // open so the user can pick again.
                                mViewModel.setInstallationDate(Date(binding.datePicker.calendarView.date))
                                builder.dismiss()
                            }
                        }
                        builder.setView(binding.root)
                        builder.show()
                    }
                    ManualViewModelState.WARN_SERIAL_NUMBER_EXISTS -> {
                        showToast(getString(R.string.product_registration_warn_serial_number_exists))
                    }
                    ManualViewModelState.SHOW_NO_CONNECTION_VIEW -> {
                        context?.also {
                            it.showError(getString(R.string.common_error))
                        }
                    }
                    ManualViewModelState.NAVIGATE_TO_CREATE_SYSTEM -> {
                        var installerId : String? = null
                        // The installer id is resolved only when systemIdFlow is true, by exact
                        // name match against the cached suggestions; otherwise it stays null.
                        if (mProductRegistrationViewModel.systemIdFlow.value!!) {
                            suggestionList?.find {
                                it.name == mViewModel.installerName.value!!
                            }?.also {
                                installerId = it.id
                            }
                        }
                        // Non-numeric operating time is sent as 0.
                        val operatingTime = try {
                            mViewModel.operatingTime.value!!.toInt()
                        } catch (nfe : NumberFormatException) {
                            0
                        }
                        // Installation date is passed in its raw stored form; productName falls
                        // back to an empty string, while the other fields are required non-null.
                        router.navigateFromManualToCreateSystem(
                            RegistrationData(
                                serialNumber = mViewModel.serialNumber.value!!,
                                operatingTime = operatingTime,
                                productName = mViewModel.productName.value ?: "",
                                customerName = mViewModel.name.value!!,
                                installerName = mViewModel.installerName.value!!,
                                installerServicePartnerId = installerId,
                                installationDate = mViewModel.rawInstallationDate,
                                phoneNumber = mViewModel.phoneNumber.value!!
                            )
                        )
                    }
                    else -> {}
                }
            }
        }

    /**
     * Replaces the adapter contents with partner names, then re-runs the filter on the current
     * text so the dropdown updates without another keystroke.
     */
    private val listObserver : Observer<Event<List<PartnerProps>>> = Observer<Event<List<PartnerProps>>> {
        it.contentIfNotHandled?.also {
            suggestionList = it
            installerSuggestionsAdapter.apply {
                clear()
                addAll(it.map { partnerProps -> partnerProps.name })
            }.filter.filter(binding.installerNameAutoCompleteTextView.text, null)
            mViewModel.installerLoaderVisibility.value = false
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // The loader is hidden before every edit; onTextChanged may show it again.
            mViewModel.installerLoaderVisibility.value = false
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // From two characters on, if any cached name contains the text, ignoring case, the
            // loader is hidden and the method returns without fetching. For example, a cached
            // "Nordheim" makes "no" return early.
            if (s.toString().length >= 2) {
                suggestionList?.forEach {
                    if (it.name.contains(s.toString(), true)) {
                        mViewModel.installerLoaderVisibility.value = false
                        return
                    }
                }
            }
            // A fetch happens only at exactly two characters. Typing "abc" does not fetch again,
            // so longer text is narrowed only by the adapter's own filter over the list fetched at
            // two characters.
            if (s.toString().length == 2) {
                mViewModel.repository.fetchPartnerServices(s.toString())
            }
            // The loader shows at one or two characters, while a fetch is pending or about to
            // start, and is hidden for empty or longer text.
            if (s.toString().length == 1 || s.toString().length == 2) {
                mViewModel.installerLoaderVisibility.value = true
            } else {
                mViewModel.installerLoaderVisibility.value = false
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
