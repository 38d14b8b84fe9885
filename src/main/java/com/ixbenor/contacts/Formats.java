package com.ixbenor.contacts;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared formats: dateFormat writes the records' timestamps and the contacts' last contact time,
 * priceFormat shows plan prices.
 */
public class Formats {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final NumberFormat priceFormat = NumberFormat.getCurrencyInstance(Locale.US);
}
