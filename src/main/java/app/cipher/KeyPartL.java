/*
 * Key fragment that Cipher.decode places second when joining the ten parts.
 */
package app.cipher;

public class KeyPartL {
    public static String key = "mLW4";
}
