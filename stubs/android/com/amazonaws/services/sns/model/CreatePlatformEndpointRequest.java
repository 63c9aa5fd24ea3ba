// Stand-in for the AWS SNS model class (com.amazonaws:aws-android-sdk-sns), which no registry here
// serves. Own plain code: the fields the app sets.
package com.amazonaws.services.sns.model;

public class CreatePlatformEndpointRequest {

    private String mPlatformApplicationArn;
    private String mToken;
    private String mCustomUserData;

    public String getPlatformApplicationArn() {
        return mPlatformApplicationArn;
    }

    public void setPlatformApplicationArn(String platformApplicationArn) {
        mPlatformApplicationArn = platformApplicationArn;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getCustomUserData() {
        return mCustomUserData;
    }

    public void setCustomUserData(String customUserData) {
        mCustomUserData = customUserData;
    }
}
