// Stand-in for the AWS Mobile SDK's Region (com.amazonaws:aws-android-sdk-core), which no registry
// here serves. Own plain code.
package com.amazonaws.regions;

public final class Region {

    private final Regions mRegion;

    private Region(Regions region) {
        mRegion = region;
    }

    public static Region getRegion(Regions region) {
        return new Region(region);
    }

    public String getName() {
        return mRegion.getName();
    }
}
