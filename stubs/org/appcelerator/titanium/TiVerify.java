/*
 * Stand-in for the Titanium SDK's TiVerify: hands back the asked range of the data unchanged. It
 * decodes nothing.
 */
package org.appcelerator.titanium;

import java.util.Arrays;

public class TiVerify
{
    public static byte[] filterDataInRange(byte[] data, int offset, int length)
    {
        return Arrays.copyOfRange(data, offset, offset + length);
    }
}
