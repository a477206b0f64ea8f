// Stand-in for the string table that the paranoid build plug-in generates from the app's strings.
// The app's strings stay hidden: id n gives "s" + n, or the system property "paranoid.<n>" when set.
package io.michaelrocks.paranoid;

public class Deobfuscator {
    public static String getString(long id) {
        return System.getProperty("paranoid." + id, "s" + id);
    }
}
