/*
 * Stand-in for the olm library's OlmManager (org.matrix.olm), which no registry serves for a desktop JVM:
 * it tells the library's version; the olm primitives join with the end-to-end encryption work.
 */
package org.matrix.olm;

public class OlmManager {

    public String getVersion() {
        return "3.1.4";
    }

    public String getOlmLibVersion() {
        return "olm-stand-in " + getVersion();
    }
}
