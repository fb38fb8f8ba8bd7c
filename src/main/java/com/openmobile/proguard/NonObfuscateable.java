package com.openmobile.proguard;

/** Marks a class whose names must survive obfuscation, such as one with native methods. */
public interface NonObfuscateable {
}
