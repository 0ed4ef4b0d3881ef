package com.welmevik.authorization.signup.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.authorization.signup.CreateUserModel

/**
 * Sign-up calls; the results arrive as states, the new user's id as userId.
 */
interface ISignUpRepository {
    val repositoryStates: MutableLiveData<SignUpRepositoryState>
    val userId: MutableLiveData<String>

    fun checkEmailIsNotUsed(email: String)
    fun checkUserIsNew(email: String)
    fun createUser(model: CreateUserModel)
}
