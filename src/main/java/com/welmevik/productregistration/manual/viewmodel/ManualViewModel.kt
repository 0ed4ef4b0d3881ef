/*
 * Holds the manual registration form and turns repository outcomes into one-shot events for its
 * screen. Repository states arrive through viewModelStates, which either toggles the loader or
 * wraps an outcome in an Event. servicePartnerListObservable maps the repository's partners into
 * installer suggestions. onNextClick validates every field and checks the network before it calls
 * fetchSerialNumberRegistration, and that call's result comes back through the same state stream.
 */
package com.welmevik.productregistration.manual.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.productregistration.manual.props.PartnerProps
import com.welmevik.productregistration.manual.repository.IManualRepository
import com.welmevik.productregistration.manual.repository.ManualRepositoryState
import java.util.Date

/**
 * State of the manual registration form. "Next" checks the mandatory fields and then asks the
 * cloud whether the serial number can be registered; the installer suggestions are the service
 * partners the repository finds.
 */
class ManualViewModel(
    val repository: IManualRepository,
    private val validator: IValidator,
    private val connectionService: IConnectionService,
    private val dateUtil: IDateUtil
) : ViewModel(), IManualViewModel {
    val productName = MutableLiveData<String>()
    override val serialNumber = MutableLiveData<String>()
    override val serialNumberError = MutableLiveData<String>()
    override val operatingTime = MutableLiveData<String>()
    override val operatingTimeError = MutableLiveData<String>()
    override val installerName = MutableLiveData<String>()
    override val installerNameError = MutableLiveData<String>()
    override val installationDate = MutableLiveData<String>()
    override val installationDateError = MutableLiveData<String>()
    override val name = MutableLiveData<String>()
    override val nameError = MutableLiveData<String>()
    override val phoneNumber = MutableLiveData<String>()
    override val phoneNumberError = MutableLiveData<String>()
    override val loaderVisibility = MutableLiveData<Boolean>()
    override val installerLoaderVisibility = MutableLiveData<Boolean>()

    /** The installation date as it is sent to the cloud. */
    var rawInstallationDate = ""

    /**
     * The loader states only flip loaderVisibility and leave this stream's value untouched, so
     * observers see no new event. Each of the three outcome states posts a fresh Event, and any
     * other state falls through the empty else.
     */
    val viewModelStates = MediatorLiveData<Event<ManualViewModelState>>().apply {
        addSource(repository.repositoryStates) {
            when (it) {
                ManualRepositoryState.REQUEST_START -> loaderVisibility.value = true
                ManualRepositoryState.REQUEST_FINISH -> loaderVisibility.value = false
                ManualRepositoryState.DEVICE_CAN_BE_REGISTERED ->
                    value = Event(ManualViewModelState.NAVIGATE_TO_CREATE_SYSTEM)
                ManualRepositoryState.DEVICE_CANNOT_BE_REGISTERED ->
                    value = Event(ManualViewModelState.WARN_SERIAL_NUMBER_EXISTS)
                ManualRepositoryState.RESPONSE_FAILURE ->
                    value = Event(ManualViewModelState.SHOW_NO_CONNECTION_VIEW)
                else -> {}
            }
        }
    }

    /**
     * Each partner id is turned into a String for PartnerProps. An empty partner list still posts
     * an Event, holding an empty list.
     */
    val servicePartnerListObservable = MediatorLiveData<Event<List<PartnerProps>>>().apply {
        addSource(repository.partnerServiceObservable) { partners ->
            value = Event(partners.map { PartnerProps(it.servicePartnerId.toString(), it.servicePartnerName) })
        }
    }

    /**
     * Both forms come from the same Date: rawInstallationDate uses getDateFormatted for the
     * request, and installationDate uses getDateFormatter for display. The mandatory check in
     * onNextClick reads the display value.
     */
    fun setInstallationDate(date: Date) {
        rawInstallationDate = dateUtil.getDateFormatted(date)
        installationDate.value = dateUtil.getDateFormatter().format(date)
    }

    /**
     * Only posts SHOW_DATE_DIALOG; whoever observes viewModelStates shows the picker.
     */
    override fun onDateClick() {
        viewModelStates.value = Event(ManualViewModelState.SHOW_DATE_DIALOG)
    }

    /**
     * Clears the operating time error on any text change, so the error label disappears once the
     * user types.
     */
    override fun onOperatingInfoUpdate(text: CharSequence?) {
        operatingTimeError.value = ""
    }

    override fun onNextClick() {
        // Every field is checked, so that all error labels refresh in one pass.
        val (serialError, serialValid) = validator.validateMandatoryField(serialNumber.value)
        val (operatingError, operatingValid) = validator.validateMandatoryField(operatingTime.value)
        val (installerError, installerValid) = validator.validateMandatoryField(installerName.value)
        val (dateError, dateValid) = validator.validateMandatoryField(installationDate.value)
        val (nameErrorText, nameValid) = validator.validateMandatoryField(name.value)
        val (phoneError, phoneValid) = validator.validateMandatoryField(phoneNumber.value)
        serialNumberError.value = serialError ?: ""
        operatingTimeError.value = operatingError ?: ""
        installerNameError.value = installerError ?: ""
        installationDateError.value = dateError ?: ""
        nameError.value = nameErrorText ?: ""
        phoneNumberError.value = phoneError ?: ""
        // If any field fails, for example the phone number alone, the method stops here with every
        // label already set to its error or to an empty string. No network check or request
        // happens in that case.
        if (!(serialValid && operatingValid && installerValid && dateValid && nameValid && phoneValid)) return

        // When offline, the no-connection view is requested through the same event stream the
        // repository outcomes use, and no request is made.
        if (!connectionService.isNetworkAvailable()) {
            viewModelStates.value = Event(ManualViewModelState.SHOW_NO_CONNECTION_VIEW)
            return
        }
        // The !! relies on the mandatory check on serialNumber having passed above. The outcome
        // arrives later through repositoryStates and then viewModelStates.
        repository.fetchSerialNumberRegistration(serialNumber.value!!)
    }
}
