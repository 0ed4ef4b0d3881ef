package com.welmevik.network.impl

import com.welmevik.network.model.response.ParameterPointsResponse

// The element type of NetworkService.fetchParameterDataPoints: the points of the dated device endpoint.
typealias ParameterPointsData = ParameterPointsResponse
