/*
 * Bridges an address repository to bindable address fields and a single stream of UI events. At
 * construction the view model subscribes to three repository streams through its mediator.
 * Repository actions are wrapped as events, network states drive the loader flag and the error
 * message, and a loaded address is spread into the per-field live data. Because the mediator owns
 * these subscriptions, repository updates reach the fields and the loader flag only while
 * something actively observes actionObservable.
 */
package com.welmevik.systemprofile.list.address.viewmodel

import address.IAddressViewModel
import address.selectcountry.props.CountryProps
import address.selectcountry.utils.ICountryUtil

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.list.address.repository.IUpdateAddressRepository

/**
 * The dependencies are public vals, so code holding the view model can call the repository or
 * connection service directly without going through it.
 */
internal class UpdateAddressViewModel(
        val repository: IUpdateAddressRepository,
        val connectionService: IConnectionService,
        val validator: IValidator,
        val countryUtil: ICountryUtil
) : ViewModel(), IUpdateAddressViewModel, IAddressViewModel {

    override val addressLineOne: MutableLiveData<String> = MutableLiveData()
    override val addressLineOneErrorLabel: MutableLiveData<String> = MutableLiveData()

    override val addressLineTwo: MutableLiveData<String> = MutableLiveData()

    override val postalCode: MutableLiveData<String> = MutableLiveData()
    override val postalCodeErrorLabel: MutableLiveData<String> = MutableLiveData()

    override val city: MutableLiveData<String> = MutableLiveData()
    override val cityErrorLabel: MutableLiveData<String> = MutableLiveData()

    override val region: MutableLiveData<String> = MutableLiveData()
    override val regionErrorLabel: MutableLiveData<String> = MutableLiveData()

    override val country: MutableLiveData<CountryProps> = MutableLiveData()
    override val countryErrorLabel: MutableLiveData<String> = MutableLiveData()

    private val isAddressDirty: MutableLiveData<Boolean> = MutableLiveData()

    override val loaderVisibility: MutableLiveData<Boolean> = MutableLiveData()

    val actionObservable: MediatorLiveData<Event<SystemProfileViewModelEvent>> = MediatorLiveData()

    init {
        // set up observers
        actionObservable.addSource(repository.actionObservable) {
            // Forwards each repository action unchanged apart from the Event wrapper.
            actionObservable.value = Event(it)
        }
        // Loading shows the loader; an error shows a message and hides it; any other state hides
        // the loader.
        actionObservable.addSource(repository.repositoryStates) {
            when (it) {
                NetworkState.LOADING -> {
                    loaderVisibility.value = true
                }

                NetworkState.ERROR_LOADING -> {
                    // The error event is pushed on the same mediator that carries repository
                    // actions, so observers receive both kinds through one stream.
                    actionObservable.value = Event(SystemProfileViewModelEvent.SHOW_ERROR_MESSAGE)
                    loaderVisibility.value = false
                }
                else -> {
                    loaderVisibility.value = false
                }
            }
        }
        actionObservable.addSource(repository.addressObservable) {
            // Null address parts become empty text, so bound fields are cleared rather than
            // keeping stale input; for example, a null lineTwo still overwrites addressLineTwo.
            addressLineOne.value = it.lineOne ?: ""
            addressLineTwo.value = it.lineTwo ?: ""
            postalCode.value = it.postalCode ?: ""
            // Country is the only field not defaulted here; turning the raw value into
            // CountryProps, including any null handling, is left to countryUtil.
            country.value = countryUtil.createCountryProps(it.country)
            region.value = it.region ?: ""
            city.value = it.city ?: ""
        }
    }
}
