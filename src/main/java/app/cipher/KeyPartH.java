/*
 * Key fragment that Cipher.decode places fourth when joining the ten parts.
 */
package app.cipher;

public class KeyPartH {
    public static String key = "EDCt";
}
