package com.welmevik.network.impl

// No code reads a member; it is only the element type of NetworkService.fetchParameterDataPoints.
class ParameterPointsData
