package com.privovio.visitor;

/**
 * Colour resource ids of the visitor screens; each is the R.color id of the same name.
 */
public final class ColorIds {
    public static final int space = R.color.space;
    public static final int visitor_color_not_visited = R.color.visitor_color_not_visited;
    public static final int visitor_color_title = R.color.visitor_color_title;
    public static final int visitor_color_upcoming = R.color.visitor_color_upcoming;
    public static final int visitor_color_visited = R.color.visitor_color_visited;
    public static final int visitor_color_visiting = R.color.visitor_color_visiting;
    public static final int white = R.color.white;
}
