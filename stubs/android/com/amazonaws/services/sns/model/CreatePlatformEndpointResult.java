// Stand-in for the AWS SNS model class (com.amazonaws:aws-android-sdk-sns), which no registry here
// serves. Own plain code.
package com.amazonaws.services.sns.model;

public class CreatePlatformEndpointResult {

    private String mEndpointArn;

    public String getEndpointArn() {
        return mEndpointArn;
    }

    public void setEndpointArn(String endpointArn) {
        mEndpointArn = endpointArn;
    }
}
