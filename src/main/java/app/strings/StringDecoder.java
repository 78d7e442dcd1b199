package app.strings;

/** Decodes an encoded string using this class's string table */
public class StringDecoder {
    private static final String[] table = new String[]{""};

    public static String decode(long encoded) {
        return StringCrypto.decode(encoded, table);
    }
}
