/*
 * Wraps one TestData object in a public field so it can be delivered as a single object.
 */
package com.lanvaro.p50.event;

import com.lanvaro.p50.device.TestData;

public class DevTestDataEvent {
    public TestData testData;

    public DevTestDataEvent(TestData testData) {
        this.testData = testData;
    }
}
