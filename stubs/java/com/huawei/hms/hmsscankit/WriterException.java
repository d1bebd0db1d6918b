// Stand-in for the scan kit SDK (com.huawei.hms), which no registry here serves: thrown when a
// code can't be built.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {

    public WriterException(Throwable cause) {
        super(cause);
    }
}
