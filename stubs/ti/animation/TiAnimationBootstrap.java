/*
 * Stand-in for the ti.animation module's bootstrap, which the runtime loads by name.
 */
package ti.animation;

public final class TiAnimationBootstrap
{
}
