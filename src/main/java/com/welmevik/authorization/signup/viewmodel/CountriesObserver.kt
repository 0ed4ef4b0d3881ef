/*
 * Fills the fragment's country spinner each time a new country list arrives, with a please-select
 * prompt ahead of the names. It then reselects the view model's current country, pushes that
 * country's regions to countryViewModel and hides the loader.
 */
package com.welmevik.authorization.signup.viewmodel

import address.selectcountry.props.CountryProps

import android.content.Context
import android.widget.ArrayAdapter

import androidx.lifecycle.Observer

import com.welmevik.consumer.R
import com.welmevik.systemprofile.list.address.UpdateAddressFragment

class CountriesObserver(
    private val fragment: UpdateAddressFragment
) : Observer<List<CountryProps>> {

    override fun onChanged(countryModels: List<CountryProps>) {
        val countries: List<String?> =
            ArrayList<String?>().apply {
                // The prompt takes index 0, so each country sits one position after its index in
                // countryModels.
                add(fragment.getString(R.string.please_select))
                countryModels.forEach { countryModel ->
                    this.add(countryModel.countryName)
                }
            }
        val spinnerArrayAdapter = ArrayAdapter(
            fragment.activity as Context,
            R.layout.item_spinner_form,
            countries
        )
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        fragment.binding.countrySpinner.adapter = spinnerArrayAdapter
        // The match is by name against countryViewModel.countries, not the list passed in. If no
        // country is set or none matches, regions and the selection stay unchanged.
        fragment.countryViewModel.countries.value?.find { countryModel: CountryProps ->
            countryModel.countryName == fragment.mViewModel.country.value?.countryName
        }?.let { countryModel: CountryProps ->
            fragment.countryViewModel.regions.value = countryModel.regions
            fragment.mViewModel.country.value = countryModel
        }
        fragment.mViewModel.loaderVisibility.value = false
    }
}
