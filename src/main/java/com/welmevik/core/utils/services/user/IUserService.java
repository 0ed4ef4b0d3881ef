package com.welmevik.core.utils.services.user;

import androidx.lifecycle.MutableLiveData;
import com.welmevik.network.model.request.UserProfileRequest;

/**
 * Callers read the profile and the cloud language both as getX() and as properties.
 */
public interface IUserService {
    MutableLiveData<UserProfileProps> getUserProfile();

    MutableLiveData<String> getCloudLanguage();

    void fetchUserProfile();

    void updateUser();

    void updateUserProfile(UserProfileRequest request);
}
