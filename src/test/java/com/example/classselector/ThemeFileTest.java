/*
 * Writes a theme file cut off after its key before the game starts, so reading it fails and
 * ClientTheme must fall back to GREEN.
 */
package com.example.classselector;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** En su propia JVM: ClientTheme lee el archivo una sola vez. */
class ThemeFileTest {
    @Test
    void unreadableThemeFileGivesGreen(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/classselector-client.json"), "{\"theme\": ");
        new Game(dir);
        assertEquals(Theme.GREEN, ClientTheme.get());
    }
}
