/*
 * Fetches data points for each requested device parameter from the network service and publishes
 * them as LiveData for a chart. Each call to getCustomParameterChart cancels the earlier job and
 * emits REQUEST_START. It then requests the parameters one after another on the IO dispatcher,
 * posting a status after each response. Successful non-empty responses are sorted by timestamp,
 * trimmed to the dateFrom–dateTo span and collected in mChartDataList. After the loop, on the main
 * thread, REQUEST_FINISH is set, the collected lists are published, and the buffer is cleared.
 */
package com.welmevik.history.chart

import androidx.lifecycle.MutableLiveData
import com.welmevik.history.chart.props.DateRange
import com.welmevik.history.props.HistoryChartData
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.response.ParameterPointsResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ChartRepository(private val networkService: INetworkService) : IChartRepository {

  private val mParameterDetailsObservable = MutableLiveData<List<List<ParameterPointsResponse>>>()
  override val parameterDetailsObservable: MutableLiveData<List<List<ParameterPointsResponse>>> =
    mParameterDetailsObservable

  private val mStatusObservable = MutableLiveData<ChartRepositoryStatus>()
  override val statusObservable: MutableLiveData<ChartRepositoryStatus> = mStatusObservable

  override var isHourEnable: Boolean = true
    private set

  /**
   * Handle of the running fetch, kept so that a new call can cancel it before starting another.
   */
  private var networkJob: Deferred<Unit>? = null

  /**
   * Holds one sorted, range-filtered list per parameter that returned points, in request order.
   * Parameters with no points add nothing, so indices need not match parameterList.
   */
  private val mChartDataList = ArrayList<List<ParameterPointsResponse>>()

  override fun getCustomParameterChart(
    parameterList: ArrayList<HistoryChartData>,
    dateFrom: String?,
    dateTo: String?,
    dateRangeType: DateRange,
    isHourEnable: Boolean
  ) {
    if (networkJob != null) {
      networkJob?.cancel()
      mChartDataList.clear()
      networkJob = null
    }
    this@ChartRepository.isHourEnable = isHourEnable
    // Set synchronously through value, so this method must be called on the main thread.
    mStatusObservable.value = ChartRepositoryStatus.REQUEST_START
    networkJob = GlobalScope.async(Dispatchers.IO) {
      runBlocking(coroutineContext, {
        for (parameterPair in parameterList) {
          val networkResult = async {
            // Every branch maps to the days of the same constant, so the offset equals
            // dateRangeType.days.
            val timeOffSet = when (dateRangeType) {
              DateRange.DAY -> DateRange.DAY.days
              DateRange.WEEK -> DateRange.WEEK.days
              DateRange.MONTH -> DateRange.MONTH.days
              DateRange.YEAR -> DateRange.YEAR.days
            }
            // dateFrom and dateTo are forced non-null, so a null date throws inside the job.
            return@async networkService.fetchCustomParameterDataPoints(
              timeOffSet,
              parameterPair.deviceId,
              parameterPair.parameterId,
              dateFrom!!,
              dateTo!!
            ) as NetworkRequestResult<List<ParameterPointsResponse>>
          }.await()
          val requestStatus: ChartRepositoryStatus = when (networkResult) {
            is NetworkRequestResult.SuccessWithoutBody -> ChartRepositoryStatus.REQUEST_SUCCESS
            is NetworkRequestResult.Error -> {
              // HTTP 400 gets its own status, and every other error code becomes REQUEST_FAILURE.
              if (networkResult.errorCode == 400) ChartRepositoryStatus.RESPONSE_BAD_REQUEST
              else ChartRepositoryStatus.REQUEST_FAILURE
            }
            is NetworkRequestResult.Success -> {
              if (networkResult.data.isNotEmpty()) {
                val mutableResponsesList = networkResult.data.toMutableList()
                mutableResponsesList.sortBy {
                  it.timestamp
                }
                // Keep only the points inside the requested date span.
                val iterator = mutableResponsesList.iterator()
                while (iterator.hasNext()) {
                  val responseItem = iterator.next()
                  // The timestamp is compared with the String bounds inclusively, so a point equal
                  // to dateFrom or dateTo is kept.
                  val isInRange = !(responseItem.timestamp < dateFrom!! ||
                      responseItem.timestamp > dateTo!!)
                  if (!isInRange) {
                    iterator.remove()
                  }
                }
                if (mutableResponsesList.size > 0) {
                  mChartDataList.add(mutableResponsesList.toList())
                }
              }
              ChartRepositoryStatus.REQUEST_SUCCESS
            }
            is NetworkRequestResult.Unauthorized -> ChartRepositoryStatus.REQUEST_FAILURE
          }
          // postValue is used because this runs off the main thread. Posts made in quick
          // succession can be merged, so observers may see only the latest status.
          mStatusObservable.postValue(requestStatus)
        }
        withContext(Dispatchers.Main) {
          mStatusObservable.value = ChartRepositoryStatus.REQUEST_FINISH
          // A copy is published so that clearing the buffer on the next line leaves the observed
          // list intact.
          mParameterDetailsObservable.value = mChartDataList.toList()
          mChartDataList.clear()
        }
      })
    }
  }
}
