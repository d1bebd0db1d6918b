/*
 * Wraps the given TestData reference in an event object without copying it.
 */
package com.lanvaro.p20.event;

import com.lanvaro.p20.device.TestData;

public class DevTestEvent {
    public TestData testData;

    public DevTestEvent(TestData testData) {
        this.testData = testData;
    }
}
