/*
 * Collects static Android helpers for status-bar colour, soft-keyboard control, unit conversion,
 * log-file paths, environment-name matching, text comparison, duration formatting and
 * password-strength checks. The methods share no state except the main-thread handler used for
 * delayed keyboard display and one reusable builder used by the duration formatter. Log handling
 * is built on getLogDirectory, which both clearLogFiles and getUidLogPath use. The password checks
 * feed isWeakPassword, which returns true only when a password passes every check.
 */
package com.privovio.basebusiness.helpers;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.privovio.basebusiness.DomainConstants;
import com.privovio.data.models.Domain;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Bound to the main looper, so delayed keyboard requests run on the UI thread whatever thread
     * schedules them.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Created on first use by formatDurationWithMillis, then emptied and refilled on each later
     * call; each call returns its own String through toString.
     */
    private static StringBuilder timeBuilder;

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Clearing the translucent flag and adding the system-bar-background flag are both
            // needed before setStatusBarColor takes effect on the window.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            // Passing 0 resets every system UI visibility flag, including any light-status-bar or
            // fullscreen flag set earlier.
            window.getDecorView().setSystemUiVisibility(0);

            // The first child of the content frame is the activity's inflated layout; it is turned
            // off from fitting system windows and insets are dispatched again.
            View rootView = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
            if (rootView != null) {
                androidx.core.view.ViewCompat.setFitsSystemWindows(rootView, false);
                androidx.core.view.ViewCompat.requestApplyInsets(rootView);
            }
        }
    }

    /**
     * 根据情况设置文本
     *
     * @return 是否更新了文本
     */
    public static boolean setTextIfChanged(TextView textView, CharSequence text) {
        // Comparing first skips setText when the content matches, so the view is not relaid out
        // and any selection is kept.
        if (isTextDifferent(text, textView.getText())) {
            textView.setText(text);
            return true;
        }
        return false;
    }

    public static void showKeyboard(EditText editText) {
        // Focus is requested first because the input method shows itself for the focused view.
        editText.requestFocus();
        InputMethodManager m = (InputMethodManager)
                editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    public static void showKeyboardDelayed(final EditText editText, long delay) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main handler after the delay, so the EditText should still be
                // attached by then for the keyboard to appear.
                showKeyboard(editText);
            }
        }, delay);
    }

    /**
     * @return sp in pixels
     */
    public static int spToPixels(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 14sp at scaledDensity
        // 2.625 gives 36.75 + 0.5 = 37.25, which becomes 37.
        return (int) (value * scale + 0.5f);
    }

    /**
     * @return dp in float pixels
     */
    public static float dpToPixelsFloat(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        return value * scale;
    }

    public static void clearLogFiles(Context context) {
        // getLogDirectory creates the folder if it is missing, so the exists check mostly covers a
        // failed mkdirs.
        File dir = new File(getLogDirectory(context));
        if (!dir.exists()) return;

        File[] logFiles = dir.listFiles();
        if (logFiles == null || logFiles.length == 0) return;

        for (File f : logFiles) {
            try {
                // Only direct children are deleted; File.delete returns false rather than throwing
                // for a non-empty subfolder, so such folders stay.
                f.delete();
            } catch (Exception e) {/*ignore*/}
        }
    }

    /**
     * @return dp in pixels
     */
    public static int dpToPixels(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds like spToPixels but uses density, e.g. 10dp at density 2.625 gives 26.25 + 0.5,
        // which becomes 26.
        return (int) (value * scale + 0.5f);
    }

    // 密码字符是否相同
    public static boolean isAllSameChar(String password) {
        boolean sameChar = true;
        // The first character is the reference; the loop compares every character with it,
        // starting with itself.
        char firstChar = password.charAt(0);
        for (int i = 0; i < password.length(); i++) {
            if (firstChar != password.charAt(i)) {
                sameChar = false;
                break;
            }
        }
        return sameChar;
    }

    // 3个或3个以上字符
    public static boolean hasMoreThanTwoDistinctChars(String password) {
        int num = 0;
        // Each pass deletes every occurrence of the first remaining character, so num ends as the
        // count of distinct characters, e.g. "aab" becomes "b", then "", so num is 2 and the
        // result is false.
        while (!"".equals(password)) {
            String s1 = password.substring(0, 1);
            password = password.replace(s1, "");
            num++;
        }
        return num > 2;
    }

    public static int getColorCompat(Context context, int res) {
        return context.getResources().getColor(res);
    }

    public static String getCurrentProcessName(Context context) {
        // The loop does not break, so the name kept is that of the last entry whose pid matches;
        // "" is returned when none matches.
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    // 把 env 匹配到一个Domain 实体
    public static Domain findDomainByEnv(String env) {
        for (Domain item : DomainConstants.domains) {
            if (TextUtils.equals(env, item.getEnv())) {
                return item;
            }
        }
        // An env that matches no entry in DomainConstants.domains falls back to the dogfood
        // domain.
        return DomainConstants.Domains.dogfood;
    }

    public static String normalizeEnvName(String env) {
        switch (env) {
            // Putting default in the same group as "dogfood" maps any unknown name to "dogfood"; a
            // null env throws NullPointerException, as every switch on a String does.
            default:
            case "dogfood":
            case "df":
                return "dogfood";
            case "alpha":
            case "qa":
                return "alpha";
            case "proto":
            case "old-proto":
                return "proto";
            case "mfa":
                return "mfa";
            case "pii":
                return "pii";
            case "custom":
                return "custom";
        }
    }

    /**
     * 日志文件夹
     */
    public static String getLogDirectory(Context context) {
        File dir = context.getExternalFilesDir(null);
        // Tries app-specific external storage first, then internal files storage, and only then
        // builds the external Android/data path by hand.
        dir = (dir == null) ? context.getFilesDir() : dir;
        if (dir == null) {
            dir = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/files");
        }
        File logDirectory = new File(dir, "log");
        if (!logDirectory.exists()) {
            // The folder is created here, so callers such as getUidLogPath can write into the
            // returned path without creating it.
            logDirectory.mkdirs();
        }
        return logDirectory.getPath();
    }

    public static String getUidLogPath(Context context) {
        return getLogDirectory(context) + "/uid.log";
    }

    public static String formatDate(long timeMills) {
        // US locale with pattern "MMM dd,yyyy" gives an English month abbreviation, a two-digit
        // day, a comma with no space, then the four-digit year, in the default time zone.
        return new SimpleDateFormat("MMM dd,yyyy", Locale.US).format(timeMills);
    }

    public static String buildUserAgent(Context ctx) {
        // Builds "UID/<version>/<build>(<model>;Android;<OS release>)" from fixed app values and
        // the device's Build fields.
        return String.format("%s/%s/%s(%s;%s;%s)", "UID", "0.45.2", "1884", Build.MODEL, "Android", Build.VERSION.RELEASE);
    }

    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles only when the input method reports it is active; HIDE_NOT_ALWAYS hides the
        // keyboard unless it was shown with SHOW_FORCED.
        if (imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    // 纯数字判断
    public static boolean isDigitsOnly(String str) {
        // The * quantifier accepts the empty string, so "" returns true; only ASCII 0 to 9 match.
        String regex = "[0-9]*";
        if (!Pattern.compile(regex).matcher(str).matches()) {
            return false;
        } else {
            return true;
        }
    }

    // 连续升序判断
    public static boolean isAscendingDigits(String continuousPwd) {
        int continuousPWD_Length = 0;
        char[] continuousPWDChars = continuousPwd.toCharArray();
        //continuousPWD_Length记录数字连号密码的正确长度
        while (continuousPWD_Length < continuousPwd.length() && Character.isDigit(continuousPWDChars[continuousPWD_Length])) {
            continuousPWD_Length++;
        }

        //若全是数字字符，则继续判断连号逻辑错误
        if (continuousPWD_Length == continuousPwd.length()) {
            for (int i = 0; i < continuousPwd.length(); i++) {
                //从第2个字符开始判断是否连号，不连号则返回false
                if ((i > 0) && (Integer.parseInt("" + continuousPwd.charAt(i)) != Integer.parseInt("" + continuousPwd.charAt(i - 1)) + 1)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // 连续降序判断
    public static boolean isDescendingDigits(String continuousPwd) {
        int continuousPWD_Length = 0;
        char[] continuousPWDChars = continuousPwd.toCharArray();
        //continuousPWD_Length记录数字连号密码的正确长度
        while (continuousPWD_Length < continuousPwd.length() && Character.isDigit(continuousPWDChars[continuousPWD_Length])) {
            continuousPWD_Length++;
        }

        //若全是数字字符，则继续判断连号逻辑错误
        if (continuousPWD_Length == continuousPwd.length()) {
            for (int i = 0; i < continuousPwd.length(); i++) {
                //从第2个字符开始判断是否连号，不连号则返回false
                if ((i > 0) && (Integer.parseInt("" + continuousPwd.charAt(i)) != Integer.parseInt("" + continuousPwd.charAt(i - 1)) - 1)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // 弱密码判断：通过全部检查（非弱密码）时返回true
    public static boolean isWeakPassword(String pwd) {
        if (isAscendingDigits(pwd)) {
            return false;
        }
        if (isDescendingDigits(pwd)) {
            return false;
        }
        if (isAllSameChar(pwd)) {
            return false;
        }
        // Checks the back half alone, e.g. "ab111" takes substring(2) = "111", which is all one
        // character, so the password is rejected.
        if (isAllSameChar(pwd.substring(pwd.length() / 2))) {
            return false;
        }
        // Rejects passwords with fewer than three distinct characters, e.g. "abab".
        if (!hasMoreThanTwoDistinctChars(pwd)) {
            return false;
        }
        return true;
    }

    public static boolean isTextDifferent(CharSequence text1, CharSequence text2) {
        // Same reference, including both null, counts as equal.
        if (text1 == text2) {
            return false;
        }
        if (text1 == null || text2 == null) {
            return true;
        }
        int length = text1.length();
        if (length != text2.length()) {
            return true;
        }
        // A Spanned text is compared with equals so that differing spans count as a change even
        // when the characters match.
        if (text1 instanceof Spanned) {
            return !text1.equals(text2);
        }
        // Test each character.
        for (int i = 0; i < length; i++) {
            if (text1.charAt(i) != text2.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    public static String formatDuration(long time) {
        return formatDurationWithMillis(time, false);
    }

    /**
     * Formats a duration in milliseconds as mm:ss, or as hh:mm:ss from one hour up.
     * With millis set, hundredths of a second are appended (.xx).
     */
    public static String formatDurationWithMillis(long time, boolean millis) {
        // Whole seconds and minutes are found by integer division, and hours are not capped.
        long tempSecond = time / 1000L;
        long tempMinute = tempSecond / 60L;
        long hour = tempMinute / 60L;
        // Example: 3725678 ms gives tempSecond 3725, tempMinute 62, hour 1, minute 2 and second 5,
        // so the output is "01:02:05".
        long minute = tempMinute - hour * 60L;
        long second = tempSecond - tempMinute * 60L;
        if (timeBuilder == null) {
            timeBuilder = new StringBuilder();
        } else {
            timeBuilder.delete(0, timeBuilder.length());
        }
        // The hour field appears only from one hour up, so 65000 ms formats as "01:05".
        if (hour > 0) {
            if (hour < 10) {
                timeBuilder.append('0');
            }
            timeBuilder.append(hour).append(':');
        }
        if (minute < 10) {
            timeBuilder.append('0');
        }
        timeBuilder.append(minute).append(':');
        if (second < 10) {
            timeBuilder.append('0');
        }
        timeBuilder.append(second);
        if (millis) {
            timeBuilder.append('.');
            // Leftover milliseconds divided by 10 give hundredths, e.g. 678 ms becomes 67 and the
            // output ends ".67"; 50 ms becomes 5 and is padded to ".05".
            long mills = (time - tempSecond * 1000L) / 10L;
            if (mills < 10) {
                timeBuilder.append('0');
            }
            timeBuilder.append(mills);
        }
        return timeBuilder.toString();
    }

    /**
     * dp 转换为像素
     */
    public static int dimenToPixels(Context context, int dimens) {
        float pix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dimens, context.getResources().getDisplayMetrics());
        // The float is truncated, not rounded, unlike dpToPixels: 10dp at density 2.625 gives
        // 26.25, which becomes 26.
        return (int) pix;
    }

    public static String randomDigits(int len) {
        // A negative length returns "", and so does 0, since the loop then never runs.
        if (len < 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Random rand = new Random();
        //随机数字
        for (int i = 0; i < len; i++) {
            sb.append(rand.nextInt(10));
        }
        return sb.toString();
    }

    public static void registerReceiverSafely(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // A null receiver is skipped, and any exception from registerReceiver is caught and
        // dropped.
        if (receiver != null) {
            try {
                context.registerReceiver(receiver, intentFilter);
            } catch (Exception e) {
            }
        }
    }
}
