/*
 * Stand-in for the Titanium SDK's KrollModuleInfo: keeps the name and version that the log reads.
 */
package org.appcelerator.kroll;

public class KrollModuleInfo
{
    final String name;
    final String version;

    public KrollModuleInfo(String name, String id, String guid, String version, String description,
        String author, String license, String copyright)
    {
        this.name = name;
        this.version = version;
    }
}
