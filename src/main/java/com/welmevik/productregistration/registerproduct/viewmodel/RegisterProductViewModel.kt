/*
 * Collects the site name, address and warranty choice, validates them, and sends a registration
 * built from the manual form's data. onConnectSystem validates all fields, builds a
 * ProductRegistrationRequest and stores it in registrationRequest. When offline it posts
 * ACTION_SAVE_PENDING_REGISTRATION so the screen can keep the request; when online it shows the
 * loader and hands the address and request to the repository. Repository outcomes come back
 * through actionObservable, which hides the loader and rewraps each outcome as an Event.
 */
package com.welmevik.productregistration.registerproduct.viewmodel

import address.IAddressViewModel
import address.selectcountry.props.CountryProps
import address.selectcountry.utils.ICountryUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.ProductRegistrationRequest
import com.welmevik.productregistration.manual.props.RegistrationData
import com.welmevik.productregistration.registerproduct.repository.IRegisterProductRepository
import java.util.Date

/**
 * The registration screen: the manual form's data with the site's name and address, sent once the
 * warranty conditions are accepted. Without a connection the registration is kept as pending.
 */
class RegisterProductViewModel(
    private val repository: IRegisterProductRepository,
    private val validator: IValidator,
    private val connectionService: IConnectionService,
    private val countryUtil: ICountryUtil,
    private val userManager: IUserManager,
    private val dateUtil: IDateUtil
) : ViewModel(), IRegisterProductViewModel, IAddressViewModel {
    override val systemName = MutableLiveData<String>()
    override val systemNameErrorLabel = MutableLiveData<String>()
    override val tosWarningVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility = MutableLiveData<Boolean>()
    override val isShareDataChecked = MutableLiveData<Boolean>()
    override val isWarrantyChecked = MutableLiveData<Boolean>()

    override val addressLineOne = MutableLiveData<String>()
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

    /** What the manual form collected; set by the fragment from its argument. */
    var registrationData: RegistrationData? = null

    /** The request last built by onConnectSystem, kept as pending when it cannot be sent. */
    var registrationRequest: ProductRegistrationRequest? = null

    /**
     * Every repository outcome, success or error, turns the loader off first, so the loader shown
     * by onConnectSystem ends with the next outcome.
     */
    val actionObservable = MediatorLiveData<Event<RegisterProductViewModelEvent>>().apply {
        addSource(repository.responseEvent) {
            loaderVisibility.value = false
            value = Event(it)
        }
    }

    /**
     * Posts on the same stream as the repository's outcomes and leaves the loader alone.
     */
    override fun onWarrantyClick() {
        actionObservable.value = Event(RegisterProductViewModelEvent.OPEN_WARRANTY)
    }

    override fun onConnectSystem() {
        // Every field is validated before combining the results, so all error labels refresh in
        // one pass.
        val (systemNameError, systemValid) = validator.validateMandatoryField(systemName.value)
        val (addressLineOneError, addressOneValid) = validator.validateMandatoryField(addressLineOne.value)
        val (postalCodeError, postalCodeValid) = validator.validateMandatoryField(postalCode.value)
        val (cityError, cityValid) = validator.validateMandatoryField(city.value)
        val (regionError, regionValid) = validator.validateMandatoryField(region.value)
        // The country is checked by its name, so an unselected country, which is null, is
        // validated as a missing value.
        val (countryError, countryValid) = validator.validateMandatoryField(country.value?.countryName)
        systemNameErrorLabel.value = systemNameError ?: ""
        addressLineOneErrorLabel.value = addressLineOneError ?: ""
        postalCodeErrorLabel.value = postalCodeError ?: ""
        cityErrorLabel.value = cityError ?: ""
        countryErrorLabel.value = countryError ?: ""
        // The region counts only for a country that has regions
        val isRegionValid = if (country.value?.regions.isNullOrEmpty()) true else {
            regionErrorLabel.value = regionError ?: ""
            regionValid
        }
        // A null checkbox counts as not accepted, so the terms warning shows unless the box was
        // ticked when Connect was pressed.
        val warrantyAccepted = isWarrantyChecked.value == true
        tosWarningVisibility.value = !warrantyAccepted
        if (!(systemValid && addressOneValid && postalCodeValid && cityValid && countryValid && isRegionValid && warrantyAccepted)) {
            return
        }

        // Without data from the manual form, nothing is built or sent and no event is posted.
        val data = registrationData ?: return
        // warrantyEndDate and systemAddressId start empty, and the repository replaces
        // systemAddressId with the id of the address it creates. registrationDate is today's date
        // in the getDateFormatted format.
        val request = ProductRegistrationRequest(
            serialNumber = data.serialNumber,
            operatingHours = data.operatingTime,
            installationDate = data.installationDate,
            registrationDate = dateUtil.getDateFormatted(Date()),
            warrantyEndDate = "",
            customerName = data.customerName,
            userId = userManager.getUserId(),
            userAddressId = userManager.getAddressId().orEmpty(),
            servicePartnerId = data.installerServicePartnerId,
            userEmail = userManager.getUserEmail().orEmpty(),
            systemAddressId = "",
            installerName = data.installerName,
            site = systemName.value,
            modelName = data.productName,
            phone = data.phoneNumber
        )
        // Stored before the network check so the fragment can save this exact request as pending.
        registrationRequest = request
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value = Event(RegisterProductViewModelEvent.ACTION_SAVE_PENDING_REGISTRATION)
            return
        }
        loaderVisibility.value = true
        // The !! on city, line one and postal code rely on the mandatory checks above. region
        // falls back to an empty string for countries without regions, and the country model comes
        // from countryUtil.
        repository.registerProduct(
            AddressRequest(
                id = null,
                city = city.value!!,
                lineOne = addressLineOne.value!!,
                lineTwo = addressLineTwo.value,
                postalCode = postalCode.value!!,
                region = region.value ?: "",
                country = countryUtil.createCountryModel(country.value)!!
            ),
            request
        )
    }
}
