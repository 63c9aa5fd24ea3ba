// Stand-in for the AWS Mobile SDK's CognitoCachingCredentialsProvider (aws-android-sdk-core /
// cognito), which no registry here serves. Own plain code: it keeps the identity pool and region it
// is given; this stand-in's SNS client does not sign requests, so it asks no credentials of it.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {

    private final Context mContext;
    private final String mIdentityPoolId;
    private final Regions mRegion;

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        mContext = context;
        mIdentityPoolId = identityPoolId;
        mRegion = region;
    }

    public String getIdentityPoolId() {
        return mIdentityPoolId;
    }

    public Regions getRegion() {
        return mRegion;
    }
}
