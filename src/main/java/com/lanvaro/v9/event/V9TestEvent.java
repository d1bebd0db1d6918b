/*
 * Holds a single TestData object in a public field so it can be passed as an event.
 */
package com.lanvaro.v9.event;

import com.lanvaro.v9.device.TestData;

public class V9TestEvent {
    public TestData testData;

    public V9TestEvent(TestData testData) {
        this.testData = testData;
    }
}
