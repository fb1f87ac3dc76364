// Stand-in for Forge's FMLPaths.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

/**
 * Only CONFIGDIR exists here, unlike Forge's.
 */
public enum FMLPaths {
    CONFIGDIR;

    private Path path;

    public static void loadAbsolutePaths(Path gameDir) { CONFIGDIR.path = gameDir.resolve("config"); }

    public Path get() { return path; }
}
