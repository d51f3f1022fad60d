/*
 * Key fragment that Cipher.decode places tenth, last, when joining the ten parts.
 */
package app.cipher;

public class KeyPartI {
    public static String key = "gFkY";
}
