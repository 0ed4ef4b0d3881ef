/*
 * Collects the form for creating a system with an address, validates it and sends an add-device
 * request through the repository. Form values and their error labels are exposed as LiveData.
 * onConnectSystem checks connectivity, validates the mandatory fields, writes the labels and, if
 * all pass, builds the request from the stored device and field values. Repository network states
 * are relayed into actionObservable, which toggles loaderVisibility and emits error or navigation
 * events. device must be set before a valid submit.
 */
package com.welmevik.consumer.representation.createsystem.viewmodel

import address.IAddressViewModel
import address.selectcountry.props.CountryProps
import address.selectcountry.utils.ICountryUtil
import android.location.Address
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.consumer.representation.createsystem.repository.ICreateSystemRepository
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.network.model.request.AddDeviceRequest
import com.welmevik.network.model.request.AddressRequest

class CreateSystemViewModel(
    private val repository: ICreateSystemRepository,
    private val validator: IValidator,
    private val connectionService: IConnectionService,
    private val countryUtil: ICountryUtil
) : ViewModel(), ICreateSystemViewModel, IAddressViewModel {
    override val systemName = MutableLiveData<String>()
    override val addressLineOne = MutableLiveData<String>()
    override val systemNameErrorLabel = MutableLiveData<String>()
    override val addressLineOneErrorLabel = MutableLiveData<String>()

    override val addressLineTwo = MutableLiveData<String>()
    override val postalCode = MutableLiveData<String>()
    override val postalCodeErrorLabel = MutableLiveData<String>()

    override val city = MutableLiveData<String>()
    override val cityErrorLabel = MutableLiveData<String>()

    override val region = MutableLiveData<String>()
    override val regionErrorLabel = MutableLiveData<String>()

    override val country = MutableLiveData<CountryProps>()
    override val countryErrorLabel = MutableLiveData<String>()

    val locationAddress = MutableLiveData<Address>()
    val device = MutableLiveData<DeviceProps>()
    override val loaderVisibility = MutableLiveData<Boolean>()
    /**
     * One-shot UI events wrapped in Event, fed both by the repository state source below and by
     * direct writes in onConnectSystem.
     */
    val actionObservable: MediatorLiveData<Event<CreateSystemViewModelEvent>>

    init {
        // Unused flags, created with an initial false value
        MutableLiveData<Boolean>().value = false
        MutableLiveData<Boolean>().value = false

        // MediatorLiveData only forwards source changes while it has an active observer, so
        // repository states are mapped only while the screen observes actionObservable.
        actionObservable = MediatorLiveData<Event<CreateSystemViewModelEvent>>().apply {
            // Any other NetworkState value is ignored and leaves the loader as it is.
            addSource(repository.repositoryStates) {
                when (it) {
                    NetworkState.LOADING -> loaderVisibility.value = true
                    NetworkState.SUCCESS -> {
                        loaderVisibility.value = false
                        // The screen is told to move on only after the repository reports success
                        // for connectSystem.
                        actionObservable.value = Event(CreateSystemViewModelEvent.ACTION_TILES_VIEW)
                    }
                    NetworkState.ERROR_LOADING -> {
                        loaderVisibility.value = false
                        actionObservable.value = Event(CreateSystemViewModelEvent.SHOW_ERROR_MESSAGE)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onConnectSystem() {
        // Connectivity is checked first, so when offline no validation runs and no error labels
        // change.
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value = Event(
                CreateSystemViewModelEvent.ACTION_NO_CONNECTION
            )
            return
        }

        // Each call returns an error text and a valid flag. All six fields are checked even if an
        // earlier one fails, so every label updates in the same pass.
        val (systemNameError, systemValid) = validator.validateMandatoryField(systemName.value)
        val (addressLineOneError, addressOneValid) = validator.validateMandatoryField(
            addressLineOne.value
        )
        val (postalCodeError, postalCodeValid) = validator.validateMandatoryField(
            postalCode.value
        )
        val (cityError, cityValid) = validator.validateMandatoryField(
           city.value
        )
        val (regionError, regionValid) = validator.validateMandatoryField(
           region.value
        )
        // Country is validated by its name, so a missing country passes null and fails as an empty
        // mandatory field.
        val (countryError, countryValid) = validator.validateMandatoryField(
            country.value?.countryName
        )
        var isValid: Boolean

        // A null error becomes an empty string, which clears any label shown by an earlier
        // attempt.
        systemNameErrorLabel.value = systemNameError ?: ""
        addressLineOneErrorLabel.value = addressLineOneError ?: ""
        postalCodeErrorLabel.value = postalCodeError ?: ""
        cityErrorLabel.value = cityError ?: ""
        countryErrorLabel.value = countryError ?: ""

        // if region is enabled check for validation else not
        isValid = if (country.value?.regions.isNullOrEmpty()) {
            // Region is required only when the selected country has regions; for example, a
            // country with an empty region list is valid with a blank region, and the region label
            // is not touched.
            systemValid && addressOneValid && postalCodeValid && cityValid && countryValid
        } else {
            regionErrorLabel.value = regionError ?: ""
            systemValid && addressOneValid && postalCodeValid && cityValid && regionValid && countryValid
        }

        if (isValid) {
            // Reached only after validation, but the device is not validated, so it must already
            // be set or this throws.
            val device = device.value!!
            // Empty connection string and offline token are sent as null rather than as empty
            // text.
            val connectionString = device.connectionString.ifEmpty { null }
            val offlineToken = device.offlineToken.ifEmpty { null }
            val connectRequest = with(device) {
                // Inside with(device), id, name and groupId come from the device; the entered
                // system name wins over the device name. Region defaults to empty because it may
                // have been skipped above.
                AddDeviceRequest(
                    id,
                    connectionString,
                    offlineToken,
                    systemName.value ?: name,
                    groupId,
                    AddressRequest(
                        id = null,
                        city = city.value!!,
                        lineOne = addressLineOne.value!!,
                        lineTwo = addressLineTwo.value,
                        postalCode = postalCode.value!!,
                        region = region.value ?: ""
                        , country = countryUtil.createCountryModel(country.value)!!
                    )
                )
            }
            // The outcome comes back through repositoryStates, which the init block turns into
            // loader changes and events.
            repository.connectSystem(connectRequest)
        }
    }
}
