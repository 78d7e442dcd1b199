package app.strings;

/**
 * The project's hidden strings stay hidden: this decodes nothing and gives every value back as
 * the empty string.
 */
public class StringCrypto {
    public static String decode(long encoded, String[] table) {
        return "";
    }
}
