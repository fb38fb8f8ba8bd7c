/*
 * Loads the native xml2 library when the class initializes and declares static native boolean
 * queries that take an HTML file path.
 */
package com.xml.libxml2;

import com.openmobile.proguard.NonObfuscateable;
import com.bellefen.globalwifi.Util.AppLogger;

public class LibXml2Jni implements NonObfuscateable {

    private static final String logTag = LibXml2Jni.class.getName();

    static {
        // A load failure is only logged, so the class still initializes but later native calls
        // throw UnsatisfiedLinkError.
        try {
            System.loadLibrary("xml2");
            AppLogger.i(logTag, "libxml2 library loaded successfully");
        } catch (UnsatisfiedLinkError  e) {
            AppLogger.e(logTag, "Unable to load libxml2 library: ", e.getMessage());
        }
    }

    public static native boolean getIsHtmlNodeExists(String htmlFilePath, String nodeName);

    public static native boolean getIsHtmlNodeWithValueExists(String htmlFilePath, String nodeName, String nodeValue);
}
