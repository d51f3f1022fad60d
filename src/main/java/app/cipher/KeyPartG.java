/*
 * Key fragment that Cipher.decode places third when joining the ten parts.
 */
package app.cipher;

public class KeyPartG {
    public static String key = "YALK";
}
