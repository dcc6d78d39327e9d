/*
 * Stand-in for the ad service's request builder (not the real ad SDK).
 */
package net.calmeno.crypto;

import java.util.ArrayList;
import java.util.List;

public class AdRequestBuilder {
    private final List<String> testDevices = new ArrayList<String>();

    public AdRequestBuilder addTestDevice(String device) {
        testDevices.add(device);
        return this;
    }

    public AdRequest build() {
        return new AdRequest(testDevices);
    }
}
