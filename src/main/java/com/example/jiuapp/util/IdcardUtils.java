package com.example.jiuapp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks a mainland ID card number: 18 characters (17 digits, a real birth date at 7-14 and the
 * ISO 7064 MOD 11-2 check character) or the old 15-digit form (birth date yyMMdd at 7-12).
 */
public class IdcardUtils {
    /**
     * Position weights for the first 17 digits.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by sum % 11: a remainder of 2 expects 'X', a remainder of 0 expects '1'.
     */
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean validateCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Trimming and upper-casing let a trailing space or a lower-case 'x' still pass.
        String card = idCard.trim().toUpperCase();
        if (card.matches("\\d{15}")) {
            // The 15-digit form has a two-digit year, so "19" is prefixed: 850101 is checked as
            // 19850101.
            return isDate("19" + card.substring(6, 12));
        }
        if (!card.matches("\\d{17}[\\dX]") || !isDate(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Plain digit arithmetic works because the regex above only admits digits in the first
            // 17 places.
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK[sum % 11] == card.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient, so 19990230 fails instead of rolling over to 2 March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // Birth dates after now fail; today's date passes because it parses to midnight.
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
