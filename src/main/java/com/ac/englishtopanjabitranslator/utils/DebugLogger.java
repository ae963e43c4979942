/*
 * Sends debug messages through LogUtil, always under the tag DebugLogger.
 */
package com.ac.englishtopanjabitranslator.utils;

import helpers.LogUtil;

public class DebugLogger {

    public static void log(String msg) {
        LogUtil.debug("DebugLogger", msg);
    }
}
