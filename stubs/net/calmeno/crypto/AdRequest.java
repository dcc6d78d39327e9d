/*
 * Stand-in for the ad service's request (not the real ad SDK): the test devices it was built with.
 */
package net.calmeno.crypto;

import java.util.List;

public class AdRequest {
    public static final String EMULATOR_DEVICE = "EMULATOR";

    final List<String> testDevices;

    AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }
}
