// Stand-in for the AWS SNS client (com.amazonaws:aws-android-sdk-sns), which no registry here serves,
// and the push service behind it. Own plain code: platform endpoints live in memory, one per device
// token (creating one again for the same token returns the same ARN); deleting removes it.
package com.amazonaws.services.sns;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.DeleteEndpointRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AmazonSNSClient {

    private final CognitoCachingCredentialsProvider mCredentials;
    private Region mRegion;
    /** token -> endpoint ARN */
    private final Map<String, String> mEndpoints = new HashMap<>();

    public AmazonSNSClient(CognitoCachingCredentialsProvider credentialsProvider) {
        mCredentials = credentialsProvider;
        mRegion = Region.getRegion(credentialsProvider.getRegion());
    }

    public void setRegion(Region region) {
        mRegion = region;
    }

    public synchronized CreatePlatformEndpointResult createPlatformEndpoint(CreatePlatformEndpointRequest request) {
        if (request.getToken() == null || request.getToken().isEmpty()) {
            throw new IllegalArgumentException("Token is required");
        }
        if (request.getPlatformApplicationArn() == null || request.getPlatformApplicationArn().isEmpty()) {
            throw new IllegalArgumentException("PlatformApplicationArn is required");
        }
        String arn = mEndpoints.get(request.getToken());
        if (arn == null) {
            arn = request.getPlatformApplicationArn().replaceFirst(":app/", ":endpoint/") + "/" + UUID.randomUUID();
            mEndpoints.put(request.getToken(), arn);
        }
        CreatePlatformEndpointResult result = new CreatePlatformEndpointResult();
        result.setEndpointArn(arn);
        return result;
    }

    public synchronized void deleteEndpoint(DeleteEndpointRequest request) {
        mEndpoints.values().remove(request.getEndpointArn());
    }
}
