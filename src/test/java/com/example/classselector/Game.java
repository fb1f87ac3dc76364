/*
 * Runs the test game on one temp folder: the constructor starts Main for player Steve and notes
 * config/clases, and run feeds text lines to Main.line and returns what they printed.
 */
package com.example.classselector;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

/** El juego de prueba sobre una carpeta, y lo que imprimen sus líneas. */
final class Game {
    final Main main;
    final Path clases;

    Game(Path dir) throws Exception {
        main = new Main(dir, "Steve", 4);
        clases = dir.resolve("config/clases");
    }

    String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            for (String l : lines) main.line(l);
        } finally {
            System.setOut(out);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    /**
     * part is a regex; limit -1 keeps a trailing empty piece, so a match at the very end still
     * counts: "a,b," with "," gives 3 pieces, so 2 matches.
     */
    static int count(String text, String part) { return text.split(part, -1).length - 1; }
}
