package com.welmevik.network.impl

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Address
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.CreateUserRequest
import com.welmevik.network.model.response.CreateUserResponse
import okhttp3.ResponseBody

/**
 * Implements INetworkService. Most calls send authManager.accessToken, and on an unauthorized
 * result they are retried by calling the same method again.
 */
class NetworkService(
    val networkApiProvider: INetworkApiProvider,
    val authManager: IAuthorizationManager
) : INetworkService {

    override suspend fun changeRawPoints(
        systemId: String,
        deviceId: String,
        parameters: RawParameters
    ): NetworkRequestResult<Unit> {
        val response = networkApiProvider.deviceApi.changeRawPointsAsync(authManager.accessToken,
            systemId,
            deviceId,
            parameters
        )

        // The retry calls this method again rather than reusing `response`, so
        // authManager.accessToken is read anew.
        return performSafeApiCallResult(response).handleUnAuthorized {
            changeRawPoints(systemId, deviceId, parameters)
        }
    }

    override suspend fun changeSystemName(
        systemId: String,
        name: String
    ): NetworkRequestResult<ResponseBody> {
        // The body is a map with the single key "name".
        val response = networkApiProvider.groupsApi.changeSystemNameAsync(authManager.accessToken,
            systemId,
            hashMapOf("name" to name)
        )

        return performSafeApiCallResult(response).handleUnAuthorized {
            changeSystemName(systemId, name)
        }
    }

    override suspend fun changeValue(
        systemId: String,
        deviceId: String,
        parameter: RawParameters
    ): NetworkRequestResult<Unit> {
        val response = networkApiProvider.deviceApi.changeValueAsync(authManager.accessToken,
            systemId,
            deviceId,
            parameter
        )

        return performSafeApiCallResult(response).handleUnAuthorized {
            changeValue(systemId, deviceId, parameter)
        }
    }

    override suspend fun checkEmailIsNotUsed(email: String): NetworkRequestResult<ResponseBody> {
        return authManager.checkEmailIsUsed(email)
    }

    override suspend fun checkUserIsNew(userId: String): NetworkRequestResult<Void> {
        // This request sends no access token, yet it is still wrapped in the same unauthorized
        // retry.
        val response = networkApiProvider.usersApi.checkUserIsNewAsync(userId)

        return performSafeApiCallResult(response).handleUnAuthorized {
            checkUserIsNew(userId)
        }
    }

    override suspend fun connectUser(
        systemId: String,
        pinCode: String,
        authorisedUserId: String
    ): NetworkRequestResult<ResponseBody> {
        val response = networkApiProvider.groupsApi.connectUserAsync(authManager.accessToken,
            systemId,
            pinCode,
            authorisedUserId
        )

        return performSafeApiCallResult(response).handleUnAuthorized {
            connectUser(systemId, pinCode, authorisedUserId)
        }
    }

    override suspend fun createSystemAddress(
        address: AddressRequest,
        systemId: String
    ): NetworkRequestResult<Address> {
        // The API takes systemId before the address, the reverse of this method's parameter order.
        val response = networkApiProvider.addressesApi.createSystemAddressAsync(
            authManager.accessToken,
            systemId,
            address
        )

        // The retry passes the same address and systemId, so whether it creates a second address
        // depends on how the first call ended.
        return performSafeApiCallResult(response).handleUnAuthorized {
            createSystemAddress(address, systemId)
        }
    }

    override suspend fun createUser(createUserRequest: CreateUserRequest): NetworkRequestResult<CreateUserResponse> {
        return authManager.createUser(createUserRequest)
    }

    override suspend fun createUserAddress(address: AddressRequest): NetworkRequestResult<Address> {
        val response = networkApiProvider.addressesApi.createUserAddressAsync(
            authManager.accessToken,
            address
        )

        return performSafeApiCallResult(response).handleUnAuthorized {
            createUserAddress(address)
        }
    }

}
