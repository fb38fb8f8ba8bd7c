/*
 * Writes an unclosed HTML page to a temporary file and checks that LibXml2Jni finds present tags
 * and tag-text pairs, but not absent ones or a missing file.
 */
package com.xml.libxml2;

import static org.junit.Assert.*;

import com.bellefen.globalwifi.AppTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

/** In Robolectric: the native library binds to its class loader. */
public class LibXml2JniTest extends AppTest {

    /**
     * JUnit creates this folder fresh before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void findsNodesInBrokenHtml() throws Exception {
        File html = folder.newFile("login.html");
        Files.writeString(html.toPath(), "<html><body><P>Welcome<form><span>Login</span></form>");
        String path = html.getPath();
        assertTrue(LibXml2Jni.getIsHtmlNodeExists(path, "P"));
        assertFalse(LibXml2Jni.getIsHtmlNodeExists(path, "table"));
        assertTrue(LibXml2Jni.getIsHtmlNodeWithValueExists(path, "span", "Login"));
        assertFalse(LibXml2Jni.getIsHtmlNodeWithValueExists(path, "span", "Logout"));
        // No file is created at this path, so the lookup must return false rather than throw.
        assertFalse(LibXml2Jni.getIsHtmlNodeExists(folder.getRoot() + "/missing.html", "p"));
    }
}
