/*
 * Retrofit endpoints for a device's schedule under /v2/devices/{deviceId}/schedule. Modes, the
 * weekly schedule and vacations each come as a GET and a PUT that use the same element type.
 * Status and config are only read, and the override is only written. Each call yields a Deferred
 * Response that performSafeApiCallResult can await.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.common.VacationSchedule
import com.welmevik.network.model.request.ScheduleOverrideRequest
import com.welmevik.network.model.response.ScheduleConfigResponse
import com.welmevik.network.model.response.ScheduleModeStatusResponse
import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.network.model.response.WeeklyScheduleResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * Schedules of a device: modes, weekly schedule, vacations, override and configuration.
 */
interface IDeviceScheduleApi {

    @GET("/v2/devices/{deviceId}/schedule/modes")
    fun fetchScheduleModesAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String): Deferred<Response<List<ScheduleModesResponse>>>

    // The body is the same list type that fetchScheduleModesAsync returns, so a fetched list can
    // be edited and sent back; under PUT the list stands for the whole set.
    @PUT("/v2/devices/{deviceId}/schedule/modes")
    fun setScheduleModesAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String,
                              @Body modes: List<ScheduleModesResponse>): Deferred<Response<ResponseBody>>

    // Typed as ArrayList to match the body of setWeeklyScheduleAsync, so the result can be changed
    // in place and passed straight back.
    @GET("/v2/devices/{deviceId}/schedule/weekly")
    fun fetchWeeklyScheduleAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String): Deferred<Response<ArrayList<WeeklyScheduleResponse>>>

    @PUT("/v2/devices/{deviceId}/schedule/weekly")
    fun setWeeklyScheduleAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String,
                               @Body schedule: ArrayList<WeeklyScheduleResponse>): Deferred<Response<ResponseBody>>

    @GET("/v2/devices/{deviceId}/schedule/vacations")
    fun fetchVacationSchedulesAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String): Deferred<Response<List<VacationSchedule>>>

    @PUT("/v2/devices/{deviceId}/schedule/vacations")
    fun setVacationSchedulesAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String,
                                  @Body schedules: List<VacationSchedule>): Deferred<Response<ResponseBody>>

    // No GET pairs with this PUT here, and its reply is the raw body.
    @PUT("/v2/devices/{deviceId}/schedule/override")
    fun setScheduleOverrideModeAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String,
                                     @Body request: ScheduleOverrideRequest): Deferred<Response<ResponseBody>>

    @GET("/v2/devices/{deviceId}/schedule/status")
    fun fetchScheduleModeStatusAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String): Deferred<Response<ScheduleModeStatusResponse>>

    @GET("/v2/devices/{deviceId}/schedule/config")
    fun fetchScheduleConfigAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String): Deferred<Response<ScheduleConfigResponse>>
}
