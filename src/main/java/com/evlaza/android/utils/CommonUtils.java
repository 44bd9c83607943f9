/*
 * Static helpers for an Android app's screens and text handling. They build progress and
 * confirmation dialogs, format phone numbers, birthdays and elapsed time, parse and validate typed
 * input, pull ids and names out of delimited strings, and screen chat text for shared contact
 * details. Every method is static and the class has no fields, so no state is shared and calls may
 * come in any order. The only internal chains are formatFixer behind the birthday and zodiac
 * helpers, clearOnlyNumber behind getPhoneFormat, addChar behind cutText and
 * convertStringCamelCase behind getOnlyNameAndUpper. The dialog builders need a Context whose
 * resources hold the app name and layouts; most return a dialog that is created but not yet shown,
 * while showLoadingDialog shows its own.
 */
package com.evlaza.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.DatePicker;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Yükleme diyaloğunu gösterir.
     *
     * @param context Context
     * @return progressDialog
     */
    public static Dialog showLoadingDialog(Context context) {
        // A null context gives null instead of a dialog, so every caller must null-check the
        // result before dismissing it.
        if (context == null) {
            return null;
        }
        // Activity bağlamı ise yaşam döngüsü kontrolü yap
        if (context instanceof Activity) {
            // A finishing or destroyed Activity can no longer host a new window, so the method
            // returns null rather than trying to show a dialog on it.
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return null;
            }
        }
        Dialog progressDialog = null;
        try {
            // requestWindowFeature must run before setContentView, because the framework throws if
            // a window feature is requested after content has been added.
            progressDialog = new Dialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.progress_dialog);
            // Neither back press nor an outside touch closes it; only a dismiss call on the
            // returned dialog removes it, so the caller owns closing it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            Window window = progressDialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent ARGB, so only the progress_dialog layout is
                // visible, without the default window frame behind it.
                window.setBackgroundDrawable(new ColorDrawable(0));
                // On API 30 and later the navigation bar is hidden through WindowInsetsController,
                // and a swipe brings it back only briefly before it hides again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsController controller = window.getInsetsController();
                    if (controller != null) {
                        controller.hide(WindowInsets.Type.navigationBars());
                        controller.setSystemBarsBehavior(
                                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        );
                    }
                } else {
                    // Older versions get the same immersive effect from system UI visibility flags
                    // on the decor view, which here also hide the status bar.
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        decorView.setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        );
                    }
                }
            }
            // show() runs inside the try, so a failure while attaching the window is caught like
            // any other setup error.
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, a dialog that did reach the screen is dismissed so no untracked
            // non-cancelable modal is left blocking input, and null is returned.
            if (progressDialog != null && progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            progressDialog = null;
        }
        return progressDialog;
    }

    /**
     * Builds, but does not show, a two-button confirmation with the app name as title and the
     * given text as message; the caller must call show(). The positive button runs the supplied
     * listener, the negative one only closes the dialog, and back press cannot cancel it because
     * of setCancelable(false).
     */
    public static AlertDialog showAlertDialog(Context context,
                                              DialogInterface.OnClickListener positiveClickListener,
                                              String name) {
        AlertDialog alertDialog = null;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // set title
        alertDialogBuilder.setTitle(context.getResources().
                getString(R.string.app_name));
        // set dialog message
        alertDialogBuilder.setMessage(name);
        alertDialogBuilder.setCancelable(false);
        // Button labels are fixed Turkish strings here, not resources, unlike the six-argument
        // overload.
        alertDialogBuilder.setPositiveButton("Tamam", positiveClickListener);
        alertDialogBuilder.setNegativeButton("Vazgeç", (dialog, which) -> dialog.dismiss());
        // create alert dialog
        alertDialog = alertDialogBuilder.create();
        return alertDialog;
    }

    /**
     * @param mContext    mContext
     * @param nameResText nameResText
     * @return AlertDialog.Builder
     */
    public static AlertDialog.Builder showAlertDialogOK(Context mContext, int nameResText) {
        // Returns the builder rather than a dialog, so callers can add buttons or listeners before
        // create() and show(). Its single button sits in the negative slot, is labelled Tamam and
        // only closes the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        // set title
        alertDialogBuilder.setTitle(mContext.getResources().
                getString(R.string.app_name));
        // set dialog message
        alertDialogBuilder.setMessage(nameResText);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setNegativeButton("Tamam", (dialog, which) -> dialog.dismiss());
        return alertDialogBuilder;
    }

    /**
     * Genel alert dialog implementation
     *
     * @param positiveClickListener positiveClickListener
     * @param nameResText           nameResText
     * @return AlertDialog
     */
    public static AlertDialog showAlertDialog(Context context,
                                              DialogInterface.OnClickListener positiveClickListener,
                                              int nameResText) {
        // Same layout as the String overload, but nameResText is a string resource id that the
        // builder resolves immediately, so an id that does not exist throws here.
        AlertDialog alertDialog = null;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // set title
        alertDialogBuilder.setTitle(context.getResources().
                getString(R.string.app_name));
        // set dialog message
        alertDialogBuilder.setMessage(nameResText);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Tamam", positiveClickListener);
        alertDialogBuilder.setNegativeButton("Vazgeç", (dialog, which) -> dialog.dismiss());
        // create alert dialog
        alertDialog = alertDialogBuilder.create();
        return alertDialog;
    }

    /**
     * Genel alert dialog implementation
     *
     * @param positiveClickListener positiveClickListener
     * @param positiveButtonText    positiveButtonText
     * @param nameResText           nameResText
     * @return AlertDialog
     */
    public static AlertDialog showAlertDialog(Context context,
                                              DialogInterface.OnClickListener positiveClickListener,
                                              int positiveButtonText,
                                              DialogInterface.OnClickListener negativeClickListener,
                                              int negativeButtonText,
                                              int nameResText) {
        // Fully configurable variant: both button labels are string resource ids resolved through
        // the context's resources, and both listeners come from the caller. After either listener
        // runs, AlertDialog still closes the dialog, as it does for any button click.
        AlertDialog alertDialog = null;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setCancelable(false);
        // set title
        alertDialogBuilder.setTitle(context.getResources().
                getString(R.string.app_name));
        // set dialog message
        alertDialogBuilder.setMessage(nameResText);
        alertDialogBuilder.setPositiveButton(context.getResources()
                .getString(positiveButtonText), positiveClickListener);
        alertDialogBuilder.setNegativeButton(context.getResources()
                .getString(negativeButtonText), negativeClickListener);
        // create alert dialog
        alertDialog = alertDialogBuilder.create();
        return alertDialog;
    }

    /**
     * Variant with caller-supplied listeners for the Tamam and İptal buttons; a null listener
     * still leaves a button that closes the dialog, since AlertDialog dismisses itself after any
     * button click.
     */
    public static AlertDialog showAlertDialog(Context context,
                                              DialogInterface.OnClickListener positiveClickListener,
                                              DialogInterface.OnClickListener negativeClickListener,
                                              int nameResText) {
        AlertDialog alertDialog = null;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // set title
        alertDialogBuilder.setTitle(context.getResources().
                getString(R.string.app_name));
        // set dialog message
        alertDialogBuilder.setMessage(nameResText);
        alertDialogBuilder.setPositiveButton("Tamam", positiveClickListener);
        alertDialogBuilder.setNegativeButton("İptal", negativeClickListener);
        // create alert dialog
        alertDialog = alertDialogBuilder.create();
        return alertDialog;
    }

    /**
     * Only GENDER_MALE maps to Erkek; every other value, including null, falls through to Kadın.
     */
    public static String getGenderToString(DataManager.Gender gender) {
        if (gender == DataManager.Gender.GENDER_MALE) {
            return "Erkek";
        } else {
            return "Kadın";
        }
    }

    /**
     * Delegates to formatFixer, so 01/02/1990 becomes 01-02-1990 and null becomes an empty string.
     */
    public static String getBirthdayFormat(String birthday) {
        return formatFixer(birthday);
    }

    /**
     * Formats a phone number as (xxx)-xxx-xxxx. Example: 0532 123 45 67 is reduced to the digits
     * 05321234567, the leading 0 is dropped to give 5321234567, and the result is (532)-123-4567.
     */
    public static String getPhoneFormat(String phoneNumbers) {
        if (phoneNumbers != null) {
            phoneNumbers = clearOnlyNumber(phoneNumbers);
            // Fewer than ten digits after stripping non-digits gives an empty string, as does null
            // at the outer branch.
            if (!phoneNumbers.isEmpty() && phoneNumbers.length() >= 10) {
                if (phoneNumbers.charAt(0) == '0') {
                    phoneNumbers = phoneNumbers.substring(1);
                }
                // The ten-zero pattern pads to at least ten digits but never truncates, so an
                // eleven-digit number without a leading 0 keeps every digit and the last group
                // takes the extras: 12345678901 gives (123)-456-78901.
                DecimalFormat phoneNumberFormat = new DecimalFormat("0000000000");
                // Long.parseLong drops leading zeros, which the DecimalFormat pattern then
                // restores up to ten digits.
                long phoneDown = Long.parseLong(phoneNumbers);
                String phoneUp = phoneNumberFormat.format(phoneDown);
                // Only braces and apostrophes are special in MessageFormat, so the parentheses and
                // dashes are copied literally.
                MessageFormat phoneNumberMessageFormat = new MessageFormat("({0})-{1}-{2}");
                phoneNumbers = phoneNumberMessageFormat.format(new Object[]{
                        phoneUp.substring(0, 3),
                        phoneUp.substring(3, 6),
                        phoneUp.substring(6),
                });
                return phoneNumbers;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    //birthday
    private static String formatFixer(String birthDate) {
        // Turns slash, comma and dot separators into dashes so day-month-year dates share one
        // shape; calculatorZodiac relies on that shape when it splits on dashes.
        if (birthDate == null) {
            return "";
        }
        return birthDate.replace("/", "-")
                .replace("/", "-")
                .replace(",", "-")
                .replace(".", "-");
    }

    /**
     * Strips the formatting that getPhoneFormat adds, plus every +9 and all spaces. Example:
     * (532)-123-4567 becomes 5321234567, and +90 532 123 4567 becomes 05321234567 because only the
     * +9 is removed.
     */
    public static String getPhoneFormatDecode(String phoneNumbers) {
        if (phoneNumbers != null) {
            return phoneNumbers.replace("+9", "")
                    .replace("(", "")
                    .replace(")", "")
                    .replace("-", "")
                    .replace(" ", "");
        } else {
            return "";
        }
    }

    /**
     * Exact, case-sensitive lookup in AppConstants.citiesArray, with the list view over the array
     * rebuilt on each call; a city with different casing or extra spaces gives false.
     */
    public static boolean isCityCheck(String city) {
        List<String> cities = Arrays.asList(AppConstants.citiesArray);
        if (cities.contains(city)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps a day-month-year birthday to one of twelve entries of R.array.zodiac_items, so that
     * array must hold at least twelve items in the order the ranges below assume. Example:
     * 15.08.1990 becomes 15-08-1990, giving day 15 and month 8; that falls in the 23 July to 22
     * August range and returns index 7.
     */
    public static String calculatorZodiac(Context mContext, String birthday) {
        String[] zodiacSigns = mContext.getResources().getStringArray(R.array.zodiac_items);
        int month = 0, day = 0;
        if (birthday != null && !birthday.isEmpty()) {
            birthday = formatFixer(birthday);
            // indexOf > 0 requires a dash that is not the first character. With no dash, month and
            // day stay 0, no range matches and the result is NotFound. Non-numeric parts make
            // Integer.parseInt throw out of the method.
            if (birthday.indexOf("-") > 0) {
                month = Integer.parseInt(birthday.split("-")[1]);
                day = Integer.parseInt(birthday.split("-")[0]);
            }
        }
        // Each test covers one span across a month boundary, and days are checked against the
        // month's length, so an impossible date such as 31-04 matches nothing and gives NotFound.
        if ((month == 12 && day >= 22 && day <= 31) || (month == 1 && day >= 1 && day <= 19)) {
            return zodiacSigns[0];
        }
        if ((month == 1 && day >= 20 && day <= 31) || (month == 2 && day >= 1 && day <= 17)) {
            return zodiacSigns[1];
        }
        if ((month == 2 && day >= 18 && day <= 29) || (month == 3 && day >= 1 && day <= 19)) {
            return zodiacSigns[2];
        }
        if ((month == 3 && day >= 20 && day <= 31) || (month == 4 && day >= 1 && day <= 19)) {
            return zodiacSigns[3];
        }
        if ((month == 4 && day >= 20 && day <= 30) || (month == 5 && day >= 1 && day <= 20)) {
            return zodiacSigns[4];
        }
        if ((month == 5 && day >= 21 && day <= 31) || (month == 6 && day >= 1 && day <= 20)) {
            return zodiacSigns[5];
        }
        if ((month == 6 && day >= 21 && day <= 30) || (month == 7 && day >= 1 && day <= 22)) {
            return zodiacSigns[6];
        }
        if ((month == 7 && day >= 23 && day <= 31) || (month == 8 && day >= 1 && day <= 22)) {
            return zodiacSigns[7];
        }
        if ((month == 8 && day >= 23 && day <= 31) || (month == 9 && day >= 1 && day <= 22)) {
            return zodiacSigns[8];
        }
        if ((month == 9 && day >= 23 && day <= 30) || (month == 10 && day >= 1 && day <= 22)) {
            return zodiacSigns[9];
        }
        if ((month == 10 && day >= 23 && day <= 31) || (month == 11 && day >= 1 && day <= 21)) {
            return zodiacSigns[10];
        }
        if ((month == 11 && day >= 22 && day <= 30) || (month == 12 && day >= 1 && day <= 21)) {
            return zodiacSigns[11];
        }
        // Reached when month or day is 0 or lies outside every range above.
        return "NotFound";
    }

    public static String getCalculatorHoroscopeWithBirthday(String birthday) {
        return null;
    }

    /**
     * Expects text of the form yyyy-MM-dd HH:mm:ss, split at spaces into date and time. A value
     * with no space fails on index 1, and the catch turns that into an empty string. Null or empty
     * input passes two empty parts on, and parsing those fails and also ends in an empty string.
     */
    public static String calculatorTimeDifference(String creationDateCompleted) {
        try {
            String creationDate = "", creationTime = "";
            if (creationDateCompleted != null && !creationDateCompleted.isEmpty()) {
                creationDate = creationDateCompleted.split(" ")[0];
                creationTime = creationDateCompleted.split(" ")[1];
            }
            return calculatorTimeDifference(creationDate, creationTime);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }

    public static String calculatorTimeDifference(String creationDate, String creationTime) {
        try {
            // SimpleDateFormat uses the device's default time zone, so the stored value is read as
            // local time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // This form of parse returns null instead of throwing on bad text; the null then fails
            // at getTime(), and the NullPointerException catch turns it into an empty string.
            ParsePosition position = new ParsePosition(0);
            Date d1 = simpleDateFormat.parse(creationDate + " " + creationTime, position);
            long timeRemainingMillisecond = d1.getTime();
            Date dateCurrent = new Date();
            // The absolute difference is used, so a time in the future is described the same way
            // as one in the past.
            long dateDiff = Math.abs(dateCurrent.getTime() - timeRemainingMillisecond);
            long dateSecond = dateDiff / 1000;
            long dateMinute = dateSecond / 60;
            long dateHours = dateMinute / 60;
            long dateDay = dateHours / 24;
            long dateWeek = dateDay / 7;
            // Coarse units: a month counts as four weeks and a year as twelve such months, so 28
            // days already reads 1 ay and 336 days reads 1 yıl.
            long dateMonth = dateWeek / 4;
            long dateYear = dateMonth / 12;
            // The largest non-zero unit wins. Example: 90 minutes gives dateHours 1 and returns 1
            // saat, while 10 days gives dateWeek 1 and returns 1 hafta before the day branches are
            // reached.
            if (dateYear > 0) {
                return dateYear + " yıl";
            } else if (dateMonth > 0) {
                return dateMonth + " ay";
            } else if (dateWeek > 0) {
                return dateWeek + " hafta";
            } else if (dateDay == 1) {
                return "dün";
            } else if (dateDay > 0) {
                return dateDay + " gün";
            } else if (dateHours > 0) {
                return dateHours + " saat";
            } else if (dateMinute > 0) {
                return dateMinute + " dk";
            } else {
                return dateSecond + " sn";
            }
        } catch (NullPointerException exception) {
            return "";
        }
    }


    /**
     * Returns the first limit characters plus ... when message is at least limit long, so a
     * message of exactly limit characters also gets the suffix. Shorter text with no space and at
     * least minLimit characters gets a space inserted at index minLimit: abcdefghij with limit 20
     * and minLimit 6 becomes abcdef ghij. A null message throws.
     */
    public static String cutText(String message, int limit, int minLimit) {
        if (message.length() >= limit) {
            return message.substring(0, limit) + "...";
        } else {
            if (message.indexOf(' ') < 0) {
                if (message.length() >= minLimit) {
                    message = addChar(message, ' ', minLimit);
                }
            }
            return message;
        }

    }

    /**
     * Same truncation as the three-argument form, without the space insertion; a limit of 0 turns
     * any message, even an empty one, into ...
     */
    public static String cutText(String message, int limit) {
        if (message.length() >= limit) {
            return message.substring(0, limit) + "...";
        } else {
            return message;
        }
    }

    /**
     * Inserts ch before index position, which must lie between 0 and the string's length or
     * substring throws; cutText calls it only after checking that the length is at least minLimit.
     */
    private static String addChar(String str, char ch, int position) {
        String str1 = str.substring(0, position) + ch + str.substring(position);
        return str1;
    }

    /**
     * Returns true when the given birth date is at least 18 years before now. month is zero-based
     * as GregorianCalendar expects, so January is 0. The cutoff keeps the current time of day
     * while the birth date sits at midnight, so someone born exactly 18 years ago today passes.
     */
    public static boolean isAgeControlFor18(DatePicker datePicker, int year, int month, int day) {
        boolean result = true;
        final int year18 = 18;
        Calendar calendarDate = new GregorianCalendar(year, month, day);
        Calendar cutoff = new GregorianCalendar();
        cutoff.add(Calendar.YEAR, -year18);
        // before is true only when the cutoff is strictly earlier than the birth date, meaning the
        // person is younger than 18.
        if (cutoff.before(calendarDate)) {
            result = false;
        }
        return result;
    }

    /**
     * Every character outside ASCII letters and digits, including Turkish letters and spaces,
     * becomes an underscore; çay 1 becomes _ay_1.
     */
    public static String clearSpecialCharacters(String text) {
        return text.replaceAll("[^a-zA-Z0-9]", "_");
    }

    /**
     * Keeps only the ASCII digits 0 to 9, so (532) 123-4567 becomes 5321234567; null input throws.
     */
    public static String clearOnlyNumber(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    /**
     * Keeps digits and commas, then treats the comma as the decimal mark, so 1.250,50 TL becomes
     * 1250,50 and then 1250.5. Input that still fails to parse, such as text with two commas or no
     * digits, or null, is caught and gives 0.
     */
    public static double clearOnlyNumberToDouble(String text) {
        try {
            String clearPrice = text.replaceAll("[^\\d,]", "");
            clearPrice = clearPrice.replace(",", ".");
            return Double.parseDouble(clearPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Classifies a chat message by substrings, checked in the order image, video, sound, voice
     * call, video call, else text; the first match wins, so a message holding both .jpg and .mp4
     * is image. indexOf > 0 ignores a marker at the very start, so a message that is exactly .mp3
     * is text.
     */
    public static String getMessageType(String message) {
        if (message != null && !message.isEmpty()) {
            if (message.indexOf(".jpg") > 0 || message.indexOf(".png") > 0 || message.indexOf(".jpeg") > 0) {
                return "image";
            } else if (message.indexOf(".mp4") > 0) {
                return "video";
            } else if (message.indexOf(".3gp") > 0 || message.indexOf(".mp3") > 0) {
                return "sound";
            } else if (message.indexOf("Yeni Sesli Arama") > 0 || message.indexOf("Bir Sesli Arama") > 0) {
                return "callVoice";
            } else if (message.indexOf("Yeni Görüntülü Arama") > 0 || message.indexOf("Bir Görüntü Arama") > 0) {
                return "callVideo";
            } else {
                return "text";
            }
        } else {
            return "text";
        }
    }

    /**
     * Expects a value of the form first&second and returns the part before the first &; an & at
     * index 0 or no & at all gives an empty string.
     */
    public static String getFacebookAccountName(String profileUrls) {
        if (profileUrls != null && !profileUrls.isEmpty() && profileUrls.indexOf('&') > 0) {
            String[] profileUrlsArray = profileUrls.split("&");
            if (profileUrlsArray.length > 0) {
                return profileUrlsArray[0];
            }
        }
        return "";
    }

    /**
     * Returns the part between the first and second &. Unlike the Facebook variant, an & at index
     * 0 is accepted, so &name gives name. String.split drops trailing empty parts, so name& yields
     * a one-element array and an empty result.
     */
    public static String getInstagramAccountName(String profileUrls) {
        if (profileUrls != null && !profileUrls.isEmpty() && profileUrls.indexOf('&') >= 0) {
            String[] profileUrlsArray = profileUrls.split("&");
            if (profileUrlsArray.length > 1) {
                return profileUrlsArray[1];
            }
        }
        return "";
    }

    /**
     * Country of the configuration's primary locale as Locale.getCountry returns it, usually a
     * two-letter code, or an empty string when the locale has no country.
     */
    public static String getCountryCode(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }

    /**
     * Splits the channel id on dashes, reading part 1 as the sender and part 2 as the other party,
     * so an id with fewer than three parts throws. If the sender is the current user, part 2 is
     * returned, otherwise part 1: a-12-34 with user 12 gives 34, and with user 34 gives 12.
     */
    public static String getFindByChannelId(String channelId, String currentLoginUserId) {
        String findById = "";
        if (channelId != null && !channelId.isEmpty()) {
            String[] params = channelId.split("-");
            String senderId = params[1];
            if (senderId != null && senderId.equals(currentLoginUserId)) {// ben göndericiyim
                findById = params[2];
                if (findById != null) {
                    return findById;
                } else {
                    return "";
                }
            } else {
                findById = params[1];
                if (findById != null) {
                    return findById;
                } else {
                    return "";
                }
            }
        } else {
            return "";
        }
    }

    /**
     * Splits a duration into hours, minutes, seconds and milliseconds, with hours not wrapped at
     * 24. Example: 3723456 ms gives 1 h, 2 min, 3 s and 456 ms, shown as 01:02:03.456, or as
     * 01:02:03 without milliseconds.
     */
    public static String formatInterval(final long timeMillis, boolean millisecsOn) {
        long hours = TimeUnit.MILLISECONDS.toHours(timeMillis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(timeMillis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(timeMillis) % 60;
        long millisecs = TimeUnit.MILLISECONDS.toMillis(timeMillis) % 1000;

        return millisecsOn ?
                String.format("%02d:%02d:%02d.%03d", hours, minutes, seconds, millisecs) :
                String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }
    /**
     * Null and empty input return false before the Patterns.EMAIL_ADDRESS matcher runs; matches()
     * requires the whole text to be an address, so surrounding spaces fail.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Returns the parsed int, or 0 for null, empty text, any non-digit character such as a minus
     * sign or space, or a value beyond int range like 9999999999. A real 0 and an invalid input
     * both give 0, so callers cannot tell them apart.
     */
    public static int validateAndConvertNumber(String input) {
        if(input != null && !input.isEmpty()){
            // Character.isDigit also accepts digits from other scripts, and Integer.parseInt
            // accepts those too.
            for (char ch : input.toCharArray()) {
                if (!Character.isDigit(ch)) {
                    return 0;
                }
            }
            try {
                return Integer.parseInt(input);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return 0;
            }
        }else{
            return 0;
        }
    }

    /**
     * True only for an all-digit string whose int value is 1, such as 1 or 001. Both branches
     * apply the same rule, the first using String.chars(), which is available from API 24. A digit
     * string too large for int makes Integer.parseInt throw NumberFormatException out of the
     * method.
     */
    public static boolean validateAndConvertBoolean(String input) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return input != null
                    && !input.isEmpty()
                    && input.chars().allMatch(Character::isDigit)
                    && Integer.parseInt(input) == 1;
        } else {
            if (input == null || input.isEmpty()) {
                return false;
            }
            for (char ch : input.toCharArray()) {
                if (!Character.isDigit(ch)) {
                    return false;
                }
            }
            return Integer.parseInt(input) == 1;
        }
    }

    /**
     * Trims and returns the text up to the first space, so  name surname  gives name; a single
     * word is returned whole, and null, empty or blank input gives an empty string.
     */
    public static String getOnlyName(String fullName){
        if(fullName != null && !fullName.isEmpty()){
            fullName = fullName.trim();
            int nameFirstIndex = fullName.indexOf(" ");
            if(nameFirstIndex == -1){
                return fullName;
            }else{
                return fullName.substring(0,nameFirstIndex);
            }
        }else{
            return "";
        }
    }

    /**
     * Same first-word extraction as getOnlyName, then capitalised, so name surname gives Name.
     */
    public static String getOnlyNameAndUpper(String fullName){
        if(fullName != null && !fullName.isEmpty()){
            fullName = fullName.trim();
            int nameFirstIndex = fullName.indexOf(" ");
            if(nameFirstIndex == -1){
                return convertStringCamelCase(fullName);
            }else{
                return convertStringCamelCase(fullName.substring(0,nameFirstIndex));
            }
        }else{
            return "";
        }
    }

    public static String convertStringCamelCase(String input) {
        if(input != null && !input.trim().isEmpty()){
            char[] chars = input.trim().toCharArray();
            chars[0] = Character.toUpperCase(chars[0]);
            for (int i = 1; i < chars.length; i++) {
                if (Character.isWhitespace(chars[i - 1])) {
                    chars[i] = Character.toUpperCase(chars[i]);
                }
            }
            return new String(chars);
        }else{
            return "";
        }
    }

    /**
     * Same conversion, but blank or null input returns the write_your_name string resource instead
     * of an empty string.
     */
    public static String convertStringCamelCase(Context context,String input) {
        if(input != null && !input.trim().isEmpty()){
            char[] chars = input.trim().toCharArray();
            chars[0] = Character.toUpperCase(chars[0]);
            for (int i = 1; i < chars.length; i++) {
                if (Character.isWhitespace(chars[i - 1])) {
                    chars[i] = Character.toUpperCase(chars[i]);
                }
            }
            return new String(chars);
        }else{
            return context.getString(R.string.write_your_name);
        }
    }

    // Metinde telefon, e-posta veya sosyal medya gibi iletişim bilgisi paylaşımı olup olmadığını kontrol eder
    public static boolean filterAndCheck(String value) {
        // The term set is rebuilt on every call from the list below, with duplicates collapsed by
        // the HashSet, plus numeric strings added after it.
        Set<String> set = new HashSet<>();
        // Terms are matched as plain substrings, not whole words, after both sides are lowercased,
        // so short entries also hit inside longer text: program contains gram and a price of 75 TL
        // contains 75, and either marks the message. Spaced and punctuated variants are listed
        // separately because nothing strips spaces or dots before matching.
        final String[] badwordList = {
                "wp",
                "vp",
                "wpten",
                "w p t e n",
                "wpden",
                "w p d e n",
                "Whatsap",
                "W h a t s a p",
                "wasap",
                "w a s a p",
                "vasap",
                "v a s a p",
                "wassup",
                "w a s s u p",
                "wasup",
                "w a s u p",
                "vassap",
                "v a s s a p",
                "vatsap",
                "v a t s a p",
                "vsap",
                "v s a p",
                "wassap",
                "w a s s a p",
                "vatsapdan",
                "v a t s a p d a n",
                "vasp",
                "v a s p",
                "vhatsap",
                "v h a t s a p",
                "vasssap",
                "v a s s s a p",
                "vaassaap",
                "v a a s s a a p",
                "what",
                "w h a t",
                "wsap",
                "w s a p",
                "wsaptan",
                "w s a p t a n",
                "whtsapp",
                "w h t s a p p",
                "wsaptanta",
                "w s a p t a n t a",
                "telefon",
                "t e l e f o n",
                "telofonun",
                "t e l o f o n u n",
                "telefonum",
                "t e l e f o n u m",
                "telefonunu",
                "t e l e f o n u n u",
                "telini",
                "t e l i n i",
                "telin",
                "t e l i n",
                "t e l i",
                "tlf",
                "t l f",
                "tel ver",
                "t e l v e r",
                "numara",
                "n u m a r a",
                "numarani",
                "n u m a r a n i",
                "numarami",
                "n u m a r a m i",
                "numaran",
                "n u m a r a n",
                "numaranı",
                "n u m a r a n ı",
                "numaramı",
                "n u m a r a m ı",
                "nomu",
                "n o m u",
                "numra",
                "n u m r a",
                "nmra",
                "n m r a",
                "adresini",
                "a d r e s i n i",
                "adresi",
                "a d r e s i",
                "adresimi",
                "a d r e s i m i",
                "adres",
                "a d r e s",
                "konum",
                "k o n u m",
                "konumunu",
                "k o n u m u n u",
                "konumun",
                "k o n u m u n",
                "sosyal",
                "s o s y a l",
                "medya",
                "m e d y a",
                "medyadan",
                "m e d y a d a n",
                "i. nsta",
                "i. n s t a",
                "inst",
                "i n s t",
                "insta",
                "i n s t a",
                "ınst",
                "ı n s t",
                "ınsta",
                "ı n s t a",
                "istegram",
                "i s t e g r a m",
                "instagra",
                "i n s t a g r a",
                "instagram",
                "instegram",
                "i n s t e g r a m",
                "intagram",
                "i n t a g r a m",
                "ingrstam",
                "i n g r s t a m",
                "gram",
                "g r a m",
                "fesbuk",
                "f e s b u k",
                "facebook",
                "f a c e b o o k",
                "facebok",
                "f a c e b o k",
                "face",
                "f a c e",
                "messenger",
                "m e s s e n g e r ",
                "mesenger",
                "m e s e n g e r",
                "mesencer",
                "m e s e n c e r",
                "numara",
                "n u m a r a",
                "numaram",
                "n u m a r a m",
                "numarani",
                "n u m a r a n i",
                "sifir",
                "s i f i r",
                "sıfır",
                "s ı f ı r",
                "bes",
                "b e s",
                "beş",
                "b e ş",
                "besyüz",
                "b e s y ü z",
                "beşyüz",
                "b e ş y ü z",
                "sıfırbeş",
                "s ı f ı r b e ş",
                "sıfırbeşyüz",
                "s ı f ı r b e ş y ü z",
                "sıfırbesyuz",
                "s ı f ı r b e s y u z",
                "sıfırbeşyüz",
                "s ı f ı r b e ş y ü z",
                "sıfır5otuz",
                "sıfır5",
                "altmıs",
                "a l t m ı s",
                "altmış",
                "a l t m ı ş",
                "yetmiş",
                "y e t m i ş",

                "yetmis",
                "y e t m i s",
                "seksen",
                "s e k s e n",
                "doksan",
                "d o k s a n",
                "55",
                "56",
                "57",
                "58",
                "59",
                "60",
                "61",
                "62",
                "63",
                "64",
                "65",
                "66",
                "67",
                "68",
                "69",
                "70",
                "71",
                "72",
                "73",
                "74",
                "75",
                "76",
                "77",
                "78",
                "79",
                "80",
                "81",
                "82",
                "83",
                "84",
                "85",
                "86",
                "87",
                "88",
                "89",
                "90",
                "91",
                "92",
                "93",
                "94",
                "95",
                "96",
                "97",
                "98",
                "99",
                "5 5",
                "5 6",
                "5 7",
                "5 8",
                "5 9",
                "6 0",
                "6 1",
                "6 2",
                "6 3",
                "6 4",
                "6 5",
                "6 6",
                "6 7",
                "6 8",
                "6 9",
                "7 0",
                "7 1",
                "7 2",
                "7 3",
                "7 4",
                "7 5",
                "7 6",
                "7 7",
                "7 8",
                "7 9",
                "8 0",
                "8 1",
                "8 2",
                "8 3",
                "8 4",
                "8 5",
                "8 6",
                "8 7",
                "8 8",
                "8 9",
                "9 0",
                "9 1",
                "9 2",
                "9 3",
                "9 4",
                "9 5",
                "9 6",
                "9 7",
                "9 8",
                "9 9",
                "0530",
                "0531",
                "0532",
                "0533",
                "0534",
                "0535",
                "0536",
                "0537",
                "0538",
                "0539",
                "0555",
                "0541",
                "0542",
                "0543",
                "0544",
                "0545",
                "0546",
                "0547",
                "05 30",
                "05 31",
                "05 32",
                "05 33",
                "05 34",
                "05 35",
                "05 36",
                "05 37",
                "05 38",
                "05 39",
                "05 55",
                "05 41",
                "05 42",
                "05 43",
                "05 44",
                "05 45",
                "05 46",
                "05 47",
                "0 530",
                "0 531",
                "0 532",
                "0 533",
                "0 534",
                "0 535",
                "0 536",
                "0 537",
                "0 538",
                "0 539",
                "0 555",
                "0 541",
                "0 542",
                "0 543",
                "0 544",
                "0 545",
                "0 546",
                "0 547",
                "0 5 30",
                "0 5 31",
                "0 5 32",
                "0 5 33",
                "0 5 34",
                "0 5 35",
                "0 5 36",
                "0 5 37",
                "0 5 38",
                "0 5 39",
                "0 5 55",
                "0 5 41",
                "0 5 42",
                "0 5 43",
                "0 5 44",
                "0 5 45",
                "0 5 46",
                "0 5 47",
                "0 5 3 0",
                "0 5 3 1",
                "0 5 3 2",
                "0 5 3 3",
                "0 5 3 4",
                "0 5 3 5",
                "0 5 3 6",
                "0 5 3 7",
                "0 5 3 8",
                "0 5 3 9",
                "0 5 5 5",
                "0 5 4 1",
                "0 5 4 2",
                "53 0",
                "53 1",
                "53 2",
                "53 3",
                "53 4",
                "53 5",
                "53 6",
                "53 7",
                "53 8",
                "53 9",
                "55 5",
                "54 1",
                "54 2",
                "54 3",
                "54 4",
                "54 5",
                "54 6",
                "54 7",
                "5 30",
                "5 31",
                "5 32",
                "5 33",
                "5 34",
                "5 35",
                "5 36",
                "5 37",
                "5 38",
                "5 39",
                "5 55",
                "5 41",
                "5 42",
                "5 43",
                "5 44",
                "5 45",
                "5 46",
                "5 47",
                "5 3 0",
                "5 3 1",
                "5 3 2",
                "5 3 3",
                "5 3 4",
                "5 3 5",
                "5 3 6",
                "5 3 7",
                "5 3 8",
                "5 3 9",
                "5 5 5",
                "5 4 1",
                "5 4 2",
                "5 4 3",
                "5 4 4",
                "5 4 5",
                "5 4 6",
                "5 4 7",
                "5.3.0",
                "5.3.1",
                "5.3.2",
                "5.3.3",
                "5.3.4",
                "5.3.5",
                "5.3.6",
                "5.3.7",
                "5.3.8",
                "5.3.9",
                "5.5.5",
                "5.4.1",
                "5.4.2",
                "5.4.3",
                "5.4.4",
                "5.4.5",
                "5.4.6",
                "5.4.7",
                "5,3,0",
                "5,3,1",
                "5,3,2",
                "5,3,3",
                "5,3,4",
                "5,3,5",
                "5,3,6",
                "5,3,7",
                "5,3,8",
                "5,3,9",
                "5,5,5",
                "5,4,1",
                "5,4,2",
                "5,4,3",
                "5,4,4",
                "5,4,5",
                "5,4,6",
                "5,4,7",
                "5 3 0",
                "5 3 1",
                "5 3 2",
                "5 3 3",
                "5 3 4",
                "5 3 6",
                "5 3 7",
                "5 3 8",
                "5 3 9",
                "5 5 5",
                "5 5 4",
                "5 4 1",
                "5 4 2",
                "5 4 3",
                "5 4 4",
                "5 4 5",
                "5 4 6",
                "5 4 7",
                "0 5 3 0",
                "0 5 3 1",
                "0 5 3 2",
                "0 5 3 3",
                "0 5 3 4",
                "0 5 3 6",
                "0 5 3 7",
                "0 5 3 8",
                "0 5 3 9",
                "0 5 5 5",
                "0 5 5 4",
                "0 5 4 1",
                "0 5 4 2",
                "0 5 4 3",
                "0 5 4 4",
                "0 5 4 5",
                "0 5 4 6",
                "0 5 4 7",
                "0 5 4 3",
                "0 5 4 4",
                "0 5 4 5",
                "0 5 4 6",
                "0 5 4 7",
                "in$t@gr@m",
                "tiwitirin",
                "t i w i t i r i n",
                "gmail",
                "hotmail",
                "yandex",
                "tiktok",
                "snep",
                "s n e p",
                "sınapcap",
                "s ı n a p c a p",
                "sınap",
                "s ı n a p",
                "tlgram",
                "t l g r a m",
                "telegram",
                "t e l e g r a m",
                "talagram",
                "t a l a g r a m",
                "w,at,s,ap no ver",
                "wapsap",
                "wassstn",
                "wass",
                "no wer",
                "i n s.t"
        };
        for (String badword : badwordList) {
            set.add(badword);
        }
        // 530 through 600 inclusive adds 71 numeric strings.
        for (int i = 530; i <= 600; i++) {
            set.add(String.valueOf(i));
        }
        boolean status = false;

        try {
            // String.toLowerCase uses the device's default locale. A null value throws here, and
            // the catch then returns false.
            value = value.toLowerCase();
            // The loop stops at the first hit; HashSet iteration order is unspecified, but it does
            // not change the outcome because any hit gives true.
            for (String badword : set) {
                if (value.contains(badword.toLowerCase())) {
                    status = true;
                    break;
                }
            }
        } catch (Exception ex) {
            System.err.println("Bir hata oluştu: " + ex.getMessage());
            return status;
        }

        try {
            if (!status) {
                // Phone-shaped fallback: 05 or 5 plus two digits, then three and four digits with
                // optional single spaces between them, bounded by word boundaries, as in 0532 123
                // 4567 or 5321234567.
                String regex = "(\\b05\\d{2}|\\b5\\d{2})\\s?\\d{3}\\s?\\d{4}\\b";
                Pattern pattern = Pattern.compile(regex);
                // find() looks for the pattern anywhere inside the text rather than requiring the
                // whole text to match.
                status = pattern.matcher(value).find();
            }

            if (!status) {
                String emailRegex = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}";
                Pattern pattern = Pattern.compile(emailRegex);
                status = pattern.matcher(value).find();
            }

            // The last check flags any text with six or more digits in total, wherever they sit,
            // so a1b2c3d4e5f6 is flagged even with no phone pattern.
            if (!status) {
                int digitCount = 0;
                for (char c : value.toCharArray()) {
                    if (Character.isDigit(c)) {
                        digitCount++;
                    }
                    if (digitCount > 5) {
                        status = true;
                    }
                }
            }
        } catch (Exception ex) {
            // Errors in the later checks go to standard error, and the status found so far is
            // returned.
            System.err.println("Bir hata oluştu: " + ex.getMessage());
        }
        return status;
    }
    /**
     * Derives a .webp file name from a path or URL: the text after the last slash, with its last
     * extension removed. Example: images/users/photo.jpg gives photo.webp and a.b.png gives
     * a.b.webp. Null, blank text, the literal null, the placeholder file name and default in any
     * case all return null.
     */
    public static String getWebpImageName(String profileImage) {
        // Null veya boş kontrolü - erken çıkış
        if (profileImage == null || profileImage.trim().isEmpty()) {
            return null;
        }

        // Gereksiz boşlukları temizle
        profileImage = profileImage.trim();

        // "null" string kontrolü ve placeholder kontrolü
        if ("null".equals(profileImage) ||
                "profile_image_placeholder.png".equals(profileImage) ||
                "default".equalsIgnoreCase(profileImage)) {
            return null;
        }

        try {
            // Son "/" karakterinden sonrasını al
            String imageName = profileImage;

            // Without a slash the whole trimmed value is the name; a trailing slash leaves an
            // empty name, which returns null below.
            if (profileImage.contains("/")) {
                int lastSlashIndex = profileImage.lastIndexOf('/');
                imageName = profileImage.substring(lastSlashIndex + 1);
            }

            // Dosya uzantısını kaldır (.png, .jpg vs)
            int lastDotIndex = imageName.lastIndexOf('.');
            // Only a dot after index 0 counts as an extension, so a name like .hidden keeps its
            // dot and becomes .hidden.webp.
            if (lastDotIndex > 0) {
                imageName = imageName.substring(0, lastDotIndex);
            }

            // Boş string kontrolü
            if (imageName.isEmpty()) {
                return null;
            }

            // .webp uzantısı ekle
            return imageName + ".webp";

        } catch (Exception e) {
            // Failures are logged and mapped to null like the other rejected inputs, so callers
            // handle a single null case.
            Log.e("TAG", "Error processing image name: " + profileImage, e);
            return null;
        }
    }
}
