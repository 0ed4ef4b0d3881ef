package featureflags.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the rows (props objects) that the feature flags dialog shows.
 */
class FeatureFlagsViewModel : ViewModel() {
    val featureList = MutableLiveData<List<Any>>()
}
