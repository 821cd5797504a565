// Stand-in for NeoForge's FMLPaths: the game folders, rooted at the stand-in loader's game directory.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""), CONFIGDIR("config");

    public static Path gameDir = Path.of(System.getProperty("fml.gameDir", "run"));
    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public Path get() {
        return gameDir.resolve(relative).toAbsolutePath();
    }
}
