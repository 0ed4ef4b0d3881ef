package com.welmevik.history.chart

/**
 * A enum class which holds the values of http request made from [ChartRepository.getCustomParameterChart].
 */
enum class ChartRepositoryStatus {
  REQUEST_START,
  REQUEST_FAILURE,
  RESPONSE_BAD_REQUEST,
  REQUEST_SUCCESS,
  /**
   * Set once after every parameter has been handled, just before data is published.
   */
  REQUEST_FINISH
}
