// Stand-in for the analytics SDK (applog): the logger hook of its init config.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable t);
}
