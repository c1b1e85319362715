/*
 * Drives the stub server end to end: each test feeds a script of commands to Bukkit.main through
 * standard input, then checks what the server and plugin print or what they leave in the config
 * file. deleteConfig runs before and after every test, so each test starts with no saved config,
 * and the restart test can only see persistence by running twice within one test.
 */
package backpacks.backpacks;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.*;

public class BackPacksTest {
    /**
     * Places a chest at 20 0 20, gives player al a stick named a.k and left-clicks the chest with
     * it, which is the step that binds the chest.
     */
    private static final String BIND = "block CHEST 20 0 20\nhold al STICK a.k\nleft al 20 0 20\n";
    private static final File CONFIG = new File("plugins/BackPacks/config.yml");

    @Before
    @After
    public void deleteConfig() {
        CONFIG.delete();
    }

    /**
     * Puts the script on standard input and a buffer on standard output; Bukkit.main reads the
     * script to its end, then the console is put back and everything printed is returned.
     */
    private static String run(String actions) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(actions.getBytes()));
        System.setOut(new PrintStream(out));
        Bukkit.main(null);
        System.setOut(console);
        return out.toString();
    }

    @Test
    public void enable() throws Exception {
        assertEquals("say trying to get locations\n", run(""));
        assertTrue(Files.readString(CONFIG.toPath()).contains("truestring: 'true'"));
    }

    @Test
    public void bind() throws Exception {
        assertTrue(run(BIND).endsWith("saved!\nexecute as al run forceload add 16 16\n"));
    }

    @Test
    public void open() throws Exception {
        assertTrue(run(BIND + "left al 0 0 0\n").endsWith("al opens CHEST at 20 0 20\nal: GREENOpened remote chest\n"));
    }

    @Test
    public void close() throws Exception {
        assertTrue(run(BIND + "close al\n").endsWith("al run forceload remove 16 16\n"));
    }

    @Test
    public void restart() throws Exception {
        run(BIND);
        // The first run's config stays on disk, so binding again in the second run reports that
        // the binding already exists, and the chest still opens.
        assertTrue(run(BIND + "left al 0 0 0\n").matches("(?s).*already exists.*Opened remote chest\n"));
    }

    @Test
    public void onlyALeftClickWithANamedStickBindsAndOnlyAContainerOpens() throws Exception {
        String out = run("block FURNACE 0 0 0\nhold al STICK f\nright al 0 0 0\nhold al STICK\nleft al 0 0 0\n"
                + "hold al STONE f\nleft al 0 0 0\nhold al STICK f\nleft al 0 0 0\nleft al 1 0 0\nblock STONE 0 0 0\nleft al 1 0 0\n");
        assertTrue(out.matches("say.*\nal: GREEN Location saved!\n(execute .*\n)*al opens FURNACE.*\n.*chest\nal: RED.*not a chest.\n"));
    }
}
