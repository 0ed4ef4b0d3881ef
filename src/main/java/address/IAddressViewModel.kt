package address

import address.selectcountry.props.CountryProps
import androidx.lifecycle.MutableLiveData

/** The address form fields that address layouts bind to. */
interface IAddressViewModel {
    val addressLineOne: MutableLiveData<String>
    val addressLineOneErrorLabel: MutableLiveData<String>
    val addressLineTwo: MutableLiveData<String>
    val postalCode: MutableLiveData<String>
    val postalCodeErrorLabel: MutableLiveData<String>
    val city: MutableLiveData<String>
    val cityErrorLabel: MutableLiveData<String>
    val region: MutableLiveData<String>
    val regionErrorLabel: MutableLiveData<String>
    val country: MutableLiveData<CountryProps>
    val countryErrorLabel: MutableLiveData<String>
}
