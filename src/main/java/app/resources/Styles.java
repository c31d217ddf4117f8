package app.resources;

/**
 * Style resource ids; each is the R.style id of the same name.
 */
public final class Styles {
    public static final int ToolbarTitleText = R.style.ToolbarTitleText;

    private Styles() {
    }
}
