/*
 * Static helpers that turn notification Message data into display values: relative timestamps from
 * ISO strings, the first or second button and its onClick from the display params, titles and
 * category labels, image URLs, and task-status checks that drive button hiding. Button lookups go
 * through the Custom overloads, which the Message overloads call after a null check. The
 * hidden-button checks combine getFirstButton or getSecondButton with a map from task name to
 * status. Every formatter is a static instance shared by all calls.
 */
package com.privovio.basebusiness.helpers;

import android.text.TextUtils;

import com.privovio.data.models.notification.message.Button;
import com.privovio.data.models.notification.message.Custom;
import com.privovio.data.models.notification.message.Message;
import com.privovio.data.models.notification.message.OnClick;
import com.privovio.data.models.notification.message.Task;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MessageFormatUtils {
    /**
     * The pattern requires milliseconds and a literal trailing Z.
     */
    private static final UtcDateFormat isoDateParser = new UtcDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /**
     * Day strings are compared as text to detect today and yesterday; this formatter uses the
     * device default time zone.
     */
    private static final DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private static final DateFormat monthDayTime24Format = new SimpleDateFormat("MMM dd, HH:mm", Locale.US);
    private static final DateFormat monthDayTime12Format = new SimpleDateFormat("MMM dd, h:mm a", Locale.US);
    /**
     * Unlike the other formatters, timeFormat uses the default locale.
     */
    public static final DateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public static final DateFormat amPmTimeFormat = new SimpleDateFormat("h:mm a", Locale.US);

    /**
     * hourFormat "24" picks the 24-hour patterns and any other value picks the 12-hour ones; a
     * null hourFormat throws NullPointerException. Example for an event at 14:05: today gives
     * "14:05" or "2:05 PM", yesterday gives "Yesterday, 14:05", and older days give a form like
     * "Mar 03, 14:05". A ParseException is printed and "" is returned.
     */
    public static String formatTime(String isoTime, String hourFormat) {
        String timeStampStr = "";
        try {
            if (hourFormat.equals("24")) {
                long createTime = isoDateParser.parse(isoTime).getTime();

                String today = dayFormat.format(new Date());
                String createDay = dayFormat.format(new Date(createTime));
                Calendar cal = Calendar.getInstance();
                // Yesterday is now minus one calendar day, formatted the same way, so the
                // comparison holds across month and year boundaries.
                cal.add(Calendar.DAY_OF_MONTH, -1);
                String yesterdayDate = dayFormat.format(cal.getTime());

                // The month-day form is the default and is replaced only for today or yesterday.
                timeStampStr = monthDayTime24Format.format(new Date(createTime));

                if (createDay.equals(today)) {
                    timeStampStr = MessageFormatUtils.timeFormat.format(new Date(createTime));
                } else if (createDay.equals(yesterdayDate)) {
                    timeStampStr = "Yesterday" + ", " + MessageFormatUtils.timeFormat.format(new Date(createTime));
                }
            } else {
                long createTime = isoDateParser.parse(isoTime).getTime();

                String today = dayFormat.format(new Date());
                String createDay = dayFormat.format(new Date(createTime));
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_MONTH, -1);
                String yesterdayDate = dayFormat.format(cal.getTime());

                timeStampStr = monthDayTime12Format.format(new Date(createTime));

                if (createDay.equals(today)) {
                    timeStampStr = amPmTimeFormat.format(new Date(createTime));
                } else if (createDay.equals(yesterdayDate)) {
                    timeStampStr = "Yesterday" + ", " + amPmTimeFormat.format(new Date(createTime));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeStampStr;

    }

    /**
     * Returns null unless the display params hold at least one button.
     */
    public static Button getFirstButton(Custom custom) {
        if (custom == null) return null;
        return custom.getDisplay() != null && custom.getDisplay().getParams() != null && custom.getDisplay().getParams().getButtons() != null && custom.getDisplay().getParams().getButtons().size() > 0 ? custom.getDisplay().getParams().getButtons().get(0) : null;
    }

    public static Button getFirstButton(Message message) {
        if (message == null) return null;
        return MessageFormatUtils.getFirstButton(message.getCustom());
    }

    public static OnClick getFirstOnClick(Custom custom) {
        if (custom == null) return null;
        Button button = getFirstButton(custom);
        return button != null ? button.getOnClick() : null;
    }

    public static OnClick getFirstOnClick(Message message) {
        if (message == null) return null;
        return MessageFormatUtils.getFirstOnClick(message.getCustom());
    }

    /**
     * Example: icon "alarm" and base "B" give "B/images/notification/alarm.png".
     */
    public static String buildImageUrl(String icon, String baseUrl) {
        return baseUrl + "/images/notification/" + icon + ".png";
    }

    /**
     * Joins the two strings as they are, with no separator: base "B" and path "/x" give "B/x".
     */
    public static String concatPath(String path, String baseUrl) {
        return baseUrl + path;
    }

    /**
     * The params title wins when present; otherwise the category label is returned. A null message
     * throws NullPointerException.
     */
    public static String getTitleOrCategory(Message message) {
        final String category = message.getCategory();
        final String categoryName = getCategoryLabel(category);
        if (message.getCustom() != null && message.getCustom().getDisplay() != null && message.getCustom().getDisplay().getParams() != null && message.getCustom().getDisplay().getParams().getTitle() != null) {
            return message.getCustom().getDisplay().getParams().getTitle();
        }
        return categoryName;
    }

    /**
     * Same as getTitleOrCategory, but reads the display header title instead.
     */
    public static String getHeaderTitleOrCategory(Message message) {
        final String category = message.getCategory();
        final String categoryName = getCategoryLabel(category);
        if (message.getCustom() != null && message.getCustom().getDisplay() != null && message.getCustom().getDisplay().getHeader() != null && message.getCustom().getDisplay().getHeader().getTitle() != null) {
            return message.getCustom().getDisplay().getHeader().getTitle();
        }
        return categoryName;
    }

    /**
     * Three categories map to fixed labels and null gives "". Any other value has its first letter
     * uppercased by capitalize, so "billing" becomes "Billing".
     */
    public static String getCategoryLabel(String category) {
        if (category == null) return "";
        if (TextUtils.equals("door_access", category)) {
            return "Access";
        } else if (TextUtils.equals("hr", category)) {
            return "Users";
        } else if (TextUtils.equals("account.visitor", category)) {
            return "Visitor";
        }

        // Handles the empty string, which capitalize could not handle because it reads the first
        // character; "" comes back unchanged.
        if (category.length() < 1) {
            return category.toUpperCase();
        }

        return capitalize(category);
    }

    /**
     * Needs at least two buttons and returns the one at index 1.
     */
    public static Button getSecondButton(Custom custom) {
        if (custom == null) return null;
        return custom.getDisplay() != null && custom.getDisplay().getParams() != null && custom.getDisplay().getParams().getButtons() != null && custom.getDisplay().getParams().getButtons().size() > 1 ? custom.getDisplay().getParams().getButtons().get(1) : null;
    }

    public static Button getSecondButton(Message message) {
        if (message == null) return null;
        return MessageFormatUtils.getSecondButton(message.getCustom());
    }

    /**
     * Only the exact type "text_with_buttons" matches; a null type gives false.
     */
    public static boolean isTextWithButtons(Custom custom) {
        if (custom != null && custom.getDisplay() != null) {
            String type = custom.getDisplay().getType();
            return TextUtils.equals(type, "text_with_buttons");
        }
        return false;
    }

    public static boolean isTextWithButtons(Message message) {
        if (message == null) return false;
        return MessageFormatUtils.isTextWithButtons(message.getCustom());
    }

    /**
     * Looks only at the first task, and compares its status with "CREATED" without regard to case.
     */
    public static boolean isCreatedTask(Message message) {
        if (message != null && message.getCustom() != null && message.getCustom().getTasks() != null && message.getCustom().getTasks().size() > 0 && "CREATED".equalsIgnoreCase(message.getCustom().getTasks().get(0).getStatus()))
            return true;
        return false;
    }

    /**
     * Builds a map from task name to status, where a later task with the same name overwrites an
     * earlier one. Returns true as soon as any name in the first button's hideIfTasksNotCreated
     * list maps to exactly "CREATED"; this check is case-sensitive, unlike isCreatedTask.
     */
    public static boolean hasHiddenFirstButtonTask(Message message) {
        if (message == null) return false;

        HashMap<String, String> tasks = new HashMap<>();
        if (message.getCustom() != null && message.getCustom().getTasks() != null && message.getCustom().getTasks().size() > 0) {
            for (Task task : message.getCustom().getTasks()) {
                tasks.put(task.getName(), task.getStatus());
            }
        }

        Button button1 = MessageFormatUtils.getFirstButton(message);
        if (button1 != null && button1.getHideIfTasksNotCreated() != null) {
            for (String name : button1.getHideIfTasksNotCreated()) {
                String status = tasks.get(name);
                if (status != null && status.equals("CREATED")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same check as hasHiddenFirstButtonTask, applied to the second button.
     */
    public static boolean hasHiddenSecondButtonTask(Message message) {
        if (message == null) return false;

        HashMap<String, String> tasks = new HashMap<>();
        if (message.getCustom() != null && message.getCustom().getTasks() != null && message.getCustom().getTasks().size() > 0) {
            for (Task task : message.getCustom().getTasks()) {
                tasks.put(task.getName(), task.getStatus());
            }
        }

        Button button2 = MessageFormatUtils.getSecondButton(message);
        if (button2 != null && button2.getHideIfTasksNotCreated() != null) {
            for (String name : button2.getHideIfTasksNotCreated()) {
                String status = tasks.get(name);
                if (status != null && status.equals("CREATED")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String capitalize(String str) {
        char[] cs = str.toCharArray();
        if (cs[0] >= 'a' && cs[0] <= 'z') {
            // Only ASCII a to z change: subtracting 0x20 maps 'b' (0x62) to 'B' (0x42), while
            // other first characters, including accented letters, stay as they are.
            cs[0] -= (char) 0x20;
        }
        return String.valueOf(cs);
    }
}
