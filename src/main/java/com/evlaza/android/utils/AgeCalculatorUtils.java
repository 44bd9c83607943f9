package com.evlaza.android.utils;

import java.util.Calendar;

/**
 * Age in whole years from a birthday written day first, as the app stores it ("dd/MM/yyyy"; "-",
 * "." and "," also separate).
 */
public final class AgeCalculatorUtils {

    private AgeCalculatorUtils() {
    }

    /**
     * A birthday that cannot be read gives 0.
     */
    public static int calculateAge(String birthday) {
        try {
            String[] parts = birthday.split("[/.,-]");
            int day = Integer.parseInt(parts[0].trim());
            int month = Integer.parseInt(parts[1].trim());
            int year = Integer.parseInt(parts[2].trim());
            Calendar today = Calendar.getInstance();
            int age = today.get(Calendar.YEAR) - year;
            // One year less while this year's birthday is still to come.
            int thisMonth = today.get(Calendar.MONTH) + 1;
            if (thisMonth < month || (thisMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
                age--;
            }
            return age;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
