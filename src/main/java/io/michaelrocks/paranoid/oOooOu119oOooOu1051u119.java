package io.michaelrocks.paranoid;

public class oOooOu119oOooOu1051u119 {
    public static String oOooOęoOooOၑę(long id) {
        return Long.toUnsignedString(id);
    }
}
