/*
 * Stand-in for the ti.map module's bootstrap, which the runtime loads by name.
 */
package ti.map;

public final class MapBootstrap
{
}
