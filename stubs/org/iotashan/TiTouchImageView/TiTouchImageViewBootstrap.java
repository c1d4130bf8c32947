/*
 * Stand-in for the org.iotashan.TiTouchImageView module's bootstrap, which the runtime loads by name.
 */
package org.iotashan.TiTouchImageView;

public final class TiTouchImageViewBootstrap
{
}
