/*
 * Key fragment that Cipher.decode places sixth when joining the ten parts.
 */
package app.cipher;

public class KeyPartC {
    public static String key = "UxEE";
}
