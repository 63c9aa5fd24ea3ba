// Stand-in for the AWS Mobile SDK's Regions (com.amazonaws:aws-android-sdk-core), which no registry
// here serves. Own plain code: the region the app names.
package com.amazonaws.regions;

public enum Regions {
    US_EAST_1("us-east-1");

    private final String mName;

    Regions(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
