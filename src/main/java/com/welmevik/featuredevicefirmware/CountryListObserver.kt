/*
 * Fills the create-system country spinner from each emitted country list, rebuilding its adapter
 * every time.
 */
package com.welmevik.featuredevicefirmware

import androidx.lifecycle.Observer
import address.selectcountry.props.CountryProps
import android.widget.ArrayAdapter
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.createsystem.view.CreateSystemFragment

class CountryListObserver(private val fragment: CreateSystemFragment): Observer<List<CountryProps>> {
    override fun onChanged(countryList: List<CountryProps>) {
        val countryNameList = mutableListOf<String>()
        // The placeholder takes position 0, so country i in the list sits at spinner position i +
        // 1.
        countryNameList.add(fragment.getString(R.string.please_select))
        countryList.forEach {
            countryNameList.add(it.countryName)
        }
        // The !! requires the fragment to be attached to an activity.
        val countryListAdapter = ArrayAdapter(
            fragment.activity!!,
            R.layout.item_spinner_form, countryNameList
        )
        countryListAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        fragment.binding.countrySpinner.adapter = countryListAdapter
    }
}
