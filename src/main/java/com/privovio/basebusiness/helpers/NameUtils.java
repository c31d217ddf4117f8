/*
 * Builds letter avatars and display names from a person's first name, last name and user name.
 * buildInitials reduces the three names to at most two letters, or "N/A" when nothing usable is
 * left, and each avatar factory draws those letters through a TextDrawable builder. createAvatar
 * takes its fill color from hashColor of the initials, createAvatarRes resolves a color resource,
 * and createTextAvatar takes the color from its caller. joinName and getDisplayName pick the text
 * to show, preferring first and last name over the plain name.
 */
package com.privovio.basebusiness.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.privovio.basebusiness.ui.base.TextDrawable;

public class NameUtils {
    /**
     * Palette of eight fill colors, indexed by hashColor.
     */
    private static final String[] avatarColors = {
            "#3c80eb",
            "#3eb9ed",
            "#2da2bb",
            "#5aad65",
            "#e8904c",
            "#e75244",
            "#a47077",
            "#9272dd"
    };

    /**
     * Sums the character codes and takes the sum modulo the palette size, so equal initials always
     * get the same color. For example, "AB" gives 65 + 66 = 131, and 131 % 8 = 3 selects
     * "#5aad65".
     */
    private static int hashColor(String nameAndLastName) {
        // The "N/A" placeholder from buildInitials gets a fixed gray instead of a palette color.
        if (nameAndLastName.equals("N/A")) return Color.parseColor("#525461");
        int hash = 0;
        for (int i = 0; i < nameAndLastName.length(); ++i)
            hash += nameAndLastName.charAt(i);
        return Color.parseColor(avatarColors[hash % avatarColors.length]);
    }

    /**
     * Falls back to userName only when both name and lastName are null or empty.
     */
    private static String buildInitials(String name, String lastName, String userName) {
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(lastName)) {
            // A null, empty or all-space user name, or one that is already "N/A", yields the
            // placeholder.
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userName.trim()) || userName.equals("N/A")) {
                return "N/A";
            }
            // Exactly two space-separated parts give one letter from each, e.g. "Jane Doe" gives
            // "JD". A part that is blank after trimming adds nothing.
            if (userName.split(" ").length == 2) {
                StringBuilder initials = new StringBuilder();
                String[] names = userName.split(" ");
                if (!TextUtils.isEmpty(names[0].trim())) {
                    initials.append(names[0].trim().substring(0, 1));
                }
                if (!TextUtils.isEmpty(names[1].trim())) {
                    initials.append(names[1].trim().substring(0, 1));
                }
                return initials.toString();
            } else {
                // Any other user name gives its first two trimmed characters, e.g. "alice" gives
                // "al". The drawables upper-case it later. A single character is returned as is.
                if (userName.trim().length() >= 2) {
                    return userName.trim().substring(0, 2);
                }
                return userName.trim();
            }

        }

        // At least one of name and lastName is non-empty here. The result takes the first letter
        // of each part that is not blank after trimming.
        StringBuilder initials = new StringBuilder();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(name.trim())) {
            initials.append(name.trim().substring(0, 1));
        }
        if (!TextUtils.isEmpty(lastName) && !TextUtils.isEmpty(lastName.trim())) {
            initials.append(lastName.trim().substring(0, 1));
        }
        return initials.toString();
    }

    /**
     * Joins with a single space when both parts are set; when only one is set, returns that part
     * alone.
     */
    public static String joinName(String name, String lastName) {
        if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(lastName)) {
            if (TextUtils.isEmpty(name)) return lastName;
            if (TextUtils.isEmpty(lastName)) return name;
            return name + " " + lastName;
        }
        // Both parts are null or empty.
        return "";
    }

    /**
     * The color argument is a color resource id, resolved through the context before drawing.
     */
    public static Drawable createAvatarRes(Context context, String name, String lastName, String userName, boolean boundary, int color) {
        return buildAvatar(name, lastName, userName, boundary, ContextCompat.getColor(context, color), true);
    }

    public static Drawable createAvatar(String name, String lastName, String userName, boolean boundary) {
        String initials = buildInitials(name, lastName, userName);
        // The color is keyed on the initials, not the full name, so "Jane Doe" and "John Dean"
        // share a color.
        int color = hashColor(initials);
        return buildAvatar(name, lastName, userName, boundary, color, true);
    }

    /**
     * The letters get a fixed dark gray. The textColor parameter is passed to build along with the
     * initials, and fontSize sets the letter size.
     */
    public static Drawable createTextAvatar(String name, String lastName, String userName, boolean boundary, int textColor, int fontSize, boolean isCircle) {
        TextDrawable.IShapeOptions builder = TextDrawable.builder().options();
        builder.textColor(Color.parseColor("#52535A"));
        builder.fontSize(fontSize);
        builder.bold();
        builder.toUpperCase();
        if (boundary) {
            builder.borderWidth(2);
            builder.borderColor(Color.parseColor("#33000000"));
        }
        TextDrawable.IShapeBuilder generator = builder.asBuilder();
        if (isCircle) {
            return generator.circle().build(buildInitials(name, lastName, userName), textColor);
        }
        return generator.rect().build(buildInitials(name, lastName, userName), textColor);
    }

    /**
     * Both callers in this file pass isCircle as true, so the rect branch is not reached from
     * here. The letters are white and bold.
     */
    private static Drawable buildAvatar(String name, String lastName, String userName, boolean boundary, int color, boolean isCircle) {
        TextDrawable.IShapeOptions builder = TextDrawable.builder().options();
        builder.textColor(Color.WHITE);
        builder.bold();
        builder.toUpperCase();
        if (boundary) {
            builder.borderWidth(2);
            builder.borderColor(Color.parseColor("#33000000"));
        }
        TextDrawable.IShapeBuilder generator = builder.asBuilder();
        if (isCircle) {
            return generator.circle().build(buildInitials(name, lastName, userName), color);
        }
        return generator.rect().build(buildInitials(name, lastName, userName), color);
    }

    /**
     * 获取显示名称
     */
    public static String getDisplayName(String firstName, String lastName, String name) {
        // An empty join means both first and last name are null or empty.
        String userName = joinName(firstName, lastName);
        if (!TextUtils.isEmpty(userName)) {
            return userName;
        }

        return name == null ? "" : name;
    }

}
