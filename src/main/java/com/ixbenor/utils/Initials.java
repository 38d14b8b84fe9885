package com.ixbenor.utils;

public class Initials {
    /**
     * The upper-case first letters of the first and last words of name; one word gives one letter,
     * and an empty or null name gives "".
     */
    public static String getInitials(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "";
        }
        String[] words = name.trim().split("\\s+");
        String initials = words[0].substring(0, 1);
        if (words.length > 1) {
            initials += words[words.length - 1].substring(0, 1);
        }
        return initials.toUpperCase();
    }
}
